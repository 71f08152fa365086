/*
 * Loads tracking records under a loading dialog. On success it hands them to the view; otherwise
 * it shows the server or network message. onFinish then closes the dialog.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.KdMsgBean;
import com.ixmerex.mbstore.ui.mine.contract.LogisticsContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class LogisticsPresenter extends LogisticsContract.Presenter {

    @Override
    public void getLogistics(String expressNum, String expressCompany) {
        view.showLoading(null);
        addSubscription(model.getLogistics(expressNum, expressCompany), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (ResultMsgUtil.checkDataSuccess(result)) {
                    // The parsed list is passed without an empty check, so the view decides how to
                    // show no records.
                    view.showList(result.getListResultBean(new TypeToken<List<KdMsgBean>>() {}));
                } else {
                    ResultMsgUtil.showMsg(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Network errors show the callback's message as a centered toast.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
