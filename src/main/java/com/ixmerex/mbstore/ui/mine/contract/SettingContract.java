/*
 * Contract for the update check. The presenter asks the model for version info and hands the view
 * an UpdateVersionBean to compare with the installed version.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.UpdateVersionBean;

import rx.Observable;

public interface SettingContract {

    interface View extends BaseView {
        void loadVersionsInfo(UpdateVersionBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVersionsInfo();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getVersionsInfo();
    }
}
