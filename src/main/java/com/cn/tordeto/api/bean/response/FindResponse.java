/*
 * Holds a reply whose data is a list of profile rows. Each row carries text fields, a list of
 * intended jobs and an int favourite flag. The flag is the only value with a setter, so a row can
 * reflect a favourite toggle without a new request.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class FindResponse extends BaseResponse {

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

    /**
     * One row. id is a String here, and age and height are strings too, so numeric use needs
     * parsing.
     */
    public static class DataBean {

        private String photo_img;
        private String audit;
        private String fullname;
        private String sex;
        private String addess;
        private String age;
        private String height;
        private String specialty;
        /**
         * Null when the key is absent, so check it before joining or counting.
         */
        private List<String> intention_jobs;
        private String id;
        /**
         * An int flag that reads 0 when absent. The setter lets a caller change it locally after a
         * favourite call succeeds.
         */
        private int is_favor;
        private String username;

        public String getPhoto_img() {
            return photo_img;
        }

        public String getAudit() {
            return audit;
        }

        public String getFullname() {
            return fullname;
        }

        public String getSex() {
            return sex;
        }

        public String getAddess() {
            return addess;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getSpecialty() {
            return specialty;
        }

        public List<String> getIntention_jobs() {
            return intention_jobs;
        }

        public String getId() {
            return id;
        }

        public int getIs_favor() {
            return is_favor;
        }

        public void setIs_favor(int is_favor) {
            this.is_favor = is_favor;
        }

        public String getUsername() {
            return username;
        }
    }
}
