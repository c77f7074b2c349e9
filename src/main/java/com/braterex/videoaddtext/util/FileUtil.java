package com.braterex.videoaddtext.util;

import com.braterex.videoaddtext.App;

import java.io.File;

public class FileUtil {

    /** The app's folder for results, under its external files (the FileProvider's "draft" path). */
    public static String getDraftPath() {
        File dir = App.getInstance().getExternalFilesDir("draft");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getFFmpegPath(String name, String dir) {
        return new File(dir, name).getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
