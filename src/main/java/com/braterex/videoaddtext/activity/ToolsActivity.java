/*
 * Runs one FFmpeg job chosen by the tools_type extra: extracting video, extracting audio to MP3,
 * or compressing the video named by the video_path extra, writing to the draft folder under a
 * time-based name. initUI reads the extras, sets the title and calls executeFFmpeg, which builds
 * the command list and starts a fresh FFmpegAsyncArray whose callback drives the progress dialog.
 * Progress reports become a percentage of the input's duration; on success the output path goes to
 * SaveSuccessActivity and this screen finishes.
 */
package com.braterex.videoaddtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.dialog.ProgressDialog;
import com.braterex.videoaddtext.ffmpeg.FFmpegAsyncArray;
import com.braterex.videoaddtext.util.FFmpegUtil;
import com.braterex.videoaddtext.util.FileUtil;
import com.braterex.videoaddtext.util.Utils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

import java.util.ArrayList;

public class ToolsActivity extends AppCompatActivity {
    private final static String TAG = "ToolsActivity";
    public final static String TOOLS_TYPE = "tools_type";

    /**
     * Values expected in the tools_type extra; any other value matches no branch in initUI or
     * executeFFmpeg.
     */
    public static final int TOOLS_VIDEO_EXTRACT = 1004;       //视频提取
    public static final int TOOLS_AUDIO_EXTRACT = 1005;       //音频提取
    public static final int TOOLS_VIDEO_COMPRESSION = 1006;   //视频压缩

    /**
     * Title string id, reused as the progress dialog title in onFFmpegStart.
     */
    int resId;
    private int toolsType;
    private ProgressDialog progressDialog;
    private FFmpegAsyncArray asyncTask;
    private String path;
    private ArrayList<String> inputPathList;
    /**
     * Files deleted when a job ends, except outPath, which is removed from the list first.
     */
    private ArrayList<String> tempPaths = new ArrayList<>();
    private String outPath;

    /**
     * Fraction of the whole job finished before the current command, from 0 up to below 1.
     */
    private float addPercentage;
    /**
     * Index into inputPathList of the running command; it and currentInputSize are set by each
     * negative progress report.
     */
    private int currentCmdIndex;
    private int currentInputSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resId = 0;
        addPercentage = 0;
        currentCmdIndex = 0;
        currentInputSize = 0;
        inputPathList = new ArrayList<>();
        path = "";
        setContentView(R.layout.activity_tools);
        initUI();
    }

    public void initUI() {
        Intent intent = getIntent();
        path = intent.getStringExtra("video_path");
        toolsType = intent.getIntExtra(TOOLS_TYPE, 0);
        Log.d(TAG, "toolsType:" + toolsType);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (toolsType == TOOLS_VIDEO_EXTRACT) {
            resId = R.string.video_extracting;
        } else if (toolsType == TOOLS_AUDIO_EXTRACT) {
            resId = R.string.audio_extracting;
        } else if (toolsType == TOOLS_VIDEO_COMPRESSION) {
            resId = R.string.video_compression;
        }
        ((TextView) findViewById(R.id.title)).setText(resId);
        // The job starts as soon as the screen is created, with no user action.
        executeFFmpeg();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A task still running ends here: no callback reaches this screen, and its dialog goes.
        asyncTask.cancel(true);
        progressDialog.hideDialog();
    }

    void executeFFmpeg() {
        // Cleared so inputPathList lines up with cmds; onFFmpegProgress indexes it by command
        // number.
        inputPathList.clear();
        // Must come before execute so the callback is in place; it also replaces the asyncTask
        // that onDestroy cancels.
        initFFmpegAsync();
        ArrayList<String[]> cmds = new ArrayList<>();
        if (toolsType == TOOLS_VIDEO_EXTRACT) {
            // The millisecond timestamp keeps outputs of separate runs apart; only the audio
            // branch uses another extension.
            outPath = FileUtil.getFFmpegPath(System.currentTimeMillis() + ".mp4", FileUtil.getDraftPath());
            inputPathList.add(path);
            cmds.add(FFmpegUtil.extractVideo(path, outPath));
        } else if (toolsType == TOOLS_AUDIO_EXTRACT) {
            outPath = FileUtil.getFFmpegPath(System.currentTimeMillis() + ".mp3", FileUtil.getDraftPath());
            inputPathList.add(path);
            cmds.add(FFmpegUtil.extractAudio(path, outPath));
        } else if (toolsType == TOOLS_VIDEO_COMPRESSION) {
            outPath = FileUtil.getFFmpegPath(System.currentTimeMillis() + ".mp4", FileUtil.getDraftPath());
            inputPathList.add(path);
            cmds.add(FFmpegUtil.compressionVideo(path, outPath));
        }
        // Each branch adds exactly one command and one matching input path.
        asyncTask.execute(cmds);
    }

    private void initFFmpegAsync() {
        asyncTask = new FFmpegAsyncArray();
        asyncTask.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
                // The dialog is created here, so it exists only once the task reports its start.
                progressDialog = new ProgressDialog(ToolsActivity.this);
                progressDialog.showDialog();
                progressDialog.setTitle(getResources().getString(resId));
            }

            @Override
            public void onFFmpegSucceed(String result) {
                Log.d(TAG, "onFFmpegSucceed = " + result);
                // Taking outPath out first keeps the cleanup loop from deleting the result.
                tempPaths.remove(outPath);
                for (String tempPath : tempPaths) {
                    FileUtil.deleteFile(tempPath);
                }
                inputPathList.clear();
                tempPaths.clear();
                progressDialog.hideDialog();

                Intent intent = new Intent(ToolsActivity.this, SaveSuccessActivity.class);
                // Only the audio tool passes a format extra to the result screen.
                if (toolsType == TOOLS_AUDIO_EXTRACT) {
                    intent.putExtra(SaveSuccessActivity.FORMAT, SaveSuccessActivity.FORMAT_MP3);
                }
                intent.putExtra("video_path", outPath);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFFmpegFailed(String result) {
                Log.d(TAG, "onFFmpegFailed = " + result);
                tempPaths.remove(outPath);
                for (String tempPath : tempPaths) {
                    FileUtil.deleteFile(tempPath);
                }
                inputPathList.clear();
                tempPaths.clear();
                progressDialog.hideDialog();
            }

            @Override
            public void onFFmpegProgress(Integer progress) {
                Log.d(TAG, "onFFmpegProgress = " + progress);
                // A negative value marks the start of command number |progress|, counted from 1;
                // it sets the fraction done so far and the duration that later reports are divided
                // by.
                if (progress < 0) {
                    currentCmdIndex = Math.abs(progress) - 1;
                    addPercentage = (Math.abs(progress) - 1) / (asyncTask.getCmdsCount() * 1.0f);
                    currentInputSize = getDur(inputPathList.get(currentCmdIndex));

                } else {
                    // Example with one command and a duration of 200: after -1, addPercentage is
                    // 0, and a report of 50 gives (0 + 50 / (200 * 1)) * 100 = 25%.
                    int updateProgress = (int) ((addPercentage + progress / (currentInputSize * asyncTask.getCmdsCount() * 1.0f)) * 100);
                    // Caps the display at 100% when reports run past the measured duration.
                    updateProgress = updateProgress >= 100 ? 100 : updateProgress;
                    Log.d(TAG, "updateProgress = " + updateProgress + " ,progress = " + progress + " ,addPercentage = " + addPercentage + " ,currentInputSize = " + currentInputSize + " ,count = " + asyncTask.getCmdsCount());
                    progressDialog.updateContent(String.valueOf(updateProgress) + "%");
                }
            }

            @Override
            public void onFFmpegCancel() {
                Log.d(TAG, "onFFmpegCancel");
                progressDialog.hideDialog();
            }
        });
    }

    private int getDur(String path) {
        Log.d(TAG, "getFileSize = " + path);
        int dur = 0;
        // An input holding several paths joined by this marker gets the sum of their durations, so
        // progress covers the whole joined input.
        if (path.contains("1pinjie1")) {
            String[] paths = path.split("1pinjie1");
            for (int i = 0; i < paths.length; i++) {
                dur += Utils.getDur(paths[i]);
            }
        } else {
            dur = Utils.getDur(path);
        }
        return dur;
    }
}
