/** Stand-in for the Umeng share SDK (not served by any registry): platform app keys, no platform apps here. */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String key) {
    }

    public static void setQQZone(String id, String key) {
    }
}
