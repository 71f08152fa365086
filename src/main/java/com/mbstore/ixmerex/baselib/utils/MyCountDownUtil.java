/*
 * Runs a TextView through a 60-second countdown that ticks once per second. Each tick locks the
 * view, shows the counting background and displays the whole seconds left; onFinish unlocks it and
 * restores the background and text passed to the constructor. Nothing runs until the caller calls
 * start().
 */
package com.mbstore.ixmerex.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：60秒内按钮不可点并显示剩余秒数，结束后恢复文字和背景
 */
public class MyCountDownUtil extends CountDownTimer {
    private final TextView mView;
    /**
     * mEnabledBgRes is applied once at finish, while mCountingBgRes is applied again on every
     * tick.
     */
    private final int mEnabledBgRes;
    private final int mCountingBgRes;
    private final CharSequence mRestoreText;

    public MyCountDownUtil(TextView view, int enabledBgRes, int countingBgRes, CharSequence restoreText) {
        // 60 000 ms in total with a tick every 1 000 ms; CountDownTimer delivers its first tick as
        // soon as start() is called.
        super(60 * 1000, 1000);
        mView = view;
        mEnabledBgRes = enabledBgRes;
        mCountingBgRes = countingBgRes;
        mRestoreText = restoreText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Enabled and clickable are set on every tick rather than once, so the view stays locked
        // for the whole countdown.
        mView.setEnabled(false);
        mView.setClickable(false);
        mView.setBackgroundResource(mCountingBgRes);
        // Rounds up to whole seconds. 59 996 ms left shows 60, 1 200 ms shows 2 and 1 ms shows 1,
        // so 0 never appears before onFinish restores the text.
        mView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mView.setEnabled(true);
        mView.setClickable(true);
        mView.setBackgroundResource(mEnabledBgRes);
        mView.setText(mRestoreText);
    }
}
