/*
 * Collects display helpers. Unit conversion and screen size come from the context's
 * DisplayMetrics. The status bar height is looked up from the platform's own dimension resource. A
 * window switch lets content draw beneath a transparent status bar. The sizes follow the context's
 * current configuration, such as its orientation.
 */
package com.mbstore.ixmerex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil {
    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before the int cast so positive values round to the nearest pixel: 3dp at
        // density 1.5 is 4.5 + 0.5 = 5, and 10dp at density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 状态栏高度 */
    public static int getStatusHeight(Context context) {
        // Looks up the framework dimen named status_bar_height. An id of 0 means the resource is
        // absent, and the method then reports 0 instead of throwing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 透明状态栏，内容延伸到状态栏下 */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // From API 21 the bar colour can be set directly, so the translucent flag, which would
        // draw a tinted scrim, is cleared and the colour is set to transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lays content out under the status bar, and LAYOUT_STABLE keeps the
            // insets fixed as system bars show or hide. Views at the top therefore need their own
            // padding, for example getStatusHeight().
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Below API 21 only the translucent-status flag is set, which lets content extend
            // under the bar where the platform supports that flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
