/*
 * Read-only share record with four private fields and getters but no setters, so the shown code
 * never assigns them.
 */
package com.ixmerex.mbstore.bean;

/**
 * 分享记录，status 2 已送
 */
public class SharedBean {
    private int status;
    private String sharpUser;
    private String sharpUserHead;
    private int getJifun;

    public int getStatus() {
        return status;
    }

    public String getSharpUser() {
        return sharpUser;
    }

    public String getSharpUserHead() {
        return sharpUserHead;
    }

    public int getGetJifun() {
        return getJifun;
    }
}
