package com.braterex.videoaddtext.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.dialog.ProgressDialog;
import com.braterex.videoaddtext.ffmpeg.FFmpegAsyncArray;
import com.braterex.videoaddtext.util.FileUtil;
import com.braterex.videoaddtext.util.MyGlideEngine;
import com.braterex.videoaddtext.util.Utils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the plain screens: a title bar with back over a column of fields, texts and buttons
 * (layout activity_form). The screens that change videos run their ffmpeg command here, under the
 * progress dialog, and the save screen opens with the result.
 */
public abstract class FormActivity extends AppCompatActivity {
    protected static final int NUMBER = InputType.TYPE_CLASS_NUMBER;
    private static final int PICK_TWO = 40;
    protected LinearLayout fields;
    /** Files made only for the command, deleted when it ends. */
    protected final ArrayList<String> tempPaths = new ArrayList<>();
    private ProgressDialog progressDialog;
    private FFmpegAsyncArray asyncTask;

    protected void initForm(int titleId) {
        setContentView(R.layout.activity_form);
        ((TextView) findViewById(R.id.title)).setText(titleId);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        fields = findViewById(R.id.fields);
    }

    protected EditText addField(int hintId, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hintId);
        field.setInputType(inputType);
        fields.addView(field);
        return field;
    }

    protected TextView addText(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, 16, 0, 16);
        fields.addView(view);
        return view;
    }

    protected Button addButton(CharSequence text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        fields.addView(button);
        return button;
    }

    /** The fields' trimmed texts; null, after a toast, when one is empty. */
    protected String[] read(EditText... editTexts) {
        String[] values = new String[editTexts.length];
        for (int i = 0; i < editTexts.length; i++) {
            values[i] = editTexts[i].getText().toString().trim();
            if (values[i].isEmpty()) {
                Toast.makeText(this, R.string.input_empty, Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return values;
    }

    /** Opens the picker for two videos; onTwoPicked gets them. */
    protected void pickTwoVideos() {
        Matisse.from(this)
                .choose(MimeType.ofVideo(), false)
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(2)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .forResult(PICK_TWO);
    }

    protected void onTwoPicked(String first, String second) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_TWO && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (selected == null || selected.size() < 2) {
                Toast.makeText(this, R.string.select_two_videos, Toast.LENGTH_SHORT).show();
                return;
            }
            onTwoPicked(selected.get(0), selected.get(1));
        }
    }

    /** A new file in the draft folder. */
    protected static String newPath(String extension) {
        return FileUtil.getFFmpegPath(System.currentTimeMillis() + extension, FileUtil.getDraftPath());
    }

    /** Runs cmd, whose input is input, under the progress dialog; onSucceed gets outPath. */
    protected void runFFmpeg(String input, String[] cmd, final String outPath) {
        final int duration = Utils.getDur(input);
        asyncTask = new FFmpegAsyncArray();
        asyncTask.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
                progressDialog = new ProgressDialog(FormActivity.this);
                progressDialog.showDialog();
                progressDialog.setTitle(getString(R.string.processing));
            }

            @Override
            public void onFFmpegProgress(Integer progress) {
                if (progress >= 0) {
                    // An unreadable duration (0) shows 100%.
                    progressDialog.updateContent(Math.min(100, progress * 100L / Math.max(duration, 1)) + "%");
                }
            }

            @Override
            public void onFFmpegSucceed(String result) {
                ended();
                onSucceed(outPath);
            }

            @Override
            public void onFFmpegFailed(String result) {
                ended();
            }

            @Override
            public void onFFmpegCancel() {
                ended();
            }
        });
        ArrayList<String[]> cmds = new ArrayList<>();
        cmds.add(cmd);
        asyncTask.execute(cmds);
    }

    private void ended() {
        for (String tempPath : tempPaths) {
            FileUtil.deleteFile(tempPath);
        }
        tempPaths.clear();
        progressDialog.hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A command still running ends here: no callback reaches this screen, and its dialog goes.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            progressDialog.hideDialog();
        }
    }

    /** Opens the save screen with the result. */
    protected void onSucceed(String outPath) {
        startActivity(new Intent(this, SaveSuccessActivity.class).putExtra("video_path", outPath));
        finish();
    }
}
