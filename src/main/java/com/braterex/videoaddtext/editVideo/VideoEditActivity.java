/*
 * Writes the typed line to a temporary text file, then runs one ffmpeg job that draws that file's
 * text onto the intent's video. The save screen opens on success.
 */
package com.braterex.videoaddtext.editVideo;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.activity.FormActivity;
import com.braterex.videoaddtext.util.FFmpegUtil;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * Draws the text the user types onto the video "VideoFilePath".
 */
public class VideoEditActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.string.add_text);
        final String path = getIntent().getStringExtra("VideoFilePath");
        final EditText text = addField(R.string.input_text, InputType.TYPE_CLASS_TEXT);
        addButton(getString(R.string.done), v -> {
            String[] values = read(text);
            if (values == null) {
                return;
            }
            // ffmpeg reads the text from a file and draws it unexpanded, so no character of it needs escaping.
            String textPath = newPath(".txt");
            // Try-with-resources closes the sink before ffmpeg reads the file. If writing fails,
            // the error message is shown in a toast and no job starts.
            try (BufferedSink sink = Okio.buffer(Okio.sink(new File(textPath)))) {
                sink.writeUtf8(values[0]);
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The file is registered only after it has been written, so FormActivity deletes it
            // when the job ends in success, failure or cancel.
            tempPaths.add(textPath);
            String outPath = newPath(".mp4");
            runFFmpeg(path, FFmpegUtil.addText(path, textPath, outPath), outPath);
        });
    }
}
