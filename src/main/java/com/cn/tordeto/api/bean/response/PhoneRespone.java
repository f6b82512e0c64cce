/*
 * Holds a status, message and login flag around one data object with an int is_mobile flag, a
 * username and an sms_txt string. All three are read-only and stay 0 or null if never set.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

public class PhoneRespone extends BaseResponse {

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

        /**
         * Reads 0 both when unset and when the value is 0, so the two cases cannot be told apart.
         */
        private int is_mobile;
        private String username;
        private String sms_txt;

        public int getIs_mobile() {
            return is_mobile;
        }

        public String getUsername() {
            return username;
        }

        public String getSms_txt() {
            return sms_txt;
        }
    }
}
