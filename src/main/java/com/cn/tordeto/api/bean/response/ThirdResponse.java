/*
 * Reply holding one DataBean of session values: token, session_id, username, usersig and mobile,
 * all read-only strings.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

public class ThirdResponse extends BaseResponse {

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
     * Null when the reply carried no data object; any of the five strings inside may also be null
     * when missing.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Five distinct string fields; none is derived from another, so each must be read
         * separately.
         */
        private String token;
        private String session_id;
        private String username;
        private String usersig;
        private String mobile;

        public String getToken() {
            return token;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getUsername() {
            return username;
        }

        public String getUsersig() {
            return usersig;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
