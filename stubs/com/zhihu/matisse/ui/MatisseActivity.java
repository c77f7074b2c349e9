/*
 * Walks external storage for files whose extension the last SelectionCreator accepts and lists
 * each one with a thumbnail and a checkbox. The real Matisse picker instead loads media from the
 * MediaStore into an album grid. The button returns only the ticked paths.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picker (stand-in, see com.zhihu.matisse.Matisse): a row per video file on external storage,
 * its thumbnail and a box to tick, up to maxSelectable; the button returns the ticked paths.
 */
public class MatisseActivity extends Activity {
    private final ArrayList<String> selected = new ArrayList<>();
    private SelectionCreator spec;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionCreator.current;
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, selected));
            finish();
        });
        rows.addView(done);
        updateDone();
        int size = (int) (spec.gridExpectedSize * spec.thumbnailScale);
        ArrayList<File> videos = new ArrayList<>();
        findVideos(Environment.getExternalStorageDirectory(), videos);
        for (final File video : videos) {
            LinearLayout row = new LinearLayout(this);
            ImageView thumbnail = new ImageView(this);
            row.addView(thumbnail, size, size);
            spec.imageEngine.loadThumbnail(this, size, new ColorDrawable(0xFF9E9E9E), thumbnail, Uri.fromFile(video));
            CheckBox box = new CheckBox(this);
            box.setText(video.getName());
            box.setOnCheckedChangeListener((button, checked) -> {
                if (!checked) {
                    selected.remove(video.getAbsolutePath());
                } else if (selected.size() < spec.maxSelectable) {
                    selected.add(video.getAbsolutePath());
                } else {
                    button.setChecked(false);
                }
                updateDone();
            });
            row.addView(box);
            rows.addView(row);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(rows);
        setContentView(scrollView);
    }

    private void updateDone() {
        done.setText(getString(android.R.string.ok) + " (" + selected.size() + "/" + spec.maxSelectable + ")");
    }

    private void findVideos(File dir, ArrayList<File> videos) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                findVideos(file, videos);
            } else if (spec.accepts(file.getName())) {
                videos.add(file);
            }
        }
    }
}
