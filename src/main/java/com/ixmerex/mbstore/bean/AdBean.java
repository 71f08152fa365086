/*
 * Read-only holder for one ad: an image plus click type, URL and parameter; with no setters, the
 * fields keep their defaults unless filled reflectively.
 */
package com.ixmerex.mbstore.bean;

/**
 * 广告
 */
public class AdBean {
    private String layoutImg;
    private String clickType;
    private String clickUrl;
    private String clickParameter;

    public String getLayoutImg() {
        return layoutImg;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getClickParameter() {
        return clickParameter;
    }
}
