// Stand-in for the app's backend: its in-memory state, seeded from the classpath resource seed.json.
package com.ixmerex.mbstore.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {
    static final Gson GSON = new Gson();
    static final long DAY = 24L * 3600 * 1000;
    private static Store current;

    public static synchronized Store get() {
        if (current == null) current = new Store();
        return current;
    }

    static synchronized void reset() {
        current = new Store();
    }

    /** the seed (a private copy: handlers may change it, e.g. visit counts) */
    public final JsonObject seed;
    public final long loadTime = System.currentTimeMillis();
    /** accounts registered through the app, by phone */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** login tokens: token -> phone */
    public final Map<String, String> tokens = new HashMap<>();
    /** verification codes sent: phone -> code */
    public final Map<String, String> codes = new HashMap<>();
    /** OSS uploads: object key -> bytes */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** search words -> times searched */
    public final Map<String, Integer> hotWords = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    /** orders by id: {"id","userPhone","status" (1 to pay, 2 to send, 3 to receive, 4 closed, 5 to comment, 6 done),"items":[{"productId","specsName",..}],..} */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** addresses by user phone: {"id","name","phone","province","city","area","address","isDefault"} */
    public final Map<String, List<JsonObject>> addresses = new HashMap<>();
    /** payments by id: {"id","userPhone","orderId" (order ids, comma-separated) or "couponId","payMoney","payJifun","paid"} */
    public final Map<String, JsonObject> payments = new LinkedHashMap<>();
    /** bargains started by users */
    public final List<Bargain> bargains = new ArrayList<>();
    private int seq = 10000;

    Store() {
        try (Reader in = new InputStreamReader(open(), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        for (JsonElement w : seed.getAsJsonArray("hotWords")) hotWords.put(w.getAsString(), 0);
        for (JsonElement c : seed.getAsJsonArray("comments")) comments.add(GSON.fromJson(c, Comment.class));
    }

    private static InputStream open() {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) in = Thread.currentThread().getContextClassLoader().getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json not on the class path");
        return in;
    }

    /** a new id (numeric text, above the seed's ids) */
    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    /** the seed entry of the array `key` with this id, or null */
    public JsonObject find(String key, String id) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject product(String id) {
        return find("products", id);
    }

    public User newUser(String phone, String pwd, String nick) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.pwd = pwd;
        u.nick = nick;
        u.inviteCode = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
        users.put(phone, u);
        return u;
    }

    /** issues a new login token for the user */
    public String login(User u) {
        u.token = UUID.randomUUID().toString();
        tokens.put(u.token, u.phone);
        return u.token;
    }

    /** the user's messages: the seed's pushes, then what was sent to the user */
    public List<Msg> messages(User u) {
        // under the lock the server answers under, so a test reading them while a request is
        // served gets the same list
        synchronized (Store.class) {
            if (u.messages == null) {
                u.messages = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("pushes")) u.messages.add(GSON.fromJson(e, Msg.class));
            }
            return u.messages;
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static class User {
        public String id, phone, pwd, nick, headImg = "", inviteCode, invitedBy, token;
        /** points (jifun), melons given (gznum) and pending (gznum2), level */
        public int jifun, gznum, gznum2, level = 1;
        public long createTime = System.currentTimeMillis();
        public final Set<String> favorites = new LinkedHashSet<>();
        /** the shopping cart, in the order added */
        public final List<CartItem> cart = new ArrayList<>();
        /** users who came in through this user's shares */
        public final List<Sharp> sharps = new ArrayList<>();
        /** times this user reported a share */
        public final List<Long> shares = new ArrayList<>();
        /** points records, oldest first (see addJifunRecord); days signed in as yyyyMMdd */
        public final List<JifunRecord> jifunRecords = new ArrayList<>();
        public final Set<String> signDays = new HashSet<>();
        List<Msg> messages;
        /** prizes won on the wheel: {"id","name","createTime"} */
        public final List<Map<String, Object>> prizes = new ArrayList<>();
    }

    /** one cart row: a product entry (specId = proList id) and its count */
    public static class CartItem {
        public String id, productId, specId;
        public int count;
        public boolean checked = true;
    }

    /** a change of a user's points: +earned (sign-in, share) or -spent (payment) */
    public static class JifunRecord {
        public String remark;
        public int jifun;
        public long createTime = System.currentTimeMillis();
    }

    /** records a change of the user's points (the caller changes u.jifun itself), e.g. addJifunRecord(u, -500, "积分支付") */
    public static void addJifunRecord(User u, int jifun, String remark) {
        JifunRecord r = new JifunRecord();
        r.jifun = jifun;
        r.remark = remark;
        u.jifunRecords.add(r);
    }

    public static class Sharp {
        public String phone;
        /** 2 = points given, else promised */
        public int status = 1, getJifun;
        public long createTime = System.currentTimeMillis();
    }

    public static class Msg {
        public String id, pushType, title, connects, clickType, clickParameter;
        public long createTime;
        public int hasRead;
    }

    public static class Comment {
        public String productId, orderId, userNick, headImg, productSpecs, reviewContent;
        public String reviewImg1, reviewImg2, reviewImg3, reviewImg4, reviewImg5;
        public int shopStarts;
        public long createTime;
    }

    public static class Bargain {
        public String ctid, goodsId, phone;
        public double startPrice, nowprice, floorPrice;
        public long createTime = System.currentTimeMillis(), endTime;
        /** 0 active, 1 bought, 2 ended */
        public int state;
        public final List<Help> helps = new ArrayList<>();
        /** phones of users who declined to help */
        public final Set<String> declined = new HashSet<>();

        public boolean active() {
            return state == 0 && endTime > System.currentTimeMillis();
        }
    }

    public static class Help {
        public String phone;
        public double cutprice;
    }
}
