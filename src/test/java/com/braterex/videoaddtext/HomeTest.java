/*
 * Checks the home screen. The launcher intent must open it with all its buttons, each refused
 * permission must show its own toast, and an empty pick must go nowhere. In the permission test
 * nothing is granted, so the buttons ask. The answers are fed straight into
 * onRequestPermissionsResult.
 */
package com.braterex.videoaddtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import com.braterex.videoaddtext.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherStartsHomeWithItsFourteenButtons() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.braterex.videoaddtext");
        // The class comes from the launch intent, so the manifest's launcher entry is what gets
        // started, not MainActivity by name.
        Activity home = Helpers.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        int[] ids = {R.id.add_text, R.id.add_take_video, R.id.video_crop, R.id.audio_extract, R.id.my_video,
                R.id.speed, R.id.video_extract, R.id.video_edit, R.id.video_tongkuang, R.id.video_hebing,
                R.id.remove_watermarker, R.id.video_pip, R.id.video_compression, R.id.setting};
        // Each id must be a Button on that screen. A missing view fails with NullPointerException,
        // and any other type with ClassCastException.
        for (int id : ids) {
            assertNotNull(((Button) home.findViewById(id)).getText());
        }
    }

    @Test
    public void refusedPermissionsShowTheirToasts() {
        MainActivity home = Helpers.start(MainActivity.class, null);
        Helpers.click(home, R.id.audio_extract);
        // Storage is requested with code 24 and the camera with 23. Nothing answers the request
        // here, so the results are passed in by hand.
        assertEquals(24, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(24, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.permission_storage), ShadowToast.getTextOfLatestToast());

        Helpers.click(home, R.id.add_take_video);
        assertEquals(23, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(23, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.permission_camera), ShadowToast.getTextOfLatestToast());
        // Resetting makes the next assertion see only a toast raised by the following result.
        ShadowToast.reset();
        // The camera alone is not enough.
        home.onRequestPermissionsResult(23, new String[0], new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.permission_camera), ShadowToast.getTextOfLatestToast());
        // After all three refusals, no screen has been started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void emptyPickOnlyToasts() {
        MainActivity home = Helpers.home();
        Helpers.click(home, R.id.add_text);
        // pick with no files presses OK with nothing ticked.
        Helpers.pick(home);
        assertEquals(home.getString(R.string.no_image_select), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
