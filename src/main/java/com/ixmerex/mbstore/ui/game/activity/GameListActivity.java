/*
 * Menu screen for the mini games. It takes its title from a string resource, makes the back
 * control act like the system back key, and opens the wheel game screen when the wheel entry is
 * tapped.
 */
package com.ixmerex.mbstore.ui.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * 小游戏列表
 */
public class GameListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        setTitle(getString(R.string.main_game_list));
        // The back control calls onBackPressed, so it follows the same path as the hardware back
        // key.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_wheel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameListActivity.this, WheelActivity.class));
            }
        });
    }
}
