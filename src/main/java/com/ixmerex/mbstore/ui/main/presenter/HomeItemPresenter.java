/*
 * Loads paged item lists for a home category: model.getItemData is called with a query, a category
 * and the page values as strings. A refresh restarts at page 1 and replaces the list; other calls
 * append the next page. pageIndex is shared across calls, and loading is dismissed after every
 * request ends.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.HomeItemFragmentBean;
import com.ixmerex.mbstore.ui.main.contract.HomeItemContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class HomeItemPresenter extends HomeItemContract.Presenter {
    /**
     * Page to request next. It starts at 1, is reset by a refresh and goes up by one after each
     * non-empty page.
     */
    int pageIndex = 1;
    int pageSize = 10;

    @Override
    public void getItemData(final boolean isRefresh, String q, String cat) {
        if (isRefresh) {
            pageIndex = 1;
            // Only a refresh shows the loading state, but onFinish dismisses it after load-mores
            // too.
            view.showLoading(null);
        }
        addSubscription(model.getItemData(q, cat, "" + pageIndex, "" + pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    List<HomeItemFragmentBean> list = commonBean.getListResultBean(new TypeToken<List<HomeItemFragmentBean>>() {});
                    if (!EmptyUtil.isEmpty(list)) {
                        if (isRefresh) {
                            view.loadNewData(list);
                        } else
                            view.loadData(list);
                        // Example: after a refresh loads page 1, pageIndex becomes 2, so the next
                        // load-more asks for page 2 with a size of 10.
                        pageIndex++;
                        view.loadMoreComplete();
                    } else {
                        // A bad or empty reply on a refresh shows noData(true); on a load-more it
                        // ends paging.
                        if (isRefresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    }
                } else {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // As for a failed result: a refresh shows the empty state; a load-more offers a retry.
                if (isRefresh) {
                    view.noData(true);
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Runs after success and failure alike, so loading never stays on screen.
                view.dismissLoading();
            }
        });
    }


}
