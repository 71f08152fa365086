/*
 * User record with phone and nick, stored through greenDAO in the USER_DB_BEAN table under an
 * autoincrement key.
 */
package com.ixmerex.mbstore.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的用户
 */
@Entity
public class UserDbBean {
    /**
     * A null id marks a row not yet inserted; the DAO fills it in after the insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String phone;
    private String nick;

    /**
     * The argument order id, phone, nick matches the column order the DAO reads from the cursor.
     */
    public UserDbBean(Long id, String phone, String nick) {
        this.id = id;
        this.phone = phone;
        this.nick = nick;
    }

    public UserDbBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
