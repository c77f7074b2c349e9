/*
 * Offers three speed buttons for the intent's video. Each button runs one ffmpeg job that scales
 * both picture and sound tempo by its factor.
 */
package com.braterex.videoaddtext.activity;

import android.os.Bundle;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.util.FFmpegUtil;

/**
 * Plays "video_path" at another speed, picture and sound.
 */
public class SpeedAdjustmentActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.string.video_biansu);
        final String path = getIntent().getStringExtra("video_path");
        for (final float speed : new float[]{0.5f, 1.5f, 2f}) {
            // The float labels read "0.5×", "1.5×" and "2.0×", and each lambda captures its own
            // speed.
            addButton(speed + "×", v -> {
                String outPath = newPath(".mp4");
                runFFmpeg(path, FFmpegUtil.changeSpeed(path, speed, outPath), outPath);
            });
        }
    }
}
