/*
 * Read-only prize record: id, name and createTime as a long, with getters only.
 */
package com.ixmerex.mbstore.bean;

/**
 * 大转盘奖品；中奖记录带中奖时间
 */
public class PrizeBean {
    private String id;
    private String name;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }
}
