/*
 * Contract for the paged points record list. The presenter loads a page through the model and
 * sends it to the view as new data on refresh or as appended data on load more. IListView supplies
 * the no-data, end-of-list and failure states.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.JifunRecordBean;

import java.util.List;

import rx.Observable;

public interface JifunRecordContract {
    interface View extends BaseView, IListView {
        void showNewData(List<JifunRecordBean> beans);

        void showAddData(List<JifunRecordBean> beans);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * True restarts from the first page under a loading dialog; false loads the next page.
         */
        public abstract void getRecords(boolean isRefresh);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Takes the page number and page size as ints.
         */
        public abstract Observable<CommonBean> getRecords(int page, int size);
    }
}
