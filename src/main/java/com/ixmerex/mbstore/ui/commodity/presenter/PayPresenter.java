/*
 * Runs the pay screen: it lists the pay ways, shows the points balance, and pays an order either
 * through PaySdk with data from the server or with points alone. Both payment paths end in
 * paySucceed, which notifies the view and starts PayResultActivity with the coupon title. The
 * title reaches the result screen only if setCoupon was called before paying.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.pay.PaySdk;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.JifunBean;
import com.ixmerex.mbstore.bean.PayWayBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.activity.PayResultActivity;
import com.ixmerex.mbstore.ui.commodity.contract.OrderContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

/**
 * Pay ways, points balance and paying. A payment that succeeds opens PayResultActivity.
 */
public class PayPresenter extends BasePresenter<OrderContract.Model, OrderContract.PayView> {
    /** Coupon title when a coupon order is paid, else empty. */
    private String mCoupon;

    /**
     * Stores the title that paySucceed later puts into the "coupon" extra.
     */
    public void setCoupon(String title) {
        mCoupon = title;
    }

    public void loadPayWay() {
        addSubscription(model.getPayWay(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                List<PayWayBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    list = bean.getListResultBean(new TypeToken<List<PayWayBean>>() {
                    });
                }
                // Unlike the points load, a failed answer shows no message and passes null to
                // showPayWay.
                view.showPayWay(list);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void loadJifunBalance() {
        addSubscription(model.getJifunBalance(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    // The balance is read as a JifunBean only when the answer carries data.
                    view.showJifun(bean.getResultBean(JifunBean.class));
                } else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Both SDK pay methods differ only in the action constant they pass to sdkPay.
     */
    public void getAliPayInfo(String orderToPayId) {
        sdkPay(ApiConstant.ACTION_ALI_PAY, orderToPayId);
    }

    public void getWXPayInfo(String orderToPayId) {
        sdkPay(ApiConstant.ACTION_WX_PAY, orderToPayId);
    }

    /**
     * The server's redata is turned into a string and handed to PaySdk.pay along with mContext
     * cast to an Activity, so mContext must be an Activity for this path.
     */
    private void sdkPay(String action, String orderToPayId) {
        view.showLoading(null);
        addSubscription(model.pay(action, orderToPayId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (!ResultMsgUtil.checkDataSuccess(bean)) {
                    ResultMsgUtil.showMsg(bean);
                } else if (PaySdk.pay((Activity) mContext, String.valueOf(bean.getRedata())) == PaySdk.PAID) {
                    paySucceed();
                } else {
                    ToastUtil.showCenterSingleMsg("支付未完成，订单待支付");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Points payment uses checkSuccess rather than checkDataSuccess, because no data from the
     * answer is needed.
     */
    public void integral(String orderToPayId) {
        view.showLoading(null);
        addSubscription(model.pay(ApiConstant.ACTION_INTEGRAL_PAY, orderToPayId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkSuccess(bean)) {
                    paySucceed();
                } else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    private void paySucceed() {
        // The view is told first, then the result screen is started.
        view.loadIntegralPay();
        Intent intent = new Intent(mContext, PayResultActivity.class);
        // mCoupon is put in as it is, so it is null if setCoupon was never called.
        intent.putExtra("coupon", mCoupon);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
