/*
 * Shows a coupon goods list, optionally topped by a brand header. The static factories pack seven
 * strings into the arguments Bundle. initView reads them back, reveals the header when any brand
 * field is present, and hosts a HomeItemFragment for the search param as a child in
 * fl_commodity_list.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;

/**
 * 优惠券商品列表（可带品牌头部）：按 param 搜索优惠券商品
 */
public class MainCommodityFragment extends BaseFragment {

    public static MainCommodityFragment newInstance(String name, String service, String fmethod, String param) {
        // The plain form passes null for introduce, img and content, so those keys hold null in
        // the Bundle.
        return brandInstance(name, service, fmethod, param, null, null, null);
    }

    public static MainCommodityFragment brandInstance(String name, String service, String fmethod, String param,
                                                      String introduce, String img, String content) {
        // The keys written here must match the ones initView reads back.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("service", service);
        bundle.putString("fmethod", fmethod);
        bundle.putString("param", param);
        bundle.putString("introduce", introduce);
        bundle.putString("img", img);
        bundle.putString("content", content);
        MainCommodityFragment fragment = new MainCommodityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_commodity, container, false);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created through one
        // of the factories.
        String img = bundle.getString("img"), introduce = bundle.getString("introduce"), content = bundle.getString("content");
        // One non-empty brand field is enough to show the header. Each header view then gets its
        // own value, even if that value is empty.
        if (!EmptyUtil.isEmpty(img) || !EmptyUtil.isEmpty(introduce) || !EmptyUtil.isEmpty(content)) {
            View header = getView().findViewById(R.id.ll_brand_header);
            header.setVisibility(View.VISIBLE);
            ImageLoader.load((ImageView) header.findViewById(R.id.iv_brand_img), img);
            ((TextView) header.findViewById(R.id.tv_brand_introduce)).setText(EmptyUtil.checkString(introduce));
            ((TextView) header.findViewById(R.id.tv_brand_content)).setText(EmptyUtil.checkString(content));
        }
        // The child manager restores its fragments after recreation. This check stops a second
        // HomeItemFragment from replacing the restored one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_commodity_list) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_commodity_list, HomeItemFragment.newInstance(bundle.getString("param"), null)).commit();
        }
    }
}
