package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Matisse media picker, which no registry here serves: a small picker that lists
 * the video files on external storage and returns the paths of those the user ticks.
 */
public class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
