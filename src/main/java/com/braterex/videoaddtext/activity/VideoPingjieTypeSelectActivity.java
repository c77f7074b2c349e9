/*
 * Lets the user choose a layout, then pick two videos, and stacks them into one frame with a
 * single ffmpeg job. The job's progress is measured against the first video's duration.
 */
package com.braterex.videoaddtext.activity;

import android.os.Bundle;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.util.FFmpegUtil;

/**
 * Two videos in one frame, side by side or one above the other.
 */
public class VideoPingjieTypeSelectActivity extends FormActivity {
    /**
     * Set by the button pressed just before the picker opens, and read when both picks return.
     */
    private boolean sideBySide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.string.video_pingjie);
        addButton(getString(R.string.side_by_side), v -> {
            sideBySide = true;
            pickTwoVideos();
        });
        addButton(getString(R.string.top_bottom), v -> {
            sideBySide = false;
            pickTwoVideos();
        });
    }

    @Override
    protected void onTwoPicked(String first, String second) {
        String outPath = newPath(".mp4");
        runFFmpeg(first, FFmpegUtil.stackVideo(first, second, sideBySide, outPath), outPath);
    }
}
