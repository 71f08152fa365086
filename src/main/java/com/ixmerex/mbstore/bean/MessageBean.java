/*
 * Message entry with push type, read flag, title, content text and time.
 */
package com.ixmerex.mbstore.bean;

/**
 * 消息，chose 为本地选中状态
 */
public class MessageBean {
    private String id;
    private String pushType;
    /**
     * An int, not a boolean, returned unchanged.
     */
    private int hasRead;
    private String title;
    private String connects;
    private long createTime;
    /**
     * The only field with a setter, so selecting a message never alters its server data.
     */
    private boolean chose;

    public String getId() {
        return id;
    }

    public String getPushType() {
        return pushType;
    }

    public int getHasRead() {
        return hasRead;
    }

    public String getTitle() {
        return title;
    }

    public String getConnects() {
        return connects;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
