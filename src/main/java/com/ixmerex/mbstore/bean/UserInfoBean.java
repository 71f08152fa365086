/*
 * Read-only user profile with nick, account, head image and level strings, exposed through getters
 * and never assigned in the shown code.
 */
package com.ixmerex.mbstore.bean;

public class UserInfoBean {
    private String nick;
    private String account;
    private String headImg;
    private String userLevel;

    public String getNick() {
        return nick;
    }

    public String getAccount() {
        return account;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
