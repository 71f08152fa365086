/*
 * Full-screen dialog that shows one drawable as the background of its single image view. Whenever
 * it is dismissed, whether by tapping the image or any other way, it stores true under the given
 * preference key. A tap first runs the optional caller listener and then dismisses. The layout,
 * binding and window sizing all happen in the constructor, so the dialog is ready to show as soon
 * as it is created.
 */
package com.ixmerex.mbstore.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.mbstore.R;

public class CourseDialog extends Dialog {

    @BindView(R.id.ad_iv)
    ImageView imageView;

    private Context context;

    private View.OnClickListener clickListener;

    /**
     * The drawable shown as the image background, and the preference key that is set to true on
     * dismiss.
     */
    int imageRes;
    String key;

    public CourseDialog(@NonNull Context context, int imageRes, String key) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageRes = imageRes;
        this.key = key;
        initView();
    }

    private void initView() {
        setContentView(R.layout.course_dialog);
        ButterKnife.bind(this);
        //设置窗口尺寸
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);

        // Applied as the background rather than the image source, so the drawable is stretched to
        // the view's bounds.
        imageView.setBackgroundResource(imageRes);

        // The key is written in a dismiss listener rather than in the click handler, so back-press
        // and cancel count too. A later setOnDismissListener call by a caller would replace this
        // listener and stop the key being written.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PreferenceUtil.putBoolean(key, true);
            }
        });
    }

    @OnClick(R.id.ad_iv)
    void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
    }

    /**
     * Read only when the image is tapped, so it can be set at any point before that.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
