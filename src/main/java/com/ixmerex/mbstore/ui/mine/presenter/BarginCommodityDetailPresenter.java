/*
 * Runs the commodity check and passes a parsed CheckCommodityBean to the view when there is one.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.mbstore.bean.CheckCommodityBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.BarginCommodityDetailContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class BarginCommodityDetailPresenter extends BarginCommodityDetailContract.Presenter {

    @Override
    public void getCommodity(String id) {
        addSubscription(model.checkCommodity(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A result that fails the check stops here, so the view hears nothing.
                if (!ResultMsgUtil.checkDataSuccess(result)) return;
                CheckCommodityBean bean = result.getResultBean(CheckCommodityBean.class);
                // A null bean also leaves the view untouched. Network failure and finish are
                // ignored as well, and this request shows no loading dialog.
                if (bean != null) {
                    view.getCommoditySuccess(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
