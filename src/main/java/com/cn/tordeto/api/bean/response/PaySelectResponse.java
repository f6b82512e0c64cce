/*
 * Holds a status, message and login flag around a list of read-only entries. Each entry has a
 * name, icon image text, a paytype string and an int status.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class PaySelectResponse extends BaseResponse {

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

        private String name;
        private String icon_img;
        private String paytype;
        /**
         * This inner status is separate from the outer status field of the same name, and both
         * default to 0.
         */
        private int status;

        public String getName() {
            return name;
        }

        public String getIcon_img() {
            return icon_img;
        }

        public String getPaytype() {
            return paytype;
        }

        public int getStatus() {
            return status;
        }
    }
}
