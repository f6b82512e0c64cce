package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

/**
 * Shared by the calls whose data the callers hardly read. data is an Object because it may be
 * a JSON string (the Alipay order string, read through toString()) or an object (the WeChat
 * pay parameters, written back to JSON and parsed as WxPayResponse).
 */
public class CommonResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    private Object data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getLogin() {
        return login;
    }

    public Object getData() {
        return data;
    }
}
