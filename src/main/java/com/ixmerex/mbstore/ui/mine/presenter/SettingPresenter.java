/*
 * Requests version information and passes the parsed UpdateVersionBean to loadVersionsInfo; the
 * loading indicator is shown first and hidden in onFinish.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.UpdateVersionBean;
import com.ixmerex.mbstore.ui.mine.contract.SettingContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void getVersionsInfo() {
        view.showLoading(null);
        addSubscription(model.getVersionsInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A rejected reply shows its message and returns before parsing.
                if (!ResultMsgUtil.checkDataSuccess(result)) {
                    ResultMsgUtil.showMsg(result);
                    return;
                }
                UpdateVersionBean bean = result.getResultBean(UpdateVersionBean.class);
                // A null bean skips the view call, so the screen gets no version callback for that
                // request.
                if (bean != null) {
                    view.loadVersionsInfo(bean);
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
