/*
 * Shows a centred, non-cancelable dialog from bargin_dialog_layout with three actions. One opens
 * HelpBarginListActivity, one passes the click to a listener the caller supplies, and the close
 * icon only dismisses. During construction the window width is set to 80% of the display width.
 */
package com.ixmerex.mbstore.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.ui.commodity.activity.HelpBarginListActivity;

public class BarginDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity: init casts it to read the WindowManager, and it starts
     * HelpBarginListActivity.
     */
    private Context mContext;

    private TextView tvGoBargin;
    private TextView tvNoBargin;
    private ImageView ivClose;

    private View.OnClickListener onClickListener;

    public BarginDialog(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public BarginDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.bargin_dialog_layout);

        tvGoBargin = (TextView) findViewById(R.id.tv_goBargin);
        tvNoBargin = (TextView) findViewById(R.id.tv_no_bargin);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        tvGoBargin.setOnClickListener(this);
        tvNoBargin.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        Window dialogWin = getWindow();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        dialogWin.setGravity(Gravity.CENTER);
        // The back key and outside touches do not dismiss; only the three controls do.
        setCancelable(false);
        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        // Example: on a 1080 px wide display the dialog is 864 px wide.
        lp.width = (int) (display.getWidth() * 0.8);
        dialogWin.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goBargin:
                Intent intent = new Intent(mContext, HelpBarginListActivity.class);
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_no_bargin:
                // The caller's listener runs before dismiss; setOnClickListener must have been
                // called before this button is tapped.
                onClickListener.onClick(v);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the listener used by the tv_no_bargin button.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }
}
