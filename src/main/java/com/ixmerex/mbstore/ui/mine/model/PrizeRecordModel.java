/*
 * Fetches the prize record list in one unpaged action request and returns the raw response.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.PrizeRecordContract;

import rx.Observable;

public class PrizeRecordModel extends PrizeRecordContract.Model {
    @Override
    public Observable<CommonBean> getRecords() {
        return apiService.getByAction(ApiConstant.ACTION_PRIZE_RECORD_LIST);
    }
}
