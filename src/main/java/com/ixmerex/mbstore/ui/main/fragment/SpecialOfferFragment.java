/*
 * Hosts one OnsaleTitleFragment at a time in fl_special_offer, starting with the
 * SPECIAL_OFFER_9_ID list. changeFragment swaps in the list for another layout id.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.onsale.fragment.OnsaleTitleFragment;

/**
 * 特卖：9.9包邮 / 20元封顶 两个列表切换
 */
public class SpecialOfferFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special_offer, container, false);
    }

    @Override
    public void initView() {
        // This is skipped when the child manager already holds a restored fragment, so recreation
        // keeps the current list instead of resetting it.
        if (getChildFragmentManager().findFragmentById(R.id.fl_special_offer) == null) {
            changeFragment(MainActivity.SPECIAL_OFFER_9_ID);
        }
    }

    public void changeFragment(String layoutId) {
        // replace drops whatever list is in the container, and commit applies the change
        // asynchronously.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_special_offer, OnsaleTitleFragment.newInstance(layoutId)).commit();
    }
}
