package com.braterex.videoaddtext.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.braterex.videoaddtext.R;
import com.braterex.videoaddtext.util.FileUtil;

/**
 * Settings: the app's name and version, and the folder where results are saved.
 */
public class PersonActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.string.setting);
        addText(getString(R.string.app_name));
        try {
            addText(getString(R.string.version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException ignored) {
            // The app always finds itself.
        }
        addText(getString(R.string.save_folder, FileUtil.getDraftPath()));
    }
}
