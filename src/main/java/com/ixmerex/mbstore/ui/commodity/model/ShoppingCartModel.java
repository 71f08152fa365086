/*
 * Model for cart operations: each method maps one request to an apiService call with a fixed
 * action constant and returns the Observable unsubscribed. Flags such as ischeck arrive as
 * strings, which the cart presenter sets to "1" or "0".
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.ShoppingCartContract;

import rx.Observable;

public class ShoppingCartModel extends ShoppingCartContract.Model {
    @Override
    public Observable<CommonBean> getCartList() {
        return apiService.getByAction(ApiConstant.SHOPPING_CART_LIST);
    }

    @Override
    public Observable<CommonBean> edit(String id, String count, String ischeck) {
        return apiService.editShoppingCart(ApiConstant.ACTION_UPDATE_SHOPPCART, id, count, ischeck);
    }

    @Override
    public Observable<CommonBean> check(String shopId, String ischeck) {
        // A null shopId picks ACTION_ALL_CHOOSE_SHOPPCART and any other value picks
        // ACTION_UPDATE_SHOPPCART_OF_SHOP; shopId itself is passed in both cases, so null reaches
        // the API call.
        return apiService.checkShoppingCart(shopId == null ? ApiConstant.ACTION_ALL_CHOOSE_SHOPPCART
                : ApiConstant.ACTION_UPDATE_SHOPPCART_OF_SHOP, shopId, ischeck);
    }

    @Override
    public Observable<CommonBean> delete(String ids) {
        return apiService.deleteShoppingCart(ApiConstant.ACTION_DELETE_SHOPPCART, ids);
    }
}
