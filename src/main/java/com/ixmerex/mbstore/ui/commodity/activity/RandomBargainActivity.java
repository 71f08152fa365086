package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * Bargain of one product (extras "id", "hasContinue").
 */
public class RandomBargainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_placeholder);
    }

    @Override
    public void initView() {
        setTitle("砍价");
        setBack().setOnClickListener(v -> finish());
        // PLACEHOLDER(bargain): the screen's body is not written yet.
    }
}
