package com.braterex.videoaddtext.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's settings; a key never written reads as the default given.
 */
public class SharedPreferencesUtil {
    public static final String FILE_NAME = "share_data";
    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        Object value = preferences.getAll().get(key);
        return value == null ? defaultObject : value;
    }
}
