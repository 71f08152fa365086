/*
 * Loads the balance, sign state and paged product list for one screen, and sends the sign request.
 * loadJifunInfo starts the balance, state and first-page requests together. sign shows the
 * server's message and, when checkSuccess passes, reloads balance and state but not the list. The
 * list uses JifunActivityPresenter.listCallback, so paging follows the same rules, but this class
 * keeps its own page counter.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.JifunBean;
import com.ixmerex.mbstore.ui.main.contract.JifunContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

/**
 * 签到页：积分余额、签到状态、积分商品列表
 */
public class JifunPresenter extends JifunContract.Presenter {
    /**
     * Next list page, separate from JifunActivityPresenter's counter; the lambda in loadList
     * increments it.
     */
    private int page = 1;
    private final static int pageSize = 10;

    @Override
    public void loadJifunInfo() {
        loadBalanceAndState();
        loadList(true);
    }

    @Override
    public void loadJifunList() {
        loadList(false);
    }

    @Override
    public void sign() {
        addSubscription(model.sign(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ResultMsgUtil.showMsg(commonBean);
                // The message is shown whatever the outcome, and the reload runs only when
                // checkSuccess passes.
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    loadBalanceAndState();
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

    private void loadBalanceAndState() {
        addSubscription(model.getJifunBalance(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    view.showJifunBalance(commonBean.getResultBean(JifunBean.class));
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
        addSubscription(model.isSign(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // redata 为签到状态数字，0 为今天未签到
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    try {
                        // The value goes through String.valueOf and is parsed as a double, so a
                        // redata of 0, 1 or "1.0" works. Non-numeric text throws
                        // NumberFormatException, which is only printed, and setSignState is then
                        // not called.
                        view.setSignState(Double.parseDouble(String.valueOf(commonBean.getRedata())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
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

    private void loadList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            view.showLoading(null);
        }
        addSubscription(model.getJifunList(page, pageSize), JifunActivityPresenter.listCallback(view, isRefresh, () -> page++));
    }
}
