/*
 * Declares the MVP pieces of the user's bargain list. The Model fetches one page by index and
 * size; the Presenter takes a refresh flag; the View has newData for a fresh list and addData for
 * a further page, plus the list hooks of IListView.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.bean.BarginBean;

import java.util.List;

import rx.Observable;

/**
 * The user's own bargains, loaded page by page.
 */
public interface BarginContract {
    interface View extends BaseView, IListView {
        void newData(List<BarginBean> data);

        void addData(List<BarginBean> data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMyBarginList(boolean refresh);
    }

    abstract class Model extends AppBaseModel {
        /**
         * BarginModel turns both ints into strings for the paged request.
         */
        public abstract Observable<CommonBean> getMyBarginList(int pageIndex, int pageSize);
    }
}
