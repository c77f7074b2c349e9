/*
 * Checks the screens that build one video from several, the hand-off from the camera and the
 * settings text. run presses a labelled button, answers the picker it opens and returns the path
 * handed to the next screen. Sizes and frames are read with ffprobe and ffmpeg. The recorder test
 * writes a generated video to the place where the capture intent asks the camera to save.
 */
package com.braterex.videoaddtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.braterex.videoaddtext.activity.PersonActivity;
import com.braterex.videoaddtext.activity.VideoOverlayActivity;
import com.braterex.videoaddtext.activity.VideoPingjieTypeSelectActivity;
import com.braterex.videoaddtext.record.RecorderActivity;
import com.braterex.videoaddtext.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /** Presses button on screen, picks videos, waits for the save screen: its file. */
    private static String run(Activity screen, String button, File... videos) throws Exception {
        // No values are given, so only the button is pressed. That button opens the picker that
        // pick then answers.
        EditScreensTest.submit(screen, button);
        Helpers.pick(screen, videos);
        return Helpers.awaitStarted(screen).getStringExtra("video_path");
    }

    private static String size(String path) throws Exception {
        return Helpers.probe(path, "stream=width,height");
    }

    @Test
    public void twoVideosInOneFrame() throws Exception {
        File one = Helpers.video("one.mp4", "640x360", 1, true);
        File two = Helpers.video("two.mp4", 2, false);
        VideoPingjieTypeSelectActivity screen = Helpers.start(VideoPingjieTypeSelectActivity.class,
                Helpers.click(Helpers.home(), R.id.video_tongkuang));
        // Side by side, 320x240 is scaled to 360 high, which makes 480 wide, and 640 + 480 = 1120.
        // Stacked, 640x360 is scaled to 320 wide, which makes 180 high, and 240 + 180 = 420.
        assertEquals("width=1120\nheight=360\n", size(run(screen, "Side", one, two)));
        assertEquals("width=320\nheight=420\n", size(run(screen, "One above", two, one)));
        EditScreensTest.submit(screen, "Side");
        Helpers.pick(screen, one);
        // A single video is too few: a toast shows and no screen starts.
        assertEquals(screen.getString(R.string.select_two_videos), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pictureInPictureKeepsTheFirstsSize() throws Exception {
        VideoOverlayActivity screen = Helpers.start(VideoOverlayActivity.class, Helpers.click(Helpers.home(), R.id.video_pip));
        File first = Helpers.video("one.mp4", 1, false);
        // The first video is 320x240 and the second 640x360, and the result keeps the first's
        // size.
        String out = run(screen, "Pick", first, Helpers.video("two.mp4", "640x360", 1, false));
        assertEquals("width=320\nheight=240\n", size(out));
        byte[] before = Helpers.frame(first.getPath()), after = Helpers.frame(out);
        // The inset, 80x44, stands 8 px from the top right corner; left of it and below it the first shows.
        assertTrue(Helpers.difference(before, after, 320, 236, 12, 308, 48) > 20);
        assertTrue(Helpers.difference(before, after, 320, 0, 0, 228, 240) < 1);
        assertTrue(Helpers.difference(before, after, 320, 228, 56, 320, 240) < 1);
    }

    @Test
    public void recordedVideoGoesToTheSaveScreen() throws Exception {
        // Camera and audio are granted up front, so the home button goes straight to the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecorderActivity recorder = Helpers.start(RecorderActivity.class, Helpers.click(Helpers.home(), R.id.add_take_video));
        ShadowActivity.IntentForResult capture = shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The content uri's last segment names the file in the draft folder, and a generated video
        // is moved there as the recording.
        File recorded = new File(FileUtil.getDraftPath(), output.getLastPathSegment());
        Helpers.video("camera.mp4", 1, true).renameTo(recorded);
        shadowOf(recorder).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // The next screen gets the file path, not the content uri, and the recorder finishes
        // itself.
        assertEquals(recorded.getPath(), shadowOf(recorder).getNextStartedActivity().getStringExtra("video_path"));
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void settingShowsVersionAndFolder() {
        PersonActivity person = Helpers.start(PersonActivity.class, Helpers.click(Helpers.home(), R.id.setting));
        View fields = person.findViewById(R.id.fields);
        // The version is matched by prefix, so the text may go on after 1.0.
        assertNotNull(Helpers.find(fields, android.widget.TextView.class, "Version 1.0"));
        assertTrue(Helpers.find(fields, android.widget.TextView.class, "Results are saved in").getText().toString()
                .endsWith(FileUtil.getDraftPath()));
    }
}
