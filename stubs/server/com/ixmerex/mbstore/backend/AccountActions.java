// Stand-in for the app's backend: accounts (see Store.users/tokens), the logged-in user's info and points.
package com.ixmerex.mbstore.backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_user_token", r -> info(r.user(), r.str("token")));
        a.put("rest_user_jifunSeller", r -> Collections.singletonMap("jifun", String.valueOf(r.user().jifun)));
    }

    /** the fields UserBean/UserInfoBean read; numbers the app reads as text are sent as text */
    static Map<String, Object> info(Store.User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phone", u.phone);
        m.put("account", u.phone);
        m.put("nick", u.nick);
        m.put("headImg", u.headImg);
        m.put("token", token);
        m.put("jifun", String.valueOf(u.jifun));
        m.put("gznum", String.valueOf(u.gznum));
        m.put("gznum2", String.valueOf(u.gznum2));
        m.put("userLevel", String.valueOf(u.level));
        m.put("inviteCode", u.inviteCode);
        m.put("createTime", u.createTime);
        return m;
    }

    /** the name shown to others: the nick, else the phone with its middle hidden */
    static String name(Store.User u) {
        if (u.nick != null && !u.nick.isEmpty()) return u.nick;
        String p = u.phone;
        return p.length() < 8 ? p : p.substring(0, 3) + "****" + p.substring(p.length() - 4);
    }
}
