/*
 * Fetches one page of sunflower news through apiService with ACTION_SUN_FLOWER, forwarding
 * showIndex, newsClass, page and pageSize unchanged, all as strings.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.main.contract.SunFlowerContract;

import rx.Observable;

public class SunFlowerModel extends SunFlowerContract.Model {
    @Override
    public Observable<CommonBean> getSunFlower(String showIndex, String newsClass, String page, String pageSize) {
        return apiService.getNewsList(ApiConstant.ACTION_SUN_FLOWER, showIndex, newsClass, page, pageSize);
    }
}
