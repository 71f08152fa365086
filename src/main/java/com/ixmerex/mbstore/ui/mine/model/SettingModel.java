/*
 * Requests update information, sending the installed app's version code converted to a string.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.mbstore.ixmerex.baselib.App;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.SettingContract;

import rx.Observable;

public class SettingModel extends SettingContract.Model {
    @Override
    public Observable<CommonBean> getVersionsInfo() {
        return apiService.getUpdateInfo("rest_version_update",
                App.getVersionCode(App.appContext) + "");
    }
}
