/*
 * Fetches tracking records for an express number and company through the express message call,
 * returning the raw response.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.LogisticsContract;

import rx.Observable;

public class LogisticsModel extends LogisticsContract.Model {
    @Override
    public Observable<CommonBean> getLogistics(String expressNum, String expressCompany) {
        return apiService.getKdMsg(ApiConstant.ACTION_KD_MSG, expressNum, expressCompany);
    }
}
