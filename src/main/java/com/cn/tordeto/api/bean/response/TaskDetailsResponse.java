/*
 * Reply for one task together with its applications: DataBean carries task fields (name, type,
 * wage, times, and status and prop each as an int code plus a _cn text) and an apply_list of
 * ApplyListBean rows, one per applicant. Every member is read through getters only. Counts are
 * split across types: tcount is an int while total_count and num are strings, so arithmetic on the
 * latter needs parsing first.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class TaskDetailsResponse extends BaseResponse {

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
     * Null when the reply has no data object; apply_list is reachable only through it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String uid;
        private String jobs_name;
        private String jtype;
        private String jtype_cn;
        private String datewage;
        private String stoptime;
        private String addtime;
        /**
         * The int default is 0, so a reply without status reads as 0, the same as an explicit 0.
         */
        private int status;
        private String status_cn;
        private int prop;
        private String prop_cn;
        private int tcount;
        private String total_count;
        /**
         * Kept as the raw string from the reply; no URL parsing or checks happen here.
         */
        private String preview_url;
        private String num;
        private List<ApplyListBean> apply_list;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public String getJtype() {
            return jtype;
        }

        public String getJtype_cn() {
            return jtype_cn;
        }

        public String getDatewage() {
            return datewage;
        }

        public String getStoptime() {
            return stoptime;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_cn() {
            return status_cn;
        }

        public int getProp() {
            return prop;
        }

        public String getProp_cn() {
            return prop_cn;
        }

        public int getTcount() {
            return tcount;
        }

        public String getTotal_count() {
            return total_count;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public String getNum() {
            return num;
        }

        /**
         * Returns the live list, or null when the reply has no apply_list field; callers must
         * handle null and an empty list as separate cases.
         */
        public List<ApplyListBean> getApply_list() {
            return apply_list;
        }

        /**
         * One applicant row. did and resume_id are separate string ids, and avatar and photo_img
         * are two distinct image strings, so code must pick the one it means.
         */
        public static class ApplyListBean {

            private String did;
            private String resume_id;
            private String username;
            private String fullname;
            private String resume_name;
            private String avatar;
            private String photo_img;
            private String sex;
            private String city_cn;
            private String education_cn;
            private String age;
            private String height;
            /**
             * Telephone is stored per applicant and is null when the reply leaves it out.
             */
            private String telephone;
            private String apply_addtime;
            private String reply_status;
            /**
             * state, is_reply, pay_state and comp_eval_state are strings, unlike the task's int
             * status, so compare them by string equality or parse them first.
             */
            private String state;
            private String is_reply;
            private String pay_state;
            private String comp_eval_state;

            public String getDid() {
                return did;
            }

            public String getResume_id() {
                return resume_id;
            }

            public String getUsername() {
                return username;
            }

            public String getFullname() {
                return fullname;
            }

            public String getResume_name() {
                return resume_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getPhoto_img() {
                return photo_img;
            }

            public String getSex() {
                return sex;
            }

            public String getCity_cn() {
                return city_cn;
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

            public String getTelephone() {
                return telephone;
            }

            public String getApply_addtime() {
                return apply_addtime;
            }

            public String getReply_status() {
                return reply_status;
            }

            public String getState() {
                return state;
            }

            public String getIs_reply() {
                return is_reply;
            }

            public String getPay_state() {
                return pay_state;
            }

            public String getComp_eval_state() {
                return comp_eval_state;
            }
        }
    }
}
