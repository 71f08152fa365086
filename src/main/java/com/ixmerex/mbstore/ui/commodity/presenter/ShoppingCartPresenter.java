/*
 * Every cart action (list, edit, check, delete) goes through load(). Each answer is therefore read
 * as the full cart list and redraws the view through showCart, and each action shows and dismisses
 * its own loading dialog.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.ShoppingCartBean;
import com.ixmerex.mbstore.ui.commodity.contract.ShoppingCartContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

import rx.Observable;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter {

    @Override
    public void getCartList() {
        load(model.getCartList());
    }

    @Override
    public void edit(String id, String count, Boolean check) {
        // check has three states: null is passed on as null, true becomes "1" and false becomes
        // "0".
        load(model.edit(id, count, check == null ? null : check ? "1" : "0"));
    }

    @Override
    public void check(String shopId, boolean check) {
        // A null shopId is passed through, and the model then chooses the action for the whole
        // selection.
        load(model.check(shopId, check ? "1" : "0"));
    }

    @Override
    public void delete(String ids) {
        load(model.delete(ids));
    }

    private void load(Observable<CommonBean> observable) {
        view.showLoading(null);
        addSubscription(observable, new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // On success the cart is replaced with the returned list; a failed answer shows
                // only the server message.
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    view.showCart(bean.getListResultBean(new TypeToken<List<ShoppingCartBean>>() {
                    }));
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
                // Dismisses the dialog that load() opened.
                view.dismissLoading();
            }
        });
    }
}
