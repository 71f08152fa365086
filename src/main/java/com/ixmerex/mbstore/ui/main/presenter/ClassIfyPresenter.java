/*
 * Loads two levels of category lists and sends each outcome to the view. oneList fetches the top
 * level under the main loading indicator, and twoList fetches the children of a given parent id
 * under its own indicator, so the two lists load independently. Both treat a bad result code and
 * an empty or missing list the same way: as no data, not as failure.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.ClassBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.main.contract.ClassifyContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class ClassIfyPresenter extends ClassifyContract.Presenter {

    @Override
    public void oneList() {
        view.showLoading(null);
        addSubscription(model.getOneList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Stays null unless the result check passes, so a bad code falls into the no-data
                // branch below and not into the failure callback.
                List<ClassBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    list = commonBean.getListResultBean(new TypeToken<List<ClassBean>>() {});
                }
                if (EmptyUtil.isEmpty(list)) {
                    view.getOneListNoData();
                } else {
                    view.getOneListSuccess(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Reached only through onFailure; the message text is dropped.
                view.getOneListFailure();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void twoList(String parentId) {
        view.twoListShowLoading();
        addSubscription(model.getTwoList(parentId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                List<ClassBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    list = commonBean.getListResultBean(new TypeToken<List<ClassBean>>() {});
                }
                if (EmptyUtil.isEmpty(list)) {
                    view.getTwoListNoData();
                } else {
                    view.getTwoListSuccess(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.getTwoListFailure();
            }

            @Override
            public void onFinish() {
                view.twoListDismissLoading();
            }
        });
    }
}
