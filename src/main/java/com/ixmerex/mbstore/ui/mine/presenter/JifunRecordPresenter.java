/*
 * Pages through points records. A refresh resets to page 1 and shows loading. Each non-empty page
 * goes to the view as new or appended data and advances the page, while an empty or failed result
 * marks no data or ends the list.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.JifunRecordBean;
import com.ixmerex.mbstore.ui.mine.contract.JifunRecordContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

/**
 * 积分记录：每页 10 条，从第 1 页起
 */
public class JifunRecordPresenter extends JifunRecordContract.Presenter {
    /**
     * Next page to request. It advances only after a non-empty page arrives, so a failed load more
     * retries the same page.
     */
    private int pageIndex = 1;
    private final static int pageSize = 10;

    @Override
    public void getRecords(final boolean isRefresh) {
        if (isRefresh) {
            // Refresh starts over, and only a refresh shows loading, which matches dismissLoading
            // in onFinish.
            pageIndex = 1;
            view.showLoading(null);
        }
        addSubscription(model.getRecords(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A server error leaves data null after its message is shown, so it takes the same
                // path as an empty page.
                List<JifunRecordBean> data = null;
                if (ResultMsgUtil.checkDataSuccess(model)) {
                    data = model.getListResultBean(new TypeToken<List<JifunRecordBean>>() {});
                } else {
                    ResultMsgUtil.showMsg(model);
                }
                // Empty on refresh means no data at all; empty on load more means the end. For
                // example, with 23 records, page 3 holds 3 and page 4 comes back empty.
                if (EmptyUtil.isEmpty(data)) {
                    if (isRefresh) view.noData(true);
                    else view.loadMoreEnd();
                    return;
                }
                if (isRefresh) view.showNewData(data);
                else view.showAddData(data);
                pageIndex++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // A network failure on refresh shows nothing here beyond closing the loading
                // dialog in onFinish.
                if (!isRefresh) view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                if (isRefresh) view.dismissLoading();
            }
        });
    }
}
