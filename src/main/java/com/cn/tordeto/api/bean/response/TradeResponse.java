/*
 * Holds a server reply whose data is a list of entries, each carrying fields such as id, value,
 * jobs_name, apply_status, status_cn and choseType, plus the reply's status, msg and login values.
 * Only apply_status and choseType have setters, so those two are the only entry fields client code
 * can change after the reply is read.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class TradeResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    /**
     * There is no initializer, so data stays null unless the reply fills it in.
     */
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

    /**
     * These private fields have no setters apart from two, so values reach the others only by
     * reflection, such as a JSON reader filling them by field name.
     */
    public static class DataBean {

        private String id;
        private String value;
        private String jobs_name;
        private String apply_status;
        private String status_cn;
        private int choseType;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public String getApply_status() {
            return apply_status;
        }

        /**
         * Setting apply_status changes only this object in memory.
         */
        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }

        public String getStatus_cn() {
            return status_cn;
        }

        public int getChoseType() {
            return choseType;
        }

        /**
         * choseType is an int, so it reads 0 until it is set or filled in.
         */
        public void setChoseType(int choseType) {
            this.choseType = choseType;
        }
    }
}
