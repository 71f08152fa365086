/*
 * Declares the MVP contract for a paged list of EvaluateBean entries belonging to one id. The View
 * also takes IListView load-more callbacks, and the presenter exposes only a refresh flag plus the
 * id.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.EvaluateBean;

import java.util.List;

import rx.Observable;

public interface EvaluateContract {


    interface View extends BaseView, IListView {
        void loadEvaluateList(List<EvaluateBean> msg);

        void addEvaluateList(List<EvaluateBean> msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isRefresh selects between replacing the view's list (loadEvaluateList) and appending to
         * it (addEvaluateList).
         */
        public abstract void getEvaluateList(boolean isRefresh, String id);
    }

    abstract class Model extends AppBaseModel {

        /**
         * page is passed as a String, whereas the presenter's entry point carries no page at all,
         * so the presenter must supply it from its own state.
         */
        public abstract Observable<CommonBean> getEvaluateList(String id, String page);
    }




}
