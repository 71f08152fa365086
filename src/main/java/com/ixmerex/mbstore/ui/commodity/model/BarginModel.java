/*
 * Fetches one page of the user's bargains, sending ACTION_BARGIN with the page index and size as
 * strings.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.BarginContract;

import rx.Observable;

public class BarginModel extends BarginContract.Model {
    @Override
    public Observable<CommonBean> getMyBarginList(int pageIndex, int pageSize) {
        return apiService.getActionPager(ApiConstant.ACTION_BARGIN, String.valueOf(pageIndex), String.valueOf(pageSize));
    }
}
