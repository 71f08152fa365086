/*
 * Checks a password change locally, then sends MD5 hashes of the old and new password through the
 * model. Input errors toast a string resource and return before the loading indicator is shown.
 * After the request, accepted replies go to loadModificationPassword and rejected ones have their
 * message shown.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import android.text.TextUtils;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MD5Util;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.ModificationPasswordContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class ModificationPasswordPresenter extends ModificationPasswordContract.Presenter {

    @Override
    public void modificationPassword(String oldPassword, String newPassword, String affirmPassword) {
        // Only the old and new values are checked for emptiness. An empty confirmation still fails
        // the match below, because the new password is non-empty by then.
        if (EmptyUtil.isEmpty(oldPassword) || EmptyUtil.isEmpty(newPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
            return;
        }
        if (!TextUtils.equals(newPassword, affirmPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.password_not_same);
            return;
        }
        view.showLoading(null);
        // Both values are hashed with UTF-8 encoding before the call, so the model receives only
        // MD5Util output, never the typed text.
        addSubscription(model.modificationPassword(MD5Util.MD5Encode(oldPassword, "UTF-8"),
                MD5Util.MD5Encode(newPassword, "UTF-8")), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (ResultMsgUtil.checkSuccess(result)) {
                    view.loadModificationPassword(result);
                } else {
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
