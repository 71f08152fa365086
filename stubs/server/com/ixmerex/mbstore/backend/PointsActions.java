// Stand-in for the app's backend: points (jifun) from shares and from users who came in through them.
package com.ixmerex.mbstore.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixmerex.mbstore.backend.Store.i;

public class PointsActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_sharp_List", PointsActions::sharpList);
        a.put("rest_sharp_callback", PointsActions::shared);
    }

    /** SharedBean: who came in through the user's shares, newest first */
    static Object sharpList(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int n = u.sharps.size() - 1; n >= 0; n--) {
            Store.Sharp s = u.sharps.get(n);
            Store.User f = r.db.users.get(s.phone);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sharpUser", f == null ? s.phone : AccountActions.name(f));
            m.put("sharpUserHead", f == null ? "" : f.headImg);
            m.put("getJifun", String.valueOf(s.getJifun));
            m.put("status", s.status);
            m.put("createTime", s.createTime);
            list.add(m);
        }
        return r.page(list, "size");
    }

    /** records a share; the first share of a day earns the seed's rules.shareJifun points */
    static Object shared(Req r) {
        Store.User u = r.user();
        r.need("channel");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        String today = day.format(new Date());
        boolean first = true;
        for (long t : u.shares) first &= !day.format(new Date(t)).equals(today);
        u.shares.add(System.currentTimeMillis());
        int award = first ? i(r.db.seed.getAsJsonObject("rules"), "shareJifun") : 0;
        u.jifun += award;
        r.msg = award > 0 ? "分享成功，获得" + award + "积分" : "分享成功";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jifun", String.valueOf(award));
        m.put("total", String.valueOf(u.jifun));
        return m;
    }
}
