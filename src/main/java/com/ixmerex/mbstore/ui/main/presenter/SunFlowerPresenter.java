/*
 * Loads a paged list for the given showIndex and newsClass filters, either refreshing from page 1
 * or appending the next page. The counter advances only after a non-empty page. The filters are
 * not stored, so each call must pass them again.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.SunFlowerBean;
import com.ixmerex.mbstore.ui.main.contract.SunFlowerContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class SunFlowerPresenter extends SunFlowerContract.Presenter {
    private int page = 1;
    private final static int pageSize = 10;

    @Override
    public void requestSunFlower(final boolean isRefresh, String showIndex, String newsClass) {
        if (isRefresh) {
            page = 1;
            view.showLoading(null);
        }
        // Page and size are sent as strings: with page 3 and pageSize 10 the request carries "3"
        // and "10".
        addSubscription(model.getSunFlower(showIndex, newsClass, "" + page, "" + pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                List<SunFlowerBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    list = commonBean.getListResultBean(new TypeToken<List<SunFlowerBean>>() {});
                }
                // An empty refresh shows the empty view, and an empty later page ends loading more
                // without advancing page.
                if (EmptyUtil.isEmpty(list)) {
                    if (isRefresh) view.noData(true);
                    else view.loadMoreEnd();
                    return;
                }
                if (isRefresh) view.showNewData(list);
                else view.showData(list);
                page++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                if (!isRefresh) view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                if (isRefresh) view.dismissLoading();
            }
        });
    }
}
