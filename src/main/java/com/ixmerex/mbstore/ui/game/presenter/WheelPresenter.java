/*
 * Runs the wheel's two requests and passes their outcome to the view. ResultMsgUtil checks each
 * response before its data is parsed: the prize list is read as a List of PrizeBean, and the spin
 * result as one PrizeBean.
 */
package com.ixmerex.mbstore.ui.game.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.PrizeBean;
import com.ixmerex.mbstore.ui.game.contract.WheelContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class WheelPresenter extends WheelContract.Presenter {

    @Override
    public void getPrizes() {
        addSubscription(model.getPrizes(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    // The anonymous TypeToken subclass keeps the List element type, so the items
                    // can be parsed as PrizeBean objects.
                    view.loadPrizes(commonBean.getListResultBean(new TypeToken<List<PrizeBean>>() {}));
                } else {
                    ResultMsgUtil.showMsg(commonBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            // The list request opens no loading dialog, so there is nothing to dismiss here.
            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void spin() {
        view.showLoading(null);
        addSubscription(model.spin(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    view.spinResult(commonBean.getResultBean(PrizeBean.class));
                }
                // The response goes to ResultMsgUtil.showMsg whether or not the check passed,
                // after any result update.
                ResultMsgUtil.showMsg(commonBean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // The dialog opened at the start of spin is closed only here.
                view.dismissLoading();
            }
        });
    }
}
