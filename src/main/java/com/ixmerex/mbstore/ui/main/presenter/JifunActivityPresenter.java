/*
 * Drives a screen with a banner and a paged product list. loadData starts the banner request and a
 * first-page list request side by side, and loadJifunList fetches the next page. The page counter
 * moves only after a non-empty page arrives, through the Runnable handed to listCallback.
 * JifunPresenter reuses that callback with its own counter, which is why it takes the shared
 * ListView type.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.JifunListBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.ui.main.contract.JifunContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

/**
 * 兑好礼：轮播 + 积分商品列表
 */
public class JifunActivityPresenter extends JifunContract.ActivityPresenter {
    /**
     * Next page to request, starting at 1; a refresh resets it and the list callback increments it
     * after each non-empty page.
     */
    private int page = 1;
    private final static int pageSize = 10;

    @Override
    public void loadData() {
        addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
            @Override
            public void onSuccess(MainBannerBean bannerBean) {
                // A null bean or an empty banner list shows nothing, and banner failures are
                // silent and do not affect the list load.
                if (bannerBean != null && !EmptyUtil.isEmpty(bannerBean.getRedata())) {
                    view.showBanner(bannerBean.getRedata());
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
        loadList(true);
    }

    @Override
    public void loadJifunList() {
        loadList(false);
    }

    private void loadList(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1: if pages 1 to 3 were loaded, page is 4, is reset here
            // to 1, and becomes 2 once the refreshed page arrives.
            page = 1;
            view.showLoading(null);
        }
        addSubscription(model.getJifunList(page, pageSize), listCallback(view, isRefresh, () -> page++));
    }

    /** 积分商品一页的回调 (签到页共用)；取到非空一页后调用 nextPage */
    static ApiCallback<CommonBean> listCallback(final JifunContract.ListView view, final boolean isRefresh, final Runnable nextPage) {
        // Refresh results replace the list and use the empty view; load-more results are appended,
        // and an empty later page ends loading more.
        return new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                List<JifunListBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    list = commonBean.getListResultBean(new TypeToken<List<JifunListBean>>() {});
                }
                if (EmptyUtil.isEmpty(list)) {
                    if (isRefresh) view.noData(true);
                    else view.loadMoreEnd();
                    return;
                }
                if (isRefresh) view.showJifunList(list);
                else view.addJifunList(list);
                // The page advances only here, so after an empty or failed page the same page
                // number is requested next time.
                nextPage.run();
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh only hides its loading indicator in onFinish, while a failed
                // load more is reported to the view.
                if (!isRefresh) view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                if (isRefresh) view.dismissLoading();
            }
        };
    }
}
