/*
 * Fetches the Mine screen's user info, integral and unread message count as three independent
 * requests. Each success handler returns without touching the view on a null or unsuccessful
 * response, or when getResultBean gives null. Failures are ignored, so the view changes only when
 * data arrives.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.IntegralBean;
import com.ixmerex.mbstore.bean.UserInfoBean;
import com.ixmerex.mbstore.ui.mine.contract.MineContract;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void getUserInfo() {
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A null or failed response leaves the view as it was.
                if (model == null || !model.isSucceed()) return;
                UserInfoBean data = model.getResultBean(UserInfoBean.class);
                if (data == null) {
                    return;
                }
                view.loadUserInfo(data);
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getIntegral() {
        addSubscription(model.getIntegral(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean response) {
                if (response == null || !response.isSucceed()) return;
                IntegralBean data = response.getResultBean(IntegralBean.class);
                if (data == null) {
                    return;
                }
                // Only parsed integral data reaches the view.
                view.loadIntegral(data);
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getMessageNum() {
        addSubscription(model.getMessageNum(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The raw redata is passed as its toString form, or null when it is absent.
                if (model == null || !model.isSucceed()) return;
                view.loadMessageNum(model.getRedata() == null ? null : model.getRedata().toString());
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
