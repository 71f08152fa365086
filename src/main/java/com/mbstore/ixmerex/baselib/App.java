/*
 * Holds process-wide state: the application Context set in onCreate, a device id string sent with
 * requests, and the logged-in user stored through PreferenceUtil under KEY_USER_BEAN. Static
 * helpers derive the login token from that user and clear it, and they read the channel name and
 * version code from the package manager. ApiClient calls these helpers for each request.
 */
package com.mbstore.ixmerex.baselib;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mbstore.ixmerex.baselib.bean.UserBean;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;

/**
 * 基础Application：全局Context、设备号、登录用户与渠道/版本信息
 */
public class App extends Application {
    public static final String KEY_USER_BEAN = "keyUserBean";
    /**
     * Stays null until onCreate runs. ApiClient checks for null before reading the channel and
     * version.
     */
    public static Context appContext;
    /** 设备号，随请求上传 */
    public static String imei = "";

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    /** 登录保存的用户，未登录为null */
    public static UserBean getUserBean() {
        Object bean = PreferenceUtil.getObject(KEY_USER_BEAN);
        // Any stored value that is not a UserBean, null included, yields null.
        return bean instanceof UserBean ? (UserBean) bean : null;
    }

    /** 登录token，未登录为"" */
    public static String getUserToken() {
        UserBean bean = getUserBean();
        // A missing user and a user with a null token both give an empty string, so callers never
        // receive null.
        return bean == null || bean.getToken() == null ? "" : bean.getToken();
    }

    /** 退出登录：删除保存的用户和token */
    public static void removeLoginToken() {
        PreferenceUtil.saveObject(KEY_USER_BEAN, null);
    }

    /** 渠道名：manifest meta-data UMENG_CHANNEL，没有时为 official */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key, or any exception from the lookup, falls through
            // to the official default. String.valueOf also turns a numeric meta-data value into
            // text.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "official";
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a version code that could not be read.
            return 0;
        }
    }
}
