/*
 * Declares the MVP contract for loading recommended products for a product id: the Model yields an
 * rx Observable of CommonBean and the View receives a list of RecommendBean.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BaseModel;
import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.RecommendBean;
import com.ixmerex.mbstore.net.ApiService;

import java.util.List;

import rx.Observable;

public interface CommodityDetailContract {

    interface View extends BaseView {
        void loadCommodityDetail(List<RecommendBean> msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCommodityList(String productId);
    }

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getCommodityList(String productId);
    }

}
