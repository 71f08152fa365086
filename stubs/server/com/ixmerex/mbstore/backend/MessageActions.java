// Stand-in for the app's backend: the user's push messages (list, read, delete, unread count) and the wheel game.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static com.ixmerex.mbstore.backend.Store.i;
import static com.ixmerex.mbstore.backend.Store.s;

public class MessageActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_push_list", r -> {
            List<Store.Msg> list = new ArrayList<>(r.db.messages(r.user()));
            list.sort(Comparator.comparingLong(m -> -m.createTime));
            return r.page(list, "size");
        });
        a.put("rest_push_read", r -> {
            for (Store.Msg m : chosen(r)) m.hasRead = 1;
            r.msg = "已标记为已读";
            return null;
        });
        a.put("rest_push_delete", r -> {
            r.db.messages(r.user()).removeAll(chosen(r));
            r.msg = "删除成功";
            return null;
        });
        a.put("rest_push_noread_num", r -> {
            int n = 0;
            for (Store.Msg m : r.db.messages(r.user())) if (m.hasRead != 1) n++;
            return n;
        });
        a.put("rest_game_lottoPrizeList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : r.db.seed.getAsJsonArray("prizes")) list.add(prize(e.getAsJsonObject()));
            return list;
        });
        a.put("rest_game_lottoPrize", MessageActions::spin);
        a.put("rest_game_lottoMyPrizeList", r -> r.user().prizes);
    }

    /** one spin: rules.wheelTimes a day; the prize drawn by its rate, its points (jifun) added */
    static Object spin(Req r) {
        Store.User u = r.user();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        String today = day.format(new Date());
        int used = 0, total = 0;
        for (Map<String, Object> p : u.prizes) if (day.format(new Date((Long) p.get("createTime"))).equals(today)) used++;
        if (used >= i(r.db.seed.getAsJsonObject("rules"), "wheelTimes")) throw new Fail("500", "今日抽奖次数已用完");
        for (JsonElement e : r.db.seed.getAsJsonArray("prizes")) total += i(e.getAsJsonObject(), "rate");
        int n = new Random().nextInt(total);
        JsonObject won = null;
        for (JsonElement e : r.db.seed.getAsJsonArray("prizes")) {
            won = e.getAsJsonObject();
            if ((n -= i(won, "rate")) < 0) break;
        }
        u.jifun += i(won, "jifun");
        if (i(won, "jifun") > 0) Store.addJifunRecord(u, i(won, "jifun"), "抽奖：" + s(won, "name"));
        Map<String, Object> m = prize(won);
        m.put("createTime", System.currentTimeMillis());
        u.prizes.add(0, m);
        r.msg = "恭喜获得" + s(won, "name");
        return m;
    }

    private static Map<String, Object> prize(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s(o, "id"));
        m.put("name", s(o, "name"));
        return m;
    }

    /** the user's messages named by `ids` ("3,7") */
    private static List<Store.Msg> chosen(Req r) {
        List<Store.Msg> all = r.db.messages(r.user()), list = new ArrayList<>();
        Set<String> ids = new HashSet<>(Arrays.asList(r.need("ids").replace(" ", "").split(",")));
        for (Store.Msg m : all) if (ids.contains(m.id)) list.add(m);
        if (list.isEmpty()) throw new Fail("500", "消息不存在");
        return list;
    }
}
