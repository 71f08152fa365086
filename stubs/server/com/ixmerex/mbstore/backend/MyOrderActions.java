// Stand-in for the app's backend: the user's orders after buying (comments on received goods).
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ixmerex.mbstore.backend.Store.i;
import static com.ixmerex.mbstore.backend.Store.s;

public class MyOrderActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_order_comment_publish", MyOrderActions::comment);
    }

    /**
     * Comments on an order waiting for comments (status 5), which then is done (6). The app sends the
     * order id as userId, anonymous "1"/"0" as userToken, and orderProduct =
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
        r.msg = "评论成功";
        return null;
    }
}
