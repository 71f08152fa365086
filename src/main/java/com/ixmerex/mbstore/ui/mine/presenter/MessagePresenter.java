/*
 * Loads the message list page by page and runs delete and mark-read requests, reporting each
 * outcome to the view. getMessage owns the page counter: a refresh resets it to 1, and it advances
 * only after a non-empty page reaches the view, so an empty or failed request leaves the same page
 * to be asked for again. Delete and mark show loading before the call (mark only when not silent),
 * and every request calls dismissLoading in onFinish.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MessageBean;
import com.ixmerex.mbstore.ui.mine.contract.MessageContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class MessagePresenter extends MessageContract.Presenter {

    /**
     * Next page to request. A refresh sets it to 1.
     */
    private int page;

    @Override
    public void getMessage(boolean isRefresh) {
        if (isRefresh) page = 1;
        addSubscription(model.getMessage(page), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // An unsuccessful data response is handled like an empty page. A refresh clears
                // the list and shows the empty state, and a load-more marks the end.
                if (!ResultMsgUtil.checkDataSuccess(model)) {
                    if (isRefresh) {
                        view.setMessage(null);
                        view.noData(false);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }

                List<MessageBean> messageBeans = model.getListResultBean(new TypeToken<List<MessageBean>>() {});
                if (EmptyUtil.isEmpty(messageBeans)) {
                    if (isRefresh) {
                        view.setMessage(null);
                        view.noData(false);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }

                if (isRefresh) {
                    view.setMessage(messageBeans);
                } else {
                    view.addMessage(messageBeans);
                }
                // The page advances only after a page is shown. For example, a refresh shows page
                // 1 and sets page to 2, so the next load-more asks for page 2.
                page++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                if (isRefresh) {
                    // A refresh failure reports a general load failure, while a load-more failure
                    // lets the list offer a retry.
                    view.loadFail();
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the loading indicator is hidden either way.
                view.dismissLoading();
            }
        });
    }

    @Override
    public void deleteMessage(String ids) {
        if (EmptyUtil.isEmpty(ids)) return;
        // Drops the last character of ids before sending, so "3,5," goes out as "3,5". markMessage
        // sends its ids unchanged.
        ids = ids.substring(0, ids.length()-1);
        view.showLoading(null);
        addSubscription(model.deleteMessage(ids), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // deleteResult runs only on success, but the server's message is shown either way.
                if (ResultMsgUtil.checkSuccess(model)) {
                    view.deleteResult();
                }
                ResultMsgUtil.showMsg(model);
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
    public void markMessage(String ids, boolean silent) {
        if (EmptyUtil.isEmpty(ids)) return;
        // Silent mode skips the loading indicator and the server message. A failure toast and
        // dismissLoading still happen.
        if (!silent) view.showLoading(null);
        addSubscription(model.markMessage(ids), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    view.markResult();
                }
                if (!silent) {
                    ResultMsgUtil.showMsg(model);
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
