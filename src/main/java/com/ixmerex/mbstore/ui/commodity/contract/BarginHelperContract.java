/*
 * Declares the MVP contract for a paged list of BarginHelperListBean entries and two actions on a
 * single entry chosen by barginId. Model methods return rx Observables of CommonBean, while the
 * View receives typed results: new or added pages, and a success/failure pair for each action.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.BarginHelperListBean;
import com.ixmerex.mbstore.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface BarginHelperContract {

    interface View extends BaseView, IListView {
        /**
         * Success here carries a single BarginHelperListBean, while noBarginSuccess takes no
         * argument.
         */
        void helpBarginSuccess(BarginHelperListBean msg);

        void helpBarginFailure();

        void noBarginSuccess();

        void noBarginFailure();

        void showBarginHelpNewData(List<BarginHelperListBean> data);

        void showBarginHelpAddData(List<BarginHelperListBean> data);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The presenter takes only isRefresh, but Model.getData needs an explicit pageIndex and
         * pageSize, so any page position lives in the presenter implementation.
         */
        public abstract void getBarginHelperData(boolean isRefresh);

        public abstract void helpBargin(String barginId);

        public abstract void noBargin(String barginId);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getData(int pageIndex, int pageSize);

        public abstract Observable<CommonBean> helpBargin(String barginId);

        public abstract Observable<CommonBean> noBargin(String barginId);
    }

}
