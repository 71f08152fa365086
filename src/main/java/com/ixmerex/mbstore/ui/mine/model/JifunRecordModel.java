/*
 * Fetches one page of points records, sending the page number and size as strings.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.JifunRecordContract;

import rx.Observable;

public class JifunRecordModel extends JifunRecordContract.Model {
    @Override
    public Observable<CommonBean> getRecords(int page, int size) {
        // With the presenter's values, the first request sends "1" and "10".
        return apiService.getActionPager(ApiConstant.ACTION_JIFUN_RECORD_LIST, "" + page, "" + size);
    }
}
