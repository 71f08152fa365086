/*
 * Serializes any object to JSON with a fresh default Gson; null fields are left out, and a null
 * argument gives "null".
 */
package com.mbstore.ixmerex.baselib.utils;

import com.google.gson.Gson;

public class ParamsUtil {
    /** 对象转json */
    public static String getJson(Object object) {
        return new Gson().toJson(object);
    }
}
