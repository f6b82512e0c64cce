/*
 * Describes one selectable option, such as a payment choice, with an id, name, endday count, icon
 * path, payment type and a selected flag; it doesn't extend BaseResponse and holds no logic.
 */
package com.cn.tordeto.api.bean.response;

public class SelectResponse {


    private int id;
    private String name;
    private int endday;
    /**
     * Starts false. isSelect() and setSelect() follow JavaBean boolean naming, so the property
     * name is "select", not "isSelect".
     */
    private boolean isSelect = false;
    /**
     * 支付版本地的图标
     */
    private String iconPath;
    /**
     * 支付类别 1 微信 2 支付宝
     */
    private String payType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEndday() {
        return endday;
    }

    public void setEndday(int endday) {
        this.endday = endday;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
