/*
 * Reply holding one DataBean that describes a single sign-up: applicant profile strings, two int
 * fields (state and authentication), string reply and time fields, an intention list and contact
 * strings. Everything is read-only; fields missing from the reply stay null, or 0 for state and
 * authentication, so a 0 there cannot be told apart from an absent value.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class SignUpInfoResponse extends BaseResponse {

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

    /**
     * Null when the reply carried no data, in which case none of the profile getters can be
     * reached.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String fullname;
        private String avatar;
        private int state;
        private String reply_status;
        private String apply_addtime;
        private String apply_content;
        private int authentication;
        private String addess;
        private String education_cn;
        private String age;
        private String height_cn;
        private List<String> intention;
        private String telephone;
        private String weixin;
        private String wechat_code;

        public String getUsername() {
            return username;
        }

        public String getFullname() {
            return fullname;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * state is an int while reply_status is a String; both are kept as received, with no
         * conversion between them.
         */
        public int getState() {
            return state;
        }

        public String getReply_status() {
            return reply_status;
        }

        public String getApply_addtime() {
            return apply_addtime;
        }

        public String getApply_content() {
            return apply_content;
        }

        public int getAuthentication() {
            return authentication;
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

        public String getHeight_cn() {
            return height_cn;
        }

        /**
         * Returns the stored list itself, or null when the reply has no intention field.
         */
        public List<String> getIntention() {
            return intention;
        }

        /**
         * telephone, weixin and wechat_code are separate strings; any one of them may be null on
         * its own.
         */
        public String getTelephone() {
            return telephone;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getWechat_code() {
            return wechat_code;
        }
    }
}
