/** Stand-in for the Alibaba Baichuan login SDK (not served by any registry): no Taobao login here, so never logged in and every request fails. */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    static final int NOT_AVAILABLE = 10004;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    /** Reports onFailure on the main thread. */
    public void showLogin(AlibcLoginCallback callback) {
        fail(callback, "淘宝授权登录不可用");
    }

    public void logout(AlibcLoginCallback callback) {
        fail(callback, "未登录");
    }

    private static void fail(final AlibcLoginCallback callback, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NOT_AVAILABLE, msg);
            }
        });
    }
}
