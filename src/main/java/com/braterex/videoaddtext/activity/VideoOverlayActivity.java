package com.braterex.videoaddtext.activity;

import android.os.Bundle;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.util.FFmpegUtil;

/**
 * Picture in picture: the second video laid small over a corner of the first.
 */
public class VideoOverlayActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.string.video_huazhonghua);
        addButton(getString(R.string.pick_videos), v -> pickTwoVideos());
    }

    @Override
    protected void onTwoPicked(String first, String second) {
        String outPath = newPath(".mp4");
        runFFmpeg(first, FFmpegUtil.overlayVideo(first, second, outPath), outPath);
    }
}
