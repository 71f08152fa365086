/*
 * Serializable navigation payload made through the nested Builder, which takes type up front and
 * chains the optional fields. The Builder covers only param, content, clickUrl and title. num_iid,
 * extra, imgURL and intro have no setter, so they keep their defaults unless filled reflectively.
 */
package com.ixmerex.mbstore.bean;

import java.io.Serializable;

/**
 * 页面跳转信息：type 决定目标页面（见 IntentUtil）
 */
public class IntentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type;
    private String param;
    /**
     * A long, so an unset value reads as 0 rather than null.
     */
    private long num_iid;
    private String title;
    private String clickUrl;
    private String extra;
    private String imgURL;
    private String intro;
    private String content;

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getIntro() {
        return intro;
    }

    public String getContent() {
        return content;
    }

    public static class Builder {
        /**
         * Each Builder wraps one instance and build returns that same object, so a setter called
         * after build also changes the returned bean.
         */
        private IntentBean bean = new IntentBean();

        public Builder(String type) {
            // The constructor is the only place type is set.
            bean.type = type;
        }

        public Builder setParam(String param) {
            bean.param = param;
            return this;
        }

        public Builder setContent(String content) {
            bean.content = content;
            return this;
        }

        public Builder setClickUrl(String clickUrl) {
            bean.clickUrl = clickUrl;
            return this;
        }

        public Builder setTitle(String title) {
            bean.title = title;
            return this;
        }

        public IntentBean build() {
            return bean;
        }
    }
}
