/*
 * Ties together the check of a commodity by id. The presenter calls the model's checkCommodity and
 * hands a parsed CheckCommodityBean to the view.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CheckCommodityBean;
import com.ixmerex.mbstore.bean.CommonBean;

import rx.Observable;

public interface BarginCommodityDetailContract {

    interface View extends BaseView {
        /**
         * Called only with a parsed, non-null bean.
         */
        void getCommoditySuccess(CheckCommodityBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCommodity(String id);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Returns the raw common response; the presenter parses it.
         */
        public abstract Observable<CommonBean> checkCommodity(String id);
    }
}
