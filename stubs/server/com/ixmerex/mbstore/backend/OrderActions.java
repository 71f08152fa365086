// Stand-in for the app's backend: buying (cart, order placing, payment); Store.orders holds the orders.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixmerex.mbstore.backend.Store.d;
import static com.ixmerex.mbstore.backend.Store.i;
import static com.ixmerex.mbstore.backend.Store.s;

public class OrderActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_address_list", r -> addresses(r));
        a.put("rest_address_getDefault", r -> {
            List<JsonObject> list = addresses(r);
            for (JsonObject o : list) if (i(o, "isDefault") == 1) return o;
            return list.isEmpty() ? null : list.get(0);
        });
        a.put("rest_address_add", r -> fill(r, new JsonObject()));
        a.put("rest_address_update", r -> fill(r, address(r, r.need("id"))));
        a.put("rest_address_setDefault", r -> {
            JsonObject o = address(r, r.need("id"));
            for (JsonObject x : addresses(r)) x.addProperty("isDefault", x == o ? 1 : 0);
            r.msg = "已设为默认地址";
            return o;
        });
        a.put("rest_address_delete", r -> {
            List<String> ids = Arrays.asList(r.need("ids").split(","));
            if (!addresses(r).removeIf(o -> ids.contains(s(o, "id")))) throw new Fail("500", "地址不存在");
            r.msg = "删除成功";
            return null;
        });
        a.put("rest_order_payType", r -> r.db.seed.get("payTypes"));
        a.put("rest_product_orderGoods", r -> {
            r.user();
            return preview(lines(r, r.need("type")));
        });
        for (String action : new String[]{"rest_order_addNow", "rest_order_addCart", "rest_activity_goods_order_get"}) {
            a.put(action, r -> r.str("couponId").isEmpty() ? commit(r, action) : buyCoupon(r));
        }
        a.put("rest_order_jifen_pay", OrderActions::jifenPay);
        a.put("rest_order_zfb_pay", r -> payInfo(r, "zfb"));
        a.put("rest_order_wx_pay", r -> payInfo(r, "wx"));
        a.put("rest_coupon_buy_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.db.seed.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (i(c, "status") == 1 && c.get("sellerTime").getAsLong() > System.currentTimeMillis()) list.add(c);
            }
            return list;
        });
        a.put("rest_coupon_buy_mylist", r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : r.db.payments.values()) {
                if (p.get("paid").getAsBoolean() && u.phone.equals(s(p, "userPhone")) && p.has("couponId")) {
                    JsonObject c = r.db.find("coupons", s(p, "couponId")).deepCopy();
                    c.addProperty("id", s(p, "id"));
                    list.add(0, c);
                }
            }
            return list;
        });
    }

    static List<JsonObject> addresses(Req r) {
        return r.db.addresses.computeIfAbsent(r.user().phone, k -> new ArrayList<>());
    }

    static JsonObject address(Req r, String id) {
        for (JsonObject o : addresses(r)) if (s(o, "id").equals(id)) return o;
        throw new Fail("500", "收货地址不存在");
    }

    /** adds (no id yet) or updates an address; the first one is the default */
    static JsonObject fill(Req r, JsonObject o) {
        for (String k : new String[]{"name", "phone", "address"}) r.need(k);
        if (!r.str("phone").matches("1\\d{10}")) throw new Fail("500", "手机号码格式不正确");
        for (String k : new String[]{"name", "phone", "province", "city", "area", "address"}) o.addProperty(k, r.str(k));
        if (!o.has("id")) {
            o.addProperty("id", r.db.nextId());
            o.addProperty("isDefault", addresses(r).isEmpty() ? 1 : 0);
            addresses(r).add(o);
        }
        r.msg = "保存成功";
        return o;
    }

    /** the goods the order screen shows and commits: [product, spec entry, count, unit price, unit points] per line */
    static List<Object[]> lines(Req r, String type) {
        List<Object[]> lines = new ArrayList<>();
        switch (type) {
            case "rest_order_addNow": {
                int count = r.intParam("count", 1);
                lines.add(line(r.db, r.need("id"), count, -1));
                break;
            }
            case "rest_bargain_goods_order_buy": {
                Store.Bargain b = bargain(r);
                lines.add(line(r.db, s(r.db.find("bargainGoods", b.goodsId), "proId"), 1, b.nowprice));
                break;
            }
            case "rest_activity_goods_order_get": {
                JsonObject g = r.db.find("activityGoods", r.need("id"));
                if (g == null) throw new Fail("500", "活动不存在");
                lines.add(line(r.db, s(g, "proId"), 1, d(g, "price")));
                lines.get(0)[4] = i(g, "jifun");
                break;
            }
            case "rest_order_addCart":
                for (Store.CartItem c : r.user().cart) if (cartIds(r).contains(c.id)) lines.add(line(r.db, c.specId, c.count, -1));
                if (lines.isEmpty()) throw new Fail("500", "请选择要结算的商品");
                break;
            default:
                throw new Fail("500", "未知的订单类型");
        }
        return lines;
    }

    static List<String> cartIds(Req r) {
        return Arrays.asList(r.need("id").split(","));
    }

    static Store.Bargain bargain(Req r) {
        String id = r.need("id");
        for (Store.Bargain b : r.db.bargains) if (b.ctid.equals(id) && b.active()) return b;
        throw new Fail("500", "砍价不存在或已结束");
    }

    /** one line for the spec entry proId; price < 0: the seed price */
    static Object[] line(Store db, String proId, int count, double price) {
        for (JsonElement e : db.seed.getAsJsonArray("products")) {
            for (JsonElement x : e.getAsJsonObject().getAsJsonArray("proList")) {
                JsonObject p = e.getAsJsonObject(), pro = x.getAsJsonObject();
                if (!s(pro, "id").equals(proId)) continue;
                if (count < 1) throw new Fail("500", "购买数量无效");
                if (count > i(p, "canbuyQuantity")) throw new Fail("500", "该商品限购" + i(p, "canbuyQuantity") + "件");
                if (count > i(pro, "stock")) throw new Fail("500", "库存不足");
                return new Object[]{p, pro, count, price < 0 ? d(pro, "price") : price, i(pro, "jifun")};
            }
        }
        throw new Fail("500", "商品不存在");
    }

    /** NativeOrderBean.ItemsBean of a line */
    static JsonObject item(Object[] l) {
        JsonObject p = (JsonObject) l[0], pro = (JsonObject) l[1], o = new JsonObject();
        List<String> names = new ArrayList<>();
        for (JsonElement sl : p.getAsJsonArray("specList")) {
            for (JsonElement sp : sl.getAsJsonObject().getAsJsonArray("spec")) {
                if (Arrays.asList(s(pro, "specs").split(",")).contains(s(sp.getAsJsonObject(), "id"))) names.add(s(sp.getAsJsonObject(), "specValue"));
            }
        }
        o.add("productId", p.get("id"));
        o.add("proId", pro.get("id"));
        o.add("productName", p.get("productName"));
        o.addProperty("specsName", String.join(" ", names));
        o.add("productImg", p.get("imagePath"));
        o.addProperty("buyNum", (Integer) l[2]);
        o.addProperty("salePrice", (Double) l[3]);
        o.addProperty("lastMoney", money((Double) l[3] * (Integer) l[2]));
        o.addProperty("jifun", (Integer) l[4] * (Integer) l[2]);
        return o;
    }

    static double money(double v) {
        return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** NativeOrderBean: items, orderMoney, jifunpayMoney */
    static JsonObject preview(List<Object[]> lines) {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        double money = 0;
        int jifun = 0;
        for (Object[] l : lines) {
            JsonObject it = item(l);
            items.add(it);
            money += d(it, "lastMoney");
            jifun += i(it, "jifun");
        }
        o.add("items", items);
        o.addProperty("orderMoney", money(money));
        o.addProperty("jifunpayMoney", jifun);
        return o;
    }

    /** creates one order per shop (status 1, to pay) and their payment: OrderToPayBean + payJifun */
    static Object commit(Req r, String action) {
        Store.User u = r.user();
        JsonObject addr = address(r, r.need("addressId"));
        List<Object[]> lines = lines(r, action);
        Map<String, List<Object[]>> byShop = new LinkedHashMap<>();
        for (Object[] l : lines) byShop.computeIfAbsent(s((JsonObject) l[0], "shopId"), k -> new ArrayList<>()).add(l);
        List<String> ids = new ArrayList<>();
        double money = 0;
        int jifun = 0;
        for (Map.Entry<String, List<Object[]>> e : byShop.entrySet()) {
            JsonObject o = preview(e.getValue());
            o.addProperty("id", r.db.nextId());
            o.addProperty("userPhone", u.phone);
            o.addProperty("status", 1);
            o.addProperty("shopId", e.getKey());
            o.addProperty("shopName", s(r.db.find("shops", e.getKey()), "shopName"));
            o.addProperty("createTime", System.currentTimeMillis());
            o.add("address", addr.deepCopy());
            r.db.orders.put(s(o, "id"), o);
            ids.add(s(o, "id"));
            money += d(o, "orderMoney");
            jifun += i(o, "jifunpayMoney");
        }
        if (action.equals("rest_order_addCart")) u.cart.removeIf(c -> cartIds(r).contains(c.id));
        r.msg = "下单成功";
        return payment(r, u, String.join(",", ids), null, money(money), jifun);
    }

    static Object buyCoupon(Req r) {
        Store.User u = r.user();
        JsonObject c = r.db.find("coupons", r.str("couponId"));
        if (c == null || i(c, "status") != 1) throw new Fail("500", "优惠券不存在或已下架");
        if (i(c, "saleCounts") >= i(c, "quantity")) throw new Fail("500", "优惠券已售罄");
        return payment(r, u, null, s(c, "id"), d(c, "buyMoney"), i(c, "buyJifun"));
    }

    static JsonObject payment(Req r, Store.User u, String orderIds, String couponId, double money, int jifun) {
        JsonObject p = new JsonObject();
        p.addProperty("id", r.db.nextId());
        p.addProperty("userPhone", u.phone);
        p.addProperty("orderId", orderIds == null ? p.get("id").getAsString() : orderIds);
        if (couponId != null) p.addProperty("couponId", couponId);
        p.addProperty("payMoney", money);
        p.addProperty("payJifun", jifun);
        p.addProperty("paid", false);
        r.db.payments.put(s(p, "id"), p);
        return p;
    }

    /** the caller's unpaid payment `orderId` (a payment id, or the id of one order to pay) */
    static JsonObject toPay(Req r) {
        Store.User u = r.user();
        String id = r.need("orderId");
        JsonObject p = r.db.payments.get(id), o = r.db.orders.get(id);
        if (p == null && o != null && i(o, "status") == 1) p = payment(r, u, id, null, d(o, "orderMoney"), i(o, "jifunpayMoney"));
        if (p == null || !u.phone.equals(s(p, "userPhone"))) throw new Fail("500", "订单不存在");
        if (p.get("paid").getAsBoolean()) throw new Fail("500", "订单已支付");
        for (String oid : s(p, "orderId").split(",")) {
            if (r.db.orders.containsKey(oid) && i(r.db.orders.get(oid), "status") != 1) throw new Fail("500", "订单已失效");
        }
        return p;
    }

    /** pays an order with no money part with points: deducts them, marks the orders to send (2) */
    static Object jifenPay(Req r) {
        Store.User u = r.user();
        JsonObject p = toPay(r);
        if (d(p, "payMoney") > 0) throw new Fail("500", "该订单需选择现金支付方式");
        if (u.jifun < i(p, "payJifun")) throw new Fail("500", "积分不足");
        u.jifun -= i(p, "payJifun");
        if (i(p, "payJifun") > 0) Store.addJifunRecord(u, -i(p, "payJifun"), "积分支付");
        p.addProperty("paid", true);
        for (String oid : s(p, "orderId").split(",")) {
            if (r.db.orders.containsKey(oid)) r.db.orders.get(oid).addProperty("status", 2);
        }
        if (p.has("couponId")) {
            JsonObject c = r.db.find("coupons", s(p, "couponId"));
            c.addProperty("saleCounts", i(c, "saleCounts") + 1);
        }
        r.msg = "支付成功";
        return java.util.Collections.singletonMap("jifun", String.valueOf(u.jifun));
    }

    /** the signed order text the pay SDK takes; the order stays unpaid until the SDK reports payment */
    static Object payInfo(Req r, String way) {
        JsonObject p = toPay(r);
        if (d(p, "payMoney") <= 0) throw new Fail("500", "该订单无需现金支付");
        return "way=" + way + "&out_trade_no=" + s(p, "id") + "&total_amount=" + money(d(p, "payMoney"));
    }
}
