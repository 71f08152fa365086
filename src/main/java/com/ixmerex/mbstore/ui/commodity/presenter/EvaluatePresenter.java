/*
 * Pages through a product's evaluations, replacing the view's list on refresh and appending on
 * load-more. pager is the shared page counter: a refresh resets it to 1 and each non-empty
 * successful page advances it. Empty pages, failed data checks and network failures all end alike:
 * noData(false) on refresh, loadMoreEnd otherwise.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.EvaluateBean;
import com.ixmerex.mbstore.ui.commodity.contract.EvaluateContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class EvaluatePresenter extends EvaluateContract.Presenter {

    /**
     * Holds 0 until the first refresh sets it to 1.
     */
    private int pager;

    @Override
    public void getEvaluateList(final boolean isRefresh, String productId) {
        if (isRefresh) {
            pager = 1;
        }
        // The page number is sent as a string, so pager 2 becomes "2".
        addSubscription(model.getEvaluateList(productId, pager + ""), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean actionBean) {
                if (ResultMsgUtil.checkDataSuccess(actionBean)) {
                    List<EvaluateBean> beans = actionBean.getListResultBean(new TypeToken<List<EvaluateBean>>() {
                    });
                    if (EmptyUtil.isEmpty(beans)) {
                        if (isRefresh) {
                            view.noData(false);
                        } else {
                            view.loadMoreEnd();
                        }
                        return;
                    }
                    if (isRefresh) {
                        view.loadEvaluateList(beans);
                    } else {
                        view.addEvaluateList(beans);
                    }
                    // Advanced only after a non-empty page, so after pages 1 and 2 load the next
                    // request asks for page 3.
                    pager++;
                    view.loadMoreComplete();
                } else {
                    if (isRefresh) {
                        view.noData(false);
                    } else {
                        view.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isRefresh) {
                    view.noData(false);
                } else {
                    view.loadMoreEnd();
                }
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
