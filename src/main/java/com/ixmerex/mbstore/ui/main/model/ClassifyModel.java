/*
 * Fetches category lists from apiService with the shared ACTION_ONE_OR_TWO_LIST action; only the
 * parent id differs between the two levels.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.main.contract.ClassifyContract;

import rx.Observable;

public class ClassifyModel extends ClassifyContract.Model {
    @Override
    public Observable<CommonBean> getOneList() {
        // 一级分类的父id为"0"
        return apiService.getCategoryList(ApiConstant.ACTION_ONE_OR_TWO_LIST, "0");
    }

    @Override
    public Observable<CommonBean> getTwoList(String id) {
        // The second level forwards the caller's id to apiService unchanged.
        return apiService.getCategoryList(ApiConstant.ACTION_ONE_OR_TWO_LIST, id);
    }
}
