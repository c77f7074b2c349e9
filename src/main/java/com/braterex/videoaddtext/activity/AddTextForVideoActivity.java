/*
 * Collects text from one multi-line field and returns its lines in a list under "texts" with
 * RESULT_OK. If the field is empty, read shows a toast and the screen stays open.
 */
package com.braterex.videoaddtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.braterex.videoaddtext.R;

import java.util.ArrayList;

/**
 * The user types the lines of a text animation; they return under "texts", empty lines left out.
 */
public class AddTextForVideoActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.string.add_text);
        final EditText text = addField(R.string.input_text,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addButton(getString(R.string.done), v -> {
            String[] values = read(text);
            if (values == null) {
                return;
            }
            ArrayList<String> texts = new ArrayList<>();
            // Each line is trimmed and kept only if something remains, so "Hi\n  \n there " gives
            // ["Hi", "there"].
            for (String line : values[0].split("\n")) {
                if (!line.trim().isEmpty()) {
                    texts.add(line.trim());
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("texts", texts));
            finish();
        });
    }
}
