/*
 * Holds a status, message and login flag around one data object with two text settings, heartbeat
 * and frequency. Both are strings, so any numeric use needs a parse, and both are null if never
 * set.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

public class OptionResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getLogin() {
        return login;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String heartbeat;
        private String frequency;

        public String getHeartbeat() {
            return heartbeat;
        }

        public String getFrequency() {
            return frequency;
        }
    }
}
