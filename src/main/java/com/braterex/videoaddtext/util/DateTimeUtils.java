/*
 * Formats the current time with the pattern yyyy-MM-dd HH:mm:ss, using the device's default locale
 * and time zone.
 */
package com.braterex.videoaddtext.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
