/*
 * Contract for the invited friends list. The presenter fetches it in one call through the model,
 * with no paging, and hands the view a list of MyInviteBean.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MyInviteBean;

import java.util.List;

import rx.Observable;

public interface MyInviteContract {

    interface View extends BaseView {
        void showList(List<MyInviteBean> beans);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getData();
    }
}
