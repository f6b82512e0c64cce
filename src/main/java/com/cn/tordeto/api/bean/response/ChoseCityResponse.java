/*
 * Gson bean for a city list reply: each data entry carries city_name, city_id and isx as strings,
 * with status, msg and login alongside.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class ChoseCityResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getLogin() {
        return login;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String city_name;
        private String city_id;
        /**
         * Stored as a String, so callers compare its text rather than a number or boolean.
         */
        private String isx;

        public String getCity_name() {
            return city_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getIsx() {
            return isx;
        }
    }
}
