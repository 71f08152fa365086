/*
 * Changes the password of a signed-in user through the shared password update call, passing only
 * the new and old passwords.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.ModificationPasswordContract;

import rx.Observable;

public class ModificationPasswordModel extends ModificationPasswordContract.Model {
    /**
     * Argument order matters here: the new password goes second and the old one last, so swapping
     * them would send the wrong values.
     */
    @Override
    public Observable<CommonBean> modificationPassword(String oldPassword, String newPassword) {
        // 登录状态下修改：不传手机号和验证码，用旧密码校验
        return apiService.updatePassword(ApiConstant.ACTION_UPDATE_PASSWORD, null, newPassword, null, oldPassword);
    }
}
