/*
 * Binds the three MVP parts of the sale category screen. The model returns the layout reply as a
 * MainItemBean observable, the presenter type ties that model to the view through BasePresenter,
 * and the view receives the reply's DataBean list for its tabs.
 */
package com.ixmerex.mbstore.ui.onsale.contract;

import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 特卖分类页：按布局名取分类标签
 */
public interface OnsaleContract {
    abstract class Model extends AppBaseModel {
        public abstract Observable<MainItemBean> getTitles(String layoutName);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getTitles(String layoutName);
    }

    interface View extends BaseView {
        void showTitles(List<MainItemBean.DataBean> titles);
    }
}
