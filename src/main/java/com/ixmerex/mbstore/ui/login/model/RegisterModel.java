/*
 * Builds the registration and code-login requests on the shared apiService, one call per contract
 * method, each with its endpoint constant. The account check and both code sends match
 * ForgotPasswordModel exactly, so a change to the send-code request has to be made in both places.
 */
package com.ixmerex.mbstore.ui.login.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.login.contract.RegisterContract;

import rx.Observable;

public class RegisterModel extends RegisterContract.Model {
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
        // 语音验证码：同一个发送接口，type 区分
        return apiService.sendCode(ApiConstant.SEND_CODE, phone, "voice");
    }

    @Override
    public Observable<CommonBean> register(String phone, String password, String code, String channel, String inviteNum) {
        // Arguments follow the contract order, with channel passed between code and inviteNum.
        return apiService.register(ApiConstant.REGISTER, phone, password, code, channel, inviteNum);
    }

    @Override
    public Observable<CommonBean> codeLogin(String phone, String code) {
        return apiService.codeLogin(ApiConstant.CODE_LOGIN, phone, code);
    }
}
