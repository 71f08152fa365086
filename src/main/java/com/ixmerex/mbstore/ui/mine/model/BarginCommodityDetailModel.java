/*
 * Implements the commodity check as a single id-based action request and returns the raw response
 * for the presenter to parse.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.BarginCommodityDetailContract;

import rx.Observable;

public class BarginCommodityDetailModel extends BarginCommodityDetailContract.Model {
    @Override
    public Observable<CommonBean> checkCommodity(String id) {
        // 是否已经有这个商品的砍价单
        return apiService.actionById(ApiConstant.ACTION_CHECK_COMMODITY, id);
    }
}
