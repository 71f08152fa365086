/*
 * Holds the f and c strings read-only; neither has a setter.
 */
package com.ixmerex.mbstore.bean;

/**
 * 安装来源信息：f 邀请码，c 渠道
 */
public class InstallInfoBean {
    private String f;
    private String c;

    public String getF() {
        return f;
    }

    public String getC() {
        return c;
    }
}
