/*
 * Shows the result of a save: it reads the output path and format from the launching intent,
 * previews the file, records it in the history database, and copies it into the shared media
 * collection on a background thread. onCreate binds views before init because init loads the
 * preview into a bound view, and later steps read the path that init sets. A four-column grid of
 * tools reopens the saved file in other screens by click position, while header buttons share,
 * view or go home. When a stored preference is true, a full-screen video ad is loaded and shown as
 * soon as it is cached.
 */
package com.braterex.videoaddtext.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.braterex.videoaddtext.App;
import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.adapter.CropRecyclerViewAdapter;
import com.braterex.videoaddtext.bean.CommonAdapterBean;
import com.braterex.videoaddtext.bean.HistoryInfo;
import com.braterex.videoaddtext.editVideo.VideoEditActivity;
import com.braterex.videoaddtext.util.DateTimeUtils;
import com.braterex.videoaddtext.util.Share2;
import com.braterex.videoaddtext.util.SharedPreferencesUtil;
import com.braterex.videoaddtext.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import org.xutils.ex.DbException;
import org.xutils.x;

public class SaveSuccessActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.path)
    TextView savePathView;
    @BindView(R.id.right_btn)
    ImageButton rightBtView;
    @BindView(R.id.video_image)
    ImageView videoImageView;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private CropRecyclerViewAdapter mRecyclerViewAdapter;
    private Context mContext;

    /**
     * Intent extra key for the output format; when its value equals FORMAT_MP3 the file is handled
     * as MPEG audio, and any other value or no value as MP4 video.
     */
    public static final String FORMAT = "format";

    public static final String FORMAT_MP3 = "format_mp3";

    /**
     * Read once in init; it decides the audio or video branch in saveToXiangce and the history
     * format in setToDB.
     */
    private String format;
    /**
     * Path of the saved file from the "video_path" extra; every action in this screen reads it,
     * and a missing extra makes new File(path) in init throw a NullPointerException.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_success);
        ButterKnife.bind(this);
        init();
        titleView.setText(R.string.save_success);
        // The parent directory is shown as the save location, e.g. a path of /a/b/out.mp4 shows
        // /a/b.
        File file = new File(path);
        savePathView.setText(file.getParentFile().getAbsolutePath());
        rightBtView.setImageResource(R.mipmap.icon_save_home);
        // The copy into the media store can take long: it runs off the main thread.
        new Thread(this::saveToXiangce).start();

        initRecyclerView();

        // The ad is requested only when the preference "adsads" is stored as true; with no stored
        // value the default false skips it.
        SharedPreferencesUtil s = new SharedPreferencesUtil(SaveSuccessActivity.this);
        Boolean showAd = (Boolean) s.getSharedPreference("adsads",false);
        if(showAd){
            requestFullScreenVideoAd();
        }
    }

    /**
     * The adapter is always created, but its data, layout manager and click listener are set only
     * when the bound RecyclerView exists.
     */
    private void initRecyclerView(){
        mRecyclerViewAdapter = new CropRecyclerViewAdapter();
        mRecyclerViewAdapter.setType(1);
        if (mRecyclerView != null) {
            mRecyclerViewAdapter.setCommonAdapterBean(handleRvAdapterData());
            // With 11 items and 4 columns the grid lays out rows of 4, 4 and 3.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerViewAdapter.setOnItemClickedListener(new CropRecyclerViewAdapter.OnItemClickedListener() {
                @Override
                public void onClicked(View view, int position) {
                    handleRvItemClicked(view, position);
                }
            });
        }
    }

    /**
     * Maps a grid position to the screen it opens; positions follow the order of the arrays in
     * handleRvAdapterData. Targets get path under different extra keys ("VideoFilePath",
     * "video_file_path", "video_path"), so each key must match what that screen reads. Cases 3, 4
     * and 10 start their screen without the file, and a position outside 0 to 10 starts nothing.
     */
    protected void handleRvItemClicked(View view, int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent(this, VideoEditActivity.class);
                intent.putExtra("VideoFilePath", path);
                startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(this, VideoTrimmerActivity.class);
                intent1.putExtra("video_file_path", path);
                intent1.putExtra("trimmer_type", VideoTrimmerActivity.TRIMMER_TYPE_EDIT);
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(this, SpeedAdjustmentActivity.class);
                intent2.putExtra("video_path", path);
                startActivity(intent2);
                break;
            case 3:
                startActivity(new Intent(this, VideoPingjieTypeSelectActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, MergeActivity.class));
                break;
            case 5:
                Intent intent5 = new Intent(this, RemoveWaterMarkerActivity.class);
                intent5.putExtra("video_path", path);
                // The same screen serves two grid items and is told apart by from_type: 1 here, 2
                // at position 7.
                intent5.putExtra("from_type", 1);
                startActivity(intent5);
                break;
            case 6:
                Intent intent6 = new Intent(this, ToolsActivity.class);
                intent6.putExtra(ToolsActivity.TOOLS_TYPE, ToolsActivity.TOOLS_VIDEO_COMPRESSION);
                intent6.putExtra("video_path", path);
                startActivity(intent6);
                break;
            case 7:
                Intent intent7 = new Intent(this, RemoveWaterMarkerActivity.class);
                intent7.putExtra("video_path", path);
                intent7.putExtra("from_type", 2);
                startActivity(intent7);
                break;
            case 8:
                Intent intent8 = new Intent(this, ToolsActivity.class);
                intent8.putExtra(ToolsActivity.TOOLS_TYPE, ToolsActivity.TOOLS_VIDEO_EXTRACT);
                intent8.putExtra("video_path", path);
                startActivity(intent8);
                break;
            case 9:
                Intent intent9 = new Intent(this, ToolsActivity.class);
                intent9.putExtra(ToolsActivity.TOOLS_TYPE, ToolsActivity.TOOLS_AUDIO_EXTRACT);
                intent9.putExtra("video_path", path);
                startActivity(intent9);
                break;
            case 10:
                Intent intent10 = new Intent(this, VideoOverlayActivity.class);
                startActivity(intent10);
                break;
        }
    }

    /**
     * Builds the grid data by adding names and icons index by index, so name i pairs with icon i.
     * Both arrays hold 11 entries and must keep the same length and the order that
     * handleRvItemClicked expects.
     */
    private CommonAdapterBean handleRvAdapterData(){
        CommonAdapterBean bean = new CommonAdapterBean();
        List<Integer> funcPics = bean.getFuncPics();
        List<String> funcNames = bean.getFuncNames();
        String[] tempNames = {getStringByResId(R.string.add_text),getStringByResId(R.string.video_edit),getStringByResId(R.string.video_biansu),
                getStringByResId(R.string.video_pingjie),getStringByResId(R.string.video_hecheng),
                getStringByResId(R.string.video_qushuiyin),getStringByResId(R.string.video_yasuo),getStringByResId(R.string.video_crop),
                getStringByResId(R.string.video_tiqu), getStringByResId(R.string.video_yinpingtqu),getStringByResId(R.string.video_huazhonghua)};
        for (int i = 0; i < tempNames.length; i++) {
            funcNames.add(tempNames[i]);
        }
        int[] tempIds = {R.mipmap.icon_add_text, R.mipmap.icon_home_zhuanma_ico, R.mipmap.icon_home_biansu_ico,
                R.mipmap.icon_home_video_stitch, R.mipmap.icon_home_video_jiequ_ico,
                R.mipmap.icon_home_qushuiyin_ico,R.mipmap.icon_home_yasuo_ico,
                R.mipmap.icon_home_jiequ_ico, R.mipmap.icon_home_ico_shipintiqu,
                R.mipmap.icon_home_music_video, R.mipmap.icon_home_huazhonghua_ico};
        for (int i = 0; i < tempIds.length; i++) {
            funcPics.add(tempIds[i]);
        }
        return bean;
    }

    private String getStringByResId(int id){
        return getResources().getString(id);
    }

    /**
     * Must run after ButterKnife.bind, since it loads into videoImageView. It also records the
     * history row before any other step uses path.
     */
    private void init(){
        path = getIntent().getStringExtra("video_path");
        format = getIntent().getStringExtra(FORMAT);
        Log.d("SaveSuccessActivity", "path = " + path);
        // Glide is given a file Uri, so the preview is decoded from the saved file itself.
        Glide.with(this)
                .load(Uri.fromFile(new File(path)))
                .into(videoImageView);
        setToDB(path);
    }

    /**
     * The generated SaveSuccessActivity_ViewBinding wires this to the four views, and clicks
     * arrive through its debouncing listeners.
     */
    @OnClick({R.id.back, R.id.right_btn, R.id.share_all, R.id.video_image})
    public void onClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.share_all:
                File shareFile = new File(path);
                Uri shareUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shareFile);
                } else {
                    shareUri = Uri.fromFile(shareFile);
                }
                Share2.Builder builder = new Share2.Builder(SaveSuccessActivity.this)
                        .setContentType("video/*")
                        .setShareFileUri(shareUri)
                        .setTitle("Share");
                builder.build().shareBySystem();
                break;
            case R.id.right_btn:
                // Opens MainActivity on top without finishing this screen.
                intent = new Intent(SaveSuccessActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.video_image:
                Log.d("SaveSuccessActivity", "path = " + path);
                intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(path);
                Uri uri ;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                    // Below N the player reads the plain file Uri, and the viewer starts in a new
                    // task that clears any earlier one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                intent.setDataAndType(uri,"video/*");
                startActivity(intent);
                break;
        }
    }

    /**
     * Makes the saved file visible in the shared media collection; it runs on the thread started
     * in onCreate, not the main thread. From Android Q on, a new row is inserted under the audio
     * or video collection of the primary external volume, and writeFile copies the bytes into it
     * through the resolver. Before Q, a row points its DATA column at the existing file, and a
     * media scan broadcast for that path asks the scanner to index it.
     */
    void saveToXiangce(){
        File file = new File(path);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(FORMAT_MP3.equals(format)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                values.put(MediaStore.MediaColumns.DURATION, Utils.getDur(path));

                ContentResolver resolver = getContentResolver();
                Uri uri = resolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);

                writeFile(path, values, resolver, uri);

                // values is the same object that writeFile filled, so it still holds IS_PENDING 0
                // and this update repeats the final state; after a failed copy, writeFile has
                // already deleted the row.
                resolver.update(uri, values, null, null);
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.MediaColumns.DURATION, Utils.getDur(path));

                ContentResolver resolver = getContentResolver();
                Uri uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);

                writeFile(path, values, resolver, uri);

                resolver.update(uri, values, null, null);
            }
       }else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE,file.getName());
            values.put(MediaStore.Video.Media.DISPLAY_NAME,file.getName());
            values.put(MediaStore.Video.Media.DATA,file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.DURATION, Utils.getDur(path));
            // Both branches share the title, name, path and duration columns; only the MIME type
            // and the target collection differ.
            if(FORMAT_MP3.equals(format)) {
                values.put(MediaStore.Video.Media.MIME_TYPE, "audio/mpeg");
                getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

            } else {
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            }
        }
    }

    /**
     * Copies the bytes at path into uri. Only after a full copy is IS_PENDING set to 0 and the row
     * updated. After an IOException the row is deleted, so no empty or partial entry stays.
     */
    private void writeFile(String path, ContentValues values, ContentResolver resolver, Uri uri){
        // try-with-resources closes both the output stream and the source even when the copy
        // throws. The resolver opens the stream in read-write mode on the new row.
        try (
                OutputStream outputStream = resolver.openOutputStream(uri, "rw");
                BufferedSource source = Okio.buffer(Okio.source(new File(path)));
        ) {
            // Okio.sink wraps the resolver's stream, and readAll copies every byte of the source
            // into it until end of file.
            Sink output = Okio.sink(outputStream);
            source.readAll(output);
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            // This query overload, which takes a Bundle, exists only from Android O, hence the
            // check; the row count is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Cursor cursor = getContentResolver().query(uri, null, null, null);
                if (cursor != null) {
                    Log.e("writeFile", "writeFile result :" + cursor.getCount());
                    cursor.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
        }
    }
    /**
     * Writes one history row with the current date and the path through the xUtils database
     * configured by App.getDBConfig. init calls it on each onCreate, so each creation of the
     * activity adds a row. A DbException is only printed, and the screen carries on without the
     * record.
     */
    private void setToDB(String videoPath){
        HistoryInfo info = new HistoryInfo();
        info.setDate(DateTimeUtils.getCurrentDate());
        // Only MP3 output sets format 1; otherwise the field keeps the value HistoryInfo starts
        // with.
        if(FORMAT_MP3.equals(format)) {
            info.setFormat(1);
        }
        info.setPath(videoPath);
        try {
            x.getDb(App.getDBConfig()).save(info);
            Log.d("SaveSuccessActivity", "db save successful");
        }catch (DbException exception){
            exception.printStackTrace();
        }
    }

    /**
     * mTTAd is released in onDestroy when set; mttFullVideoAd holds the full-screen ad once it is
     * cached.
     */
    private TTNativeExpressAd mTTAd;

    private TTAdNative mTTAdNative;

    private TTFullScreenVideoAd mttFullVideoAd;
    private TTAdDislike mTTAdDislike;

    /**
     * Releases mTTAd when present and drops the full-screen ad reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }

    /**
     * Builds an ad slot and starts an asynchronous load. The ad is shown from
     * onFullScreenVideoCached, not from onFullScreenVideoAdLoad, so it plays only once its video
     * is cached. A load error is logged and nothing is shown.
     */
    private void requestFullScreenVideoAd() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();


        //请求全屏视频广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            //请求广告失败的回调
            @Override
            public void onError(int i, String s) {
                Log.d("SaveSuccessActivity","onError code = "+i+",message = "+s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("SaveSuccessActivity","onFullScreenVideoCached");
                mttFullVideoAd = ttFullScreenVideoAd;
                //在获取到广告后展示
                if (ttFullScreenVideoAd != null) {
                    // The ad is shown before its interaction listener is set, and every callback
                    // only logs.
                    mttFullVideoAd.showFullScreenVideoAd(SaveSuccessActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d("SaveSuccessActivity","onAdShow");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("SaveSuccessActivity","onAdVideoBarClick");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("SaveSuccessActivity","onAdClose");

                        }


                        @Override
                        public void onVideoComplete() {
                            Log.d("SaveSuccessActivity","onVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("SaveSuccessActivity","onSkippedVideo");
                        }
                    });
                }
            }

        });
    }

}
