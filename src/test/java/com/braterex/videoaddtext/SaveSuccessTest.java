/*
 * Drives SaveSuccessActivity under Robolectric by starting it with a file's path and an optional
 * format, then checks what it leaves behind and what it starts. The checks cover a HistoryInfo row
 * in the xUtils database, an entry in the media store, the intents of the tool grid and buttons,
 * whether an ad load is asked for, and the order in which HistoryActivity lists saved rows. Every
 * test makes its own file through Helpers.inDraft before opening the screen.
 */
package com.braterex.videoaddtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braterex.videoaddtext.activity.HistoryActivity;
import com.braterex.videoaddtext.activity.MainActivity;
import com.braterex.videoaddtext.activity.SaveSuccessActivity;
import com.braterex.videoaddtext.bean.HistoryInfo;
import com.braterex.videoaddtext.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xutils.x;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveSuccessTest {

    /**
     * The path goes in under "video_path" and the format under "format". A null format still puts
     * the "format" key, with a null value.
     */
    private SaveSuccessActivity open(File file, String format) {
        return Helpers.start(SaveSuccessActivity.class, new Intent()
                .putExtra("video_path", file.getPath()).putExtra("format", format));
    }

    @Test
    public void savedFileIsRecordedInTheDbAndMediaStore() throws Exception {
        File sound = Helpers.inDraft(Helpers.video("a.mp3", 1, true));
        // One-element array so the anonymous stream below can record the thread, since a captured
        // local must be effectively final.
        Thread[] copier = new Thread[1];
        // ShadowLog echoes each log line to this stream. The stream drops the text but remembers
        // which thread logged "writeFile result", which marks the end of the copy.
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                if (line.contains("writeFile result")) {
                    copier[0] = Thread.currentThread();
                }
            }
        };
        SaveSuccessActivity saved = open(sound, "format_mp3");
        // Waiting for that log line ensures the database row and the media store entry exist
        // before they are read below.
        Helpers.await(() -> copier[0] != null);
        // Turns the echo off again so later logs no longer reach this stream.
        ShadowLog.stream = null;
        // The copy into the media store runs off the main thread.
        assertNotEquals(Thread.currentThread(), copier[0]);
        List<HistoryInfo> rows = x.getDb(App.getDBConfig()).findAll(HistoryInfo.class);
        assertEquals(1, rows.size());
        assertEquals(sound.getPath(), rows.get(0).getPath());
        // The "format_mp3" extra is stored as format 1.
        assertEquals(1, rows.get(0).getFormat());
        // The mp3 went into the audio collection of the primary external volume, so the first row
        // of that query is expected to be it.
        try (Cursor media = saved.getContentResolver().query(MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY), null, null, null, null)) {
            assertTrue(media.moveToFirst());
            assertEquals("a.mp3", media.getString(media.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
        }
        // The path view shows the folder that holds the file, not the file's full path.
        assertEquals(sound.getParent(), ((TextView) saved.findViewById(R.id.path)).getText().toString());
    }

    @Test
    public void gridOpensEachToolWithTheFile() throws Exception {
        File video = Helpers.inDraft(Helpers.video("a.mp4", 1, false));
        SaveSuccessActivity saved = open(video, null);
        RecyclerView grid = saved.findViewById(R.id.rv);
        // Each entry: the screen, then its extras: the file's key, and key=number.
        String[] screens = {"editVideo.VideoEditActivity VideoFilePath",
                "activity.VideoTrimmerActivity video_file_path trimmer_type=1001",
                "activity.SpeedAdjustmentActivity video_path", "activity.VideoPingjieTypeSelectActivity",
                "activity.MergeActivity", "activity.RemoveWaterMarkerActivity video_path from_type=1",
                "activity.ToolsActivity video_path tools_type=1006",
                "activity.RemoveWaterMarkerActivity video_path from_type=2",
                "activity.ToolsActivity video_path tools_type=1004",
                "activity.ToolsActivity video_path tools_type=1005", "activity.VideoOverlayActivity"};
        assertEquals(11, grid.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
            // each entry is scrolled to and the layout is run first.
            grid.scrollToPosition(i);
            Helpers.idle();
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadowOf(saved).getNextStartedActivity();
            String[] parts = screens[i].split(" ");
            assertEquals("com.braterex.videoaddtext." + parts[0], started.getComponent().getClassName());
            // The extra count must equal the listed keys, so entries with no keys must start their
            // screen with no extras at all. A null Bundle counts as zero.
            assertEquals(parts.length - 1, started.getExtras() == null ? 0 : started.getExtras().size());
            for (int p = 1; p < parts.length; p++) {
                // "trimmer_type=1001" splits in two and is checked as an int extra. A bare key
                // splits into one part and must carry the file's path as a string.
                String[] number = parts[p].split("=");
                if (number.length == 2) {
                    assertEquals(Integer.parseInt(number[1]), started.getIntExtra(number[0], 0));
                } else {
                    assertEquals(video.getPath(), started.getStringExtra(parts[p]));
                }
            }
        }
    }

    @Test
    public void shareOpenAndHomeButtons() throws Exception {
        SaveSuccessActivity saved = open(Helpers.inDraft(Helpers.video("a.mp4", 1, false)), null);
        Intent chooser = Helpers.click(saved, R.id.share_all);
        // Share starts a chooser. The wrapped send intent in EXTRA_INTENT carries the file's Uri
        // as EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri is a content Uri rather than a file Uri.
        assertEquals("content", shared.getScheme());
        Intent view = Helpers.click(saved, R.id.video_image);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Opening the thumbnail views the same Uri that share sends.
        assertEquals(shared, view.getData());
        assertEquals(MainActivity.class.getName(), Helpers.click(saved, R.id.right_btn).getComponent().getClassName());
        Helpers.click(saved, R.id.back);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void adIsAskedForOnlyWhenThePreferenceIsOn() throws Exception {
        File video = Helpers.inDraft(Helpers.video("a.mp4", 1, false));
        open(video, null);
        // With the preference unset, no ad load is asked for. Against the ad stub, every load
        // reports onError, so an "onError" log from the screen is the sign that a load was asked
        // for.
        assertTrue(ShadowLog.getLogsForTag("SaveSuccessActivity").stream().noneMatch(l -> l.msg.startsWith("onError")));
        // commit writes synchronously, so the second screen opened below already reads "adsads" as
        // true.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesUtil.FILE_NAME, 0)
                .edit().putBoolean("adsads", true).commit();
        SaveSuccessActivity saved = open(video, null);
        assertTrue(ShadowLog.getLogsForTag("SaveSuccessActivity").stream().anyMatch(l -> l.msg.startsWith("onError")));
        // A failed ad load still leaves the path shown.
        assertEquals(video.getParent(), ((TextView) saved.findViewById(R.id.path)).getText().toString());
    }

    @Test
    public void myVideosListsSavedRowsNewestFirstAndOpensOne() throws Exception {
        File first = Helpers.inDraft(Helpers.video("first.mp4", 1, false));
        File second = Helpers.inDraft(Helpers.video("second.mp3", 1, true));
        // The second file is saved last and so must come first in the list.
        open(first, null);
        open(second, "format_mp3");
        // HistoryActivity is started with the intent that the home screen's my_video button fires.
        HistoryActivity history = Helpers.start(HistoryActivity.class, Helpers.click(Helpers.home(), R.id.my_video));
        ViewGroup rows = history.findViewById(R.id.fields);
        assertEquals(2, rows.getChildCount());
        TextView newest = (TextView) rows.getChildAt(0);
        // Each row's text ends with a line break and the saved path. Row 0 is the newest save.
        assertTrue(newest.getText().toString().endsWith("\n" + second.getPath()));
        assertTrue(((TextView) rows.getChildAt(1)).getText().toString().endsWith("\n" + first.getPath()));
        newest.performClick();
        Intent view = shadowOf(history).getNextStartedActivity();
        assertEquals("audio/*", view.getType());
        assertEquals("content", view.getData().getScheme());
    }
}
