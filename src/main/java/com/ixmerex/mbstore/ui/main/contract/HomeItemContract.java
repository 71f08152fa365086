/*
 * Declares the three roles behind one paged item list. The presenter's getItemData takes a
 * first-page flag with a query and a category. The model's getItemData takes a query, category,
 * page and page size, all as strings, and returns an Observable of CommonBean. The view gets whole
 * lists through loadNewData or loadData, and its list callbacks through IListView.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.HomeItemFragmentBean;

import java.util.List;

import rx.Observable;

public interface HomeItemContract {
    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getItemData(String q, String cat, String page, String pageSize);

    }

    abstract class Presenter extends BasePresenter<Model, HomeItemContract.View> {

        public abstract void getItemData(boolean isFirstPage, String q, String cat);


    }

    interface View extends BaseView, IListView {
        void loadData(List<HomeItemFragmentBean> data);

        void loadNewData(List<HomeItemFragmentBean> data);
    }
}
