package com.ixmerex.mbstore.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixmerex.mbstore.base.BaseFragment;

/**
 * 特卖：9.9包邮 / 20元封顶 两个列表切换
 */
public class SpecialOfferFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // PLACEHOLDER(home): the special-offer lists are not built yet
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initView() {
    }

    public void changeFragment(String layoutId) {
        // PLACEHOLDER(home): switching between top9k9/top20k lists does nothing yet
    }
}
