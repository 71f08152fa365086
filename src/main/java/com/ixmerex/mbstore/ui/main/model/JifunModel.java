/*
 * Implements the points Model by delegating each call to apiService with its own ApiConstant
 * action; only the list and banner calls add parameters.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.main.contract.JifunContract;

import rx.Observable;

public class JifunModel extends JifunContract.Model {
    @Override
    public Observable<CommonBean> getJifunBalance() {
        return apiService.getByAction(ApiConstant.ACTION_GET_INTEGRAL);
    }

    @Override
    public Observable<CommonBean> isSign() {
        return apiService.getByAction(ApiConstant.ACTION_IS_SIGN);
    }

    @Override
    public Observable<CommonBean> sign() {
        return apiService.getByAction(ApiConstant.ACTION_JIFUN_SIGN);
    }

    @Override
    public Observable<CommonBean> getJifunList(int page, int pageSize) {
        // Page values are converted with String.valueOf, so page 2 with size 20 becomes "2" and
        // "20".
        return apiService.getActionPager(ApiConstant.ACTION_JIFUN_LIST, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public Observable<MainBannerBean> getBanner() {
        // The banner request passes the literal "jifun_benner" as its second argument.
        return apiService.getBanner(ApiConstant.ACTION_GET_MAIN_BANNER, "jifun_benner");
    }
}
