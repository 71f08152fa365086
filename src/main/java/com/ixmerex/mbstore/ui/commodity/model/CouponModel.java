/*
 * Passes the caller's action straight to a plain action request.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.CouponContract;

import rx.Observable;

public class CouponModel extends CouponContract.Model {
    @Override
    public Observable<CommonBean> getCoupons(String action) {
        return apiService.getByAction(action);
    }
}
