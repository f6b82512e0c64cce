package com.cn.tordeto.api.bean.response;

/**
 * Not an API response: one phone-book contact, filled by MobileFriendsActivity.
 */
public class MobileRespone {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
