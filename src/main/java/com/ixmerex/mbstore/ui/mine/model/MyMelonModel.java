/*
 * Fetches shared history page by page, turning the page index and size into strings for the
 * request. It fetches user info with the same action MineModel uses.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.MyMelonContract;

import rx.Observable;

public class MyMelonModel extends MyMelonContract.Model {

    @Override
    public Observable<CommonBean> getSharedHistory(int pageIndex, int pageSize) {
        String pageIndexStr = "" + pageIndex;
        String pageSizeStr = "" + pageSize;
        return apiService.getSharedHistory("rest_sharp_List", pageIndexStr, pageSizeStr);
    }

    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getByAction("rest_user_token");
    }
}
