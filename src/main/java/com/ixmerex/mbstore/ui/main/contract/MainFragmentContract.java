/*
 * Declares the roles for the main fragment screen. Most model calls return typed Observables:
 * banner and item beans, and a MultiItemEntity list that multi-type adapters can show. Hot words
 * and titles come back as CommonBean. The view side covers banners, titles with separate success
 * and failure callbacks, hot words, a search dialog, paging through setNoMore, and refreshFinish.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.MainItemBean;

import java.util.List;

import rx.Observable;

public interface MainFragmentContract {
    abstract class Model extends AppBaseModel {

        public abstract Observable<MainBannerBean> getBanner();

        /**
         * itemPage is passed as a String, the same way the other contracts pass page values.
         */
        public abstract Observable<MainItemBean> getMainItem(String itemPage);

        public abstract Observable<CommonBean> getHotWord();

        /**
         * Each list element is a MultiItemEntity, so one adapter can render several item types
         * from this list.
         */
        public abstract Observable<List<MultiItemEntity>> getData();

        public abstract Observable<MainItemBean> getScrollADList();

        public abstract Observable<CommonBean> getTitlesData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getBanner();

        public abstract void getTitleData();

        public abstract void getMainData();

        public abstract void getHotList();

        public abstract void showSearchDialog();

        public abstract void getGameData();
    }

    interface View extends BaseView {
        void setNoMore(boolean noMore);

        void loadMainData(MainItemBean mainItemBean);

        void showBanner(List<MainBannerBean.RedataBean> banners);

        void getTitleDataSuccess(List<HomeTitleTypeBean> titles);

        void getTitleDataFailure();

        void showHotList(List<String> hotList);

        void showSearchDialog(String content);

        void refreshFinish();

        void loadGameData(MainItemBean mainItemBean);
    }
}
