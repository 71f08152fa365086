/*
 * Read-only tab data: id, name, logo and the q and cat strings, all returned unchanged through
 * getters.
 */
package com.ixmerex.mbstore.bean;

public class HomeTitleTypeBean {
    private String id;
    private String categoryName;
    private String q;
    private String cat;
    private String logoImg;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getQ() {
        return q;
    }

    public String getCat() {
        return cat;
    }

    public String getLogoImg() {
        return logoImg;
    }
}
