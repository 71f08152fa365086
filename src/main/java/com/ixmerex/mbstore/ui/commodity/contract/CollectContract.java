/*
 * Declares the favourites list screen as a Model, Presenter and View. Pages come from the Model by
 * index and size, and the View gets them through loadCollectList or addCollectList; batch delete
 * ends in loadDeleteResult, which carries no data.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.bean.CollectListBean;

import java.util.List;

import rx.Observable;

/**
 * Favourites list with batch delete.
 */
public interface CollectContract {
    interface View extends BaseView, IListView {
        void loadCollectList(List<CollectListBean> datas);

        void addCollectList(List<CollectListBean> datas);

        void loadDeleteResult();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The refresh flag is the only paging input the screen gives; page numbers are kept behind
         * the Presenter.
         */
        public abstract void getCollectList(boolean refresh);

        /** Deletes the beans marked isDelete and removes them from all. */
        public abstract void delete(List<CollectListBean> all);
    }

    abstract class Model extends AppBaseModel {
        /**
         * CollectModel converts both ints to strings before the request.
         */
        public abstract Observable<CommonBean> getCollectList(int pageIndex, int pageSize);

        /** ids: comma-separated product ids. */
        public abstract Observable<CommonBean> delete(String ids);
    }
}
