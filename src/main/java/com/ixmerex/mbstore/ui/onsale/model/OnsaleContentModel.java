/*
 * Gives HomeItemPresenter its item source for the sale list screen through
 * apiService.getActionPager.
 */
package com.ixmerex.mbstore.ui.onsale.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.main.contract.HomeItemContract;

import rx.Observable;

/**
 * 选品库商品：q 为选品库 id
 */
public class OnsaleContentModel extends HomeItemContract.Model {
    @Override
    public Observable<CommonBean> getItemData(String q, String cat, String page, String pageSize) {
        // cat is not sent; q, page and pageSize go through as given.
        return apiService.getActionPager(ApiConstant.ACTION_GET_UATM_FAVORITES_ITEM, q, page, pageSize);
    }
}
