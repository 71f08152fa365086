/*
 * Saves an address and, when asked, makes it the default in a second request. request() serves
 * both steps: after the save it inspects the returned address, and if it should be the default but
 * is not, calls itself with setDefault false. The chain therefore stops after at most two
 * requests.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.AddressBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.InputAddressContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import rx.Observable;

public class InputAddressPresenter extends InputAddressContract.Presenter {

    @Override
    public void saveAddress(String id, String name, String phone, String province, String city, String area,
                            String address, final boolean isDefault) {
        request(model.saveAddress(id, name, phone, province, city, area, address), isDefault);
    }

    /** 保存成功后需要设为默认时再调用设置默认地址接口 */
    private void request(Observable<CommonBean> observable, final boolean setDefault) {
        view.showLoading(null);
        addSubscription(observable, new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (!ResultMsgUtil.checkDataSuccess(bean)) {
                    ResultMsgUtil.showMsg(bean);
                    return;
                }
                AddressBean address = bean.getResultBean(AddressBean.class);
                // For example, with isDefault true and a saved address whose isDefault is 0, a
                // setDefault request follows; its answer is also read as an AddressBean and goes
                // to saveSuccess.
                if (setDefault && address.getIsDefault() != 1) {
                    request(model.setDefault(address.getId()), false);
                } else {
                    // The message and saveSuccess come only from the final step, so the user sees
                    // one result.
                    ResultMsgUtil.showMsg(bean);
                    view.saveSuccess(address);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Each step of the chain shows and dismisses its own loading dialog.
                view.dismissLoading();
            }
        });
    }
}
