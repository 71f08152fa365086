package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import com.ixmerex.mbstore.bean.AddressBean;

import java.util.List;

import rx.Observable;

/**
 * Address list: choose one for an order, or delete the checked ones.
 */
public interface ChooseAddressContract {
    interface View extends BaseView {
        void showAddressList(List<AddressBean> list);

        void deleteSuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getAddressList(boolean showLoading);

        /** Deletes the checked beans of all; addressId is the address chosen in the order. */
        public abstract void deleteAddress(String addressId, List<AddressBean> all);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getAddressList();

        /** ids: comma-separated address ids. */
        public abstract Observable<CommonBean> deleteAddress(String ids);
    }
}
