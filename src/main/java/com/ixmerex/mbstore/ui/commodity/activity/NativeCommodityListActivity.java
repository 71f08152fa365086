/*
 * Shell screen with a title bar and back button that places a NativeCommodityListFragment into its
 * container; the list itself is handled entirely by the fragment.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.ui.main.fragment.NativeCommodityListFragment;

/**
 * Own-store product list (extra "pid"): hosts NativeCommodityListFragment under the title bar.
 */
public class NativeCommodityListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_commodity_list);
        // With a saved state the fragment manager has already restored the fragment, so it is not
        // replaced by a fresh instance that would lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_commodity_list, new NativeCommodityListFragment()).commit();
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.main_own_products));
        setBack().setOnClickListener(v -> finish());
    }
}
