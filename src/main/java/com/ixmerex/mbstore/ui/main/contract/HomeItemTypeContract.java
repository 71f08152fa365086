/*
 * Declares the roles for loading the title types of one category. The presenter and model each
 * take only a category id, and the model returns an Observable of CommonBean. The view receives
 * the result as a list of HomeTitleTypeBean through loadTitle.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;

import java.util.List;

import rx.Observable;

public interface HomeItemTypeContract {
    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getTitleType(String categoryId);

    }

    abstract class Presenter extends BasePresenter<Model, HomeItemTypeContract.View> {

        public abstract void getTitleType(String categoryId);


    }

    interface View extends BaseView, IListView {
        void loadTitle(List<HomeTitleTypeBean> categoryitemsBeans);
    }
}
