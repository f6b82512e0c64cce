/*
 * Holds the reply to a request whose data is a list of rows. status, msg and login describe the
 * outcome, and data holds the rows. Every field is private and has only a getter, so values arrive
 * only when the body is deserialized. No annotation maps the fields, so each field name is also
 * the JSON key it binds to, and renaming one such as addess would stop it being filled.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class CollResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    /**
     * Stays null when the body has no data key, so check it before iterating.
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
     * Describes one row. Every value in it is a String, age and height included, so numeric use
     * needs parsing first.
     */
    public static class DataBean {

        private String sex;
        private String avatars;
        private String fullname;
        private String addess;
        private String education_cn;
        private String age;
        private String height;
        /**
         * A list of strings, or null if the key is absent.
         */
        private List<String> intention_jobs;
        private String did;
        private String resume_id;

        public String getSex() {
            return sex;
        }

        public String getAvatars() {
            return avatars;
        }

        public String getFullname() {
            return fullname;
        }

        public String getAddess() {
            return addess;
        }

        public String getEducation_cn() {
            return education_cn;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public List<String> getIntention_jobs() {
            return intention_jobs;
        }

        public String getDid() {
            return did;
        }

        public String getResume_id() {
            return resume_id;
        }
    }
}
