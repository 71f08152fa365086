/*
 * Defines the MVP roles for the shared-history screen: the View takes the user bean plus new or
 * additional lists of SharedBean, and the Presenter's two calls map onto Model methods that return
 * Observables of CommonBean.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.mbstore.ixmerex.baselib.bean.UserBean;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.SharedBean;

import java.util.List;

import rx.Observable;

public interface MyMelonContract {
    interface View extends BaseView , IListView {

        void loadUserInfo(UserBean bean);

        void showAddData(List<SharedBean> beans);

        void showNewData(List<SharedBean> beans);
    }

    abstract class Presenter extends BasePresenter<Model , View> {

        public abstract void getUserInfo();

       /**
        * Takes only a refresh flag while the Model needs both page and size, so the implementing
        * presenter has to supply both.
        */
       public abstract void getSharedHistory(boolean isRefresh);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getUserInfo();

        public abstract Observable<CommonBean> getSharedHistory(int page , int size);
    }
}
