/*
 * Builds the Observables for the home screen. getData fires six requests at once and zips their
 * replies into one ordered list for a multi-type adapter. The other getters each wrap a single
 * apiService call with a fixed action and layout name.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.ui.main.contract.MainFragmentContract;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func6;

public class MainFragmentModel extends MainFragmentContract.Model {

    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list", "ziying_benner");
    }

    @Override
    public Observable<MainItemBean> getMainItem(String name) {
        return apiService.getMainItem("rest_layout_list", name);
    }

    @Override
    public Observable<MainItemBean> getScrollADList() {
        // The scroll ad list request sends two empty string arguments.
        return apiService.getScrollAdList("rest_news_list_index", "", "");
    }

    @Override
    public Observable<CommonBean> getTitlesData() {
        // Category id "0" is sent for the top-level titles.
        return apiService.getHomeTitlesTypeData("rest_layout_category", "0");
    }


    @Override
    public Observable<List<MultiItemEntity>> getData() {
        // The list is built only after all six replies arrive, and it keeps a fixed order: banner
        // first, then layouts a, b, the scroll ads, c and the product class. Item types 1 to 5 are
        // assigned here and are what the adapter switches on. The banner is added without
        // setItemType, so its type comes from MainBannerBean itself.
        return Observable.zip(getBanner(), getMainItem("index_layout_a"), getMainItem("index_layout_b"), getScrollADList(), getMainItem("index_layout_c"), getMainItem("index_layout_proclass"),
                new Func6<MainBannerBean, MainItemBean, MainItemBean, MainItemBean, MainItemBean, MainItemBean, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call(MainBannerBean bannerBean, MainItemBean layoutA, MainItemBean layoutB, MainItemBean scrollAds, MainItemBean layoutC, MainItemBean proClass) {
                        List<MultiItemEntity> list = new ArrayList<>();
                        list.add(bannerBean);
                        // setItemType is chained inside add, so it must return the bean itself for
                        // the list to hold the item.
                        list.add(layoutA.setItemType(1));
                        list.add(layoutB.setItemType(2));
                        list.add(scrollAds.setItemType(3));
                        list.add(layoutC.setItemType(4));
                        list.add(proClass.setItemType(5));
                        return list;
                    }
                });
    }

    @Override
    public Observable<CommonBean> getHotWord() {
        return apiService.getByAction("rest_product_keySelect");
    }
}
