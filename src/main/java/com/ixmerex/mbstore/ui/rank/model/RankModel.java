/*
 * Supplies ranked items to HomeItemPresenter through getActionPager with ACTION_GET_RANK.
 */
package com.ixmerex.mbstore.ui.rank.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.main.contract.HomeItemContract;

import rx.Observable;

public class RankModel extends HomeItemContract.Model {
    @Override
    public Observable<CommonBean> getItemData(String q, String cat, String page, String pageSize) {
        // Only page and pageSize are sent; q and cat are ignored.
        return apiService.getActionPager(ApiConstant.ACTION_GET_RANK, page, pageSize);
    }
}
