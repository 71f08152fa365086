package com.ixmerex.mbstore.ui.onsale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixmerex.mbstore.base.BaseFragment;

/**
 * 特卖商品列表（可带品牌头部）
 */
public class OnsaleContentFragment extends BaseFragment {

    public static OnsaleContentFragment newInstance(String id, boolean brand) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("brand", brand);
        OnsaleContentFragment fragment = new OnsaleContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OnsaleContentFragment brandInstance(String id, String introduce, String img, String content) {
        OnsaleContentFragment fragment = newInstance(id, true);
        fragment.getArguments().putString("introduce", introduce);
        fragment.getArguments().putString("img", img);
        fragment.getArguments().putString("content", content);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // PLACEHOLDER(home): the on-sale product list is not built yet
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initView() {
    }
}
