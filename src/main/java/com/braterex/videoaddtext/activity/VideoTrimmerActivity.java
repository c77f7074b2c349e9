/*
 * Takes start and end times in seconds for the intent's video and cuts that span with ffmpeg. On
 * success it opens the save screen when trimmer_type is 1001; otherwise it hands the cut clip to
 * VideoEditActivity to add text.
 */
package com.braterex.videoaddtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.editVideo.VideoEditActivity;
import com.braterex.videoaddtext.util.FFmpegUtil;

/**
 * Keeps the part of "video_file_path" between a start and an end, in seconds. From the edit tool
 * (trimmer_type 1001) the cut goes to the save screen, otherwise on to adding text.
 */
public class VideoTrimmerActivity extends FormActivity {
    public static final int TRIMMER_TYPE_EDIT = 1001;
    private int trimmerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.string.video_edit);
        final String path = getIntent().getStringExtra("video_file_path");
        trimmerType = getIntent().getIntExtra("trimmer_type", 0);
        // The decimal flag allows fractional seconds such as 2.5.
        int decimal = NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        final EditText start = addField(R.string.start_time, decimal);
        final EditText end = addField(R.string.end_time, decimal);
        addButton(getString(R.string.done), v -> {
            String[] values = read(start, end);
            if (values != null) {
                String outPath = newPath(".mp4");
                // The cut lasts end minus start, so start 2.5 and end 10 give -ss 2.5 and -t 7.5.
                runFFmpeg(path, FFmpegUtil.cutVideo(path, Float.parseFloat(values[0]),
                        Float.parseFloat(values[1]), outPath), outPath);
            }
        });
    }

    @Override
    protected void onSucceed(String outPath) {
        // Any other trimmer_type, including the default 0, goes on to adding text, using the
        // "VideoFilePath" extra that VideoEditActivity reads.
        if (trimmerType == TRIMMER_TYPE_EDIT) {
            super.onSucceed(outPath);
        } else {
            startActivity(new Intent(this, VideoEditActivity.class).putExtra("VideoFilePath", outPath));
            finish();
        }
    }
}
