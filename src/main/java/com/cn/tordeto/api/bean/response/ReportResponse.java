/*
 * Reply whose data is a list of id/value rows; each row's chose flag is the only mutable field and
 * starts false until setChose changes it.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class ReportResponse extends BaseResponse {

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

    /**
     * Hands out the live list, or null when absent, so flags set through setChose stay on this
     * response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String value;
        private boolean chose;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public boolean isChose() {
            return chose;
        }

        public void setChose(boolean chose) {
            this.chose = chose;
        }
    }
}
