/*
 * Sends the password login request through apiService with the LOGIN constant, passing phone,
 * password and channel on unchanged.
 */
package com.ixmerex.mbstore.ui.login.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.login.contract.LoginFragmentContract;

import rx.Observable;

public class LoginFragmentModel extends LoginFragmentContract.Model {
    @Override
    public Observable<CommonBean> login(String phone, String password, String channel) {
        // password is already MD5-encoded by the presenter
        return apiService.login(ApiConstant.LOGIN, phone, password, channel);
    }
}
