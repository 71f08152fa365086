/*
 * Read-only news item with id, title and two address strings, exposed through getters and never
 * assigned here.
 */
package com.ixmerex.mbstore.bean;

public class SunFlowerBean {
    private String id;
    private String title;
    private String imgUrl;
    private String newsUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
