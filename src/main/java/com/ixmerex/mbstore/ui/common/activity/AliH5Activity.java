/*
 * Hosts AliH5Fragment in "detail" mode, using the url and item id from the intent, under a title
 * bar whose back button behaves like the system back key.
 */
package com.ixmerex.mbstore.ui.common.activity;

import android.os.Bundle;
import android.view.View;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * 淘宝商品页：extras "url"、"title"、"itemID"
 */
public class AliH5Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_h5);
        // A missing title extra is run through EmptyUtil.checkString before it is shown.
        setTitle(EmptyUtil.checkString(getIntent().getStringExtra("title")));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and replacing it again would recreate it needlessly.
        if (savedInstanceState == null) {
            long itemId = 0L;
            try {
                // A missing itemID becomes "0". A value that is not a number is logged, and itemId
                // stays 0.
                itemId = Long.parseLong(EmptyUtil.checkString(getIntent().getStringExtra("itemID"), "0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_ali_h5_content,
                    AliH5Fragment.newInstance("detail", getIntent().getStringExtra("url"), itemId)).commit();
        }
    }
}
