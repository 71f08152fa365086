/*
 * Requests one page of a product's evaluations from apiService.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.EvaluateContract;

import rx.Observable;

public class EvaluateModel extends EvaluateContract.Model {

    @Override
    public Observable<CommonBean> getEvaluateList(String productId, String pageNo) {
        // pageNo is forwarded as a string, alongside a fixed action name and a constant last
        // argument.
        return apiService.getActionPager("rest_goods_comment_list", productId, pageNo, "15");
    }
}
