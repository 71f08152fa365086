/*
 * Drives the commodity detail screen: it loads the detail, the client's IP and the fare for an IP,
 * toggles the collect state and updates the cart. The detail load and the cart update show server
 * errors, while the IP and fare requests fail silently and change the view only when data arrives.
 * getFare takes an IP string, such as the one showIp receives from getIP. addCollect and
 * deleteCollect share collect(), which passes the target state back to the view.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.IPBean;
import com.ixmerex.mbstore.bean.NativeCommodityBean;
import com.ixmerex.mbstore.ui.commodity.contract.CommodityContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class CommodityPresenter extends CommodityContract.Presenter {

    @Override
    public void getCommodityDetail(String id) {
        view.showLoading(null);
        addSubscription(model.getCommodityDetail(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The detail is read as a NativeCommodityBean only when the answer carries data;
                // otherwise the server message is shown.
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    view.loadCommodityDetail(bean.getResultBean(NativeCommodityBean.class));
                } else {
                    ResultMsgUtil.showMsg(bean);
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
    public void getIP() {
        addSubscription(model.getIP(), new ApiCallback<IPBean>() {
            @Override
            public void onSuccess(IPBean bean) {
                // A null IPBean is dropped and the view is left as it was.
                if (bean != null) {
                    view.showIp(bean);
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
    public void getFare(String id, String ip) {
        addSubscription(model.getFare(id, ip), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    // The fare result is read as a plain String.
                    view.showFare(bean.getResultBean(String.class));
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
    public void addCollect(String id) {
        // true is the collect state after a successful add, and false the state after a successful
        // delete.
        collect(model.addCollect(id), true);
    }

    @Override
    public void deleteCollect(String id) {
        collect(model.deleteCollect(id), false);
    }

    // collect: the state the request sets
    private void collect(rx.Observable<CommonBean> observable, final boolean collect) {
        // The flag is returned through loadDeleteResult, so one view method handles both an add
        // and a delete.
        addSubscription(observable, new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkSuccess(bean)) {
                    view.loadDeleteResult(bean, collect);
                }
                // The message is shown for success and failure alike.
                ResultMsgUtil.showMsg(bean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void updateShoppingCart(String specId, String count) {
        addSubscription(model.updateShoppingCart(specId, count), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only a failed update shows the server message; on success the whole bean goes to
                // the view.
                if (ResultMsgUtil.checkSuccess(bean)) {
                    view.loadUpdateShoppingCart(bean);
                } else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            // No loading dialog was shown for the cart update, so there is nothing to dismiss.
            @Override
            public void onFinish() {
            }
        });
    }
}
