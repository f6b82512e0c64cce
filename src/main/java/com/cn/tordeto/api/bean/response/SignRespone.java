/*
 * Holds status, msg and login with getters only, so a missing status reads as the int default 0.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

public class SignRespone extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getLogin() {
        return login;
    }
}
