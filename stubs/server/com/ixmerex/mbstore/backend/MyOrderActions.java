// Stand-in for the app's backend: the user's orders after buying (list, detail, cancel, receipt, logistics, comments).
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixmerex.mbstore.backend.Store.d;
import static com.ixmerex.mbstore.backend.Store.i;
import static com.ixmerex.mbstore.backend.Store.s;

public class MyOrderActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_order_comment_publish", MyOrderActions::comment);
        a.put("rest_order_list", r -> {
            Store.User u = r.user();
            int status = r.intParam("orderStatus", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : r.db.orders.values()) {
                if (u.phone.equals(s(o, "userPhone")) && (status == 0 || i(o, "status") == status)) list.add(view(o));
            }
            Collections.reverse(list);
            return r.page(list, "size");
        });
        a.put("rest_order_show", r -> view(own(r)));
        a.put("rest_order_payShow", r -> {
            JsonObject o = own(r, 1, "订单不是待付款状态");
            return OrderActions.payment(r, r.user(), s(o, "id"), null, d(o, "orderMoney"), i(o, "jifunpayMoney"));
        });
        a.put("rest_order_cancel", r -> {
            own(r, 1, "只能取消待付款的订单").addProperty("status", 4);
            r.msg = "订单已取消";
            return null;
        });
        a.put("rest_order_finish", r -> {
            JsonObject o = own(r, 3, "订单还未发货");
            o.addProperty("status", 5);
            o.addProperty("finishTime", System.currentTimeMillis());
            r.msg = "已确认收货";
            return null;
        });
        a.put("other_get_kd_msg", MyOrderActions::kd);
    }

    /** the user's order `id`, else "500" */
    static JsonObject own(Req r) {
        JsonObject o = r.db.orders.get(r.need("id"));
        if (o == null || !r.user().phone.equals(s(o, "userPhone"))) throw new Fail("500", "订单不存在");
        return o;
    }

    static JsonObject own(Req r, int status, String refused) {
        JsonObject o = own(r);
        if (i(o, "status") != status) throw new Fail("500", refused);
        return o;
    }

    /** NativeOrderBean / OrderDetailBean: the stored order, its status as orderStatus, the unit price as lastMoney */
    static JsonObject view(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.addProperty("orderStatus", i(order, "status"));
        for (JsonElement e : o.getAsJsonArray("items")) e.getAsJsonObject().addProperty("lastMoney", d(e.getAsJsonObject(), "salePrice"));
        return o;
    }

    /** tracking lines of the user's shipped order with express number `id` and company `type`, newest first */
    static Object kd(Req r) {
        Store.User u = r.user();
        for (JsonObject o : r.db.orders.values()) {
            if (!u.phone.equals(s(o, "userPhone")) || !r.need("id").equals(s(o, "expressNum"))
                    || !r.str("type").equals(s(o, "expressCompany"))) continue;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long sent = o.has("sendTime") ? o.get("sendTime").getAsLong() : 0;
            List<Map<String, String>> lines = new ArrayList<>();
            lines.add(line(f, sent, s(o, "expressCompany") + "已揽收，运单号" + s(o, "expressNum")));
            lines.add(line(f, sent, "已从" + s(o, "shopName") + "发出，正在派送"));
            if (o.has("finishTime")) lines.add(line(f, o.get("finishTime").getAsLong(), "已签收"));
            Collections.reverse(lines);
            return lines;
        }
        throw new Fail("500", "没有该运单的物流信息");
    }

    static Map<String, String> line(SimpleDateFormat f, long time, String context) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("time", f.format(new Date(time)));
        m.put("context", context);
        return m;
    }

    /**
     * Comments on an order waiting for comments (status 5), which then is done (6). The app sends the
     * order id as userId, anonymous "1"/"0" as userToken, the service and shop scores as requestPage
     * and orderNo, and orderProduct =
     * [{"productId","reviewContent","imgs" (comma list),"video","shopStarts","specsName"}].
     */
    static Object comment(Req r) {
        Store.User u = r.user();
        JsonObject order = r.db.orders.get(r.need("userId"));
        if (order == null || !u.phone.equals(s(order, "userPhone"))) throw new Fail("500", "订单不存在");
        if (i(order, "status") != 5) throw new Fail("500", "该订单不能评论");
        JsonArray items;
        try {
            items = new JsonParser().parse(r.need("orderProduct")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("500", "评论内容无效");
        }
        List<String> inOrder = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("items")) inOrder.add(s(e.getAsJsonObject(), "productId"));
        boolean anonymous = "1".equals(r.str("userToken"));
        List<Store.Comment> added = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject x = e.getAsJsonObject();
            if (!inOrder.contains(s(x, "productId"))) throw new Fail("500", "商品不在该订单中");
            if (s(x, "reviewContent").trim().isEmpty()) throw new Fail("500", "未填写评论！");
            Store.Comment c = new Store.Comment();
            c.productId = s(x, "productId");
            c.orderId = s(order, "id");
            c.userNick = anonymous ? "匿名用户" : AccountActions.name(u);
            c.headImg = anonymous ? "" : u.headImg;
            try {
                c.shopStarts = Math.max(1, Math.min(5, Integer.parseInt(s(x, "shopStarts"))));
            } catch (NumberFormatException ex) {
                throw new Fail("500", "评分无效");
            }
            c.productSpecs = s(x, "specsName");
            c.reviewContent = s(x, "reviewContent");
            String[] imgs = s(x, "imgs").isEmpty() ? new String[0] : s(x, "imgs").split(",");
            String[] slots = new String[5];
            System.arraycopy(imgs, 0, slots, 0, Math.min(5, imgs.length));
            c.reviewImg1 = slots[0];
            c.reviewImg2 = slots[1];
            c.reviewImg3 = slots[2];
            c.reviewImg4 = slots[3];
            c.reviewImg5 = slots[4];
            c.createTime = System.currentTimeMillis();
            added.add(c);
        }
        if (added.isEmpty()) throw new Fail("500", "评论内容无效");
        r.db.comments.addAll(added);
        order.addProperty("status", 6);
        order.addProperty("serviceScore", r.str("requestPage"));
        order.addProperty("shopScore", r.str("orderNo"));
        r.msg = "评论成功";
        return null;
    }
}
