/** Stand-in for the payment SDK (Alipay / WeChat pay; no pay SDK is served to this build): it pays nothing and answers unpaid. */
package com.pay;

import android.app.Activity;

public class PaySdk {
    public static final int PAID = 9000;
    public static final int UNPAID = 6001;

    /** hands the pay info the backend signed to the pay app; answers PAID or UNPAID */
    public static int pay(Activity activity, String payInfo) {
        return UNPAID;
    }
}
