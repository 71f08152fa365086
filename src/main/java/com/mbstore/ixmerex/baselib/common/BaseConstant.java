/*
 * Resolves the server base URL from a system property and falls back to a default when the
 * property is absent or empty.
 */
package com.mbstore.ixmerex.baselib.common;

/**
 * 服务器地址：系统属性 mbstore.api，未设置时为本机
 */
public class BaseConstant {
    public static final String DEFAULT_HOST = "http://127.0.0.1:18089/";

    public static String getHost() {
        String host = System.getProperty("mbstore.api");
        if (host == null || host.length() == 0) {
            return DEFAULT_HOST;
        }
        return host.endsWith("/") ? host : host + "/";
    }

    /** H5页面地址 = host + 相对路径 */
    public static String getUrl(String relativePath) {
        return getHost() + relativePath;
    }
}
