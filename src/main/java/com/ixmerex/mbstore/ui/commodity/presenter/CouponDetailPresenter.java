/*
 * Creates the payment order for a coupon and hands it to the pay step. The answer's result is read
 * twice: once as an OrderToPayBean and once as PayJifun, to extract the points cost.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.ui.commodity.contract.CouponDetailContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class CouponDetailPresenter extends CouponDetailContract.Presenter {

    /** Points the created coupon order costs ("payJifun" in the answer). */
    static class PayJifun {
        /**
         * Filled from the result by getResultBean, so the field name has to match the key in the
         * answer.
         */
        int payJifun;
    }

    @Override
    public void getData(String couponId) {
        view.showLoading(null);
        addSubscription(model.getData(couponId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    // Both beans come from the same result, so the points cost reaches goToPay
                    // together with the order.
                    view.goToPay(bean.getResultBean(OrderToPayBean.class), bean.getResultBean(PayJifun.class).payJifun);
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
}
