/*
 * Changes the nickname through the model and reports back to the view. The loading indicator is
 * shown before the request and hidden in onFinish. A reply that ResultMsgUtil.checkSuccess accepts
 * goes to loadModificationNick, a rejected reply has its message shown, and a transport failure
 * message is toasted.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.ModificationNickContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class ModificationNickPresenter extends ModificationNickContract.Presenter {

    @Override
    public void modificationNick(String nick) {
        view.showLoading(null);
        addSubscription(model.modificationNick(nick), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (ResultMsgUtil.checkSuccess(result)) {
                    view.loadModificationNick(result);
                } else {
                    // A rejected reply never reaches the view; only its message is shown.
                    ResultMsgUtil.showMsg(result);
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
