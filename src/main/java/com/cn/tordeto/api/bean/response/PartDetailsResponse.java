/*
 * Holds a status, message and login flag around one profile record. It holds identity and contact
 * strings, physical and education text, a favourite flag, a string list, score and count text, and
 * three lists of links, image pairs and evaluation entries. Evaluation entries are the only part
 * with setters, for is_like and like_num, so a caller can change a like state and count in place.
 * Every field not set stays null, 0 or 0.0f.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class PartDetailsResponse extends BaseResponse {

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

        private String uid;
        private String username;
        private String fullname;
        private String telephone;
        private String weixin;
        private String wechat_code;
        private String sex;
        private String avatars;
        private String background_img;
        private String addess;
        private String education_cn;
        private String age;
        private String height;
        private String specialty;
        private String authentication;
        /**
         * is_favor is text, so test it with equals, since == on strings compares references.
         */
        private String is_favor;
        /**
         * A plain list of strings; null if never set.
         */
        private List<String> intention_jobs;
        /**
         * The score and counts are text, so parse them before any arithmetic.
         */
        private String geval_scores;
        private String percount;
        private String resevacount;
        /**
         * The three lists below are each null when unset, so check every one before iterating.
         */
        private List<Resume_urlBean> resume_url;
        private List<Resume_imgBean> resume_img;
        private List<EvaluationBean> evaluation;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getFullname() {
            return fullname;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatars() {
            return avatars;
        }

        public String getBackground_img() {
            return background_img;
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

        public String getSpecialty() {
            return specialty;
        }

        public String getAuthentication() {
            return authentication;
        }

        public String getIs_favor() {
            return is_favor;
        }

        public List<String> getIntention_jobs() {
            return intention_jobs;
        }

        public String getGeval_scores() {
            return geval_scores;
        }

        public String getPercount() {
            return percount;
        }

        public String getResevacount() {
            return resevacount;
        }

        public List<Resume_urlBean> getResume_url() {
            return resume_url;
        }

        public List<Resume_imgBean> getResume_img() {
            return resume_img;
        }

        public List<EvaluationBean> getEvaluation() {
            return evaluation;
        }

        public static class Resume_urlBean {

            /**
             * int id, 0 when unset.
             */
            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class Resume_imgBean {

            private String img;
            /**
             * Two image strings per entry, and nothing here requires both to be present.
             */
            private String miximg;

            public String getImg() {
                return img;
            }

            public String getMiximg() {
                return miximg;
            }
        }

        /**
         * Close to LookCommentResponse's DataBean, but like_num is an int, there is a reply_status
         * int, and there is a string list of categories instead of ResumeGevalBean items. Code
         * reading both must treat them as separate types.
         */
        public static class EvaluationBean {

            private String id;
            /**
             * Writable through setIs_like, which does not touch like_num. Flipping is_like from 0
             * to 1 leaves like_num at, say, 4 until setLike_num(5) is also called.
             */
            private int is_like;
            private String evatype;
            /**
             * An int here, so setLike_num takes the new count directly with no parsing.
             */
            private int like_num;
            private String comment_avatars;
            private String comment_nickname;
            private String addtime;
            /**
             * float, 0.0f when unset.
             */
            private float geval_scores;
            private List<String> geval_category_cn;
            private String comment;
            private String jobs_name;
            private String datewage;
            private String unit;
            /**
             * int flag defaulting to 0; response_content below is null when unset.
             */
            private int reply_status;
            private String response_content;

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

            public int getReply_status() {
                return reply_status;
            }

            public String getResponse_content() {
                return response_content;
            }
        }
    }
}
