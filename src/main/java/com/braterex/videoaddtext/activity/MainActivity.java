/*
 * Serves as the home menu. Each button either opens another screen directly or, for tools that
 * work on one video, opens the Matisse video picker under a request code that identifies the tool.
 * onActivityResult maps that request code to the screen that receives the chosen path.
 * onRequestPermissionsResult resumes whatever a permission prompt interrupted, and
 * storageRequestCode carries the tool's code across the storage prompt. The add-text path ends in
 * a dialog that sends the video either to trimming or straight to editing.
 */
package com.braterex.videoaddtext.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.editVideo.VideoEditActivity;
import com.braterex.videoaddtext.record.RecorderActivity;
import com.braterex.videoaddtext.util.MyGlideEngine;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code of the picker call most recently attempted. toGoPhotoGallery sets it before
     * checking permission, so a later storage grant can reopen the picker for the same tool. For
     * example, tapping speed stores 26, and a grant under code 24 reopens the picker with 26.
     */
    private int storageRequestCode;
    /**
     * Read only by the request-code-22 branch of onActivityResult, which hands it to
     * showCutDialog.
     */
    private String recordPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding looks views up by id in the inflated layout, so it has to follow setContentView.
        // It is what connects every id listed on onClick to that method.
        ButterKnife.bind(this);

    }

    /**
     * Every listed id has a case. Picker-based tools go through toGoPhotoGallery with a limit of
     * one video and a tool-specific request code. The other buttons start their activity directly:
     * history, VideoPingjieTypeSelectActivity, merge, picture-in-picture and settings.
     */
    @OnClick({R.id.add_text, R.id.add_take_video, R.id.video_crop,R.id.audio_extract,R.id.my_video,R.id.speed,
    R.id.video_extract,R.id.video_edit,R.id.video_tongkuang,R.id.video_hebing,R.id.remove_watermarker,R.id.video_pip,
    R.id.video_compression,R.id.setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_take_video:
                // Recording needs both permissions. If either is missing, both are requested
                // together under code 23, and on a full grant onRequestPermissionsResult starts
                // the recorder itself.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, RecorderActivity.class));
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                            , 23);
                }
                break;
            case R.id.audio_extract:
                // Each request code passed here must match a branch in onActivityResult. For
                // example, 29 ends up in ToolsActivity with TOOLS_AUDIO_EXTRACT.
                toGoPhotoGallery(1, 29);
                break;
            case R.id.add_text:
                toGoPhotoGallery(1, 16);
                break;
            case R.id.my_video:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.speed:
                toGoPhotoGallery(1, 26);
                break;
            case R.id.video_extract:
                toGoPhotoGallery(1, 28);
                break;
            case R.id.video_edit:
                toGoPhotoGallery(1, 25);
                break;
            case R.id.video_crop:
                // Code 32 leads to RemoveWaterMarkerActivity with from_type 2. The watermark
                // button's code 27 opens the same screen with from_type 1.
                toGoPhotoGallery(1, 32);
                break;
            case R.id.video_tongkuang:
                startActivity(new Intent(this, VideoPingjieTypeSelectActivity.class));
                break;
            case R.id.video_hebing:
                startActivity(new Intent(this, MergeActivity.class));
                break;
            case R.id.video_compression:
                toGoPhotoGallery(1, 31);
                break;
            case R.id.remove_watermarker:
                toGoPhotoGallery(1, 27);
                break;
            case R.id.video_pip:
                startActivity(new Intent(this, VideoOverlayActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(this, PersonActivity.class));
                break;
        }
    }

    /**
     * Opens the video-only picker for at most count items, and the selection comes back to
     * onActivityResult under requestCode. Only the read permission is checked. If it is missing,
     * nothing opens, and the grant handler later calls back in with storageRequestCode.
     */
    void toGoPhotoGallery(int count, int requestCode) {
        // Stored before the check so the code survives the permission prompt.
        storageRequestCode = requestCode;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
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
        } else {
            // Asks for read and write storage together under code 24. The grant handler looks only
            // at the first result, which is read.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    24);
        }
    }

    /**
     * Each branch runs only on RESULT_OK for its own request code, so cancelled pickers and
     * unknown codes do nothing. Every picker branch shows a toast and returns when the path list
     * is null or empty. Otherwise it uses only the first path, which matches maxSelectable 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 16 comes from the add-text button and leads to the trim-or-edit dialog rather than
        // to a screen directly.
        if (16 == requestCode && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.isEmpty()) {
                Toast.makeText(this, R.string.no_image_select, Toast.LENGTH_SHORT).show();
                return;
            }
            String videoPath = selected.get(0);
            showCutDialog(videoPath);
        } else if (25 == requestCode && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.isEmpty()) {
                Toast.makeText(this, R.string.no_image_select, Toast.LENGTH_SHORT).show();
                return;
            }
            String videoPath = selected.get(0);
            Intent intent = new Intent(this, VideoTrimmerActivity.class);

            // Extra keys differ between target screens ("video_file_path", "video_path",
            // "VideoFilePath"), and each must match what the receiving activity reads.
            intent.putExtra("video_file_path", videoPath);
            intent.putExtra("trimmer_type", VideoTrimmerActivity.TRIMMER_TYPE_EDIT);
            startActivity(intent);
        }else if (26 == requestCode && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.isEmpty()) {
                Toast.makeText(this, R.string.no_image_select, Toast.LENGTH_SHORT).show();
                return;
            }
            String videoPath = selected.get(0);
            Intent intent = new Intent(this, SpeedAdjustmentActivity.class);
            intent.putExtra("video_path", videoPath);
            startActivity(intent);
        } else if (27 == requestCode && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.isEmpty()) {
                Toast.makeText(this, R.string.no_image_select, Toast.LENGTH_SHORT).show();
                return;
            }
            String videoPath = selected.get(0);
            Intent intent = new Intent(this, RemoveWaterMarkerActivity.class);
            intent.putExtra("video_path", videoPath);
            // from_type tells RemoveWaterMarkerActivity which button opened it: 1 here, 2 for the
            // crop code 32.
            intent.putExtra("from_type", 1);
            startActivity(intent);
        } else if (requestCode == 28 && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.size() < 1) {
                Toast.makeText(this, R.string.no_video_select, Toast.LENGTH_SHORT).show();
                return;
            }
            // Codes 28, 29 and 31 all open ToolsActivity and differ only in the TOOLS_TYPE extra.
            Intent intent = new Intent(this, ToolsActivity.class);
            intent.putExtra(ToolsActivity.TOOLS_TYPE, ToolsActivity.TOOLS_VIDEO_EXTRACT);
            intent.putExtra("video_path", selected.get(0));
            startActivity(intent);
        } else if (requestCode == 29 && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.size() < 1) {
                Toast.makeText(this, R.string.no_video_select, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, ToolsActivity.class);
            intent.putExtra(ToolsActivity.TOOLS_TYPE, ToolsActivity.TOOLS_AUDIO_EXTRACT);
            intent.putExtra("video_path", selected.get(0));
            startActivity(intent);
        } else if (requestCode == 31 && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.size() < 1) {
                Toast.makeText(this, R.string.no_video_select, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, ToolsActivity.class);
            intent.putExtra(ToolsActivity.TOOLS_TYPE, ToolsActivity.TOOLS_VIDEO_COMPRESSION);
            intent.putExtra("video_path", selected.get(0));
            startActivity(intent);
        } else if (requestCode == 32 && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (null == selected || selected.size() < 1) {
                Toast.makeText(this, R.string.no_video_select, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, RemoveWaterMarkerActivity.class);
            intent.putExtra("video_path", selected.get(0));
            intent.putExtra("from_type", 2);
            startActivity(intent);
        } else if (22 == requestCode
                && RESULT_OK == resultCode) {
            // Goes on only when the result intent carries a data URI. Even then it passes
            // recordPath to the dialog, not that URI.
            if (data.getData() != null) {
                showCutDialog(recordPath);
            }
        }
    }

    /**
     * Code 24 treats only the first result, the read permission, as decisive and retries the
     * picker for storageRequestCode with one item. Code 23 needs two granted results. An array
     * shorter than two, which Android returns when the prompt is interrupted, counts as a denial
     * and shows the camera toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 24:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toGoPhotoGallery(1, storageRequestCode);
                } else {
                    Toast.makeText(this, R.string.permission_storage,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 23:
                // The recorder needs both camera and microphone.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, RecorderActivity.class));
                } else {
                    Toast.makeText(this, R.string.permission_camera,
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Yes opens VideoTrimmerActivity without a trimmer_type extra, unlike code 25, which sets
     * TRIMMER_TYPE_EDIT. No goes straight to VideoEditActivity under the key VideoFilePath. Both
     * buttons dismiss the dialog before starting the next screen, and path is final so both
     * listeners can capture it.
     */
    private void showCutDialog(final String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(R.string.dialog_toast);
        builder.setMessage(R.string.cut_message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, VideoTrimmerActivity.class);
                intent.putExtra("video_file_path",path);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, VideoEditActivity.class);
                intent.putExtra("VideoFilePath", path);

                startActivity(intent);
            }
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to the Umeng analytics SDK; it pairs with the MobclickAgent.onPause
        // call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics session opened in onResume.
        MobclickAgent.onPause(this);
    }
}
