/*
 * Shows a dialog sized to 80% of the screen width with the ad image from the AdBean. Tapping the
 * image navigates through IntentUtil, using the ad's click type and click parameter. The image and
 * the close mark both close the dialog.
 */
package com.ixmerex.mbstore.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.AdBean;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.util.IntentUtil;

/**
 * Home ad: the ad image opens its click target, the close mark dismisses.
 */
public class AdDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private AdBean adBean;

    public AdDialog(Activity activity, AdBean adBean) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.adBean = adBean;
        setContentView(R.layout.dialog_ad);
        ImageView ivAd = (ImageView) findViewById(R.id.iv_ad);
        ImageLoader.load(ivAd, adBean.getLayoutImg());
        ivAd.setOnClickListener(this);
        findViewById(R.id.tv_ad_close).setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is a fraction of the screen width. For example, a 1080 px wide screen gives an
        // 864 px dialog; the height follows the content.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(activity) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ad) {
            IntentUtil.intentToPage(activity, new IntentBean.Builder(adBean.getClickType())
                    .setParam(adBean.getClickParameter())
                    .build());
        }
        // Runs after every click: the close mark only closes, and the image closes after
        // navigation has started.
        dismiss();
    }
}
