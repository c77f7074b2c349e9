/*
 * Lists the saved results from the history table, newest first, with one tappable text per row
 * showing its date and path. A tap hands the file to another app through the app's FileProvider.
 */
package com.braterex.videoaddtext.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.braterex.videoaddtext.App;
import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.bean.HistoryInfo;

import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.util.List;

/**
 * My videos: the results saved by SaveSuccessActivity, newest first; a tap opens one.
 */
public class HistoryActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.string.my_video);
        List<HistoryInfo> infos = null;
        try {
            infos = x.getDb(App.getDBConfig()).selector(HistoryInfo.class).orderBy("id", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (infos == null) {
            return;
        }
        for (final HistoryInfo info : infos) {
            addText(info.getDate() + "\n" + info.getPath()).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Lets the receiving app read the content URI that this intent carries.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                        new File(info.getPath())), info.getFormat() == 1 ? "audio/*" : "video/*");
                startActivity(intent);
            });
        }
    }
}
