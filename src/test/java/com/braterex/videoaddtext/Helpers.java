package com.braterex.videoaddtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braterex.videoaddtext.activity.MainActivity;
import com.braterex.videoaddtext.util.FileUtil;
import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: test videos made by ffmpeg, screens, the picker and waiting. */
public final class Helpers {

    /** A 320x240 video of seconds on external storage, with a sine sound when sound. */
    public static File video(String name, int seconds, boolean sound) throws Exception {
        return video(name, "320x240", seconds, sound);
    }

    /** The same, of size, such as "640x360". */
    public static File video(String name, String size, int seconds, boolean sound) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                "-i", "testsrc=size=" + size + ":rate=25:duration=" + seconds));
        if (sound) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds));
        }
        cmd.addAll(Arrays.asList("-c:v", "mpeg4", "-q:v", "2", file.getPath()));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }

    /** The video moved into the app's draft folder, where results are kept. */
    public static File inDraft(File video) {
        File moved = new File(FileUtil.getDraftPath(), video.getName());
        assertTrue(video.renameTo(moved));
        return moved;
    }

    /** ffprobe's key=value lines for entries, such as "stream=codec_type:format=duration". */
    public static String probe(String path, String entries) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=nw=1", path).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return out;
    }

    /** The frame at 0.5 s of path in grey, a byte a pixel, row after row. */
    public static byte[] frame(String path) throws Exception {
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "0.5", "-i", path, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", "-").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] grey = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return grey;
    }

    /** The mean difference of two grey frames, width wide, in the rectangle from x0,y0 to x1,y1. */
    public static double difference(byte[] a, byte[] b, int width, int x0, int y0, int x1, int y1) {
        long sum = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                sum += Math.abs((a[y * width + x] & 0xff) - (b[y * width + x] & 0xff));
            }
        }
        return sum / (double) ((x1 - x0) * (y1 - y0));
    }

    public static double duration(String path) throws Exception {
        return Double.parseDouble(probe(path, "format=duration").trim().substring("duration=".length()));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        try {
            // FileProvider keeps its roots in a static map, but every test has new folders.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The home screen, with storage granted. */
    public static MainActivity home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return start(MainActivity.class, null);
    }

    /** Clicks view id of activity and returns the intent it started, if any. */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first view under root of type whose text starts with text (any text when null). */
    public static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().startsWith(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the picker that from started for its result, ticks files, and hands the result back. */
    public static void pick(Activity from, File... files) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity(); // the same picker, unless a click took it already
        MatisseActivity picker = start(MatisseActivity.class, request.intent);
        View root = picker.getWindow().getDecorView();
        for (File file : files) {
            find(root, android.widget.CheckBox.class, file.getName()).performClick();
        }
        find(root, android.widget.Button.class, "OK").performClick();
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done, at most 60 s: ffmpeg runs on a thread of its own. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    /** Waits for the screen to start another and returns that intent. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
