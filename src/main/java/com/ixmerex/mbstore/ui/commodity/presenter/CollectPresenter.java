/*
 * Pages the collect list ten at a time and deletes the entries marked for deletion. pageIndex
 * works as in the bargain list: it is reset on refresh and advanced after each non-empty page. A
 * delete gathers the beans whose isDelete flag is set and sends their ids joined by commas; on
 * success it removes exactly those beans from the caller's list before telling the view.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CollectListBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.CollectContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter extends CollectContract.Presenter {
    int pageSize = 10;
    int pageIndex = 1;

    @Override
    public void getCollectList(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        addSubscription(model.getCollectList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                List<CollectListBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    list = bean.getListResultBean(new TypeToken<List<CollectListBean>>() {
                    });
                }
                // On refresh, an empty or failed page hands the view an empty list rather than
                // null. On load-more it ends paging, and pageIndex stays as it is.
                if (EmptyUtil.isEmpty(list)) {
                    if (refresh) {
                        view.loadCollectList(new ArrayList<CollectListBean>());
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                if (refresh) {
                    view.loadCollectList(list);
                } else {
                    view.addCollectList(list);
                }
                // For example, after page 1 loads, pageIndex becomes 2 for the next load-more.
                pageIndex++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // pageIndex is unchanged, so the next load-more asks for the same page again.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void delete(final List<CollectListBean> all) {
        // Keeps the same bean objects that are in all, so that removeAll, which compares with
        // equals, can drop them after the request succeeds.
        final List<CollectListBean> deleted = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (CollectListBean bean : all) {
            if (bean.isDelete()) {
                deleted.add(bean);
                // For example, marked ids 4 and 9 give "4,9".
                ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
            }
        }
        // When no bean is marked, nothing is sent and no loading dialog is shown.
        if (deleted.isEmpty()) {
            return;
        }
        view.showLoading(null);
        addSubscription(model.delete(ids.toString()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkSuccess(bean)) {
                    // all is the adapter's own list, the screen only redraws it
                    all.removeAll(deleted);
                    view.loadDeleteResult();
                }
                // The message is shown on both outcomes, after the list has already been updated
                // on success.
                ResultMsgUtil.showMsg(bean);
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
