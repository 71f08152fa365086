/*
 * Drives the commodity list view: each method subscribes to a model Observable through
 * addSubscription and maps the reply onto view callbacks. getCommodityList keeps a page counter
 * shared between refresh and load-more calls. Refresh replaces the list and load-more appends to
 * it, and both tell the adapter whether more pages remain. Banner and bargain results reach the
 * view only when they are non-empty.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.NativeCommodityListBean;
import com.ixmerex.mbstore.bean.RandomBargainListBean;
import com.ixmerex.mbstore.ui.main.contract.CommodityListFragmentContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class CommodityListFragmentPresenter extends CommodityListFragmentContract.Presenter {

    /**
     * Next page to request. A refresh sets it to 1 and each non-empty reply adds one; it is 0
     * until the first refresh.
     */
    private int page;
    private final static int pageSize = 10;

    @Override
    public void getCommodityList(String service, String fmethod, String name, boolean isRefresh) {
        // Example: a refresh asks for page 1 and on success moves page to 2, so the next load-more
        // asks for page 2.
        if (isRefresh)
            page = 1;
        addSubscription(model.getCommodityList(service, fmethod, name, page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean dataBean) {
                if (dataBean != null && dataBean.isSucceed() && dataBean.getRedata() != null) {
                    List<NativeCommodityListBean> list = dataBean.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {});
                    // An empty list means there is nothing at all on a refresh, and no further
                    // pages on a load-more.
                    if (list == null || list.isEmpty()) {
                        if (isRefresh) {
                            view.noData(false);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (isRefresh)
                            view.loadCommodityList(list);
                        else
                            view.addCommodityList(list);
                        // page only advances on a non-empty reply, so a load-more that fails or
                        // comes back empty asks for the same page again.
                        page++;
                        view.loadMoreComplete();
                    }
                } else {
                    if (isRefresh) {
                        view.noData(false);
                    } else {
                        view.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A network failure reports loadMoreFail for refreshes and load-mores alike.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Only a refresh counts as a visible load, so load-more calls leave the loading
                // state alone.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }



    @Override
    public void getCommodityList(String productId) {
        // Loading is shown before the request, and onFinish dismisses it whatever the result.
        view.showLoading("");
        addSubscription(model.getCommodityList(productId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean dataBean) {
                if (dataBean != null && dataBean.isSucceed() && dataBean.getRedata() != null) {
                    List<NativeCommodityListBean> list = dataBean.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {});

                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getBanner() {
        addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
            @Override
            public void onSuccess(MainBannerBean bannerBean) {
                // Banners are forwarded only when the list is non-empty, so an empty reply leaves
                // the current banner as it is.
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
    }




    @Override
    public void getGroupBuy() {

    }

    @Override
    public void getRandomBargain() {
        addSubscription(model.getRandomBargain(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The list is parsed only after ResultMsgUtil accepts the reply; an empty or
                // failed result does not notify the view.
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    List<RandomBargainListBean> list = commonBean.getListResultBean(new TypeToken<List<RandomBargainListBean>>() {});
                    if (!EmptyUtil.isEmpty(list)) {
                        view.loadBargainList(list);
                    }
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
