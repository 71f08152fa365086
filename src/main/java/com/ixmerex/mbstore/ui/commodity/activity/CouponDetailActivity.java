/*
 * Shows the details of a coupon that arrives in the launching Intent under the "bean" extra, and
 * starts its purchase. initView first sizes the header image and sets the title bar. It then fills
 * the text views from that extra and attaches the presenter. The pay button asks the presenter for
 * order data when the user is logged in, and opens the login screen otherwise. The presenter
 * answers through goToPay, which passes the order bean, the points value and the coupon title kept
 * by showData on to PaymentActivity.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CouponDetailBean;
import com.ixmerex.mbstore.bean.CouponListBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.ui.commodity.contract.CouponDetailContract;
import com.ixmerex.mbstore.ui.commodity.model.CouponDetailModel;
import com.ixmerex.mbstore.ui.commodity.presenter.CouponDetailPresenter;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.util.LoginUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponDetailActivity extends BaseActivity<CouponDetailModel,CouponDetailPresenter> implements CouponDetailContract.View {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.buy_moneys_fuck)
    TextView buyMoenys;
    @BindView(R.id.moneys)
    TextView moneys;
    @BindView(R.id.jifun)
    TextView jifun;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.buy_moneys)
    TextView buy_moneys;
    @BindView(R.id.buy_jifun)
    TextView buy_jifun;
    @BindView(R.id.time)
    TextView tvTime;
    /**
     * Coupon id and title read from the Intent extra in showData. clickEvent sends mId to the
     * presenter and goToPay forwards mTitle, so both hold values only after showData has run.
     */
    private String mId;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
    }

    @Override
    public void initView() {
        initHeader();
        initTitle();
        // Called with null because showData reads everything from the Intent, not from its
        // argument. It must run before the pay button is used, so that mId is set.
        showData(null);
        presenter.attachView(model,this);
    }

    private void initTitle() {
        setTitle("支付信息");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initHeader() {
        Drawable drawable = iv.getDrawable();
        int drawableWidth = drawable.getMinimumWidth();
        int drawableHeight = drawable.getMinimumHeight();
        // Scales the height to keep the drawable's aspect ratio at full screen width, computing in
        // float and then truncating. A 750x300 drawable on a screen 1080 pixels wide gives
        // 300/750*1080 = 432 pixels.
        int realHeight = (int) (drawableHeight / ((float)drawableWidth) * ScreenUtil.getScreenWidth(this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, realHeight);
        iv.setLayoutParams(layoutParams);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

    }

    @OnClick(R.id.pay)
    public void clickEvent(View view){
        if (LoginUtil.isLogin()){
            presenter.getData(mId);
        }else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showData(CouponDetailBean bean) {
        // The launching Intent must carry a CouponListBean under "bean". Without it couponListBean
        // is null and the next line throws a NullPointerException.
        CouponListBean couponListBean = (CouponListBean) getIntent().getSerializableExtra("bean");
        mId = couponListBean.getId();
        mTitle = couponListBean.getTitles();
        // append keeps any text already in each view and adds the value after it. For example,
        // getBuyMoney returning 12 adds "12元".
        buyMoenys.append(couponListBean.getBuyMoney()+"元");
        moneys.append(couponListBean.getMoneys()+"元");
        jifun.append(couponListBean.getJifun() +"积分");
        content.append(EmptyUtil.checkString(couponListBean.getContent()));
        tvTime.append(getTime(couponListBean.getCanuseTime()));
        buy_moneys.setText("￥" + couponListBean.getBuyMoney());
        buy_jifun.setText(couponListBean.getBuyJifun() + "积分");
    }

    private String getTime(long time){
        // Formats epoch milliseconds in the device's default time zone as year-month-day
        // hour:minute, between the 使用期限 prefix and the 前 suffix. In UTC, 0 becomes 1970-01-01
        // 00:00.
        return "使用期限：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)) + "前";
    }

    @Override
    public void goToPay(OrderToPayBean orderToPayBean, int jifen) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean",orderToPayBean);
        intent.putExtra("jifen",jifen);
        intent.putExtra("title",mTitle);
        startActivity(intent);
    }
}
