/*
 * Null-safe emptiness checks for text and collections, plus helpers that replace a null or empty
 * string with a fallback.
 */
package com.mbstore.ixmerex.baselib.utils;

import java.util.Collection;

public class EmptyUtil {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** null 转为 "" */
    public static String checkString(String str) {
        return str == null ? "" : str;
    }

    /** 为空时返回默认值 */
    public static String checkString(String str, String defaultStr) {
        // Example: checkString("", "-") returns "-", while checkString("") returns "".
        return isEmpty(str) ? defaultStr : str;
    }
}
