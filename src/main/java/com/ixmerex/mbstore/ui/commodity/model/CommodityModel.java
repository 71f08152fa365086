/*
 * Issues each product page request, one Model method per request, each with its own action
 * constant except the location lookup.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.bean.IPBean;
import com.ixmerex.mbstore.ui.commodity.contract.CommodityContract;

import rx.Observable;

public class CommodityModel extends CommodityContract.Model {
    @Override
    public Observable<CommonBean> getCommodityDetail(String id) {
        return apiService.getCommodityDetail(ApiConstant.PRODUCT_SHOW, id);
    }

    @Override
    public Observable<IPBean> getIP() {
        // Takes no action constant and answers an IPBean, unlike the other requests here.
        return apiService.getIP();
    }

    @Override
    public Observable<CommonBean> getFare(String id, String ip) {
        // The ip string is sent with the product id for the freight request.
        return apiService.getFare(ApiConstant.ACTION_FARE, id, ip);
    }

    @Override
    public Observable<CommonBean> addCollect(String id) {
        return apiService.addCollect(ApiConstant.ACTION_ADD_COLLECT_LIST, id);
    }

    @Override
    public Observable<CommonBean> deleteCollect(String id) {
        // The same action CollectModel.delete uses for its comma-separated list, here with a
        // single id.
        return apiService.deleteCollect(ApiConstant.ACTION_DELETE_COLLECT_LIST, id);
    }

    @Override
    public Observable<CommonBean> updateShoppingCart(String specId, String count) {
        // specId and count reach the request unchanged as strings.
        return apiService.updateShoppingCart(ApiConstant.ACTION_UPDATE_SHOPPCART, specId, count);
    }
}
