/*
 * Read-only splash ad record holding an image and three click strings, exposed through getters
 * only and never assigned in the shown code.
 */
package com.ixmerex.mbstore.bean;

/**
 * 启动页广告
 */
public class SplashBean {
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
