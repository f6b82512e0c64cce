/*
 * Gson bean for a reply whose data is a list of share entries, each a set of strings such as url,
 * title, content and wap_url, read only through getters.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class AppShareResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    /**
     * Null when the reply has no data key, since Gson leaves absent fields unset, so callers must
     * check it before iterating.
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

    public static class DataBean {

        /**
         * Every entry field is a String, so type arrives as text and has to be compared as text.
         */
        private String type;
        private String url;
        private String title;
        private String bacgimg;
        private String content;
        private String gh;
        private String wap_url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getBacgimg() {
            return bacgimg;
        }

        public String getContent() {
            return content;
        }

        public String getGh() {
            return gh;
        }

        public String getWap_url() {
            return wap_url;
        }
    }
}
