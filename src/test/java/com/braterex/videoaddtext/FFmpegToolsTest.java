/*
 * Checks the tools that run ffmpeg on picked videos and end on SaveSuccessActivity. runTool goes
 * from home through the button and the picker to ToolsActivity, then waits for the save screen.
 * The merge tests fill MergeActivity's grid over two picker rounds. Results are read back with
 * ffprobe. A failed run must start no screen and leave the draft folder empty.
 */
package com.braterex.videoaddtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braterex.videoaddtext.activity.MainActivity;
import com.braterex.videoaddtext.activity.MergeActivity;
import com.braterex.videoaddtext.activity.SaveSuccessActivity;
import com.braterex.videoaddtext.activity.ToolsActivity;
import com.braterex.videoaddtext.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FFmpegToolsTest {

    /** Picks video on home's button, runs ToolsActivity and returns the save screen's intent. */
    private Intent runTool(int button, File video) throws Exception {
        MainActivity home = Helpers.home();
        Helpers.click(home, button);
        Helpers.pick(home, video);
        Intent tools = shadowOf(home).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), tools.getComponent().getClassName());
        // awaitStarted keeps idling the main looper until ffmpeg's thread has posted its result
        // and a screen is started, and fails after 60 s.
        Intent saved = Helpers.awaitStarted(Helpers.start(ToolsActivity.class, tools));
        assertEquals(SaveSuccessActivity.class.getName(), saved.getComponent().getClassName());
        return saved;
    }

    @Test
    public void videoExtractDropsTheSound() throws Exception {
        String out = runTool(R.id.video_extract, Helpers.video("a.mp4", 1, true)).getStringExtra("video_path");
        // Only a video stream may remain, so exactly one codec_type line is printed.
        assertEquals("codec_type=video\n", Helpers.probe(out, "stream=codec_type"));
    }

    @Test
    public void audioExtractGivesMp3Only() throws Exception {
        Intent saved = runTool(R.id.audio_extract, Helpers.video("a.mp4", 1, true));
        // The format extra tells the save screen that the result is audio.
        assertEquals("format_mp3", saved.getStringExtra("format"));
        assertEquals("codec_name=mp3\ncodec_type=audio\n", Helpers.probe(saved.getStringExtra("video_path"), "stream=codec_name,codec_type"));
    }

    @Test
    public void compressionReencodesSmaller() throws Exception {
        File video = Helpers.video("a.mp4", 2, false);
        String out = runTool(R.id.video_compression, video).getStringExtra("video_path");
        assertEquals("codec_name=h264\n", Helpers.probe(out, "stream=codec_name"));
        // The source is mpeg4 at -q:v 2, so an h264 file smaller than it shows a real re-encode.
        assertTrue(new File(out).length() < video.length());
    }

    @Test
    public void mergeJoinsEveryPickedVideo() throws Exception {
        File one = Helpers.video("one.mp4", 1, false);
        File two = Helpers.video("two.mp4", 2, true);
        File three = Helpers.video("three.mp4", 3, false);
        MergeActivity merge = Helpers.start(MergeActivity.class, Helpers.click(Helpers.home(), R.id.video_hebing));
        RecyclerView grid = merge.findViewById(R.id.recyclerview);
        Helpers.click(merge, R.id.add);
        // A second pick adds to the list instead of replacing it: 2 videos, then 1 more, gives 3
        // items.
        Helpers.pick(merge, one, two);
        Helpers.click(merge, R.id.add);
        Helpers.pick(merge, three);
        assertEquals(3, grid.getAdapter().getItemCount());

        Helpers.click(merge, R.id.merge);
        String out = Helpers.awaitStarted(merge).getStringExtra("video_path");
        // 1 + 2 + 3 s gives 6 s, within 0.3, even though only the middle video has sound.
        assertEquals(6, Helpers.duration(out), 0.3);
        assertEquals(1, new File(out).getParentFile().list((dir, name) -> name.endsWith(".mp4")).length);
        // Once the merge ends, the result's folder must hold exactly one .mp4 and no .ts file.
        assertEquals(0, new File(out).getParentFile().list((dir, name) -> name.endsWith(".ts")).length);
    }

    @Test
    public void mergeWithNothingPickedOnlyToasts() {
        MergeActivity merge = Helpers.start(MergeActivity.class, null);
        // Pressing merge with an empty grid starts nothing.
        assertNull(Helpers.click(merge, R.id.merge));
        assertEquals(merge.getString(R.string.please_select_video), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedCommandHidesTheDialogAndSavesNothing() throws Exception {
        ToolsActivity tools = Helpers.start(ToolsActivity.class, new Intent()
                .putExtra("tools_type", ToolsActivity.TOOLS_VIDEO_EXTRACT).putExtra("video_path", "/missing.mp4"));
        // The missing input makes the command fail. The test waits until the progress dialog is
        // hidden, then expects no new screen and the tools screen still open.
        Helpers.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(tools).getNextStartedActivity());
        assertFalse(tools.isFinishing());

        // The first of the merge's commands fails: none after it runs, nothing is written.
        File gone = Helpers.video("gone.mp4", 1, false);
        MergeActivity merge = Helpers.start(MergeActivity.class, null);
        Helpers.click(merge, R.id.add);
        Helpers.pick(merge, gone, Helpers.video("kept.mp4", 1, false));
        // The file is deleted after picking, so it is in the list but ffmpeg cannot read it.
        gone.delete();
        Helpers.click(merge, R.id.merge);
        Helpers.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(merge).getNextStartedActivity());
        // kept.mp4 lives on external storage, not in the draft folder, so any file found here
        // would be output.
        assertEquals(0, new File(FileUtil.getDraftPath()).list().length);
    }
}
