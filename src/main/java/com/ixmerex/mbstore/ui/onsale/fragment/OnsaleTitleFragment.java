package com.ixmerex.mbstore.ui.onsale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixmerex.mbstore.base.BaseFragment;

/**
 * 特卖分类页（按布局名加载）
 */
public class OnsaleTitleFragment extends BaseFragment {

    public static OnsaleTitleFragment newInstance(String layoutName) {
        Bundle bundle = new Bundle();
        bundle.putString("layoutName", layoutName);
        OnsaleTitleFragment fragment = new OnsaleTitleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // PLACEHOLDER(home): the on-sale category tabs are not built yet
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initView() {
    }
}
