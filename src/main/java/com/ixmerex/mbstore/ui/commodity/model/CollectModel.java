/*
 * Issues the paged favourites list request and the batch delete of favourites.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.CollectContract;

import rx.Observable;

public class CollectModel extends CollectContract.Model {
    @Override
    public Observable<CommonBean> getCollectList(int pageIndex, int pageSize) {
        return apiService.getActionPager(ApiConstant.ACTION_GET_COLLECT_LIST, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> delete(String ids) {
        // Uses the same delete action as CommodityModel.deleteCollect, here with a comma-separated
        // id list instead of one id.
        return apiService.deleteCollect(ApiConstant.ACTION_DELETE_COLLECT_LIST, ids);
    }
}
