/*
 * Requests the banner for the SunContract screen and, on success, passes the result to the view
 * even when it is null or empty.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.ui.main.contract.SunContract;

public class SunPresenter extends SunContract.Presenter {
    @Override
    public void getBanner() {
        addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
            @Override
            public void onSuccess(MainBannerBean bannerBean) {
                // 空列表由界面隐藏轮播行
                view.showBanner(bannerBean == null ? null : bannerBean.getRedata());
            }

            // A failed request does not call the view, so any banner already shown stays.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
