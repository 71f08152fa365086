/*
 * Shows a bargain product's HTML description in a WebView under a title bar that fades in as the
 * page scrolls. Buttons let the user continue bargaining or buy at the current price. The bargain
 * id (ctid), product id and price come from a serialized RandomBargainDetailBean extra or from
 * separate extras. An empty ctid means the user has no bargain yet, which turns the buy button
 * into a start-bargaining button. The intent's buyType selects the expired, not-started or active
 * button state in setBuyText, and after a login the presenter's getCommodity result refreshes ctid
 * and the price.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CheckCommodityBean;
import com.ixmerex.mbstore.bean.RandomBargainDetailBean;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.ui.common.web.JavaScriptObject;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.mine.contract.BarginCommodityDetailContract;
import com.ixmerex.mbstore.ui.mine.model.BarginCommodityDetailModel;
import com.ixmerex.mbstore.ui.mine.presenter.BarginCommodityDetailPresenter;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.util.StatusBarUtil;

import java.math.BigDecimal;

public class BarginCommodityDetailActivity extends BaseActivity<BarginCommodityDetailModel, BarginCommodityDetailPresenter> implements BarginCommodityDetailContract.View {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_now_price_buy)
    TextView tvNowPriceBuy;
    @BindView(R.id.tv_connect_bargin)
    TextView tvConnectBargin;
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title)
    View title;


    RandomBargainDetailBean bean;
    double nowPrice;//现价
    /**
     * Title background alpha from 0 to 255; it starts at 0, so the bar stays transparent until
     * changeTitle sets it.
     */
    int alpha;
    /**
     * The user's bargain id; when empty, both the main button's label and its action switch to
     * starting a bargain.
     */
    String ctid;
    String productId;//商品id
    String description;
    /**
     * Sent to RandomBargainActivity to start a new bargain when ctid is empty, and to getCommodity
     * after login; when it is empty, goBargain does nothing.
     */
    String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_bargin_detail);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        // The scroll listener exists only on API 23 and up; on older devices the title keeps its
        // initial transparent look with the back icon hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    changeTitle(scrollY);
                }
            });
        // Starts fully transparent with the back icon and title text hidden; changeTitle reveals
        // them as the page scrolls.
        title.setBackgroundColor(Color.argb(alpha, 255, 66, 0));
        ivBack.setVisibility(View.GONE);
        tvTitle.setAlpha(0);

        ScreenUtil.transparencyBar(activity);
        StatusBarUtil.changeStatusBar(activity, true);
        setTitle("商品详情");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The bean extra takes precedence; without it the flat extras ctid, product_bean and
        // nowprice are read, and the price is 0 when missing.
        bean = (RandomBargainDetailBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            bean = (RandomBargainDetailBean) getIntent().getSerializableExtra("bean");
            ctid = bean.getId();
            productId = bean.getProduct().getId();
            nowPrice = bean.getNowprice();
            description = getIntent().getStringExtra("description");
            id = getIntent().getStringExtra("id");
        } else {
            Intent intent = getIntent();
            if (TextUtils.isEmpty(ctid)) {
                ctid = intent.getStringExtra("ctid");
                productId = intent.getStringExtra("product_bean");
                nowPrice = intent.getDoubleExtra("nowprice", 0);
                description = getIntent().getStringExtra("description");
                id = getIntent().getStringExtra("id");
            }
        }
        showLoadingDialog();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading dialog shown above stays until the page reports full progress.
                if (newProgress == 100) {
                    dismissLoadingDialog();
                }
            }

        });

        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);           // -- H5 width adaption
        webSettings.setUseWideViewPort(true);                                                  // -- H5 width adaption
        webSettings.setLoadWithOverviewMode(true);                                             // -- H5 width adaption

        webSettings.setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new JavaScriptObject(BarginCommodityDetailActivity.this), "app");//字符串 app 与js代码 app.相关
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();

        // The description HTML loads with a null base URL, so relative links inside it have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);

        // The button state is set from the extras right away; getCommoditySuccess runs it again
        // after a login.
        setBuyText();

    }

    private void changeTitle(int scrollY) {
        // height is the fade distance: 300dp minus the title bar height. With height 600 and
        // scrollY 150, 150/600 rounds up to 0.25, and times 255 gives 63.75, so alpha becomes 63.
        // Values of 10 or less are raised to 10, and from height onward alpha is 255.
        int height = ScreenUtil.dp2px(activity, 300) - title.getHeight();
        if (scrollY < height) {//小于这个高度逐渐透明
            double scaledAlpha = BigDecimal.valueOf(scrollY).divide(BigDecimal.valueOf(height), 2, BigDecimal.ROUND_UP).multiply(BigDecimal.valueOf(255)).doubleValue();
            if (scaledAlpha > 10) {
                alpha = (int) scaledAlpha;
            } else {
                alpha = 10;
            }
            // Rounding up can reach 255 just before height, for example 599/600 giving 1.00, so
            // this branch also shows the back icon and switches the status bar as in the fully
            // scrolled case.
            if (alpha >= 255) {
                ivBack.setVisibility(View.VISIBLE);
                alpha = 255;
                StatusBarUtil.changeStatusBar(activity, false);
            } else {
                StatusBarUtil.changeStatusBar(activity, true);
                ivBack.setVisibility(View.GONE);
            }
        } else {
            StatusBarUtil.changeStatusBar(activity, false);
            alpha = 255;
            ivBack.setVisibility(View.VISIBLE);
        }
        title.setBackgroundColor(Color.argb(alpha, 254, 59, 101));
        // Title text opacity follows the bar: alpha 63 gives 0.24 after rounding down to two
        // places.
        float titleAlpha = BigDecimal.valueOf(alpha).divide(BigDecimal.valueOf(255), 2, BigDecimal.ROUND_DOWN).floatValue();
        tvTitle.setAlpha(titleAlpha);
    }

    @OnClick({R.id.iv_back, R.id.tv_connect_bargin, R.id.tv_now_price_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_connect_bargin:
                goBargain();
                break;
            case R.id.tv_now_price_buy:

                // With no bargain yet, the main button starts one instead of buying.
                if (EmptyUtil.isEmpty(ctid))
                    goBargain();
                else
                    goBuy();
                break;
        }
    }


    /**
     * Requires login, otherwise opens LoginActivity and stops; it sends the same buy-now extras as
     * the bargain list: the order_now type, isBargain, the product id and the bargain id as cid.
     */
    private void goBuy() {
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra("order_type", "order_now");
        i.putExtra("isBargain", true);
        i.putExtra("product_bean", productId);
        i.putExtra("cid", ctid);
        activity.startActivity(i);
    }


    /**
     * Continues the existing bargain when ctid is set, else starts a new one from id. It returns
     * silently when id is empty even if ctid is set, and closes this screen after launching.
     */
    private void goBargain() {
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Intent i = new Intent(BarginCommodityDetailActivity.this, RandomBargainActivity.class);
        if (TextUtils.isEmpty(id)) return;

        if (!EmptyUtil.isEmpty(ctid)) {
            i.putExtra("id", ctid);
            i.putExtra("hasContinue", true);
        } else {
            i.putExtra("id", id);
            i.putExtra("hasContinue", false);
        }
        startActivity(i);
        finish();
    }


    /**
     * 更改按钮状态
     */
    private void setBuyText() {
        // buyType defaults to 1 (active) when absent; 0 means expired and any negative value means
        // not started.
        int buyType = getIntent().getIntExtra("buyType", 1);

        if (buyType == 0) {
            tvConnectBargin.setVisibility(View.GONE);
            tvNowPriceBuy.setText("已过期");
            tvNowPriceBuy.setBackgroundResource(R.drawable.btn_gray_selector);
            tvNowPriceBuy.setEnabled(false);
            tvNowPriceBuy.setTextColor(getResources().getColor(R.color.body_text1));
        } else if (buyType < 0) {
            tvNowPriceBuy.setText("未开始");
            tvConnectBargin.setVisibility(View.GONE);
            tvNowPriceBuy.setBackgroundResource(R.drawable.btn_gray_selector);
            tvNowPriceBuy.setEnabled(false);
        } else {
            // In the active state, an empty ctid hides the continue button and relabels the main
            // one; otherwise both buttons show, with the price in the label, for example
            // 现价购买(12.5).
            if (EmptyUtil.isEmpty(ctid)) {
                tvConnectBargin.setVisibility(View.GONE);
                tvNowPriceBuy.setText("去砍价");
            } else {
                tvConnectBargin.setVisibility(View.VISIBLE);
                tvNowPriceBuy.setText("现价购买(" + nowPrice + ")");
            }
        }

    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        // After login, asks the presenter for this product's commodity by id, passed through
        // EmptyUtil.checkString.
        presenter.getCommodity(EmptyUtil.checkString(id));
    }

    @Override
    public void getCommoditySuccess(CheckCommodityBean commodity) {
        // An empty id in the result leaves ctid and the price unchanged; in either case setBuyText
        // runs again so the buttons match the current ctid and buyType.
        if (!TextUtils.isEmpty(commodity.getId())) {
            ctid = commodity.getId();
            nowPrice = commodity.getNowprice();
            tvNowPriceBuy.setText("现价购买(" + nowPrice + ")");
        }
        setBuyText();
    }
}
