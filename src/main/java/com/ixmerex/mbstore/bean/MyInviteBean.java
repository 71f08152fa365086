/*
 * Read-only invitee entry: nickname, avatar and createTime as a long, with getters only.
 */
package com.ixmerex.mbstore.bean;

public class MyInviteBean {
    private String nick;
    private String headImg;
    private long createTime;

    public String getNick() {
        return nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getCreateTime() {
        return createTime;
    }
}
