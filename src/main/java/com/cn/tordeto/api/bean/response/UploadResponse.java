/*
 * Holds an upload reply: status, msg and login, plus one data object with the save_name and
 * show_path strings.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

public class UploadResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    /**
     * A single object here, not a list; it stays null unless the reply supplies it.
     */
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

        private String save_name;
        private String show_path;

        public String getSave_name() {
            return save_name;
        }

        public String getShow_path() {
            return show_path;
        }
    }
}
