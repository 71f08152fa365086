package com.ixmerex.mbstore.util;

import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;

/**
 * Share links: adds the sharing user's token so the server can credit the share.
 */
public class URLUtil {

    public static String appendParam(String url) {
        // The share links already carry "?type=...", so further parameters are joined with "&".
        return url + (url.contains("?") ? "&" : "?") + "token=" + EmptyUtil.checkString(App.getUserToken());
    }
}
