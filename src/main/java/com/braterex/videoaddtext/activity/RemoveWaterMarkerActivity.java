/*
 * Reads a rectangle as x, y, width and height in pixels, then runs one ffmpeg job on the intent's
 * video. The job uses a delogo filter when from_type is 1 or absent, and a crop otherwise. On
 * success the save screen opens.
 */
package com.braterex.videoaddtext.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.util.FFmpegUtil;

/**
 * A rectangle of "video_path", in the video's pixels: from_type 1 hides what is in it (watermark),
 * 2 crops the video to it.
 */
public class RemoveWaterMarkerActivity extends FormActivity {
    public static final int FROM_WATERMARK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to FROM_WATERMARK, so only a from_type other than 1 gives the
        // crop.
        final boolean watermark = getIntent().getIntExtra("from_type", FROM_WATERMARK) == FROM_WATERMARK;
        initForm(watermark ? R.string.video_qushuiyin : R.string.video_crop);
        final String path = getIntent().getStringExtra("video_path");
        final EditText[] rect = {addField(R.string.rect_x, NUMBER), addField(R.string.rect_y, NUMBER),
                addField(R.string.rect_width, NUMBER), addField(R.string.rect_height, NUMBER)};
        addButton(getString(R.string.done), v -> {
            String[] values = read(rect);
            if (values == null) {
                return;
            }
            // Field order x, y, width, height maps to values 0 to 3. In the crop filter string,
            // width and height come before x and y.
            int x = Integer.parseInt(values[0]);
            int y = Integer.parseInt(values[1]);
            int width = Integer.parseInt(values[2]);
            int height = Integer.parseInt(values[3]);
            String outPath = newPath(".mp4");
            runFFmpeg(path, watermark ? FFmpegUtil.removeWatermark(path, x, y, width, height, outPath)
                    : FFmpegUtil.cropVideo(path, x, y, width, height, outPath), outPath);
        });
    }
}
