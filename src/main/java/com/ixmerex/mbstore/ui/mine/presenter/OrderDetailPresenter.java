/*
 * Fetches one order's details by id and hands the parsed OrderDetailBean to loadOrderDetail, with
 * the loading indicator shown before the request and hidden in onFinish.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.OrderDetailBean;
import com.ixmerex.mbstore.ui.mine.contract.OrderDetailContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {

    @Override
    public void getOrderDetail(String id) {
        view.showLoading(null);
        addSubscription(model.getOrderDetail(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A reply rejected by checkDataSuccess has its message shown and stops here,
                // before any parsing.
                if (!ResultMsgUtil.checkDataSuccess(result)) {
                    ResultMsgUtil.showMsg(result);
                    return;
                }
                OrderDetailBean bean = result.getResultBean(OrderDetailBean.class);
                // If the result cannot be read as an OrderDetailBean and comes back null, the view
                // is not called at all.
                if (bean != null) {
                    view.loadOrderDetail(bean);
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
