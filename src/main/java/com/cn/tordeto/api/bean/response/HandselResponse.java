/*
 * Holds a reply whose data is a list of records. Each record has four string fields, covering a
 * type label, a timestamp, an operation and a points value.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class HandselResponse extends BaseResponse {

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

        /**
         * A text label, returned unchanged.
         */
        private String htype_cn;
        private String addtime;
        private String operate;
        /**
         * Kept as a String, so summing points needs parsing. For example, "20" and "-5" parse to
         * 20 and -5.
         */
        private String points;

        public String getHtype_cn() {
            return htype_cn;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getOperate() {
            return operate;
        }

        public String getPoints() {
            return points;
        }
    }
}
