/*
 * Counts down from a given duration in 1000 ms steps and writes the remaining time as
 * hours:minutes:seconds into the given format resource, shown in the TextView. The constructor
 * shows the full time at once, but counting begins only when the inherited start() is called.
 */
package com.ixmerex.mbstore.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Writes the time left (HH:mm:ss) into a TextView once a second through a format string with one
 * %s, e.g. R.string.bargin_time.
 */
public class CountDownUtil extends CountDownTimer {

    private Context context;
    private int formatRes;
    private TextView textView;

    public CountDownUtil(Context context, int formatRes, TextView textView, long millisInFuture) {
        super(millisInFuture, 1000);
        this.context = context;
        this.formatRes = formatRes;
        this.textView = textView;
        show(millisInFuture);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Writes 00:00:00 at the end, so the last tick's value is not left on screen.
        show(0);
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        // Hours are not wrapped at 24. For example, 90061000 ms is 90061 s, which shows as
        // "25:01:01".
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        textView.setText(context.getString(formatRes, time));
    }
}
