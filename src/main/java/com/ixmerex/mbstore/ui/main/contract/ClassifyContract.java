/*
 * Defines the MVP triad for the two-level category screen. The Model returns CommonBean
 * Observables for the top-level list and for a parent's children. The Presenter, typed over this
 * Model and View, exposes one request per level, and the View receives the outcomes.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.ClassBean;
import com.ixmerex.mbstore.bean.CommonBean;

import java.util.List;

import rx.Observable;

/**
 * 一级分类 / 二级分类
 */
public interface ClassifyContract {
    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getOneList();

        public abstract Observable<CommonBean> getTwoList(String id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void oneList();

        public abstract void twoList(String parentId);
    }

    interface View extends BaseView {
        void getOneListSuccess(List<ClassBean> data);

        void getOneListFailure();

        void getOneListNoData();

        void getTwoListSuccess(List<ClassBean> data);

        void getTwoListNoData();

        void getTwoListFailure();

        /**
         * Only the second-level request has dedicated loading show and dismiss callbacks in this
         * View.
         */
        void twoListShowLoading();

        void twoListDismissLoading();
    }
}
