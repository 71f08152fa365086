// Stand-in for the app's backend: the user's push messages (list, read, delete, unread count).
package com.ixmerex.mbstore.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_push_list", r -> {
            List<Store.Msg> list = new ArrayList<>(r.db.messages(r.user()));
            list.sort(Comparator.comparingLong(m -> -m.createTime));
            return r.page(list, "size");
        });
        a.put("rest_push_read", r -> {
            for (Store.Msg m : chosen(r)) m.hasRead = 1;
            r.msg = "已标记为已读";
            return null;
        });
        a.put("rest_push_delete", r -> {
            r.db.messages(r.user()).removeAll(chosen(r));
            r.msg = "删除成功";
            return null;
        });
        a.put("rest_push_noread_num", r -> {
            int n = 0;
            for (Store.Msg m : r.db.messages(r.user())) if (m.hasRead != 1) n++;
            return n;
        });
    }

    /** the user's messages named by `ids` ("3,7") */
    private static List<Store.Msg> chosen(Req r) {
        List<Store.Msg> all = r.db.messages(r.user()), list = new ArrayList<>();
        Set<String> ids = new HashSet<>(Arrays.asList(r.need("ids").replace(" ", "").split(",")));
        for (Store.Msg m : all) if (ids.contains(m.id)) list.add(m);
        if (list.isEmpty()) throw new Fail("500", "消息不存在");
        return list;
    }
}
