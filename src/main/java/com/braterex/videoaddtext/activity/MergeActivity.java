/*
 * Lets the user gather up to twelve videos in a four-column grid and join them into one MP4 in the
 * draft folder. Each picked video is first converted to a temporary .ts file, and a final command
 * merges those files. All commands run in order on one FFmpegAsyncArray task. Command-start
 * markers and each input's duration are combined into one overall percentage. On success the
 * temporary files are deleted and the result opens in SaveSuccessActivity.
 */
package com.braterex.videoaddtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.adapter.MergeAdapter;
import com.braterex.videoaddtext.dialog.ProgressDialog;
import com.braterex.videoaddtext.ffmpeg.FFmpegAsyncArray;
import com.braterex.videoaddtext.util.FFmpegUtil;
import com.braterex.videoaddtext.util.FileUtil;
import com.braterex.videoaddtext.util.MyGlideEngine;
import com.braterex.videoaddtext.util.Utils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

public class MergeActivity extends AppCompatActivity {
    private static final String TAG = "MergeActivity";
    /**
     * Built on the same lists object, so notifyDataSetChanged after lists.addAll is enough to show
     * new picks.
     */
    private MergeAdapter mergeAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView titleView;

    /**
     * Fraction of all commands already finished, set whenever a command-start marker arrives; e.g.
     * 0.5 when the third of four commands starts.
     */
    private float addPercentage = 0;
    /**
     * Index of the running command, which is also its index in inputPathList.
     */
    private int currentCmdIndex = 0;
    /**
     * Duration of the running command's input, used as the denominator of that command's progress.
     */
    private int currentInputSize = 0;
    /**
     * Temporary .ts files from executeFFmpeg. Only a successful merge deletes them and empties the
     * list, so failed runs leave entries for the next success to delete.
     */
    private ArrayList<String> tempPaths = new ArrayList<>();

    /**
     * Picked video paths in pick order; the merge uses them in this order.
     */
    private ArrayList<String> lists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        ButterKnife.bind(this);
        initRecyclerView();
        titleView.setText(R.string.video_hecheng);
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        mergeAdapter = new MergeAdapter(this, lists);
        recyclerView.setAdapter(mergeAdapter);

    }


    /**
     * Opens the video-only picker for at most count items; the selection returns to
     * onActivityResult under requestCode.
     */
    void toGoPhotoGallery(int count, int requestCode) {
        Matisse.from(this)
                .choose(MimeType.ofVideo(), false)
                .showSingleMediaType(true)
                .countable(true)//是否选择数量在按钮上显示
                .maxSelectable(count)
                .gridExpectedSize(getResources().getDimensionPixelSize
                        (R.dimen.grid_expected_size))//选择框框大小，自适应
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())//用Glide框架加载图片
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 8 comes from the add button. Each successful pick appends rather than replaces, so
        // repeated adds accumulate up to the twelve-video limit.
        if (8 == requestCode && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.size() < 1) {
                Toast.makeText(this, R.string.no_video_select, Toast.LENGTH_SHORT).show();
                return;
            }

            lists.addAll(selected);
            mergeAdapter.notifyDataSetChanged();

        }
    }

    private String outPath;

    /**
     * Builds one conversion command per video plus one merge command. For example, three videos
     * give commands 1 to 3 converting to .ts and command 4 merging. Temporary names combine the
     * current millis with index i, so names within one call stay distinct even when the millis
     * repeat.
     */
    void executeFFmpeg(ArrayList<String> selected) {
        int count = selected.size();
        outPath = FileUtil.getFFmpegPath(System.currentTimeMillis() + ".mp4", FileUtil.getDraftPath());
        // Cleared so its indexes line up with this run's commands.
        inputPathList.clear();

        initFFmpegAsync();
        ArrayList<String[]> cmdList = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String path = FileUtil.getFFmpegPath(System.currentTimeMillis() + "_" + i + ".ts", FileUtil.getDraftPath());
            paths.add(path);
            tempPaths.add(path);
            cmdList.add(FFmpegUtil.convertToTs(selected.get(i), path));
            // Each source is added at the same index as its conversion command, so progress reads
            // the duration of the file being converted.
            inputPathList.add(selected.get(i));
        }

        String[] mergeCmd = FFmpegUtil.mergeVideo(paths, outPath);
        // The merge step's input is all temporary .ts paths joined by a separator
        StringBuilder sb = new StringBuilder();
        for (String path : paths) {
            sb.append(path).append("1pinjie1");
        }
        // Added last to match the merge command's position; getDur splits it back into the .ts
        // paths and sums their durations.
        inputPathList.add(sb.toString());
        cmdList.add(mergeCmd);

        // The whole command list travels as the single element of the array argument.
        asyncTask.execute(new ArrayList[]{cmdList});
    }


    private FFmpegAsyncArray asyncTask;

    /**
     * A new task and callback are made for every merge, before execute is called. The progress
     * dialog is created only in onFFmpegStart.
     */
    private void initFFmpegAsync() {
        asyncTask = new FFmpegAsyncArray();
        asyncTask.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
                progressDialog = new ProgressDialog(MergeActivity.this);
                progressDialog.showDialog();
                progressDialog.setTitle(getResources().getString(R.string.merge_ing));
                Log.d(TAG, "onFFmpegStart");
            }

            @Override
            public void onFFmpegSucceed(String inputPath) {
                Log.d(TAG, "onFFmpegSucceed = " + inputPath);
                // Runs once, after the merge command finishes, so every .ts file has already been
                // consumed.
                for (String temp : tempPaths) {
                    FileUtil.deleteFile(temp);
                }
                tempPaths.clear();
                progressDialog.hideDialog();

                Intent intent = new Intent(MergeActivity.this, SaveSuccessActivity.class);
                intent.putExtra("video_path", outPath);
                startActivity(intent);
            }

            @Override
            public void onFFmpegFailed(String inputPath) {
                Log.d(TAG, "onFFmpegFailed = " + inputPath);
                // Only hides the dialog and stays on this screen.
                progressDialog.hideDialog();
            }

            @Override
            public void onFFmpegProgress(Integer progress) {

                Log.d(TAG, "onFFmpegProgress = " + progress);
                // A negative value marks the start of command number -progress
                if (progress < 0) {
                    // With 4 commands, a progress of -3 gives currentCmdIndex 2, addPercentage 2/4
                    // = 0.5, and the duration of inputPathList[2] as currentInputSize.
                    currentCmdIndex = Math.abs(progress) - 1;
                    addPercentage = (Math.abs(progress) - 1) / (asyncTask.getCmdsCount() * 1.0f);
                    currentInputSize = getDur(inputPathList.get(currentCmdIndex));
                } else {
                    // A non-negative value is read as the position inside the current input, in
                    // the unit getDur returns. Each command counts for 1/count of the total. For
                    // example, with 4 commands, addPercentage 0.5, input 10000 and progress 5000,
                    // ratio = 5000/40000 = 0.125 and result = (int) 62.5 = 62. Anything past 100
                    // is clamped.
                    final float ratio = progress / (currentInputSize * asyncTask.getCmdsCount() * 1.0f);
                    int result = (int) ((ratio + addPercentage) * 100);
                    if (result > 100) {
                        result = 100;
                    }

                    Log.d(TAG, "updateProgress = " + result + " ,progress = " + progress + " ,addPercentage = " +
                            "" + addPercentage + " ,currentInputSize = " + currentInputSize + " ,count = " +
                            asyncTask.getCmdsCount());
                    progressDialog.updateContent(String.valueOf(result) + "%");
                }
            }

            @Override
            public void onFFmpegCancel() {
                // Only hides the dialog; tempPaths keeps its entries.
                Log.d(TAG, "onFFmpegCancel");
                progressDialog.hideDialog();
            }

        });
    }

    private ArrayList<String> inputPathList = new ArrayList<>();
    /**
     * Created in onFFmpegStart, so it exists only after some task has started.
     */
    private ProgressDialog progressDialog;


    /**
     * Takes either a plain path or separator-joined paths. For joined paths it returns the sum of
     * each part's duration. String.split drops the trailing empty piece left by the final
     * separator, so the sum covers only real paths.
     */
    private int getDur(String path) {
        Log.d(TAG, "getFileSize = " + path);
        int dur = 0;
        if (path.contains("1pinjie1")) {
            String[] arrayPath = path.split("1pinjie1");
            for (int i = 0; i < arrayPath.length; i++) {
                dur += Utils.getDur(arrayPath[i]);
            }
        } else {
            dur = Utils.getDur(path);
        }
        return dur;
    }

    int totalSize = 0;

    /**
     * Add limits the picker to 12 minus the videos already chosen. Merge refuses an empty list
     * with a toast before anything is built.
     */
    @OnClick({R.id.back, R.id.add, R.id.merge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                toGoPhotoGallery(12 - lists.size(), 8);
                break;
            case R.id.merge:
                if (lists == null || lists.size() < 1) {
                    Toast.makeText(this, R.string.please_select_video, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the live lists, so the merge uses exactly the videos shown in the grid.
                executeFFmpeg(lists);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A merge still running ends here: no callback reaches this screen, and its dialog goes.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            progressDialog.hideDialog();
        }
    }
}
