/*
 * Response envelope for a layout list: recode and remsg carry the status, and redata carries the
 * list of DataBean rows. The same object implements MultiItemEntity, so a whole response can sit
 * as one row in a multi-type RecyclerView adapter, always reporting view type 5. DataBean is a
 * plain holder for one layout entry, with its images, display text, click target, sort order and
 * bookkeeping fields.
 */
package com.ixmerex.mbstore.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommodityListTitleBean  implements MultiItemEntity {

    private String recode;
    private String remsg;
    /**
     * May be null when absent from the response, so callers must check it before iterating.
     */
    private List<DataBean> redata;

    /**
     * Success means recode exactly equals the string "200". "200 " or a null code gives false, and
     * null does not throw because TextUtils.equals handles it.
     */
    public boolean isSucceed() {
        return TextUtils.equals(recode, "200");
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public void setRemsg(String remsg) {
        this.remsg = remsg;
    }

    public List<DataBean> getRedata() {
        return redata;
    }

    public void setRedata(List<DataBean> redata) {
        this.redata = redata;
    }

    /**
     * The adapter picks this row's layout by this constant. 5 has to match the type registered
     * with the adapter and stay distinct from other beans' types, such as 3 in CouponListBean.
     */
    @Override
    public int getItemType() {
        return 5;
    }

    /**
     * Holds one entry, mostly as strings, with deleteFlag and sort as ints and the two times as
     * longs.
     */
    public static class DataBean {

        private String adminName;
        /**
         * clickType, clickUrl and clickParameter together describe the tap target; this class
         * stores them without checking that they agree.
         */
        private String clickParameter;
        private String clickType;
        private String clickUrl;
        private long createTime;
        private int deleteFlag;
        private String id;
        private String layoutArea;
        /**
         * layoutArea, layoutGroup and layoutFrame are kept as opaque strings; nothing here parses
         * them.
         */
        private String layoutFrame;
        private String layoutGroup;
        /**
         * Three separate image slots, each a string passed through as received.
         */
        private String layoutImg;
        private String layoutImg2;
        private String layoutImg3;
        private String mark;
        private String showMsg;
        private String showTitle;
        /**
         * Plain int; any ordering by it is done by the caller, not by this class.
         */
        private int sort;
        private String systemName;
        private String title;
        private long updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getTitle() {
            return title;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public String getLayoutArea() {
            return layoutArea;
        }

        public void setLayoutArea(String layoutArea) {
            this.layoutArea = layoutArea;
        }

        public String getLayoutGroup() {
            return layoutGroup;
        }

        public void setLayoutGroup(String layoutGroup) {
            this.layoutGroup = layoutGroup;
        }

        public String getLayoutFrame() {
            return layoutFrame;
        }

        public void setLayoutFrame(String layoutFrame) {
            this.layoutFrame = layoutFrame;
        }

        public String getLayoutImg() {
            return layoutImg;
        }

        public void setLayoutImg(String layoutImg) {
            this.layoutImg = layoutImg;
        }

        public String getLayoutImg2() {
            return layoutImg2;
        }

        public void setLayoutImg2(String layoutImg2) {
            this.layoutImg2 = layoutImg2;
        }

        public String getLayoutImg3() {
            return layoutImg3;
        }

        public void setLayoutImg3(String layoutImg3) {
            this.layoutImg3 = layoutImg3;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public void setShowMsg(String showMsg) {
            this.showMsg = showMsg;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getClickType() {
            return clickType;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public String getClickParameter() {
            return clickParameter;
        }

        public void setClickParameter(String clickParameter) {
            this.clickParameter = clickParameter;
        }


        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }


        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }
    }
}
