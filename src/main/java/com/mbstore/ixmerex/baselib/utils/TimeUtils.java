/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time zone;
 * the two constants are ready-made patterns. A new formatter is built on every call, so callers on
 * different threads never share one. Example: with the time zone at UTC, millis 0 and HH_MM_SS
 * give "00:00:00".
 */
package com.mbstore.ixmerex.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String HH_MM_SS = "HH:mm:ss";

    public static String getFormatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
