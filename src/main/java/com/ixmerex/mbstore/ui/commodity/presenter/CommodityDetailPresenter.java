/*
 * Loads the products recommended for a product and passes them to the view only when at least one
 * is returned, with no loading indicator and no error reporting.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.RecommendBean;
import com.ixmerex.mbstore.ui.commodity.contract.CommodityDetailContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class CommodityDetailPresenter extends CommodityDetailContract.Presenter {
    @Override
    public void getCommodityList(String productId) {
        addSubscription(model.getCommodityList(productId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Replies that fail the data check, and empty lists, leave the view unchanged.
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    List<RecommendBean> list = bean.getListResultBean(new TypeToken<List<RecommendBean>>() {
                    });
                    if (EmptyUtil.isEmpty(list))
                        return;
                    view.loadCommodityDetail(list);
                }
            }

            // Network errors are ignored, and nothing is done on finish.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
