/*
 * Runs the independent one-shot requests of the main screen: two Bargin calls, version info, a
 * splash page URL and an ad. Every failure and finish hook is empty, so a failed call leaves the
 * view untouched. For list results only the first element is passed on, and nothing is shown when
 * the list is empty or the result check fails.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.AdBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.SplashBean;
import com.ixmerex.mbstore.bean.UpdateVersionBean;
import com.ixmerex.mbstore.ui.main.contract.MainContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void noHelpBargin() {
        // The response is neither checked nor shown.
        addSubscription(model.noHelpBargin(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void helpBarginInfo() {
        addSubscription(model.helpBargin(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // 有好友帮砍的消息时才弹窗
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    // redata can arrive as a list or as text, so its shape is inspected instead of
                    // being parsed into a bean.
                    Object data = commonBean.getRedata();
                    // An empty list, such as [], means there is nothing to show.
                    if (data instanceof List && ((List) data).isEmpty()) return;
                    // After the list case, this catches other empty values such as an empty
                    // string.
                    if (EmptyUtil.isEmpty(data.toString())) return;
                    // A string redata is itself the message, and any other non-empty value shows
                    // remsg instead: a redata of "ok" shows "ok", while a non-empty list shows the
                    // server's remsg.
                    view.helpBarginSuccess(data instanceof String ? (String) data : commonBean.getRemsg());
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

    @Override
    public void getVersionsInfo() {
        addSubscription(model.getVersionsInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    UpdateVersionBean bean = commonBean.getResultBean(UpdateVersionBean.class);
                    // The view is skipped when the conversion gives null.
                    if (bean != null) view.loadVersionInfo(bean);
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

    @Override
    public void getPageUrl() {
        addSubscription(model.getPageUrl(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    List<SplashBean> list = commonBean.getListResultBean(new TypeToken<List<SplashBean>>() {});
                    // Only the first splash entry is used; later ones are ignored.
                    if (!EmptyUtil.isEmpty(list)) view.loadPageUrl(list.get(0));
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

    @Override
    public void getAdData() {
        addSubscription(model.getAdData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    List<AdBean> list = commonBean.getListResultBean(new TypeToken<List<AdBean>>() {});
                    // Likewise only the first ad is shown in the dialog.
                    if (!EmptyUtil.isEmpty(list)) view.showAdDialog(list.get(0));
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
