/*
 * Builds a confirm dialog from dialog_common, hides the title and message views when their text is
 * empty, and sends both button taps to a CommonDialogListener. show and dismiss do nothing until
 * createDialog has run, and each createDialog call replaces the held dialog.
 */
package com.ixmerex.mbstore.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.mbstore.R;

/**
 * Confirm dialog: optional title, optional message, left "取消" and right "确定".
 */
public class CommonDialog implements View.OnClickListener {

    private Dialog mDialog;
    private CommonDialogListener commonDialogListener;

    public interface CommonDialogListener {
        void onCommonDialogRightListener(View v);

        void onCommonDialogLeftListener(View v);
    }

    public Dialog createDialog(Context context, String title, String msg) {
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_common);
        TextView tvTitle = (TextView) mDialog.findViewById(R.id.tv_common_dialog_title);
        TextView tvMsg = (TextView) mDialog.findViewById(R.id.tv_common_dialog_msg);
        tvTitle.setText(title);
        // GONE rather than INVISIBLE, so an empty title or message takes up no space.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMsg.setText(msg);
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        mDialog.findViewById(R.id.tv_common_dialog_left).setOnClickListener(this);
        mDialog.findViewById(R.id.tv_common_dialog_right).setOnClickListener(this);
        return mDialog;
    }

    public void setCommonDialogListener(CommonDialogListener commonDialogListener) {
        this.commonDialogListener = commonDialogListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener, either button just closes the dialog. With a listener, nothing here
        // closes it, so the listener has to call dismiss.
        if (commonDialogListener == null) {
            dismiss();
        } else if (v.getId() == R.id.tv_common_dialog_right) {
            commonDialogListener.onCommonDialogRightListener(v);
        } else {
            commonDialogListener.onCommonDialogLeftListener(v);
        }
    }

    public void show() {
        if (mDialog != null) mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
