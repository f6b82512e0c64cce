/*
 * Holds a status, message and login flag around one data object with commenter and replier display
 * strings, a like flag and count, a float score and a list of tagged score items. Only the
 * innermost tag items have setters. Every other value is read-only once filled and keeps its Java
 * default (0, 0.0f or null) if never set.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class LookCommentResponse extends BaseResponse {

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

        private String id;
        /**
         * is_like is an int flag, but like_num below is a String here, unlike the int like_num in
         * PartDetailsResponse's EvaluationBean, so code shared between the two must handle the
         * count differently.
         */
        private int is_like;
        private String evatype;
        private String comment_avatars;
        private String comment_nickname;
        private String addtime;
        private String comment;
        private String like_num;
        /**
         * A float, so a missing score reads as 0.0f rather than null, and absent cannot be told
         * from zero.
         */
        private float geval_scores;
        /**
         * Null if never set, so iterate only after a null check.
         */
        private List<ResumeGevalBean> resume_geval;
        private String reply_avatars;
        private String reply_nickname;
        private String jobs_name;
        private String datewage;
        private String unit;
        private String response_content;

        public String getId() {
            return id;
        }

        public int getIs_like() {
            return is_like;
        }

        public String getEvatype() {
            return evatype;
        }

        public String getComment_avatars() {
            return comment_avatars;
        }

        public String getComment_nickname() {
            return comment_nickname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getComment() {
            return comment;
        }

        public String getLike_num() {
            return like_num;
        }

        public float getGeval_scores() {
            return geval_scores;
        }

        public List<ResumeGevalBean> getResume_geval() {
            return resume_geval;
        }

        public String getReply_avatars() {
            return reply_avatars;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public String getDatewage() {
            return datewage;
        }

        public String getUnit() {
            return unit;
        }

        public String getResponse_content() {
            return response_content;
        }

        /**
         * Unlike the outer beans, every field here has a setter, so items can be built or edited
         * in place. c_num is text here but an int in PartDetailResponse's CategoryGevalBean.
         */
        public static class ResumeGevalBean {

            private String id;
            private String value;
            private String c_num;
            /**
             * int flag that defaults to 0 when unset.
             */
            private int is_dis;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getC_num() {
                return c_num;
            }

            public void setC_num(String c_num) {
                this.c_num = c_num;
            }

            public int getIs_dis() {
                return is_dis;
            }

            public void setIs_dis(int is_dis) {
                this.is_dis = is_dis;
            }
        }
    }
}
