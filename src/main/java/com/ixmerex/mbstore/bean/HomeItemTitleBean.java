/*
 * Read-only id and title pair, with getters only.
 */
package com.ixmerex.mbstore.bean;

public class HomeItemTitleBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
