/*
 * Serializable shipping address whose server fields are read-only, while checked is the one field
 * with a setter.
 */
package com.ixmerex.mbstore.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay compatible when fields are added.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * An int flag rather than a boolean; the getter returns it unchanged.
     */
    private int isDefault;
    /**
     * Local selection state, the only value callers can change after loading.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
