/*
 * Dialog announcing that the lowest bargain price has been reached. It shows the given word in a
 * pink-red font inside an HTML line, and its window is 80% of the screen width. Construction sets
 * the layout, binds the views, sizes the window and fills in the text, in that order. Both
 * clickable views simply dismiss it.
 */
package com.ixmerex.mbstore.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;

public class BargainLastDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private Context context;

    private String word;

    public BargainLastDialog(@NonNull Context context, String word) {
        super(context, R.style.dialog);
        this.context = context;
        this.word = word;
        initView();
    }

    /**
     * Can be called again later to change the text. It writes into tvContent, which is only
     * non-null after initView has run ButterKnife.bind.
     */
    public void setWord(String word) {
        this.word = word;
        String sb = "<font color=\'#FF3068\'>" + word + "</font>";
        String html = "恭喜 " + sb + "<br>已经成功砍到底价";
        tvContent.setText(Html.fromHtml(html));
    }

    /**
     * The order matters: the layout must exist before bind, and bind must run before setWord,
     * otherwise tvContent is still null.
     */
    private void initView() {
        setContentView(R.layout.dialog_last_bargain);
        ButterKnife.bind(this);
        //设置窗口尺寸
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // A 1080-pixel-wide screen gives an 864-pixel dialog; the cast drops any fraction. The
        // height wraps the content.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        setWord(word);
    }

    /**
     * Both the ad_close and btn_search views dismiss the dialog; any other id does nothing.
     */
    @OnClick({R.id.ad_close, R.id.btn_search})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.ad_close:
                this.dismiss();
                break;
            case R.id.btn_search:
                this.dismiss();
                break;
        }
    }

}
