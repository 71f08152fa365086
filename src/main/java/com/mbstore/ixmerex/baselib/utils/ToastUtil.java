/*
 * Shows short toasts through App.appContext and keeps the last one in a static field, so each new
 * message first cancels whatever is still on screen. An empty message, or a null application
 * context, is ignored. The centred variants place the toast in the middle with no offset. As with
 * any Toast, calls belong on a thread with a Looper, normally the main thread.
 */
package com.mbstore.ixmerex.baselib.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.mbstore.ixmerex.baselib.App;

/**
 * 单例Toast，新消息替换旧消息
 */
public class ToastUtil {
    /**
     * The toast currently or most recently shown; it is replaced on every accepted message.
     */
    private static Toast toast;

    public static void showSingleMsg(String msg) {
        show(msg, false);
    }

    public static void showCenterSingleMsg(String msg) {
        show(msg, true);
    }

    public static void showCenterSingleMsg(int resId) {
        show(App.appContext.getString(resId), true);
    }

    private static void show(String msg, boolean center) {
        // An empty message returns before the cancel, so the previous toast keeps showing.
        if (App.appContext == null || EmptyUtil.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            // cancel() hides the old toast at once, instead of letting the new one queue behind
            // it.
            toast.cancel();
        }
        toast = Toast.makeText(App.appContext, msg, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
