/*
 * Requests the titles for a layout name and forwards the reply's redata list to the view, with no
 * loading indicator.
 */
package com.ixmerex.mbstore.ui.onsale.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.ui.onsale.contract.OnsaleContract;

public class OnsalePresenter extends OnsaleContract.Presenter {
    @Override
    public void getTitles(String layoutName) {
        addSubscription(model.getTitles(layoutName), new ApiCallback<MainItemBean>() {
            @Override
            public void onSuccess(MainItemBean bean) {
                // A null reply or empty redata means showTitles is not called, and failures are
                // silent, so the pager then has no pages.
                if (bean != null && !EmptyUtil.isEmpty(bean.getRedata())) {
                    view.showTitles(bean.getRedata());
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
