/*
 * Contract for the prize record list, loaded in one call with no paging. The model returns the raw
 * response and the view gets a list of PrizeBean.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.PrizeBean;

import java.util.List;

import rx.Observable;

public interface PrizeRecordContract {
    interface View extends BaseView {
        /**
         * PrizeRecordActivity replaces all its rows with this list.
         */
        void loadRecords(List<PrizeBean> records);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getRecords();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getRecords();
    }
}
