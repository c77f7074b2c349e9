/*
 * Static helpers for media duration, random colours and display metrics. No state is kept beyond
 * one shared Random.
 */
package com.braterex.videoaddtext.util;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import java.util.Random;

public class Utils {
    private static final Random RANDOM = new Random();

    /** The media's duration in ms, 0 where it can't be read. */
    public static int getDur(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The duration comes back as a string of milliseconds. A missing key gives null,
            // parseInt then throws, and the catch returns 0.
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // The retriever is released on every path, the returns included; a failing release
                // is swallowed so the result still stands.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** An opaque random colour. */
    public static int randomColor() {
        return Color.rgb(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float px2sp(Context context, float px) {
        // Pixels become sp by dividing by scaledDensity: 30 px at a scaledDensity of 3 gives 10
        // sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
