package com.ixmerex.mbstore.ui.game.activity;

import android.os.Bundle;
import android.view.View;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * 大转盘
 */
public class WheelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);
        setTitle(getString(R.string.main_game_wheel));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // PLACEHOLDER(messages): the lucky wheel game is not built yet
    }
}
