/*
 * Reports whether primary external storage is mounted read-write; read-only and every other state
 * count as unavailable.
 */
package com.mbstore.ixmerex.baselib.utils;

import android.os.Environment;

public class SDCardUtil {
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
