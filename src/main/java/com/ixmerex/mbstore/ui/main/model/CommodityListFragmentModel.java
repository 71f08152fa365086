/*
 * Builds the RxJava Observables behind the commodity list screen, each a single apiService call
 * with a fixed action name and the caller's arguments. getData zips the banner, random bargain,
 * group buy and commodity list streams into one map. The map is emitted only after every source
 * has emitted, and its keys are the four fixed strings used below.
 */
package com.ixmerex.mbstore.ui.main.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.ui.main.contract.CommodityListFragmentContract;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func4;

public class CommodityListFragmentModel extends CommodityListFragmentContract.Model {

    @Override
    public Observable<CommonBean> getCommodityList(String service, String fmethod, String name,int page,int pageSize) {

        // Page and page size are turned into strings for the request, next to a fixed "1"
        // argument.
        return apiService.getProductList("rest_product_list",service,fmethod,name,"1",String.valueOf(page),String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> getCommodityList(String productId) {
        // Fetches a single product by id through the product show action.
        return apiService.getCommodityDetail("rest_product_show",productId);
    }

    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list", "ziying_benner");
    }

    @Override
    public Observable<CommonBean> getRandomBargain() {
        // Sends fixed arguments "1" and "15", so this call always asks for the same slice.
        return apiService.getActionPager("rest_bargain_goods_list","1","15");
    }

    @Override
    public Observable<CommonBean> getGroupBuy() {
        return null;
    }


    @Override
    public Observable<Map<String, Object>>  getData(String service, String fmethod, String name,int page, int pageSize) {
        // zip pairs the first item of each source, so one map comes out per set of responses, and
        // an error from any source ends the whole stream. Readers must use the exact keys
        // "mainBannerBean", "commonBean", "commonBean2" and "commonBean3".
        return Observable.zip(getBanner(), getRandomBargain(), getGroupBuy(), getCommodityList(service, fmethod,  name,page,pageSize),
                new Func4<MainBannerBean, CommonBean,CommonBean,CommonBean, Map<String,Object>>() {
                    @Override
                    public Map<String, Object> call(MainBannerBean mainBannerBean, CommonBean commonBean,CommonBean commonBean2,CommonBean commonBean3) {
                        Map<String,Object> map = new HashMap<>();
                        map.put("mainBannerBean",mainBannerBean);
                        map.put("commonBean",commonBean);
                        map.put("commonBean2",commonBean2);
                        map.put("commonBean3",commonBean3);
                        return map;
                    }
                });
    }
}
