/*
 * Fetches the prize records and passes them to loadRecords, with the loading indicator shown for
 * the length of the request.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.PrizeBean;
import com.ixmerex.mbstore.ui.mine.contract.PrizeRecordContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

/**
 * 中奖记录：一次取回全部，最新在前
 */
public class PrizeRecordPresenter extends PrizeRecordContract.Presenter {

    @Override
    public void getRecords() {
        view.showLoading(null);
        addSubscription(model.getRecords(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Here model is the callback's CommonBean parameter, which hides the presenter's
                // model field inside this method.
                if (ResultMsgUtil.checkDataSuccess(model)) {
                    view.loadRecords(model.getListResultBean(new TypeToken<List<PrizeBean>>() {}));
                } else {
                    ResultMsgUtil.showMsg(model);
                    // On rejection the view receives null rather than an empty list, so
                    // loadRecords must accept null. On a transport failure loadRecords is not
                    // called at all.
                    view.loadRecords(null);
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
}
