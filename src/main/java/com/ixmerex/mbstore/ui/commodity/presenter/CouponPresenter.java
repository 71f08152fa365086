/*
 * Loads the coupon list for a given action and always hands the view a list. A failed server
 * answer shows its message, and the view then gets an empty list.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.CouponListBean;
import com.ixmerex.mbstore.ui.commodity.contract.CouponContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends CouponContract.Presenter {

    @Override
    public void getCoupons(String action) {
        view.showLoading(null);
        addSubscription(model.getCoupons(action), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                List<CouponListBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    list = bean.getListResultBean(new TypeToken<List<CouponListBean>>() {
                    });
                } else {
                    ResultMsgUtil.showMsg(bean);
                }
                // A null list from a failed or empty answer becomes an empty list, so showCoupons
                // never receives null.
                view.showCoupons(list == null ? new ArrayList<CouponListBean>() : list);
            }

            @Override
            public void onFailure(String msg) {
                // A network failure only shows a toast; showCoupons is not called, so the view
                // keeps its previous list.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened at the start of getCoupons.
                view.dismissLoading();
            }
        });
    }
}
