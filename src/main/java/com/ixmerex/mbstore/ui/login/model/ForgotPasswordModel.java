/*
 * Turns each password-reset step into a request on the shared apiService. The account check, code
 * send and password update each pass their endpoint constant. Both code sends use the same
 * sendCode call, told apart only by the "sms" or "voice" type string.
 */
package com.ixmerex.mbstore.ui.login.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.login.contract.ForgotPasswordContract;

import rx.Observable;

public class ForgotPasswordModel extends ForgotPasswordContract.Model {
    @Override
    public Observable<CommonBean> isExistsAccount(String phone) {
        return apiService.existsAccount(ApiConstant.EXISTS_ACCOUNT, phone);
    }

    @Override
    public Observable<CommonBean> sendCode(String phone) {
        return apiService.sendCode(ApiConstant.SEND_CODE, phone, "sms");
    }

    @Override
    public Observable<CommonBean> sendVoiceCode(String phone) {
        return apiService.sendCode(ApiConstant.SEND_CODE, phone, "voice");
    }

    @Override
    public Observable<CommonBean> updatePassword(String phone, String password, String code, String oldPassword) {
        return apiService.updatePassword(ApiConstant.ACTION_UPDATE_PASSWORD, phone, password, code, oldPassword);
    }
}
