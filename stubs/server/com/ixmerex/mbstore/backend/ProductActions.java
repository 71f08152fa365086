// Stand-in for the app's backend: product detail, recommendations and product comments.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        for (String k : new String[]{"imgList", "mobileDescription", "canbuyQuantity", "specList"}) desc.add(k, p.get(k));
        o.add("descBean", desc);
        Map<String, String> names = new HashMap<>();
        for (JsonElement sl : p.getAsJsonArray("specList")) {
            for (JsonElement sp : sl.getAsJsonObject().getAsJsonArray("spec")) {
                names.put(s(sp.getAsJsonObject(), "id"), s(sp.getAsJsonObject(), "specValue"));
            }
        }
        JsonArray pros = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("proList")) {
            JsonObject x = e.getAsJsonObject(), y = new JsonObject();
            StringBuilder priceName = new StringBuilder();
            for (String id : s(x, "specs").split(",")) {
                if (names.containsKey(id)) priceName.append(priceName.length() > 0 ? " " : "").append(names.get(id));
            }
            y.add("id", x.get("id"));
            y.add("productId", p.get("id"));
            y.add("imagePath", p.get("imagePath"));
            y.add("minSalePrice", x.get("price"));
            y.add("minSaleJifun", x.get("jifun"));
            y.add("quantity", x.get("stock"));
            y.add("specs", x.get("specs"));
            y.addProperty("priceName", priceName.toString());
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
