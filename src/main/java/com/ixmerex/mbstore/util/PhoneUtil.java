package com.ixmerex.mbstore.util;

import android.content.Context;
import android.provider.Settings;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;

public class PhoneUtil {

    /**
     * Device id sent with every request as imei. The telephony IMEI needs a privileged permission
     * on current Android versions, so the ANDROID_ID of the device is used.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return EmptyUtil.checkString(id);
    }
}
