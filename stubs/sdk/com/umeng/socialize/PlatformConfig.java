/** Stand-in for the Umeng share SDK (not served by any registry): keeps the platform app keys. */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId, weixinKey, qqId, qqKey;

    public static void setWeixin(String id, String key) {
        weixinId = id;
        weixinKey = key;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }
}
