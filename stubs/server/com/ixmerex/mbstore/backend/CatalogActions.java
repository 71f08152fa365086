// Stand-in for the app's backend: home page, banners, layouts, categories, hot words, product lists, app version.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.ixmerex.mbstore.backend.Store.d;
import static com.ixmerex.mbstore.backend.Store.i;
import static com.ixmerex.mbstore.backend.Store.s;

public class CatalogActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_product_keySelect", CatalogActions::hotWords);
        a.put("rest_layout_list", r -> sorted(r.db.seed.getAsJsonObject("layouts"), r.need("layout"), true));
        a.put("rest_banners_list", r -> sorted(r.db.seed.getAsJsonObject("banners"), r.need("position"), false));
        a.put("rest_news_list_index", CatalogActions::newsIndex);
        a.put("rest_layout_category", CatalogActions::categories);
        a.put("rest_product_list", CatalogActions::productList);
        a.put("rest_version_update", CatalogActions::version);
        a.put("taobao_category_list", r -> children(r, r.need("id")));
        a.put("tbk_dg_item_coupon_get", CatalogActions::couponItems);
        a.put("tbk_uatm_favorites_item_get", CatalogActions::favoriteItems);
        a.put("rest_tbk_coupon_rankList", CatalogActions::rankList);
        a.put("rest_news_list_bulletin", CatalogActions::bulletin);
    }

    /** the most searched words, seed order on ties */
    static Object hotWords(Req r) {
        List<String> words = new ArrayList<>(r.db.hotWords.keySet());
        words.sort(Comparator.comparing(w -> -r.db.hotWords.get(w)));
        return words.subList(0, Math.min(10, words.size()));
    }

    /** the entries of a layout or banner position by their `sort`; layout entries carry the layout record's fields */
    static Object sorted(JsonObject group, String name, boolean layout) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray items = group.getAsJsonArray(name);
        for (int n = 0; items != null && n < items.size(); n++) {
            JsonObject o = items.get(n).getAsJsonObject().deepCopy();
            if (layout) {
                o.addProperty("id", name + "_" + (n + 1));
                o.addProperty("layoutArea", name);
                if (!o.has("showTitle")) o.addProperty("showTitle", s(o, "title"));
                if (!o.has("clickUrl")) o.addProperty("clickUrl", "");
            }
            list.add(o);
        }
        list.sort(Comparator.comparingInt(o -> i(o, "sort")));
        return list;
    }

    /** news shown on the home page as a scrolling list (MainItemBean entries) */
    static Object newsIndex(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (i(n, "showIndex") != 1) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(n, "id"));
            o.addProperty("title", s(n, "title"));
            o.addProperty("showTitle", s(n, "title"));
            o.addProperty("layoutImg", s(n, "newsImg"));
            o.addProperty("clickType", "web");
            o.addProperty("clickUrl", s(n, "newsUrl"));
            o.addProperty("clickParameter", s(n, "newsUrl"));
            o.addProperty("newsUrl", s(n, "newsUrl"));
            o.add("createTime", n.get("createTime"));
            list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> -o.get("createTime").getAsLong()));
        return r.page(list, "size");
    }

    /** the children of a category ("0" = the first level) */
    static Object categories(Req r) {
        return children(r, r.need("categoryId"));
    }

    static List<JsonObject> children(Req r, String parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("categories")) {
            if (s(e.getAsJsonObject(), "parentId").equals(parent)) list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    /** products filtered by shop (service), category of either level (fmethod) and name; newest first */
    static Object productList(Req r) {
        String shop = r.str("service"), cat = r.str("fmethod"), name = r.str("name");
        if (!name.isEmpty() && r.intParam("page", 1) == 1) r.db.hotWords.merge(name, 1, Integer::sum);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String c = s(p, "categoryId");
            if (!shop.isEmpty() && !shop.equals(s(p, "shopId"))) continue;
            if (!cat.isEmpty() && !cat.equals(c) && !cat.equals(s(r.db.find("categories", c), "parentId"))) continue;
            JsonObject own = r.db.find("categories", c);
            if (!name.isEmpty() && !(s(p, "productName") + s(p, "introduce")).contains(name)
                    && !name.equals(s(own, "categoryName")) && !name.equals(s(r.db.find("categories", s(own, "parentId")), "categoryName"))) continue;
            list.add(item(r.db, p));
        }
        list.sort(Comparator.comparingLong(o -> -o.get("createTime").getAsLong()));
        return r.page(list, "pageSize");
    }

    /** a product as lists show it: lowest price and points, total stock, shop name */
    static JsonObject item(Store db, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "shopId", "categoryId", "productName", "introduce", "imagePath",
                "marketPrice", "saleCounts", "vistiCounts", "createTime"}) o.add(k, p.get(k));
        double price = Double.MAX_VALUE;
        int jifun = Integer.MAX_VALUE, stock = 0;
        for (JsonElement e : p.getAsJsonArray("proList")) {
            JsonObject x = e.getAsJsonObject();
            price = Math.min(price, d(x, "price"));
            jifun = Math.min(jifun, i(x, "jifun"));
            stock += i(x, "stock");
        }
        o.addProperty("minSalePrice", price);
        o.addProperty("minSaleJifun", jifun);
        o.addProperty("quantity", stock);
        o.addProperty("shopName", s(db.find("shops", s(p, "shopId")), "shopName"));
        return o;
    }

    /** the latest version and whether it is newer than the caller's versionCode */
    static Object version(Req r) {
        int code = r.intParam("versionCode", -1);
        if (code < 0) throw new Fail("500", "缺少参数versionCode");
        JsonObject v = r.db.seed.getAsJsonObject("appVersion").deepCopy();
        v.addProperty("isUpdate", i(v, "versionMun") > code);
        return v;
    }

    /** coupon items of the word q (title or category name) and the category code cat */
    static Object couponItems(Req r) {
        String q = r.str("q"), cat = r.str("cat");
        return r.page(tbk(r, o -> (cat.isEmpty() || cat.equals(s(o, "cat")))
                && (q.isEmpty() || (s(o, "title") + "|" + catNames(r.db, s(o, "cat"))).contains(q))), "pageSize");
    }

    /** the items of one favourites list (id) */
    static Object favoriteItems(Req r) {
        String id = r.need("id");
        return r.page(tbk(r, o -> o.getAsJsonArray("favorites").contains(new JsonPrimitive(id))), "size");
    }

    /** all coupon items, most sold first */
    static Object rankList(Req r) {
        List<JsonObject> list = tbk(r, o -> true);
        list.sort(Comparator.comparingInt(o -> -i(o, "volume")));
        return r.page(list, "size");
    }

    static List<JsonObject> tbk(Req r, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("tbkItems")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!keep.test(o)) continue;
            String host = System.getProperty("mbstore.api", "http://127.0.0.1/");
            o.addProperty("item_url", host + "m/item/" + s(o, "num_iid"));
            o.addProperty("coupon_click_url", s(o, "coupon_info").isEmpty() ? "" : host + "m/coupon/" + s(o, "num_iid"));
            list.add(o);
        }
        return list;
    }

    /** the names of the category with this code and of its parent */
    static String catNames(Store db, String cat) {
        for (JsonElement e : db.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "cat").equals(cat)) return s(c, "categoryName") + "|" + s(db.find("categories", s(c, "parentId")), "categoryName");
        }
        return "";
    }

    /** news of the home list (showIndex "1") or of one class (newsClass), newest first */
    static Object bulletin(Req r) {
        String index = r.str("showIndex"), cls = r.str("newsClass");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.db.seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (!index.isEmpty() && !index.equals(s(n, "showIndex")) || !cls.isEmpty() && !cls.equals(s(n, "newsClass"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "newsUrl", "createTime"}) o.add(k, n.get(k));
            o.addProperty("imgUrl", s(n, "newsImg"));
            list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> -o.get("createTime").getAsLong()));
        return r.page(list, "pageSize");
    }
}
