/*
 * Holds the reply for a home screen. data bundles a list of profile rows, an isvip int, one
 * activity object and a list of ad entries. Only a row's favourite flag can be changed after
 * parsing. Each nested list or object is null when its key is absent.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class HomeResponse extends BaseResponse {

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
         * The profile rows. An absent key leaves this null, not empty.
         */
        private List<ListBean> list;
        /**
         * An int flag that reads 0 when absent.
         */
        private int isvip;
        /**
         * A single object, not a list, so at most one activity is carried.
         */
        private ActivityBean activity;
        private List<AdfocusBean> adfocus;

        public List<ListBean> getList() {
            return list;
        }

        public int getIsvip() {
            return isvip;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public List<AdfocusBean> getAdfocus() {
            return adfocus;
        }

        /**
         * One profile row. Its values are strings except for is_favor and the intention list.
         */
        public static class ListBean {

            private String id;
            private String photo_img;
            private String sex;
            /**
             * The only mutable value in a row. The setter lets a caller change it in place after a
             * favourite request.
             */
            private int is_favor;
            private String audit;
            private String fullname;
            private String addess;
            private String education_cn;
            private String age;
            private String height;
            private String last_login_cn;
            /**
             * Null when absent. Its key is intention here, while other rows in this package use
             * intention_jobs.
             */
            private List<String> intention;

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

            public String getLast_login_cn() {
                return last_login_cn;
            }

            public List<String> getIntention() {
                return intention;
            }
        }

        /**
         * Here status is a String, unlike the int status at the top of the reply, so compare it as
         * text.
         */
        public static class ActivityBean {

            private String status;
            private String small_img;
            /**
             * Returned as parsed, with no check on its form.
             */
            private String act_url;

            public String getStatus() {
                return status;
            }

            public String getSmall_img() {
                return small_img;
            }

            public String getAct_url() {
                return act_url;
            }
        }

        /**
         * One ad entry. All four values, including aid, are strings.
         */
        public static class AdfocusBean {

            private String content;
            private String explain_type;
            private String url;
            private String aid;

            public String getContent() {
                return content;
            }

            public String getExplain_type() {
                return explain_type;
            }

            public String getUrl() {
                return url;
            }

            public String getAid() {
                return aid;
            }
        }
    }
}
