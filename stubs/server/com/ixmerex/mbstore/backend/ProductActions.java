// Stand-in for the app's backend: product detail, recommendations, comments, freight, favourites and the cart.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixmerex.mbstore.backend.Store.d;
import static com.ixmerex.mbstore.backend.Store.i;
import static com.ixmerex.mbstore.backend.Store.s;

public class ProductActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_product_show", r -> {
            JsonObject p = product(r, r.need("productId"));
            p.addProperty("vistiCounts", i(p, "vistiCounts") + 1);
            return detail(r.db, p, r.optUser());
        });
        a.put("rest_good_show_recommend", ProductActions::recommend);
        a.put("rest_goods_comment_list", r -> {
            String id = product(r, r.need("id")).get("id").getAsString();
            List<Store.Comment> list = new ArrayList<>();
            for (Store.Comment c : r.db.comments) if (id.equals(c.productId)) list.add(c);
            list.sort(Comparator.comparingLong(c -> -c.createTime));
            return r.page(list, "size");
        });
        a.put("rest_product_freight_ip", r -> {
            double fare = d(r.db.find("shops", s(product(r, r.need("productId")), "shopId")), "freight")
                    + d(region(r.db, r.need("ip")), "fare");
            return fare > 0 ? String.format("%.2f元", fare) : "免运费";
        });
        a.put("rest_favorites_add", r -> {
            r.user().favorites.add(s(product(r, r.need("id")), "id"));
            r.msg = "收藏成功";
            return null;
        });
        a.put("rest_favorites_delete_1", r -> {
            r.user().favorites.removeAll(Arrays.asList(r.need("ids").split(",")));
            r.msg = "已取消收藏";
            return null;
        });
        a.put("rest_favorites_list_1", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.user().favorites) {
                JsonObject o = CatalogActions.item(r.db, r.db.product(id));
                o.addProperty("productId", id);
                list.add(0, o);
            }
            return r.page(list, "size");
        });
        a.put("rest_product_cartList", r -> cart(r.db, r.user()));
        a.put("rest_product_cartEdit", ProductActions::cartEdit);
        a.put("rest_product_cartCheckAll", r -> check(r, null));
        a.put("rest_product_cartCheckByShow", r -> check(r, r.need("shopId")));
        a.put("rest_product_cartDel", r -> {
            Store.User u = r.user();
            List<String> ids = Arrays.asList(r.need("ids").split(","));
            u.cart.removeIf(c -> ids.contains(c.id));
            return cart(r.db, u);
        });
    }

    /** GET /ip: the caller's address and its region ({"cip","cname"}) */
    static void ip(HttpExchange ex) throws IOException {
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        JsonObject o = new JsonObject(), g = region(Store.get(), ip);
        o.addProperty("cip", ip);
        o.addProperty("cname", g == null ? "未知地区" : s(g, "cname"));
        BackendServer.send(ex, "application/json;charset=utf-8", o.toString());
    }

    static JsonObject region(Store db, String ip) {
        for (JsonElement e : db.seed.getAsJsonArray("ipRegions")) {
            if (ip.startsWith(s(e.getAsJsonObject(), "prefix"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** the product and its proList entry of this spec id, or "500" */
    static JsonObject[] spec(Store db, String specId) {
        for (JsonElement e : db.seed.getAsJsonArray("products")) {
            for (JsonElement x : e.getAsJsonObject().getAsJsonArray("proList")) {
                if (s(x.getAsJsonObject(), "id").equals(specId)) return new JsonObject[]{e.getAsJsonObject(), x.getAsJsonObject()};
            }
        }
        throw new Fail("500", "商品规格不存在");
    }

    /** product page (specId, count): adds to the cart; cart page (id, count or ischeck): sets them */
    static Object cartEdit(Req r) {
        Store.User u = r.user();
        Store.CartItem c = null;
        int count;
        if (r.str("id").isEmpty()) {
            String specId = r.need("specId");
            for (Store.CartItem x : u.cart) if (x.specId.equals(specId)) c = x;
            count = (c == null ? 0 : c.count) + r.intParam("count", 1);
        } else {
            for (Store.CartItem x : u.cart) if (x.id.equals(r.str("id"))) c = x;
            if (c == null) throw new Fail("500", "购物车中没有该商品");
            count = r.intParam("count", c.count);
            if (!r.str("ischeck").isEmpty()) c.checked = "1".equals(r.str("ischeck"));
        }
        JsonObject[] ps = spec(r.db, c == null ? r.need("specId") : c.specId);
        if (count < 1) throw new Fail("500", "数量至少为1");
        if (count > i(ps[1], "stock")) throw new Fail("500", "库存不足");
        if (count > i(ps[0], "canbuyQuantity")) throw new Fail("500", "该商品限购" + i(ps[0], "canbuyQuantity") + "件");
        if (c == null) {
            c = new Store.CartItem();
            c.id = r.db.nextId();
            c.productId = s(ps[0], "id");
            c.specId = s(ps[1], "id");
            u.cart.add(c);
        }
        c.count = count;
        return cart(r.db, u);
    }

    /** checks or unchecks the whole cart (shopId null) or one shop's rows */
    static Object check(Req r, String shopId) {
        Store.User u = r.user();
        String v = r.need("ischeck");
        for (Store.CartItem c : u.cart) {
            if (shopId == null || shopId.equals(s(r.db.product(c.productId), "shopId"))) c.checked = "1".equals(v);
        }
        return cart(r.db, u);
    }

    /** ShoppingCartBean rows, grouped by shop in the order the shops were first added */
    static List<JsonObject> cart(Store db, Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        List<String> shops = new ArrayList<>();
        for (Store.CartItem c : u.cart) {
            JsonObject[] ps = spec(db, c.specId);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.add("shopId", ps[0].get("shopId"));
            o.addProperty("shopName", s(db.find("shops", s(ps[0], "shopId")), "shopName"));
            o.addProperty("productId", c.productId);
            o.addProperty("specId", c.specId);
            o.add("productName", ps[0].get("productName"));
            o.add("imagePath", ps[0].get("imagePath"));
            o.addProperty("priceName", specNames(ps[0]).getOrDefault(s(ps[1], "specs"), ""));
            o.add("price", ps[1].get("price"));
            o.add("jifun", ps[1].get("jifun"));
            o.addProperty("count", c.count);
            o.addProperty("quantity", Math.min(i(ps[1], "stock"), i(ps[0], "canbuyQuantity")));
            o.addProperty("ischeck", c.checked ? 1 : 0);
            if (!shops.contains(s(o, "shopId"))) shops.add(s(o, "shopId"));
            list.add(o);
        }
        list.sort(Comparator.comparingInt(o -> shops.indexOf(s(o, "shopId"))));
        return list;
    }

    /** proList "specs" (comma-separated spec ids) -> the spec values joined by a space */
    static Map<String, String> specNames(JsonObject p) {
        Map<String, String> names = new HashMap<>(), out = new HashMap<>();
        for (JsonElement sl : p.getAsJsonArray("specList")) {
            for (JsonElement sp : sl.getAsJsonObject().getAsJsonArray("spec")) {
                names.put(s(sp.getAsJsonObject(), "id"), s(sp.getAsJsonObject(), "specValue"));
            }
        }
        for (JsonElement e : p.getAsJsonArray("proList")) {
            StringBuilder b = new StringBuilder();
            for (String id : s(e.getAsJsonObject(), "specs").split(",")) {
                if (names.containsKey(id)) b.append(b.length() > 0 ? " " : "").append(names.get(id));
            }
            out.put(s(e.getAsJsonObject(), "specs"), b.toString());
        }
        return out;
    }

    static JsonObject product(Req r, String id) {
        JsonObject p = r.db.product(id);
        if (p == null) throw new Fail("500", "商品不存在");
        return p;
    }

    /** NativeCommodityBean: the list fields, descBean (images, HTML, specs) and proList (one entry per spec combination) */
    static JsonObject detail(Store db, JsonObject p, Store.User u) {
        JsonObject o = CatalogActions.item(db, p);
        o.addProperty("metaTitle", s(p, "productName"));
        JsonObject desc = new JsonObject();
        desc.addProperty("metaTitle", s(p, "productName"));
        desc.addProperty("introduce", s(p, "introduce"));
        for (String k : new String[]{"imgList", "mobileDescription", "canbuyQuantity"}) desc.add(k, p.get(k));
        JsonArray specList = new JsonArray();
        for (JsonElement sl : p.getAsJsonArray("specList")) {
            JsonObject g = new JsonObject();
            JsonArray spec = new JsonArray();
            for (JsonElement sp : sl.getAsJsonObject().getAsJsonArray("spec")) {
                JsonObject v = new JsonObject();
                v.add("id", sp.getAsJsonObject().get("id"));
                v.add("name", sp.getAsJsonObject().get("specValue"));
                spec.add(v);
            }
            g.add("id", sl.getAsJsonObject().get("id"));
            g.add("name", sl.getAsJsonObject().get("specName"));
            g.add("spec", spec);
            specList.add(g);
        }
        desc.add("specList", specList);
        o.add("descBean", desc);
        Map<String, String> names = specNames(p);
        JsonArray pros = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("proList")) {
            JsonObject x = e.getAsJsonObject(), y = new JsonObject();
            y.add("id", x.get("id"));
            y.add("productId", p.get("id"));
            y.add("imagePath", p.get("imagePath"));
            y.add("minSalePrice", x.get("price"));
            y.add("minSaleJifun", x.get("jifun"));
            y.add("quantity", x.get("stock"));
            y.add("specIds", x.get("specs"));
            y.addProperty("priceName", names.get(s(x, "specs")));
            pros.add(y);
        }
        o.add("proList", pros);
        o.addProperty("priceName", pros.size() > 0 ? s(pros.get(0).getAsJsonObject(), "priceName") : "");
        boolean fav = u != null && u.favorites.contains(s(p, "id"));
        o.addProperty("isfavorites", fav ? 1 : 0);
        o.addProperty("collect", fav);
        return o;
    }

    /** other products of the same shop or first-level category, best matches first (at most 6) */
    static Object recommend(Req r) {
        JsonObject p = product(r, r.need("productId"));
        String top = top(r.db, p);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("products")) {
            JsonObject q = e.getAsJsonObject();
            int score = (s(q, "shopId").equals(s(p, "shopId")) ? 1 : 0) + (top(r.db, q).equals(top) ? 2 : 0);
            if (q == p || score == 0) continue;
            JsonObject o = CatalogActions.item(r.db, q);
            o.addProperty("score", score);
            list.add(o);
        }
        list.sort(Comparator.comparingInt(o -> -i(o, "score")));
        return list.subList(0, Math.min(6, list.size()));
    }

    private static String top(Store db, JsonObject p) {
        String parent = s(db.find("categories", s(p, "categoryId")), "parentId");
        return "0".equals(parent) || parent.isEmpty() ? s(p, "categoryId") : parent;
    }
}
