/*
 * Holds a reply for a comment list. status, msg and login report the outcome, and data bundles an
 * overall score, per-category tallies, two counts and the comment rows themselves. The rows are
 * EvaluationBean objects. Only their like state and like count can be changed after parsing, so a
 * screen can update a shown row in place. Every other value is read-only.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class CommentListResponse extends BaseResponse {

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
         * A float, so a score such as 4.5 keeps its fraction. It reads 0.0 when absent.
         */
        private float geval_scores;
        /**
         * Each entry pairs a name with an int count. The list is null when the key is absent.
         */
        private List<CategoryGevalBean> category_geval;
        /**
         * comevacount and resevacount are separate server counts. They are not derived from the
         * size of evaluation, so they may differ from it.
         */
        private int comevacount;
        private int resevacount;
        private List<EvaluationBean> evaluation;

        public float getGeval_scores() {
            return geval_scores;
        }

        public List<CategoryGevalBean> getCategory_geval() {
            return category_geval;
        }

        public int getComevacount() {
            return comevacount;
        }

        public int getResevacount() {
            return resevacount;
        }

        public List<EvaluationBean> getEvaluation() {
            return evaluation;
        }

        /**
         * One category tally. c_num reads 0 if the key is missing.
         */
        public static class CategoryGevalBean {

            private int c_num;
            private String c_name;

            public int getC_num() {
                return c_num;
            }

            public String getC_name() {
                return c_name;
            }
        }

        /**
         * One comment row. Its score, timestamp and wage-related values come through as given,
         * with addtime, datewage and unit kept as strings.
         */
        public static class EvaluationBean {

            private String id;
            /**
             * An int flag with a setter, so a caller can flip it locally after a like request
             * succeeds.
             */
            private int is_like;
            private String evatype;
            /**
             * The only other mutable field. For example, after a like, 3 can be set to 4 with
             * setLike_num, paired with setIs_like, without fetching the list again.
             */
            private int like_num;
            private String comment_avatars;
            private String comment_nickname;
            private String addtime;
            private float geval_scores;
            /**
             * Category names for this comment, or null when the key is absent.
             */
            private List<String> geval_category_cn;
            private String comment;
            private String jobs_name;
            private String datewage;
            private String unit;
            private String reply_nickname;
            private String response_content;
            /**
             * An int status. reply_nickname and response_content beside it are plain strings that
             * may be null when there is no reply.
             */
            private int reply_status;

            public String getId() {
                return id;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public String getEvatype() {
                return evatype;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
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

            public float getGeval_scores() {
                return geval_scores;
            }

            public List<String> getGeval_category_cn() {
                return geval_category_cn;
            }

            public String getComment() {
                return comment;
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

            public String getReply_nickname() {
                return reply_nickname;
            }

            public String getResponse_content() {
                return response_content;
            }

            public int getReply_status() {
                return reply_status;
            }
        }
    }
}
