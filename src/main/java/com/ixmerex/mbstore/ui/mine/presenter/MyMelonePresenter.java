/*
 * Loads the user's shared history ten items a page and fetches user info for the same screen.
 * pageIndex holds the next page to request: a refresh resets it to 1 and shows loading, and it
 * advances only after a non-empty page reaches the view. User info follows MinePresenter's
 * pattern, returning without touching the view on any bad response or failure.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.bean.UserBean;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.SharedBean;
import com.ixmerex.mbstore.ui.mine.contract.MyMelonContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class MyMelonePresenter extends MyMelonContract.Presenter {

    /**
     * Items per page, sent with every shared-history request.
     */
    int pageSize = 10;
    /**
     * Next page to request, starting at 1.
     */
    int pageIndex = 1;

    @Override
    public void getSharedHistory(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            // Loading is shown only on refresh, but onFinish hides it after every request.
            view.showLoading(null);
        }
        addSubscription(model.getSharedHistory(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(final CommonBean model) {
                // An error response is handled like an empty page: the empty state on refresh,
                // end-of-list on load-more.
                if (!ResultMsgUtil.checkDataSuccess(model)) {//error
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                List<SharedBean> data = model.getListResultBean(new TypeToken<List<SharedBean>>() {});
                if (EmptyUtil.isEmpty(data)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                //success
                if (isRefresh) {
                    view.showNewData(data);
                } else {
                    view.showAddData(data);
                }
                // For example, after a refresh shows page 1, pageIndex becomes 2 for the next
                // load-more.
                pageIndex++;
                view.loadMoreComplete();
            }

            // A failed load-more lets the list offer a retry. Only onFinish hides the loading indicator.
            @Override
            public void onFailure(String msg) {
                if (!isRefresh) view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getUserInfo() {
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A null or failed response, or a null parsed UserBean, leaves the view unchanged.
                if (model == null || !model.isSucceed()) return;
                UserBean data = model.getResultBean(UserBean.class);
                if (data == null) {
                    return;
                }
                view.loadUserInfo(data);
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
