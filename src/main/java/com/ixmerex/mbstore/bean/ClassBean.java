/*
 * Read-only category record with id, keywords, display name and logo image; with no setters,
 * values arrive only reflectively.
 */
package com.ixmerex.mbstore.bean;

/**
 * 商品分类
 */
public class ClassBean {
    private String id;
    private String metaKeywords;
    private String categoryName;
    private String logoImg;

    public String getId() {
        return id;
    }

    public String getMetaKeywords() {
        return metaKeywords;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLogoImg() {
        return logoImg;
    }
}
