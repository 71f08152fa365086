// Stand-in for the app's backend: bargain goods and bargains (Store.bargains) friends help to cut.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.ixmerex.mbstore.backend.Store.DAY;
import static com.ixmerex.mbstore.backend.Store.d;
import static com.ixmerex.mbstore.backend.Store.i;
import static com.ixmerex.mbstore.backend.Store.s;

public class BargainActions {
    private static final Random RANDOM = new Random();

    static void register(Map<String, Handler> a) {
        a.put("rest_bargain_goods_list", BargainActions::goodsList);
        a.put("rest_bargain_goods_order_cut_msgs", r -> {
            int n = pending(r.db, r.user()).size();
            r.msg = n == 0 ? "暂无砍价邀请" : "有" + n + "位好友邀请你帮忙砍价";
            return n == 0 ? null : r.msg;
        });
        a.put("rest_bargain_goods_order_nocut", BargainActions::noCut);
        a.put("rest_bargain_goods_order", BargainActions::start);
        a.put("rest_bargain_goods_order_again", r -> detail(r.db, own(r)));
        a.put("rest_bargain_goods_order_exists", BargainActions::exists);
        a.put("rest_bargain_order_list", BargainActions::mine);
        a.put("rest_bargain_goods_order_help_cut_list", BargainActions::helpList);
        a.put("rest_bargain_goods_order_cut", BargainActions::help);
        a.put("rest_bargain_goods_order_buy", BargainActions::buy);
    }

    /** starts a bargain of the goods `id` with the user's own first cut (a running one is returned as it is) */
    static Object start(Req r) {
        Store.User u = r.user();
        JsonObject g = r.db.find("bargainGoods", r.need("id"));
        if (g == null) throw new Fail("500", "砍价商品不存在");
        int type = buyType(r.db, g);
        if (type <= 0) throw new Fail("500", type == 0 ? "砍价已结束" : "砍价未开始");
        Store.Bargain b = running(r.db, u, s(g, "id"));
        if (b != null) {
            r.msg = "你已在砍这件商品";
            return detail(r.db, b);
        }
        b = new Store.Bargain();
        b.ctid = r.db.nextId();
        b.goodsId = s(g, "id");
        b.phone = u.phone;
        b.startPrice = b.nowprice = price(r.db, g);
        b.floorPrice = d(g, "floorPrice");
        b.endTime = Math.min(b.createTime + DAY, r.db.loadTime + i(g, "endDays") * DAY);
        r.db.bargains.add(0, b);
        r.msg = "你砍掉了" + cut(r.db, b, u.phone) + "元";
        return detail(r.db, b);
    }

    /** the user's bargain `id` (ctid) */
    static Store.Bargain own(Req r) {
        Store.Bargain b = bargain(r.db, r.need("id"));
        if (b == null || !b.phone.equals(r.user().phone)) throw new Fail("500", "砍价不存在");
        return b;
    }

    static Store.Bargain bargain(Store db, String ctid) {
        for (Store.Bargain b : db.bargains) if (b.ctid.equals(ctid)) return b;
        return null;
    }

    static Store.Bargain running(Store db, Store.User u, String goodsId) {
        for (Store.Bargain b : db.bargains) if (b.goodsId.equals(goodsId) && b.phone.equals(u.phone) && b.active()) return b;
        return null;
    }

    static double price(Store db, JsonObject g) {
        for (JsonElement x : db.product(s(g, "productId")).getAsJsonArray("proList")) {
            if (s(x.getAsJsonObject(), "id").equals(s(g, "proId"))) return d(x.getAsJsonObject(), "price");
        }
        throw new Fail("500", "砍价商品不存在");
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** a random cut, never below the floor: the goods' `cuts`-th cut takes what is left */
    static double cut(Store db, Store.Bargain b, String phone) {
        double left = round(b.nowprice - b.floorPrice);
        int rest = i(db.find("bargainGoods", b.goodsId), "cuts") - b.helps.size();
        double c = rest <= 1 || left < 0.02 ? left : round(left / rest * (0.5 + RANDOM.nextDouble()));
        c = Math.max(0.01, Math.min(c, left));
        Store.Help h = new Store.Help();
        h.phone = phone;
        h.cutprice = c;
        b.helps.add(h);
        b.nowprice = round(b.nowprice - c);
        return c;
    }

    /** RandomBargainDetailBean */
    static Map<String, Object> detail(Store db, Store.Bargain b) {
        JsonObject g = db.find("bargainGoods", b.goodsId), p = db.product(s(g, "productId"));
        Map<String, Object> m = row(db, b);
        m.put("goodsId", b.goodsId);
        m.put("description", s(g, "description"));
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", s(p, "id"));
        product.put("productName", s(p, "productName"));
        product.put("imagePath", s(p, "imagePath"));
        m.put("product", product);
        List<Map<String, Object>> helps = new ArrayList<>();
        for (Store.Help h : b.helps) {
            Map<String, Object> x = new LinkedHashMap<>();
            Store.User hu = db.users.get(h.phone);
            x.put("nick", hu == null ? h.phone : AccountActions.name(hu));
            x.put("cutprice", h.cutprice);
            helps.add(x);
        }
        m.put("helps", helps);
        return m;
    }

    /** the fields every bargain answer shares (prices as numbers, ids as strings) */
    static Map<String, Object> row(Store db, Store.Bargain b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.ctid);
        m.put("minSalePrice", b.startPrice);
        m.put("cutprice", round(b.startPrice - b.nowprice));
        m.put("nowprice", b.nowprice);
        m.put("endTime", b.endTime);
        m.put("state", b.state);
        return m;
    }

    /** CheckCommodityBean: the user's running bargain of the goods `id` (or of the goods of bargain `id`); id "" when none */
    static Object exists(Req r) {
        Store.User u = r.user();
        String id = r.need("id");
        Store.Bargain b = bargain(r.db, id);
        Store.Bargain mine = running(r.db, u, b == null ? id : b.goodsId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", mine == null ? "" : mine.ctid);
        m.put("nowprice", mine == null ? 0 : mine.nowprice);
        return m;
    }

    /** BarginBean: the user's bargains, newest first */
    static Object mine(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Bargain b : r.db.bargains) {
            if (!b.phone.equals(u.phone)) continue;
            JsonObject p = r.db.product(s(r.db.find("bargainGoods", b.goodsId), "productId"));
            Map<String, Object> m = row(r.db, b), product = new LinkedHashMap<>();
            m.put("cutprice", String.valueOf(m.get("cutprice")));
            m.put("nowprice", String.valueOf(b.nowprice));
            product.put("id", s(p, "id"));
            product.put("productName", s(p, "productName"));
            product.put("imgs", s(p, "imagePath"));
            m.put("product", product);
            list.add(m);
        }
        return r.page(list, "size");
    }

    static boolean helped(Store.Bargain b, Store.User u) {
        for (Store.Help h : b.helps) if (h.phone.equals(u.phone)) return true;
        return false;
    }

    /** BarginHelperListBean: state 1 to help, 2 helped, 3 bought by its owner */
    static Map<String, Object> helpRow(Store db, Store.Bargain b, Store.User u) {
        JsonObject g = db.find("bargainGoods", b.goodsId), p = db.product(s(g, "productId"));
        Store.User owner = db.users.get(b.phone);
        Map<String, Object> m = row(db, b);
        double mine = 0;
        for (Store.Help h : b.helps) if (h.phone.equals(u.phone)) mine += h.cutprice;
        int state = b.state == 1 ? 3 : helped(b, u) ? 2 : 1;
        m.put("activityCutpriceTopicId", b.ctid);
        m.put("userLogo", owner == null ? "" : owner.headImg);
        m.put("userNick", owner == null ? b.phone : AccountActions.name(owner));
        m.put("cutNote", state == 1 ? "帮我砍一刀吧" : "你帮他砍了" + round(mine) + "元");
        m.put("productName", s(p, "productName"));
        m.put("imgs", s(p, "imagePath"));
        m.put("cutDownPrice", b.floorPrice);
        m.put("hasCutPrice", round(mine));
        m.put("state", state);
        m.put("bangIsbuy", state == 2 && b.active() ? 1 : 0);
        return m;
    }

    /** other users' bargains this user helped or is asked to help */
    static Object helpList(Req r) {
        Store.User u = r.user();
        List<Store.Bargain> asked = pending(r.db, u);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Bargain b : r.db.bargains) {
            if (asked.contains(b) || !b.phone.equals(u.phone) && helped(b, u)) list.add(helpRow(r.db, b, u));
        }
        return r.page(list, "size");
    }

    /** a friend's cut of bargain `id`; "202" when it is already at its floor price */
    static Object help(Req r) {
        Store.User u = r.user();
        Store.Bargain b = bargain(r.db, r.need("id"));
        if (b == null) throw new Fail("500", "砍价不存在");
        if (b.phone.equals(u.phone)) throw new Fail("500", "不能帮自己砍价");
        if (!b.active()) throw new Fail("500", "砍价已结束");
        if (helped(b, u)) throw new Fail("500", "你已经帮他砍过了");
        if (b.nowprice <= b.floorPrice) throw new Fail("202", "已经砍到底价了");
        r.msg = "你砍掉了" + cut(r.db, b, u.phone) + "元";
        Map<String, Object> m = helpRow(r.db, b, u);
        m.put("hasCutPrice", b.helps.get(b.helps.size() - 1).cutprice);
        return m;
    }

    /** buys bargain `id` at its current price (its owner, or a friend who helped it) to `addressId`: an order to pay, as OrderActions makes them */
    static Object buy(Req r) {
        Store.User u = r.user();
        JsonObject addr = OrderActions.address(r, r.need("addressId"));
        Store.Bargain b = bargain(r.db, r.need("id"));
        if (b == null || !b.phone.equals(u.phone) && !helped(b, u)) throw new Fail("500", "砍价不存在");
        if (b.state != 0) throw new Fail("500", "该砍价已购买");
        if (!b.active()) throw new Fail("500", "砍价已结束");
        JsonObject g = r.db.find("bargainGoods", b.goodsId), p = r.db.product(s(g, "productId"));
        JsonObject order = OrderActions.preview(Collections.singletonList(OrderActions.line(r.db, s(g, "proId"), 1, b.nowprice)));
        order.addProperty("id", r.db.nextId());
        order.addProperty("userPhone", u.phone);
        order.addProperty("status", 1);
        order.addProperty("shopId", s(p, "shopId"));
        order.addProperty("shopName", s(r.db.find("shops", s(p, "shopId")), "shopName"));
        order.addProperty("createTime", System.currentTimeMillis());
        order.add("address", addr.deepCopy());
        r.db.orders.put(s(order, "id"), order);
        if (b.phone.equals(u.phone)) b.state = 1;
        return OrderActions.payment(r, u, s(order, "id"), null, d(order, "orderMoney"), i(order, "jifunpayMoney"));
    }

    /** RandomBargainListBean: the goods, the caller's running bargain (ctid, nowprice) and buyType (days left, 0 ended, -days to start) */
    static Object goodsList(Req r) {
        Store.User u = r.optUser();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("bargainGoods")) {
            JsonObject g = e.getAsJsonObject(), p = r.db.product(s(g, "productId")), o = new JsonObject();
            double price = price(r.db, g);
            Store.Bargain mine = u == null ? null : running(r.db, u, s(g, "id"));
            int started = 0, bought = 0;
            for (Store.Bargain b : r.db.bargains) {
                if (!b.goodsId.equals(s(g, "id"))) continue;
                started++;
                if (b.state == 1) bought++;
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
