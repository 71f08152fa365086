/*
 * Fetches the tab titles for a layout name with apiService.getMainItem and ACTION_LAYOUT_LIST, and
 * returns the MainItemBean reply to the presenter as is.
 */
package com.ixmerex.mbstore.ui.onsale.model;

import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.onsale.contract.OnsaleContract;

import rx.Observable;

public class OnsaleModel extends OnsaleContract.Model {
    @Override
    public Observable<MainItemBean> getTitles(String layoutName) {
        return apiService.getMainItem(ApiConstant.ACTION_LAYOUT_LIST, layoutName);
    }
}
