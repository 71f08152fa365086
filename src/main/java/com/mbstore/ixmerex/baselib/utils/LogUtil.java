/*
 * Gates android.util.Log behind the static isDebug flag. The tagged info method uses the caller's
 * tag and the error method always uses "LogUtil". String.valueOf passes a null message on as the
 * text "null".
 */
package com.mbstore.ixmerex.baselib.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * Public and mutable, so any caller can silence both methods at runtime; it starts out true.
     */
    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
