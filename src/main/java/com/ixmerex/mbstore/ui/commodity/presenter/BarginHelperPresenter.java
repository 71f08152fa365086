/*
 * Pages through BarginHelperListBean entries for the view and sends the noBargin and helpBargin
 * requests, routing each reply to a view callback. pageIndex is the shared paging state: a refresh
 * resets it to 1 and each successful non-empty page advances it, so the next non-refresh call
 * fetches the following page. Each request calls view.dismissLoading in onFinish, whatever the
 * outcome.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.BarginHelperListBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.BarginHelperContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class BarginHelperPresenter extends BarginHelperContract.Presenter {
    int pageSize = 10;
    /**
     * 1-based page number for the next getData request.
     */
    int pageIndex = 1;

    @Override
    public void getBarginHelperData(final boolean refresh) {
        // A refresh restarts from page 1 and shows the loading indicator; a load-more call keeps
        // the current page and shows none.
        if (refresh) {
            pageIndex = 1;
            view.showLoading(null);
        }
        addSubscription(model.getData(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    List<BarginHelperListBean> list = bean.getListResultBean(new TypeToken<List<BarginHelperListBean>>() {
                    });
                    // An empty page means no data at all on a refresh, or the end of the list when
                    // loading more.
                    if (EmptyUtil.isEmpty(list)) {
                        if (refresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                        return;
                    }
                    if (refresh) {
                        view.showBarginHelpNewData(list);
                    } else {
                        view.showBarginHelpAddData(list);
                    }
                    // Only advanced after a non-empty page, so an empty or failed load requests
                    // the same page again; after pages 1 and 2 load, pageIndex is 3.
                    pageIndex++;
                    view.loadMoreComplete();
                } else {
                    // A reply that fails the data check is handled like an empty page.
                    if (refresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A network failure reports a load-more failure for refresh and load-more alike.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void noBargin(String barginId) {
        addSubscription(model.noBargin(barginId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The server message is shown whether or not the call succeeded.
                if (ResultMsgUtil.checkSuccess(bean)) {
                    view.noBarginSuccess();
                }
                ResultMsgUtil.showMsg(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.noBarginFailure();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void helpBargin(String barginId) {
        addSubscription(model.helpBargin(barginId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkSuccess(bean)) {
                    BarginHelperListBean detailBarginBean = bean.getResultBean(BarginHelperListBean.class);
                    view.helpBarginSuccess(detailBarginBean);
                } else if (TextUtils.equals(bean.getRecode(), "202")) {
                    view.helpBarginFailure();
                } else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A network failure only shows the error text; the view gets no failure callback
                // here.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
