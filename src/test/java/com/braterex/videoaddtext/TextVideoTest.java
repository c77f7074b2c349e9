/*
 * Exercises the text-animation screen and its text-entry screen under Robolectric, against the
 * TextSurface stub. drawn() reads what the surface would paint by intercepting drawText calls.
 * after() moves the main looper's clock so posted animation steps run. Together they time when
 * texts appear, when the loop restarts and whether leaving the screen stops it. Other tests cover
 * the add-text request and result, the colour picker and entering empty text.
 */
package com.braterex.videoaddtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.braterex.videoaddtext.activity.AddTextForVideoActivity;
import com.braterex.videoaddtext.activity.TextVideoActivity;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import su.levenetc.android.textsurface.TextSurface;

@RunWith(RobolectricTestRunner.class)
public class TextVideoTest {

    /** The texts the surface draws now. */
    private static List<String> drawn(Activity screen) {
        List<String> texts = new ArrayList<>();
        // A Canvas subclass whose drawText only records the string. In the stub, onDraw calls
        // Text.draw for each shown text, which ends in drawText, so the list holds exactly the
        // shown texts.
        screen.<TextSurface>findViewById(R.id.text_surface).draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** The screen as the launcher starts it: the MAIN/LAUNCHER entry that resolves to it. */
    private static TextVideoActivity launch() {
        // Going through the package manager makes the test fail unless the manifest declares
        // TextVideoActivity as a MAIN/LAUNCHER entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (entry.activityInfo.name.equals(TextVideoActivity.class.getName())) {
                return Helpers.start(TextVideoActivity.class, main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
            }
        }
        throw new AssertionError("no launcher entry");
    }

    private static void after(long ms) {
        // Advances the paused main looper by ms and runs each postDelayed task that falls due,
        // which is how the surface's scheduled steps fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void exampleStartsAfterASecondAndLoops() {
        TextVideoActivity screen = launch();
        // Nothing is shown before the first second.
        assertEquals(0, drawn(screen).size());
        after(1000);
        assertEquals(Arrays.asList("这是测试内容"), drawn(screen));
        // At 1000 + 10400 = 11400 ms, nine texts are shown. At 11500 ms only the first is shown
        // again, so one cycle ends between those two times.
        after(10_400);
        assertEquals(9, drawn(screen).size());
        after(100);
        assertEquals(Arrays.asList("这是测试内容"), drawn(screen));
    }

    @Test
    public void leavingTheScreenStopsTheLoop() {
        ActivityController<TextVideoActivity> screen = Robolectric.buildActivity(TextVideoActivity.class).setup();
        after(1000);
        // Five seconds after destroy, the surface still shows nothing. Destroying the screen
        // therefore cleared it, and no pending step showed a text again.
        screen.pause().stop().destroy();
        after(5000);
        assertEquals(0, drawn(screen.get()).size());
    }

    @Test
    public void typedLinesPlayInALoop() {
        TextVideoActivity screen = launch();
        Helpers.click(screen, R.id.text);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The text button asks for the text with request code 20.
        assertEquals(20, request.requestCode);
        AddTextForVideoActivity add = Helpers.start(AddTextForVideoActivity.class, request.intent);
        // "Hello\n\n World \n" is expected to become the lines "Hello" and "World". The empty line
        // is dropped and the spaces are trimmed.
        Helpers.find(add.findViewById(R.id.fields), EditText.class, null).setText("Hello\n\n World \n");
        Helpers.find(add.findViewById(R.id.fields), android.widget.Button.class, null).performClick();
        // Hands the add screen's result back to the text screen as its activity result.
        shadowOf(screen).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // At 1250 ms both typed lines are shown. By 2550 ms only "Hello" is shown, so the loop has
        // restarted.
        after(1250);
        assertEquals(Arrays.asList("Hello", "World"), drawn(screen));
        after(1300);
        assertEquals(Arrays.asList("Hello"), drawn(screen));
    }

    @Test
    public void pickedColourBecomesTheBackground() {
        TextVideoActivity screen = launch();
        Helpers.click(screen, R.id.text_bg);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView presets = Helpers.find(dialog.getWindow().getDecorView(), GridView.class, null);
        // The first preset is the colour the picker opened with, white; the second is another.
        assertEquals(Color.WHITE, Helpers.find(presets.getChildAt(0), ColorPanelView.class, null).getColor());
        ColorPanelView preset = Helpers.find(presets.getChildAt(1), ColorPanelView.class, null);
        preset.performClick();
        // The picked preset is only applied when the positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the dialog run before the background is read.
        Helpers.idle();
        assertEquals(preset.getColor(), ((ColorDrawable) screen.findViewById(R.id.text_surface).getBackground()).getColor());
    }

    @Test
    public void doneWithNothingTypedOnlyToasts() {
        // Started with no intent, as a plain screen with an empty field.
        AddTextForVideoActivity add = Helpers.start(AddTextForVideoActivity.class, null);
        Helpers.find(add.findViewById(R.id.fields), android.widget.Button.class, null).performClick();
        assertEquals(add.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        // Empty input gives neither a result nor a finish, only the toast.
        assertNull(shadowOf(add).getResultIntent());
        assertFalse(add.isFinishing());
    }
}
