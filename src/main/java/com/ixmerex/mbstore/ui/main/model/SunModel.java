/*
 * Supplies the banner request for the SunContract screen by calling the shared apiService with the
 * main-banner action and a fixed banner key.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.main.contract.SunContract;

import rx.Observable;

public class SunModel extends SunContract.Model {
    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner(ApiConstant.ACTION_GET_MAIN_BANNER, "xiangrikui_benner");
    }
}
