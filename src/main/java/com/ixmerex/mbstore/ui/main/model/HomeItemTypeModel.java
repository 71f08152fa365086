/*
 * Supplies the title categories for one category id through the layout category action.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.main.contract.HomeItemTypeContract;

import rx.Observable;

public class HomeItemTypeModel extends HomeItemTypeContract.Model {
    @Override
    public Observable<CommonBean> getTitleType(String categoryId) {
        return apiService.getHomeTitlesTypeData("rest_layout_category", categoryId);
    }
}
