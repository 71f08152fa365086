/*
 * Serializable holder for the logged-in user's token, nickname, phone, head image, two counts and
 * invite code, readable only through getters.
 */
package com.mbstore.ixmerex.baselib.bean;

import java.io.Serializable;

/**
 * 登录用户，保存在 PreferenceUtil "keyUserBean"
 */
public class UserBean implements Serializable {
    /**
     * A fixed value keeps stored objects deserializable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    private String token;
    private String nick;
    private String phone;
    private String headImg;
    private int gznum;
    private int gznum2;
    private String inviteCode;

    public String getToken() {
        return token;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getGznum() {
        return gznum;
    }

    public int getGznum2() {
        return gznum2;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
