/*
 * Plays looping text animations on a TextSurface: a built-in example starts about a second after
 * binding and replays at each end, until texts returned by AddTextForVideoActivity replace it with
 * their own looping animation. isShowExample is the switch shared by the two loops, and the color
 * picker sets the surface background.
 */
package com.braterex.videoaddtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.textvideo.TextVideo;
import com.braterex.videoaddtext.textvideo.TextVideoExample;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;

import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.interfaces.IEndListener;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/**
 * @合成字符串动画
 */

public class TextVideoActivity extends AppCompatActivity implements ColorPickerDialogListener {

    private static final String TAG = TextVideoActivity.class.getSimpleName();

    @BindView(R.id.text_surface)
    TextSurface textSurface;

    /**
     * Cleared by showTexts and onDestroy and never set back to true, so the example loop cannot
     * resume once user texts have played.
     */
    private boolean isShowExample = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_video);
        // Assigns textSurface from the layout; it must run after setContentView and before the
        // delayed runnable uses the field.
        ButterKnife.bind(this);
        // Posted through the view, so showExample runs on the main thread about one second later.
        textSurface.postDelayed(new Runnable() {
            @Override
            public void run() {
                showExample();
            }
        }, 1000);

    }

    @OnClick({R.id.iv_back, R.id.next_tv, R.id.text, R.id.text_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Listed in @OnClick so the view gets a listener, but a click here does nothing.
            case R.id.next_tv:
                break;
            case R.id.text:
                // Request code 20 must match the check in onActivityResult, which reads the
                // returned texts.
                startActivityForResult(new Intent(this, AddTextForVideoActivity.class), 20);
                break;
            case R.id.text_bg:
                // The dialog opens at white; the picked color comes back through onColorSelected
                // because this activity is the listener.
                ColorPickerDialog.newBuilder()
                        .setColor(ContextCompat.getColor(this, R.color.white))
                        .show(this);
                break;
        }
    }

    private void showExample() {
        // Once showTexts has cleared the flag, the example loop stops at its next end callback
        // instead of restarting.
        if (!isShowExample) {
            return;
        }
        textSurface.reset();
        TextVideoExample.play(textSurface, new IEndListener() {
            @Override
            public void onAnimationEnd(ISurfaceAnimation textAnimation) {
                showExample();
            }
        });
    }

    private void showTexts(ArrayList<String> content) {
        isShowExample = false;
        textSurface.reset();
        // Calling showTexts again from the end callback replays the same captured list, so one set
        // of texts loops until the surface is reset.
        TextVideo.play(textSurface, content, new IEndListener() {
            @Override
            public void onAnimationEnd(ISurfaceAnimation textAnimation) {
                showTexts(content);
            }
        });
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        textSurface.setBackgroundColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the current loop running.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            showTexts(data.getStringArrayListExtra("texts"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both loops: the example's at its next start, and the running pass with its end
        // callback.
        isShowExample = false;
        textSurface.reset();
    }
}
