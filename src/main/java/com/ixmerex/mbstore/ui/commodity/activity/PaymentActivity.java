/*
 * Runs the payment confirmation step for an order passed in by intent, showing the order codes or
 * a coupon title and the money and points required. The commit button is enabled only once the
 * pay-way list and the points balance it waits for have arrived. showPaymentInfo starts those
 * loads through PayPresenter and marks each one pending with a flag. The presenter answers through
 * showPayWay and showJifun, which clear the flags and call setCommitOrder. The pay code starts as
 * the first listed pay way, or as "integral" when no money is owed, can be replaced by a String
 * posted on EventBus, and decides which presenter call the commit click makes.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.JifunBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.bean.PayWayBean;
import com.ixmerex.mbstore.event.OrderChangedEvent;
import com.ixmerex.mbstore.ui.commodity.adapter.OrderAdapter;
import com.ixmerex.mbstore.ui.commodity.adapter.PayWayAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.OrderContract;
import com.ixmerex.mbstore.ui.commodity.model.OrderModel;
import com.ixmerex.mbstore.ui.commodity.presenter.PayPresenter;
import com.ixmerex.mbstore.view.widget.RecyclerViewDivider;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseActivity<OrderModel, PayPresenter> implements OrderContract.PayView {

    @BindView(R.id.order_pay_rv)
    RecyclerView rvPay;
    @BindView(R.id.payment_order_rv)
    RecyclerView rvOrder;
    @BindView(R.id.payment_order_jifun_balance)
    TextView tvJifunBalance;
    @BindView(R.id.payment_order_jifun)
    TextView tvJifun;
    @BindView(R.id.payment_order_jifun_divider)
    View dividerJifun;
    @BindView(R.id.payment_order_money)
    TextView tvMoney;
    @BindView(R.id.payment_commit)
    TextView tvCommit;
    @BindView(R.id.payment_order_jifun_not_enough)
    TextView tvNotEnoughJifun;
    @BindView(R.id.coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.order_pay_layout)
    LinearLayout llPay;

    private OrderToPayBean mOrderToPayBean;
    private String mPayCode;
    /**
     * Both flags start true so that a load which is never requested does not block the commit
     * button; showPaymentInfo sets a flag false just before starting the matching load.
     */
    private boolean mIsLoadPayWayFinish = true;
    private boolean mIsLoadBalanceFinish = true;
    /**
     * Read from the "jifen" extra with a default of 0; zero hides the points rows and skips the
     * balance load.
     */
    private int mJifen;//所需积分数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }

    @Override
    public void initView() {
        // The presenter must be attached before showPaymentInfo, which calls it to load the pay
        // ways and the balance.
        presenter.attachView(model, this);
        setTitle(getString(R.string.confirm_pay));
        setBack();
        showPaymentInfo();//显示支付信息
        initCouponTitle();//初始化优惠券信息
    }


    /**
     * 初始化优惠券信息
     */
    private void initCouponTitle() {
        String title = getIntent().getStringExtra("title");//优惠券名称
        // The title is passed to the presenter even when it is null or empty.
        presenter.setCoupon(title);
        if (!EmptyUtil.isEmpty(title)) {
            //优惠券名称不为空显示名称
            tvCouponTitle.setVisibility(View.VISIBLE);
            tvCouponTitle.setText(title);
            // With a coupon title shown, the order code list is hidden, although showPaymentInfo
            // has already filled it.
            rvOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 显示支付信息
     */
    private void showPaymentInfo() {
        // The extra is cast and used without a null check, so the activity must be started with an
        // orderToPayBean.
        mOrderToPayBean = (OrderToPayBean) getIntent().getSerializableExtra("orderToPayBean");
        mJifen = getIntent().getIntExtra("jifen", 0);

        showOrderRv(mOrderToPayBean);
        if (mOrderToPayBean.getPayMoney() > 0) {
            // Rounds half up to two decimals for display; for example, 12.345 becomes "12.35".
            String money = BigDecimal.valueOf(mOrderToPayBean.getPayMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            tvMoney.setText(getString(R.string.need_to_pay, money));
            tvMoney.setVisibility(View.VISIBLE);
            mIsLoadPayWayFinish = false;
            presenter.loadPayWay();//加载支付方式
        } else {
            // With nothing to pay in money, no pay-way load is made and the commit click goes to
            // presenter.integral.
            mPayCode = "integral";//积分支付
        }

        if (mJifen > 0) {
            dividerJifun.setVisibility(View.VISIBLE);
            tvJifun.setVisibility(View.VISIBLE);
            tvJifunBalance.setVisibility(View.VISIBLE);
            tvJifun.setText(getString(R.string.need_afford_jifun, String.valueOf(mJifen)));

            mIsLoadBalanceFinish = false;
            presenter.loadJifunBalance();//加载积分余额
        }
        // Enables commit right away only when neither load was started; otherwise it waits for the
        // callbacks.
        setCommitOrder();
    }

    /**
     * 显示支付方式
     *
     * @param payWayList
     */
    @Override
    public void showPayWay(List<PayWayBean> payWayList) {
        mIsLoadPayWayFinish = true;
        // On a null or empty list the pay code stays as it was and the layout stays hidden, but
        // the flag is still cleared so commit can become enabled.
        if (!EmptyUtil.isEmpty(payWayList)) {
            llPay.setVisibility(View.VISIBLE);
            // The first pay way is preselected: it is marked checked for the adapter, and its code
            // stays the current choice until an EventBus pay code replaces it.
            PayWayBean bean = payWayList.get(0);
            mPayCode = bean.getPayCode();
            bean.setChecked(true);
            showPayRv(payWayList);//显示支付方式rv
        }
        setCommitOrder();//设置提交订单按钮可用
    }

    /**
     * 显示积分余额
     *
     * @param jifun
     */
    @Override
    public void showJifun(JifunBean jifun) {
        // When the balance is short, for example 50 against 80 required, the pending flag stays
        // false and the button is disabled, so a later setCommitOrder from showPayWay cannot
        // enable it.
        if (jifun.getJifun() < mJifen) {
            tvNotEnoughJifun.setVisibility(View.VISIBLE);
            tvJifunBalance.setText(getString(R.string.jifun_balance, String.valueOf(jifun.getJifun())));
            disableCommitBtn();
        } else {
            mIsLoadBalanceFinish = true;
            tvJifunBalance.setText(getString(R.string.jifun_balance, String.valueOf(jifun.getJifun())));
            setCommitOrder();
        }
    }

    /**
     * 若数据加载完成则显示确认支付
     */
    private void setCommitOrder() {
        // Both flags must be true; each callback calls this, so whichever of the two loads
        // finishes last enables the button.
        if (mIsLoadBalanceFinish && mIsLoadPayWayFinish) {
            tvCommit.setEnabled(true);
            tvCommit.setText(R.string.confirm_pay);
        }
    }

    /**
     * 设置提交按钮不可用
     */
    private void disableCommitBtn() {
        tvCommit.setEnabled(false);
        tvCommit.setText(R.string.confirm_pay);
    }

    /**
     * 加载支付方式
     *
     * @param payWayBeanList
     */
    private void showPayRv(List<PayWayBean> payWayBeanList) {
        rvPay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPay.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        PayWayAdapter adapter = new PayWayAdapter(this, payWayBeanList);
        rvPay.setAdapter(adapter);
    }

    /**
     * 加载订单
     *
     * @param orderToPayBean
     */
    private void showOrderRv(OrderToPayBean orderToPayBean) {
        // getOrderId holds comma-separated order codes; for example, "A1,B2" gives two rows.
        String[] orderCodes = orderToPayBean.getOrderId().split(",");
        OrderAdapter orderAdapter = new OrderAdapter(Arrays.asList(orderCodes));
        rvOrder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvOrder.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        rvOrder.setAdapter(orderAdapter);
    }

    @Override
    public void loadIntegralPay() {
        //适配接口
        EventBus.getDefault().post(new OrderChangedEvent());
        finish();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Receives String events on the main thread; an empty or null string is ignored, so the
     * current pay code is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCodeEvent(String payCode) {
        if (!EmptyUtil.isEmpty(payCode)) {
            mPayCode = payCode;
        }
    }

    @OnClick({R.id.payment_commit, R.id.rl_title_back})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.payment_commit:
                // TextUtils.equals accepts a null mPayCode, in which case no branch runs and the
                // click does nothing.
                if (TextUtils.equals(mPayCode, "zfb")) {
                    presenter.getAliPayInfo(mOrderToPayBean.getId());
                } else if (TextUtils.equals(mPayCode, "wx")) {
                    presenter.getWXPayInfo(mOrderToPayBean.getId());
                } else if (TextUtils.equals(mPayCode, "integral")) {
                    presenter.integral(mOrderToPayBean.getId());
                }
                break;
            case R.id.rl_title_back:
                finish();
                break;
        }
    }
}
