/*
 * Hosts the points exchange list. It sets the title and back handling, then puts a JifunFragment
 * into the content frame.
 */
package com.ixmerex.mbstore.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.ui.main.fragment.JifunFragment;

/**
 * 积分兑换：承载兑好礼列表
 */
public class JifunActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifun);
        setTitle(getString(R.string.main_jifun_exchange));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that one for a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_jifun_content, new JifunFragment()).commit();
        }
    }
}
