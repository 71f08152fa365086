package com.ixmerex.mbstore.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixmerex.mbstore.base.BaseFragment;

/**
 * 优惠券商品列表（可带品牌头部）
 */
public class MainCommodityFragment extends BaseFragment {

    public static MainCommodityFragment newInstance(String name, String service, String fmethod, String param) {
        return brandInstance(name, service, fmethod, param, null, null, null);
    }

    public static MainCommodityFragment brandInstance(String name, String service, String fmethod, String param,
                                                      String introduce, String img, String content) {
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
        // PLACEHOLDER(home): the coupon list and brand header are not built yet
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initView() {
    }
}
