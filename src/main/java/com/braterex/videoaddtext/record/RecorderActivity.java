/*
 * Starts the camera app's video capture at once, sending its output to a new timestamped .mp4 in
 * the draft folder through a FileProvider URI. On RESULT_OK it passes that same path to the save
 * screen.
 */
package com.braterex.videoaddtext.record;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.braterex.videoaddtext.activity.SaveSuccessActivity;
import com.braterex.videoaddtext.util.FileUtil;

import java.io.File;

/**
 * Records a video with the device's camera app into a new file of the draft folder, then opens
 * the save screen with it; a cancelled recording closes the screen.
 */
public class RecorderActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    /**
     * Chosen before capture and kept, so the result handler knows which file was written.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = FileUtil.getFFmpegPath(System.currentTimeMillis() + ".mp4", FileUtil.getDraftPath());
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            startActivity(new Intent(this, SaveSuccessActivity.class).putExtra("video_path", path));
        }
        // The screen finishes on every result, including cancel, so it never stays visible.
        finish();
    }
}
