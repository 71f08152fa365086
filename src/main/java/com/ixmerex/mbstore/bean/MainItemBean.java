/*
 * Whole section response that doubles as a multi-type adapter item; unlike the banner wrapper, its
 * view type is set after loading.
 */
package com.ixmerex.mbstore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 首页版块接口返回（整体），itemType 由调用方设置
 */
public class MainItemBean implements MultiItemEntity {
    private String recode;
    private String remsg;
    private List<DataBean> redata;

    public String getRecode() {
        return recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public List<DataBean> getRedata() {
        return redata;
    }

    /**
     * Defaults to 0, the same value MainBannerBean returns, so an item left unset shares the
     * banner view type.
     */
    private int itemType;

    /**
     * Returns this so the type can be set inline, e.g. bean.setItemType(2) hands back bean with
     * getItemType() equal to 2.
     */
    public MainItemBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class DataBean {
        private String id;
        private String layoutImg;
        private String title;
        private String clickType;
        private String clickUrl;
        private String clickParameter;

        public String getId() {
            return id;
        }

        public String getLayoutImg() {
            return layoutImg;
        }

        public String getTitle() {
            return title;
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
}
