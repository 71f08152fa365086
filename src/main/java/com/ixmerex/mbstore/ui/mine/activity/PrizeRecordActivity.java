package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * 中奖记录
 */
public class PrizeRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_placeholder);
    }

    @Override
    public void initView() {
        // PLACEHOLDER(messages): screen body not written; only the title bar shows
        setTitle(getString(R.string.prize_record));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
