/*
 * Loads the addresses for the picker and deletes those the user has checked. Deletion joins the
 * ids of the checked AddressBeans into one comma-separated string and sends a single request; on
 * success it reloads the list without a loading dialog.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.AddressBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.ChooseAddressContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressPresenter extends ChooseAddressContract.Presenter {

    @Override
    public void getAddressList(boolean showLoading) {
        if (showLoading) {
            view.showLoading(null);
        }
        addSubscription(model.getAddressList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                List<AddressBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    list = bean.getListResultBean(new TypeToken<List<AddressBean>>() {
                    });
                }
                // A failed or empty answer still reaches the view as an empty list, so
                // showAddressList never receives null.
                view.showAddressList(list == null ? new ArrayList<AddressBean>() : list);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void deleteAddress(String addressId, List<AddressBean> all) {
        // For example, checked ids 3 and 7 give "3,7"; a comma is added only once the builder
        // already holds an id.
        StringBuilder ids = new StringBuilder();
        for (AddressBean bean : all) {
            if (bean.isChecked()) {
                ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
            }
        }
        // If nothing is checked, no request is sent and no loading dialog appears.
        if (ids.length() == 0) {
            return;
        }
        view.showLoading(null);
        addSubscription(model.deleteAddress(ids.toString()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The server message is shown whether or not the delete succeeded.
                ResultMsgUtil.showMsg(bean);
                if (ResultMsgUtil.checkSuccess(bean)) {
                    view.deleteSuccess();
                    // Passes false so the reload does not open a second loading dialog on top of
                    // the delete's.
                    getAddressList(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
