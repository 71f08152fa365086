// Stand-in for the app's backend: points (jifun) goods, daily sign-in, points records, shares and the users who came in through them.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixmerex.mbstore.backend.Store.i;

public class PointsActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_sharp_List", PointsActions::sharpList);
        a.put("rest_sharp_callback", PointsActions::shared);
        a.put("rest_product_jifunList", PointsActions::goods);
        // 0 = not signed in today, 1 = signed in
        a.put("rest_jifun_isSign", r -> r.user().signDays.contains(today()) ? 1 : 0);
        a.put("rest_jifun_signIn", PointsActions::sign);
        a.put("rest_jifun_list", PointsActions::records);
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** SharedBean (MyInviteBean: nick, headImg): who came in through the user's shares, newest first; all without `page` */
    static Object sharpList(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int n = u.sharps.size() - 1; n >= 0; n--) {
            Store.Sharp s = u.sharps.get(n);
            Store.User f = r.db.users.get(s.phone);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sharpUser", f == null ? s.phone : AccountActions.name(f));
            m.put("sharpUserHead", f == null ? "" : f.headImg);
            m.put("nick", m.get("sharpUser"));
            m.put("headImg", m.get("sharpUserHead"));
            m.put("getJifun", String.valueOf(s.getJifun));
            m.put("status", s.status);
            m.put("createTime", s.createTime);
            list.add(m);
        }
        return r.str("page").isEmpty() ? list : r.page(list, "size");
    }

    /** records a share: one melon each; the first share of a day earns the seed's rules.shareJifun points */
    static Object shared(Req r) {
        Store.User u = r.user();
        r.need("channel");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        boolean first = true;
        for (long t : u.shares) first &= !day.format(new Date(t)).equals(today());
        u.shares.add(System.currentTimeMillis());
        int award = first ? i(r.db.seed.getAsJsonObject("rules"), "shareJifun") : 0;
        u.jifun += award;
        u.gznum++;
        if (award > 0) Store.addJifunRecord(u, award, "分享（" + r.str("channel") + "）");
        r.msg = award > 0 ? "分享成功，获得" + award + "积分" : "分享成功";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jifun", String.valueOf(award));
        m.put("total", String.valueOf(u.jifun));
        return m;
    }

    /** JifunListBean: the products that cost points, newest first */
    static Object goods(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("products")) {
            JsonObject o = CatalogActions.item(r.db, e.getAsJsonObject());
            if (i(o, "minSaleJifun") > 0) list.add(o);
        }
        list.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
        return r.page(list, "size");
    }

    /** once a day: the seed's rules.signJifun points */
    static Object sign(Req r) {
        Store.User u = r.user();
        if (!u.signDays.add(today())) throw new Fail("500", "今天已签到");
        int award = i(r.db.seed.getAsJsonObject("rules"), "signJifun");
        u.jifun += award;
        Store.addJifunRecord(u, award, "签到");
        r.msg = "签到成功，获得" + award + "积分";
        return Collections.singletonMap("jifun", String.valueOf(u.jifun));
    }

    /** JifunRecordBean: the user's points records, newest first */
    static Object records(Req r) {
        List<Store.JifunRecord> list = new ArrayList<>(r.user().jifunRecords);
        Collections.reverse(list);
        return r.page(list, "size");
    }
}
