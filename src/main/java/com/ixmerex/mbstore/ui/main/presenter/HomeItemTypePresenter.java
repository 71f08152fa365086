/*
 * Requests the titles for one category through model.getTitleType and passes them to the view.
 * Only a reply accepted by ResultMsgUtil that parses to a non-empty list reaches view.loadTitle.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;
import com.ixmerex.mbstore.ui.main.contract.HomeItemTypeContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class HomeItemTypePresenter extends HomeItemTypeContract.Presenter {
    @Override
    public void getTitleType(String categoryId) {
        addSubscription(model.getTitleType(categoryId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Failures and empty lists call nothing on the view, so any titles it already
                // shows stay in place.
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    List<HomeTitleTypeBean> data = commonBean.getListResultBean(new TypeToken<List<HomeTitleTypeBean>>() {});
                    if (!EmptyUtil.isEmpty(data)) {
                        view.loadTitle(data);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
