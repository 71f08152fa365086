/*
 * Fetches the user's bargain list in pages of ten and feeds the list view. pageIndex is state kept
 * across calls: a refresh resets it to 1 and shows loading, and each non-empty page advances it,
 * so the next non-refresh call asks for the following page.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.BarginBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.BarginContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

/**
 * Loads the user's bargains page by page; same paging as BarginHelperPresenter.
 */
public class BarginPresenter extends BarginContract.Presenter {
    int pageSize = 10;
    int pageIndex = 1;

    @Override
    public void getMyBarginList(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            view.showLoading(null);
        }
        addSubscription(model.getMyBarginList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                List<BarginBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    list = bean.getListResultBean(new TypeToken<List<BarginBean>>() {
                    });
                }
                // An empty or failed answer on refresh clears the list and shows the empty state;
                // on load-more it marks the end. In both cases pageIndex is not advanced, so the
                // next request asks for the same page.
                if (EmptyUtil.isEmpty(list)) {
                    if (refresh) {
                        view.newData(null);
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                if (refresh) {
                    view.newData(list);
                } else {
                    view.addData(list);
                }
                // For example, a refresh loads page 1 and leaves pageIndex at 2, which the next
                // load-more requests.
                pageIndex++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // pageIndex is left unchanged, so a retried load-more repeats the page that
                // failed.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Pairs with the showLoading that a refresh starts.
                view.dismissLoading();
            }
        });
    }
}
