/*
 * Fetches recommended products for a productId through apiService.getRecommend with a fixed action
 * name.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.CommodityDetailContract;

import rx.Observable;

public class CommodityDetailModel extends CommodityDetailContract.Model {

    @Override
    public Observable<CommonBean> getCommodityList(String productId) {
        // CommodityDetailPresenter subscribes to this Observable.
        return apiService.getRecommend("rest_good_show_recommend", productId);
    }
}
