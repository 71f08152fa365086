/*
 * A search keyword with its time, mapped by greenDAO to the SEARCH_HISTORY_BEAN table.
 */
package com.ixmerex.mbstore.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史
 */
@Entity
public class SearchHistoryBean {
    /**
     * A null id marks a row not yet inserted; the DAO's hasKey checks this and
     * updateKeyAfterInsert fills it in.
     */
    @Id(autoincrement = true)
    private Long id;
    private String keyword;
    /**
     * Being a primitive, time defaults to 0 when unset and can never be null.
     */
    private long time;

    /**
     * The argument order id, keyword, time matches the column order readEntity passes in.
     */
    public SearchHistoryBean(Long id, String keyword, long time) {
        this.id = id;
        this.keyword = keyword;
        this.time = time;
    }

    public SearchHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
