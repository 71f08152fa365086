package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommentImageBean;
import com.ixmerex.mbstore.bean.CommonBean;

import java.util.List;

import rx.Observable;

/**
 * Posting a review for one order of a commodity.
 */
public interface CommentContract {

    interface View extends BaseView {
        void commentSucceed();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The presenter takes the whole form, including extra info and images, while the model
         * request carries only the order id, text and three scores.
         */
        public abstract void comment(String commodityId, String orderId, String content, String speedScore,
                                     String serviceScore, String commodityScore, String hasExtra, String extraInfo, List<CommentImageBean> images);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> comment(String orderId, String content, String speedScore,
                                                       String serviceScore, String commodityScore);
    }


}
