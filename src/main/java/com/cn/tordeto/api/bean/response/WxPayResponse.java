package com.cn.tordeto.api.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay parameters carried in a CommonResponse's data, handed to PayTool.PayForWX.
 * The keys are the ones WeChat's app payment uses. package is a Java keyword, hence packageX.
 */
public class WxPayResponse {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
