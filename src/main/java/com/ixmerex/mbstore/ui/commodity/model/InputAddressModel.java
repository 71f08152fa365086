/*
 * Saves an address, choosing the add or update action from whether an id exists, and sets the
 * default address in a separate request.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.InputAddressContract;

import rx.Observable;

public class InputAddressModel extends InputAddressContract.Model {
    @Override
    public Observable<CommonBean> saveAddress(String id, String name, String phone, String province, String city,
                                              String area, String address) {
        // id null selects ACTION_ADDRESS_ADD; an id such as "7" selects ACTION_ADDRESS_UPDATE. The
        // id is passed in both cases.
        return apiService.saveAddress(id == null ? ApiConstant.ACTION_ADDRESS_ADD : ApiConstant.ACTION_ADDRESS_UPDATE,
                id, name, phone, province, city, area, address);
    }

    @Override
    public Observable<CommonBean> setDefault(String id) {
        return apiService.actionById(ApiConstant.ACTION_ADDRESS_SET_DEFAULT, id);
    }
}
