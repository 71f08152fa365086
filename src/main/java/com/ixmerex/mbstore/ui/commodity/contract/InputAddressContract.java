/*
 * Declares the add or edit address screen. The Presenter takes every field plus a default flag,
 * while the Model has no such flag: saving and setting the default are two separate requests, and
 * the View learns of the outcome through saveSuccess with the saved address.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.AddressBean;
import com.ixmerex.mbstore.bean.CommonBean;

import rx.Observable;

/**
 * Adding or editing an address, optionally making it the default one.
 */
public interface InputAddressContract {
    interface View extends BaseView {
        void saveSuccess(AddressBean address);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /** id: null when adding */
        public abstract void saveAddress(String id, String name, String phone, String province, String city,
                                         String area, String address, boolean isDefault);
    }

    abstract class Model extends AppBaseModel {
        /**
         * InputAddressModel picks the add action when id is null and the update action otherwise.
         */
        public abstract Observable<CommonBean> saveAddress(String id, String name, String phone, String province,
                                                           String city, String area, String address);

        /**
         * Separate request carrying only the address id; making an address default needs that id.
         */
        public abstract Observable<CommonBean> setDefault(String id);
    }
}
