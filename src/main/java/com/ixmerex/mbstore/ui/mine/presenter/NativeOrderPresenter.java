/*
 * Drives the order list and the actions on a single order. getOrderList pages through orders of
 * one status using the shared page counter, and tells the view whether to replace or append and
 * when load-more ends or fails. payOrder fetches payment data for goToPay, and cancelOrder and
 * confirmReceive share act. Every callback set here calls dismissLoading in onFinish, even for
 * load-more requests that never showed the indicator.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.NativeOrderBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.ui.mine.contract.NativeOrderContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Pages start at 1 with 10 orders each; page advances only after a non-empty page.
 */
public class NativeOrderPresenter extends NativeOrderContract.Presenter {

    /**
     * Next page to request; set back to 1 on refresh and raised only after a reply with orders.
     */
    private int page = 1;
    /**
     * Orders asked for per page; sent unchanged with every list request.
     */
    private int size = 10;

    @Override
    public void getOrderList(String orderStatus, final boolean isRefresh) {
        // A refresh restarts at page 1 and shows the loading indicator. A load-more keeps the
        // current page and shows no indicator.
        if (isRefresh) {
            page = 1;
            view.showLoading(null);
        }
        addSubscription(model.getOrderList(orderStatus, page, size), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // list stays null when the reply is rejected, so a rejected reply follows the same
                // path as an empty page below.
                List<NativeOrderBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(result)) {
                    list = result.getListResultBean(new TypeToken<List<NativeOrderBean>>() {});
                } else {
                    ResultMsgUtil.showMsg(result);
                }
                // An empty first page clears the list and shows the no-data state, while an empty
                // later page ends load-more. The page is not advanced in either case.
                if (EmptyUtil.isEmpty(list)) {
                    if (isRefresh) {
                        view.showList(new ArrayList<NativeOrderBean>(), true);
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                view.showList(list, isRefresh);
                // Example: a refresh sets page to 1 and fetches up to 10 orders, then page becomes
                // 2, so the next load-more asks for page 2 with size 10.
                page++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                // Only a load-more failure resets the footer through loadMoreFail; a refresh
                // failure just shows the message.
                if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void payOrder(String id, final int jifunpayMoney) {
        view.showLoading(null);
        addSubscription(model.payOrder(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (!ResultMsgUtil.checkDataSuccess(result)) {
                    ResultMsgUtil.showMsg(result);
                    return;
                }
                OrderToPayBean bean = result.getResultBean(OrderToPayBean.class);
                // A null payment bean ends the call without any view callback beyond the hidden
                // indicator.
                if (bean != null) {
                    view.goToPay(bean, jifunpayMoney);
                }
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

    @Override
    public void cancelOrder(String id) {
        act(model.cancelOrder(id), true);
    }

    @Override
    public void confirmReceive(String id) {
        act(model.confirmReceive(id), false);
    }

    // cancel: the request cancels the order, else it confirms receipt
    private void act(Observable<CommonBean> observable, final boolean cancel) {
        view.showLoading(null);
        addSubscription(observable, new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The matching view callback runs first, and the reply message is then shown
                // whether or not checkSuccess accepted it.
                if (ResultMsgUtil.checkSuccess(result)) {
                    if (cancel) {
                        view.cancelSuccess();
                    } else {
                        view.confirmReceiveSuccess();
                    }
                }
                ResultMsgUtil.showMsg(result);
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
