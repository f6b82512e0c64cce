package com.cn.tordeto.api.bean.response;

/**
 * Not an API response: one membership privilege row, filled from the package beans.
 */
public class PrivilegeRespons {

    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
