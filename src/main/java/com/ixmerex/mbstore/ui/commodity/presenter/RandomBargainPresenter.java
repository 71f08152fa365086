/*
 * Starts or continues a random bargain on an item and shows its details. hasContinue selects the
 * continue request, and otherwise the start request is sent; both answers are read as
 * RandomBargainDetailBean.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.RandomBargainDetailBean;
import com.ixmerex.mbstore.ui.commodity.contract.RandomBargainContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class RandomBargainPresenter extends RandomBargainContract.Presenter {

    @Override
    public void getBargain(String id, boolean hasContinue) {
        view.showLoading(null);
        // Either request goes through the same callback, so the view handles both results alike.
        addSubscription(hasContinue ? model.continueBargain(id) : model.startBargain(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Details are shown only when data came back; a success without data shows nothing
                // here.
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    view.showBargain(bean.getResultBean(RandomBargainDetailBean.class));
                }
                // 发起时提示砍掉的金额，失败时提示原因
                if (!hasContinue || !ResultMsgUtil.checkSuccess(bean)) ResultMsgUtil.showMsg(bean);
            }

            @Override
            public void onFailure(String msg) {
                // Network failures show a toast on both the start and the continue path.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened at the start of getBargain.
                view.dismissLoading();
            }
        });
    }
}
