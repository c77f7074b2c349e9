/*
 * Drives the editing screens end to end, with real ffmpeg runs making and checking the videos.
 * Each test starts from home or opens a screen directly, and types into its fields container
 * through submit. It then waits through Helpers.awaitStarted for the next screen and checks the
 * file that screen is handed, by duration, frame size or grey pixels. submit needs the fields'
 * first children to be EditText in the order of the values, and a button whose label starts with
 * the given text.
 */
package com.braterex.videoaddtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.braterex.videoaddtext.activity.MainActivity;
import com.braterex.videoaddtext.activity.RemoveWaterMarkerActivity;
import com.braterex.videoaddtext.activity.SpeedAdjustmentActivity;
import com.braterex.videoaddtext.activity.VideoTrimmerActivity;
import com.braterex.videoaddtext.editVideo.VideoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {

    /** Types values into the screen's fields in order, then presses its button labelled button. */
    static void submit(Activity screen, String button, String... values) {
        // values[i] goes into child i. A screen whose first children are not EditText throws
        // ClassCastException. With no values, only the button is pressed.
        LinearLayout fields = screen.findViewById(R.id.fields);
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
        // Matching is by text prefix, so the first button in the tree whose label starts with
        // button is pressed.
        Helpers.find(fields, Button.class, button).performClick();
    }

    /** Home's button, then video picked: the screen that opens. */
    static Intent pickOnHome(int button, File video) {
        MainActivity home = Helpers.home();
        Helpers.click(home, button);
        Helpers.pick(home, video);
        // getNextStartedActivity takes the intent off the queue, so a later call returns the next
        // intent, or null.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Home's add_text, video picked, the cut dialog answered with button. */
    static Intent addText(File video, int button) {
        MainActivity home = Helpers.home();
        Helpers.click(home, R.id.add_text);
        Helpers.pick(home, video);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper lets the work posted by the dialog click run before the started
        // intent is read.
        Helpers.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void addTextCutFirstThenDrawsTheText() throws Exception {
        // A positive answer means cut first, so the 2 s video goes to the trimmer before the
        // editor.
        Intent trimmer = addText(Helpers.video("a.mp4", 2, true), DialogInterface.BUTTON_POSITIVE);
        assertEquals(VideoTrimmerActivity.class.getName(), trimmer.getComponent().getClassName());
        VideoTrimmerActivity trim = Helpers.start(VideoTrimmerActivity.class, trimmer);
        // Start 0 and end 1 give a 1 s cut, checked below to within 0.1 s.
        submit(trim, "Done", "0", "1");
        Intent edit = Helpers.awaitStarted(trim);
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        String cut = edit.getStringExtra("VideoFilePath");
        assertEquals(1, Helpers.duration(cut), 0.1);

        VideoEditActivity editor = Helpers.start(VideoEditActivity.class, edit);
        submit(editor, "Done", "Hello: it's 100%");
        String out = Helpers.awaitStarted(editor).getStringExtra("video_path");
        // The editor writes a new file instead of drawing into the cut one.
        assertNotEquals(cut, out);
        assertEquals(1, Helpers.duration(out), 0.1);
        // Each grey frame is taken at 0.5 s, one byte a pixel and 320 bytes a row, which
        // difference indexes as y*320+x.
        byte[] before = Helpers.frame(cut), after = Helpers.frame(out);
        // The text stands in the band at the bottom; the rest stays as it was.
        assertTrue(Helpers.difference(before, after, 320, 0, 200, 320, 240) > 5);
        // Rows 0 to 159 must change by under one grey level on average, so the text is drawn only
        // lower down.
        assertTrue(Helpers.difference(before, after, 320, 0, 0, 320, 160) < 1);
        // Once the editor is done, the result's folder must hold no .txt file.
        assertEquals(0, new File(out).getParentFile().list((dir, name) -> name.endsWith(".txt")).length);
    }

    @Test
    public void addTextWithoutCutEditsThePickedFile() throws Exception {
        File video = Helpers.video("a.mp4", 1, false);
        // A negative answer skips the trimmer, and the editor gets the picked path unchanged.
        Intent edit = addText(video, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(video.getPath(), edit.getStringExtra("VideoFilePath"));
    }

    @Test
    public void videoEditCutGoesToTheSaveScreen() throws Exception {
        Intent trimmer = pickOnHome(R.id.video_edit, Helpers.video("a.mp4", 3, false));
        // This button must hand the trimmer trimmer_type 1001. The default of 0 makes a missing
        // extra fail.
        assertEquals(1001, trimmer.getIntExtra("trimmer_type", 0));
        VideoTrimmerActivity trim = Helpers.start(VideoTrimmerActivity.class, trimmer);
        // Cutting 1 to 2.5 s of a 3 s video leaves 2.5 - 1 = 1.5 s. On this route the result goes
        // to the save screen, not the editor.
        submit(trim, "Done", "1", "2.5");
        Intent saved = Helpers.awaitStarted(trim);
        assertTrue(saved.getComponent().getClassName().endsWith("SaveSuccessActivity"));
        assertEquals(1.5, Helpers.duration(saved.getStringExtra("video_path")), 0.1);
    }

    @Test
    public void doubleSpeedHalvesTheLength() throws Exception {
        SpeedAdjustmentActivity speed = Helpers.start(SpeedAdjustmentActivity.class,
                pickOnHome(R.id.speed, Helpers.video("a.mp4", 2, true)));
        // The button labelled 2.0 takes no field values. A 2 s video at double speed should last 1
        // s, within 0.15.
        submit(speed, "2.0");
        assertEquals(1, Helpers.duration(Helpers.awaitStarted(speed).getStringExtra("video_path")), 0.15);
    }

    @Test
    public void watermarkKeepsTheSizeAndCropTakesTheRectangle() throws Exception {
        File video = Helpers.video("a.mp4", 1, false);
        Intent watermark = pickOnHome(R.id.remove_watermarker, video);
        // from_type 1 marks the watermark route. The crop route below opens the same activity and
        // is told apart by its title.
        assertEquals(1, watermark.getIntExtra("from_type", 0));
        RemoveWaterMarkerActivity remove = Helpers.start(RemoveWaterMarkerActivity.class, watermark);
        assertEquals(remove.getString(R.string.video_qushuiyin), remove.<android.widget.TextView>findViewById(R.id.title).getText());
        // The four values fill the fields in order. The watermark keeps 320x240, while the crop's
        // 100x50 shows that its last two fields become the width and height.
        submit(remove, "Done", "10", "20", "100", "50");
        assertEquals("width=320\nheight=240\n", Helpers.probe(Helpers.awaitStarted(remove).getStringExtra("video_path"), "stream=width,height"));

        RemoveWaterMarkerActivity crop = Helpers.start(RemoveWaterMarkerActivity.class, pickOnHome(R.id.video_crop, video));
        assertEquals(crop.getString(R.string.video_crop), crop.<android.widget.TextView>findViewById(R.id.title).getText());
        submit(crop, "Done", "10", "20", "100", "50");
        assertEquals("width=100\nheight=50\n", Helpers.probe(Helpers.awaitStarted(crop).getStringExtra("video_path"), "stream=width,height"));
    }

    @Test
    public void emptyFieldOnlyToasts() {
        // The activity is started directly with a bare path. An empty end field must stop it
        // before any job runs.
        VideoTrimmerActivity trim = Helpers.start(VideoTrimmerActivity.class, new Intent().putExtra("video_file_path", "/a.mp4"));
        submit(trim, "Done", "0", "");
        assertEquals(trim.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        // No dialog at all means no progress dialog was opened.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
