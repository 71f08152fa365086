/*
 * Wraps a full banner response (recode, remsg and the redata list) and also serves as one item in
 * a multi-type adapter list.
 */
package com.ixmerex.mbstore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 轮播图接口返回（整体），首页列表中类型为0
 */
public class MainBannerBean implements MultiItemEntity {
    private String recode;
    private String remsg;
    private List<RedataBean> redata;

    public String getRecode() {
        return recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public List<RedataBean> getRedata() {
        return redata;
    }

    @Override
    public int getItemType() {
        // Fixed at 0, so every instance lands in the same view type; MainItemBean uses a settable
        // type instead.
        return 0;
    }

    /**
     * One banner entry: image, click type, URL, parameter and title, all Strings, with getters
     * only.
     */
    public static class RedataBean {
        private String id;
        private String bannersImg;
        private String clickType;
        private String clickUrl;
        private String clickParameter;
        private String showTitle;

        public String getId() {
            return id;
        }

        public String getBannersImg() {
            return bannersImg;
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

        public String getShowTitle() {
            return showTitle;
        }
    }
}
