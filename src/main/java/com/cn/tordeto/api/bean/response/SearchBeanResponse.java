/*
 * Reply listing search result rows; each DataBean carries display strings, a list of intention
 * jobs and an is_favor int. Every field is read-only except is_favor, which setIs_favor lets the
 * caller change after parsing, so a row can be updated in place without rebuilding the list.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class SearchBeanResponse extends BaseResponse {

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
     * Returns the live list reference, or null when the reply has no data, so edits made through
     * setIs_favor stay on this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String photo_img;
        private String sex;
        private int is_favor;
        private String audit;
        private String fullname;
        private String addess;
        private String education_cn;
        private String age;
        private String height;
        private List<String> intention_jobs;

        public String getId() {
            return id;
        }

        public String getPhoto_img() {
            return photo_img;
        }

        public String getSex() {
            return sex;
        }

        public int getIs_favor() {
            return is_favor;
        }

        /**
         * Stores the value as given with no range check; it reads 0 if never set.
         */
        public void setIs_favor(int is_favor) {
            this.is_favor = is_favor;
        }

        public String getAudit() {
            return audit;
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
    }
}
