/*
 * An MVP contract for one sunflower news category. The Presenter takes isRefresh plus showIndex
 * and newsClass, while the Model takes those two plus page and pageSize, all as strings.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.SunFlowerBean;

import java.util.List;

import rx.Observable;

/**
 * 向日葵：单个分类的资讯列表
 */
public interface SunFlowerContract {
    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getSunFlower(String showIndex, String newsClass, String page, String pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestSunFlower(boolean isRefresh, String showIndex, String newsClass);
    }

    interface View extends BaseView, IListView {
        /**
         * There are two list callbacks, showNewData and showData, both carrying SunFlowerBean
         * lists. Which one a response reaches is left to the Presenter.
         */
        void showNewData(List<SunFlowerBean> list);

        void showData(List<SunFlowerBean> list);
    }
}
