// Stand-in for the app's backend: bargain goods and bargains (Store.bargains) friends help to cut.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ixmerex.mbstore.backend.Store.DAY;
import static com.ixmerex.mbstore.backend.Store.d;
import static com.ixmerex.mbstore.backend.Store.i;
import static com.ixmerex.mbstore.backend.Store.s;

public class BargainActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_bargain_goods_list", BargainActions::goodsList);
        a.put("rest_bargain_goods_order_cut_msgs", r -> {
            int n = pending(r.db, r.user()).size();
            r.msg = n == 0 ? "暂无砍价邀请" : "有" + n + "位好友邀请你帮忙砍价";
            return n == 0 ? null : r.msg;
        });
        a.put("rest_bargain_goods_order_nocut", BargainActions::noCut);
    }

    /** RandomBargainListBean: the goods, the caller's running bargain (ctid, nowprice) and buyType (days left, 0 ended, -days to start) */
    static Object goodsList(Req r) {
        Store.User u = r.optUser();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("bargainGoods")) {
            JsonObject g = e.getAsJsonObject(), p = r.db.product(s(g, "productId")), o = new JsonObject();
            double price = 0;
            for (JsonElement x : p.getAsJsonArray("proList")) {
                if (s(x.getAsJsonObject(), "id").equals(s(g, "proId"))) price = d(x.getAsJsonObject(), "price");
            }
            Store.Bargain mine = null;
            int started = 0, bought = 0;
            for (Store.Bargain b : r.db.bargains) {
                if (!b.goodsId.equals(s(g, "id"))) continue;
                started++;
                if (b.state == 1) bought++;
                if (u != null && b.phone.equals(u.phone) && b.active()) mine = b;
            }
            o.add("id", g.get("id"));
            o.add("productId", g.get("productId"));
            o.add("productName", p.get("productName"));
            o.add("picImgs", p.get("imagePath"));
            o.add("description", g.get("description"));
            o.addProperty("minSalePrice", price);
            o.add("floorPrice", g.get("floorPrice"));
            o.addProperty("nowprice", mine == null ? price : mine.nowprice);
            o.addProperty("ctid", mine == null ? "" : mine.ctid);
            o.addProperty("buyType", buyType(r.db, g));
            o.addProperty("saleCounts", i(p, "saleCounts") + bought);
            o.addProperty("vistiCounts", started);
            list.add(o);
        }
        return r.page(list, "size");
    }

    static int buyType(Store db, JsonObject g) {
        long now = System.currentTimeMillis();
        long start = db.loadTime + i(g, "startDays") * DAY, end = db.loadTime + i(g, "endDays") * DAY;
        if (now < start) return -(int) ((start - now + DAY - 1) / DAY);
        return now >= end ? 0 : (int) ((end - now + DAY - 1) / DAY);
    }

    /** other users' running bargains this user has neither helped nor declined */
    static List<Store.Bargain> pending(Store db, Store.User u) {
        List<Store.Bargain> list = new ArrayList<>();
        for (Store.Bargain b : db.bargains) {
            boolean helped = false;
            for (Store.Help h : b.helps) helped |= h.phone.equals(u.phone);
            if (b.active() && !b.phone.equals(u.phone) && !helped && !b.declined.contains(u.phone)) list.add(b);
        }
        return list;
    }

    /** declines to help one bargain (id = ctid), or all pending ones (id empty) */
    static Object noCut(Req r) {
        Store.User u = r.user();
        String id = r.str("id");
        List<Store.Bargain> list = pending(r.db, u);
        if (!id.isEmpty()) {
            list.removeIf(b -> !b.ctid.equals(id));
            if (list.isEmpty()) throw new Fail("500", "砍价不存在或已结束");
        }
        for (Store.Bargain b : list) b.declined.add(u.phone);
        r.msg = "已忽略";
        return null;
    }
}
