/*
 * Feeds a fragment view with a banner, title tabs, multi-type main content, hot search words and a
 * game section, each loaded by its own request. Only the title request reports failure to the
 * view. The main-content request clears the loading and refresh indicators. showSearchDialog sends
 * no request: it reads the system clipboard and asks the view to offer a search when the text is
 * new.
 */
package com.ixmerex.mbstore.ui.main.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.ui.main.contract.MainFragmentContract;
import com.ixmerex.mbstore.ui.main.fragment.MainFragment;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

public class MainCommodityPresenter extends MainFragmentContract.Presenter {

    @Override
    public void getBanner() {
        addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
            @Override
            public void onSuccess(MainBannerBean bannerBean) {
                // A null bean or an empty banner list leaves the banner untouched.
                if (bannerBean != null && !EmptyUtil.isEmpty(bannerBean.getRedata())) {
                    view.showBanner(bannerBean.getRedata());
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
    public void getTitleData() {
        addSubscription(model.getTitlesData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                List<HomeTitleTypeBean> list = null;
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    list = commonBean.getListResultBean(new TypeToken<List<HomeTitleTypeBean>>() {});
                }
                // An empty or unreadable title list calls the same failure method as a request
                // error.
                if (EmptyUtil.isEmpty(list)) {
                    view.getTitleDataFailure();
                } else {
                    view.getTitleDataSuccess(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.getTitleDataFailure();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getMainData() {
        addSubscription(model.getData(), new ApiCallback<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> list) {
                // 多类型首页数据只有 MainFragment 接收
                if (view instanceof MainFragment) {
                    ((MainFragment) view).loadMainData(list);
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                // Clears both indicators in onFinish; the success and failure handlers here do not
                // touch them.
                view.dismissLoading();
                view.refreshFinish();
            }
        });
    }

    @Override
    public void getHotList() {
        addSubscription(model.getHotWord(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Hot words arrive as plain strings, and a bad code or an empty list does not call
                // the view.
                if (ResultMsgUtil.checkDataSuccess(commonBean)) {
                    List<String> list = commonBean.getListResultBean(new TypeToken<List<String>>() {});
                    if (!EmptyUtil.isEmpty(list)) {
                        view.showHotList(list);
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

    /**
     * 剪贴板里有新的文字时弹出搜索框；与上次弹出的词相同则不再弹
     */
    @Override
    public void showSearchDialog() {
        // Uses the application context, so no Activity is needed; a missing service or an empty
        // clipboard simply returns.
        ClipboardManager cm = (ClipboardManager) App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) return;
        ClipData clip = cm.getPrimaryClip();
        // Each guard prevents a crash in the chained calls below: no clip, no items, or a first
        // item with no text, such as an item that holds only a URI.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        // Only the first item is read, and it is trimmed so that " shoes " and "shoes" count as
        // the same word.
        String word = clip.getItemAt(0).getText().toString().trim();
        // This method only reads the "searchWord" preference and never writes it, so repeat
        // suppression depends on whatever stores that value.
        if (!TextUtils.isEmpty(word) && !word.equals(PreferenceUtil.getString("searchWord"))) {
            view.showSearchDialog(word);
        }
    }

    @Override
    public void getGameData() {
        // The game section is requested by a fixed layout key and shown only when its redata list
        // is non-empty.
        addSubscription(model.getMainItem("index_layout_game"), new ApiCallback<MainItemBean>() {
            @Override
            public void onSuccess(MainItemBean mainItemBean) {
                if (mainItemBean != null && !EmptyUtil.isEmpty(mainItemBean.getRedata())) {
                    view.loadGameData(mainItemBean);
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
