/*
 * Dialog shown after the user helps someone bargain. It renders 你帮, then the highlighted word,
 * then a line with the amount cut in yuan, as HTML in a window 80% of the screen width.
 * Construction sets the layout, binds the views, sizes the window, and only then fills in the
 * text. Both clickable views just dismiss it.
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

public class BargainSucceedDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private Context context;

    private String word;
    private String price;

    public BargainSucceedDialog(@NonNull Context context, String word, String price) {
        super(context, R.style.dialog);
        this.context = context;
        this.word = word;
        this.price = price;
        initView();
    }

    /**
     * For example, word "A" and price "2.5" give 你帮 followed by a pink-red A, a line break and
     * 砍掉了2.5元. Both values are inserted as given, and tvContent must already be bound.
     */
    public void setWord(String word, String price) {
        this.word = word;
        this.price = price;
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\'#FF3068\'>").append(word).append("</font>");
        sb.append("<br>砍掉了").append(price).append("元");
        String html = "你帮 " + sb;
        tvContent.setText(Html.fromHtml(html));
    }

    /**
     * setWord runs last because it writes into tvContent, which ButterKnife.bind fills in.
     */
    private void initView() {
        setContentView(R.layout.dialog_bargain_succeed);
        ButterKnife.bind(this);
        //设置窗口尺寸
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is 80% of the screen, truncated to an int; the height wraps the content.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        setWord(word, price);
    }

    /**
     * Either bound view just closes the dialog; other ids are ignored.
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
