// Stand-in for the app's backend: one request (query and form parameters merged) and its state.
package com.ixmerex.mbstore.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Req {
    private final Map<String, String> params;
    public final Store db;
    /** remsg of a successful answer; a handler may set it */
    public String msg = "成功";

    public Req(Map<String, String> params, Store db) {
        this.params = params;
        this.db = db;
    }

    /** the parameter, "" when absent */
    public String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** the parameter; absent or empty answers "500" */
    public String need(String name) {
        String v = str(name);
        if (v.isEmpty()) throw new Fail("500", "缺少参数" + name);
        return v;
    }

    public int intParam(String name, int def) {
        String v = str(name);
        if (v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail("500", "参数" + name + "无效");
        }
    }

    /** the account of `token`, else "-1" */
    public Store.User user() {
        Store.User u = optUser();
        if (u == null) throw new Fail("-1", "请先登录");
        return u;
    }

    /** the account of `token`, or null when logged out */
    public Store.User optUser() {
        String phone = db.tokens.get(str("token"));
        return phone == null ? null : db.users.get(phone);
    }

    /** one page of the list: `page` from 1, size from the parameter sizeName (default 10) */
    public <T> List<T> page(List<T> all, String sizeName) {
        int page = intParam("page", 1), size = intParam(sizeName, 10);
        if (page < 1 || size < 1) throw new Fail("500", "分页参数无效");
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }
}
