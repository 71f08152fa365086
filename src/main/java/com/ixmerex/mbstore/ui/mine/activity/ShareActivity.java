/*
 * Shows the share screen by inflating the activity_share layout; taps on the share button reach
 * clickEvent, which branches on the tapped view's id.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
    }

    @OnClick({R.id.share_btn})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.share_btn:
                break;
            default:
                break;
        }
    }
}
