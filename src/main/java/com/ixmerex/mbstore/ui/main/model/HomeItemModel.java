/*
 * Requests a page of coupon goods through apiService with the ACTION_HOME_ITEM_DATA action,
 * forwarding query, category, page and page size unchanged as strings.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.main.contract.HomeItemContract;

import rx.Observable;

public class HomeItemModel extends HomeItemContract.Model {
    @Override
    public Observable<CommonBean> getItemData(String q, String cat, String page, String pageSize) {
        return apiService.getItemCouponList(ApiConstant.ACTION_HOME_ITEM_DATA, q, cat, page, pageSize);
    }
}
