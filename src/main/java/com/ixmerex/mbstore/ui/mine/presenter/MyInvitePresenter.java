/*
 * Loads the invite list once and hands it to the view as MyInviteBean items, with the loading
 * indicator shown before the request and hidden in onFinish.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MyInviteBean;
import com.ixmerex.mbstore.ui.mine.contract.MyInviteContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class MyInvitePresenter extends MyInviteContract.Presenter {

    @Override
    public void getData() {
        view.showLoading(null);
        addSubscription(model.getData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A reply rejected by checkDataSuccess is dropped silently: no message is shown
                // and showList is not called, so the view keeps what it already had.
                if (ResultMsgUtil.checkDataSuccess(result)) {
                    // The anonymous TypeToken subclass keeps the List<MyInviteBean> element type
                    // available for the Gson conversion.
                    view.showList(result.getListResultBean(new TypeToken<java.util.List<MyInviteBean>>() {}));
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
