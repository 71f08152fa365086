package com.ixmerex.mbstore.util;

import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.bean.UserBean;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;

/**
 * Share links: adds the sharing user's invite code (never the login token) so the server can credit the share.
 */
public class URLUtil {

    public static String appendParam(String url) {
        // The share links already carry "?type=...", so further parameters are joined with "&".
        UserBean user = App.getUserBean();
        return url + (url.contains("?") ? "&" : "?") + "inviteCode=" + EmptyUtil.checkString(user == null ? null : user.getInviteCode());
    }
}
