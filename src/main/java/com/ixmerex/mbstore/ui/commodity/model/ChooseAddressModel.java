/*
 * Issues the address list and address delete requests; delete passes its comma-separated id string
 * through unchanged.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.ChooseAddressContract;

import rx.Observable;

public class ChooseAddressModel extends ChooseAddressContract.Model {
    @Override
    public Observable<CommonBean> getAddressList() {
        return apiService.getByAction(ApiConstant.ACTION_ADDRESS_LIST);
    }

    @Override
    public Observable<CommonBean> deleteAddress(String ids) {
        return apiService.deleteAddress(ApiConstant.ACTION_ADDRESS_DELETE, ids);
    }
}
