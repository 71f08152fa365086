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
         * The presenter takes the whole form, including the product's text, specs, score and
         * images, while the model request carries the order id, the anonymous flag, two scores and
         * the product as JSON.
         */
        public abstract void comment(String orderId, String anonymous, String serviceScore, String shopScore,
                                     String productId, String content, String specsName, String goodsScore, List<CommentImageBean> images);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> comment(String orderId, String anonymous, String serviceScore,
                                                       String shopScore, String orderProduct);
    }


}
