/*
 * Holds a status, message and login flag around one data object with two count strings and a list
 * of entries. Each entry is a value, an addtime and a num, all text. No field has a setter.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class PostJobInfoResponse extends BaseResponse {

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
         * Null if never set, so check it before iterating.
         */
        private List<ListBean> list;
        /**
         * Both counts are text. Parse them before comparing, since as strings "10" sorts before
         * "9".
         */
        private String jobs_count;
        private String jobs_meanwhile;

        public List<ListBean> getList() {
            return list;
        }

        public String getJobs_count() {
            return jobs_count;
        }

        public String getJobs_meanwhile() {
            return jobs_meanwhile;
        }

        public static class ListBean {

            private String value;
            private String addtime;
            private String num;

            public String getValue() {
                return value;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
