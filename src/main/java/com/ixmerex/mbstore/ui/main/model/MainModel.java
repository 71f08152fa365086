/*
 * Wraps the main screen requests: the version check, the start and home ad layouts, and the
 * bargain help messages. Each method returns the apiService Observable without subscribing.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.mbstore.ixmerex.baselib.App;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.main.contract.MainContract;

import rx.Observable;

public class MainModel extends MainContract.Model {
    @Override
    public Observable<CommonBean> getVersionsInfo() {
        // Sends the installed version code as a string so the server can decide whether an update
        // exists.
        return apiService.getUpdateInfo("rest_version_update", App.getVersionCode(App.appContext)+"");
    }

    @Override
    public Observable<CommonBean> getPageUrl() {
        // Uses the same layout action as getAdData but asks for the start layout instead of the
        // home one.
        return apiService.getAdData("rest_layout_list","start_layout_ad");
    }

    @Override
    public Observable<CommonBean> getAdData() {
        return apiService.getAdData("rest_layout_list","index_layout_ad");
    }

    @Override
    public Observable<CommonBean> helpBargin() {
        return apiService.getByAction("rest_bargain_goods_order_cut_msgs");
    }

    @Override
    public Observable<CommonBean> noHelpBargin() {
        return apiService.noBargin("rest_bargain_goods_order_nocut","");
    }
}
