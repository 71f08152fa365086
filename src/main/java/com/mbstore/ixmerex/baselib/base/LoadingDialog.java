/*
 * Builds a titleless dialog in code. It shows a translucent black rounded panel with a spinner
 * above white loading text, and all sizes are scaled by screen density.
 */
package com.mbstore.ixmerex.baselib.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框（代码构建，不依赖资源）
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 2.0 the padding is 32 px, so the panel gets 64 px left and right and
        // 32 px top and bottom.
        int padding = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // Touching outside the panel does not close the dialog.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A bare GradientDrawable replaces the default window background, so only the rounded
            // panel is drawn.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }
}
