/** Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): init succeeds locally, settings have no effect. */
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcTradeSDK {
    /** Reports onSuccess on the main thread. */
    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
    }

    public static void setForceH5(boolean force) {
    }
}
