/*
 * Declares the random bargain screen. The Presenter's single call takes an id and the hasContinue
 * flag; the Model has separate start and continue requests, both answering CommonBean, and the
 * View gets a RandomBargainDetailBean through showBargain.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.RandomBargainDetailBean;

import rx.Observable;

/**
 * 砍价：发起（商品 id）或继续（砍价单 id）
 */
public interface RandomBargainContract {
    interface View extends BaseView {
        void showBargain(RandomBargainDetailBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getBargain(String id, boolean hasContinue);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> startBargain(String id);

        public abstract Observable<CommonBean> continueBargain(String id);
    }
}
