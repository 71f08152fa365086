// Stand-in for the app's backend: accounts (see Store.users/tokens), codes sent per phone (Store.codes), login,
// register, password, nick, head image, the logged-in user's info and points.
package com.ixmerex.mbstore.backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class AccountActions {
    static void register(Map<String, Handler> a) {
        a.put("rest_user_token", r -> info(r.user(), r.str("token")));
        a.put("rest_user_jifunSeller", r -> Collections.singletonMap("jifun", String.valueOf(r.user().jifun)));
        // answers 200 while the phone is free to register
        a.put("rest_user_existsAccount", r -> {
            if (r.db.users.containsKey(phone(r))) throw new Fail("500", "该手机号已注册");
            return null;
        });
        a.put("rest_user_sendCode", r -> {
            r.db.codes.put(phone(r), String.format("%06d", new Random().nextInt(1000000)));
            r.msg = "voice".equals(r.str("type")) ? "请注意接听语音验证码" : "验证码已发送";
            return null;
        });
        a.put("rest_user_login_pwd", r -> {
            Store.User u = r.db.users.get(r.need("phone"));
            if (u == null || !u.pwd.equals(r.need("password"))) throw new Fail("500", "手机号或密码错误");
            r.msg = "登录成功";
            return info(u, r.db.login(u));
        });
        a.put("rest_user_register", AccountActions::register);
        // logged in: checks oldPassword; else resets the phone's password with its code
        a.put("rest_user_resetPwd", r -> {
            String pwd = r.need("password");
            Store.User u;
            if (!r.str("oldPassword").isEmpty()) {
                u = r.user();
                if (!u.pwd.equals(r.str("oldPassword"))) throw new Fail("500", "原密码错误");
            } else {
                u = r.db.users.get(phone(r));
                if (u == null) throw new Fail("500", "该手机号未注册");
                checkCode(r, u.phone);
            }
            u.pwd = pwd;
            r.msg = "密码修改成功";
            return null;
        });
        a.put("rest_user_updateNick", r -> {
            Store.User u = r.user();
            u.nick = r.need("nick");
            r.msg = "昵称修改成功";
            return null;
        });
        // the url must name an object uploaded to the OSS stand-in
        a.put("rest_user_updateHead", r -> {
            Store.User u = r.user();
            String url = r.need("url");
            if (!url.contains("/oss/") || !r.db.uploads.containsKey(url.substring(url.indexOf("/oss/") + 5))) {
                throw new Fail("500", "头像未上传");
            }
            u.headImg = url;
            r.msg = "头像修改成功";
            return null;
        });
    }

    /** a new account: free phone, right code, a known invite code (the inviter gets a promised record) */
    static Object register(Req r) {
        String phone = phone(r), pwd = r.need("password"), invite = r.str("inviteNum");
        if (r.db.users.containsKey(phone)) throw new Fail("500", "该手机号已注册");
        Store.User inviter = null;
        for (Store.User u : r.db.users.values()) if (u.inviteCode.equalsIgnoreCase(invite)) inviter = u;
        if (!invite.isEmpty() && inviter == null) throw new Fail("500", "邀请码无效");
        checkCode(r, phone);
        Store.User u = r.db.newUser(phone, pwd, "");
        if (inviter != null) {
            u.invitedBy = inviter.phone;
            Store.Sharp s = new Store.Sharp();
            s.phone = phone;
            s.getJifun = Store.i(r.db.seed.getAsJsonObject("rules"), "inviteJifun");
            inviter.sharps.add(s);
        }
        r.msg = "注册成功";
        return info(u, r.db.login(u));
    }

    static String phone(Req r) {
        String p = r.need("phone");
        if (!p.matches("1\\d{10}")) throw new Fail("500", "手机号格式不正确");
        return p;
    }

    /** the code last sent to the phone; used once */
    static void checkCode(Req r, String phone) {
        if (!r.need("code").equals(r.db.codes.get(phone))) throw new Fail("500", "验证码错误");
        r.db.codes.remove(phone);
    }

    /** the fields UserBean/UserInfoBean read; numbers the app reads as text are sent as text */
    static Map<String, Object> info(Store.User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phone", u.phone);
        m.put("account", u.phone);
        m.put("nick", u.nick);
        m.put("headImg", u.headImg);
        m.put("token", token);
        m.put("jifun", String.valueOf(u.jifun));
        m.put("gznum", String.valueOf(u.gznum));
        m.put("gznum2", String.valueOf(u.gznum2));
        m.put("userLevel", String.valueOf(u.level));
        m.put("inviteCode", u.inviteCode);
        m.put("createTime", u.createTime);
        return m;
    }

    /** the name shown to others: the nick, else the phone with its middle hidden */
    static String name(Store.User u) {
        if (u.nick != null && !u.nick.isEmpty()) return u.nick;
        String p = u.phone;
        return p.length() < 8 ? p : p.substring(0, 3) + "****" + p.substring(p.length() - 4);
    }
}
