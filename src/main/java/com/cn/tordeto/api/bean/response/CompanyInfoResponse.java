/*
 * Holds a company-detail reply as plain mutable beans. A top-level status, login value and msg
 * surround a DataBean with the company's id, names, audit state, map strings, description and
 * score fields. The DataBean also holds three lists of nested beans for score categories, job
 * entries and evaluations. Each accessor reads or writes one field directly, with no check or
 * conversion, so nulls and mixed types pass through unchanged. Lists are stored and returned by
 * reference, so changing a returned list changes the bean itself.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

/**
 * Extends BaseResponse, so each instance also carries its code field next to status and login.
 */
public class CompanyInfoResponse extends BaseResponse {

    /**
     * Null until setData or a parser assigns it, so check it before reading any nested field.
     */
    private DataBean data;
    private int login;
    /**
     * status, login and msg have no defaults beyond Java's 0 and null; only their setters or a
     * reflective parser change them.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Mixes int and string-held numbers: jobscount, comevacount and audit_type are ints, while
     * percount, geval_scores, map_x and map_y are Strings that callers must parse themselves.
     */
    public static class DataBean {

        /**
         * percount is a String even though jobscount beside it is an int. Integer.parseInt("12")
         * gives 12, but a null or non-numeric value throws NumberFormatException.
         */
        private String percount;
        private int jobscount;
        /**
         * company_audit and company_audit_cn are independent strings; each setter updates only its
         * own field, so keeping the two consistent is the caller's job.
         */
        private String company_audit;
        private String company_audit_cn;
        private int audit_type;
        private String id;
        private int comevacount;
        private String geval_scores;
        private String company_logo;
        private String address;
        /**
         * map_y and map_x are declared apart but read as a pair below. Both are Strings, so
         * Double.parseDouble on a null or non-numeric value throws.
         */
        private String map_y;
        private String contents;

        private String short_name;
        private String map_x;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getCompany_audit() {
            return company_audit;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getMap_x() {
            return map_x;
        }

        public void setMap_x(String map_x) {
            this.map_x = map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public void setMap_y(String map_y) {
            this.map_y = map_y;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The three lists are declared after the scalar accessors and stay null until assigned, so
         * iterate them only after a null check.
         */
        private List<CategoryGevalBean> category_geval;
        private List<ListBean> list;
        private List<EvaluationBean> evaluation;


        public String getGeval_scores() {
            return geval_scores;
        }

        public void setGeval_scores(String geval_scores) {
            this.geval_scores = geval_scores;
        }

        public int getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(int audit_type) {
            this.audit_type = audit_type;
        }

        public String getCompany_audit_cn() {
            return company_audit_cn;
        }

        public void setCompany_audit_cn(String company_audit_cn) {
            this.company_audit_cn = company_audit_cn;
        }

        public int getJobscount() {
            return jobscount;
        }

        public void setJobscount(int jobscount) {
            this.jobscount = jobscount;
        }

        public String getPercount() {
            return percount;
        }

        public void setPercount(String percount) {
            this.percount = percount;
        }

        public int getComevacount() {
            return comevacount;
        }

        public void setComevacount(int comevacount) {
            this.comevacount = comevacount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean.
         */
        public List<CategoryGevalBean> getCategory_geval() {
            return category_geval;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setCategory_geval(List<CategoryGevalBean> category_geval) {
            this.category_geval = category_geval;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<EvaluationBean> getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(List<EvaluationBean> evaluation) {
            this.evaluation = evaluation;
        }

        /**
         * All four fields are ints that default to 0. is_geval is an int, not a boolean, so any
         * test on it compares numbers.
         */
        public static class CategoryGevalBean {

            private int c_id;
            private String c_name;
            private int c_num;
            private int is_geval;

            public int getC_id() {
                return c_id;
            }

            public void setC_id(int c_id) {
                this.c_id = c_id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public int getC_num() {
                return c_num;
            }

            public void setC_num(int c_num) {
                this.c_num = c_num;
            }

            public int getIs_geval() {
                return is_geval;
            }

            public void setIs_geval(int is_geval) {
                this.is_geval = is_geval;
            }
        }

        /**
         * One job entry. It repeats company_audit and company_audit_cn from the enclosing
         * DataBean, but the copies are separate fields and are never kept in sync by this code.
         */
        public static class ListBean {

            private String company_audit;
            private String company_audit_cn;

            /**
             * Reads jobs_id, which is declared just below; Java lets methods use instance fields
             * declared later in the class body, so the order is harmless.
             */
            public String getJobs_id() {
                return jobs_id;
            }

            public void setJobs_id(String jobs_id) {
                this.jobs_id = jobs_id;
            }

            private String jobs_id;


            /**
             * Every field of this class is a String, so nothing here is range-checked or
             * converted, and numeric text such as wage must be parsed by the caller.
             */
            private String uid;
            private String jobs_name;
            private String stoptime;


            private String jtype_cn;
            private String district_cn;
            private String sedate;
            private String jtype;

            /**
             * datewage, wage and unit are three separate strings; nothing here joins them into one
             * value.
             */
            private String datewage;
            private String wage;

            private String unit;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * jtype and jtype_cn are set independently, and neither setter derives one from the
             * other.
             */
            public String getJtype() {
                return jtype;
            }

            public void setJtype(String jtype) {
                this.jtype = jtype;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public String getStoptime() {
                return stoptime;
            }

            public void setStoptime(String stoptime) {
                this.stoptime = stoptime;
            }

            public String getCompany_audit() {
                return company_audit;
            }

            public void setCompany_audit(String company_audit) {
                this.company_audit = company_audit;
            }

            public String getCompany_audit_cn() {
                return company_audit_cn;
            }

            public void setCompany_audit_cn(String company_audit_cn) {
                this.company_audit_cn = company_audit_cn;
            }

            public String getJtype_cn() {
                return jtype_cn;
            }

            public void setJtype_cn(String jtype_cn) {
                this.jtype_cn = jtype_cn;
            }

            public String getDistrict_cn() {
                return district_cn;
            }

            public void setDistrict_cn(String district_cn) {
                this.district_cn = district_cn;
            }

            public String getSedate() {
                return sedate;
            }

            public void setSedate(String sedate) {
                this.sedate = sedate;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getWage() {
                return wage;
            }

            public void setWage(String wage) {
                this.wage = wage;
            }

            public String getDatewage() {
                return datewage;
            }

            public void setDatewage(String datewage) {
                this.datewage = datewage;
            }
        }

        /**
         * One evaluation entry. Here geval_scores is an int, while the enclosing DataBean holds a
         * String of the same name. Moving a value between them needs conversion, for example
         * String.valueOf(4) gives "4" and Integer.parseInt("4") gives 4.
         */
        public static class EvaluationBean {

            private String jobs_id;
            private String jobs_name;
            private String jtype;
            private int geval_scores;
            private String addtime;
            private String comment;
            private String reply_nickname;
            private String comment_avatars;
            private String id;
            private String geval_scores_cn;
            /**
             * like_num and is_like are separate ints; setting is_like leaves like_num unchanged,
             * because each is written only by its own setter.
             */
            private int like_num;
            private String reply_avatars;
            private int is_like;
            private int reply_status;
            private String comment_nickname;
            private String response_content;
            private String unit;
            private String datewage;
            private String evatype;
            /**
             * A list of strings, stored and returned by reference like the lists in DataBean.
             */
            private List<String> geval_category_cn;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJobs_id() {
                return jobs_id;
            }

            public void setJobs_id(String jobs_id) {
                this.jobs_id = jobs_id;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public String getJtype() {
                return jtype;
            }

            public void setJtype(String jtype) {
                this.jtype = jtype;
            }

            /**
             * geval_scores and geval_scores_cn are independent, so setGeval_scores does not
             * refresh the _cn text.
             */
            public int getGeval_scores() {
                return geval_scores;
            }

            public void setGeval_scores(int geval_scores) {
                this.geval_scores = geval_scores;
            }

            public String getGeval_scores_cn() {
                return geval_scores_cn;
            }

            public void setGeval_scores_cn(String geval_scores_cn) {
                this.geval_scores_cn = geval_scores_cn;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            /**
             * reply_status is an int, while the reply nickname, avatar and response_content are
             * separate strings that no setter updates together.
             */
            public int getReply_status() {
                return reply_status;
            }

            public void setReply_status(int reply_status) {
                this.reply_status = reply_status;
            }

            public String getReply_avatars() {
                return reply_avatars;
            }

            public void setReply_avatars(String reply_avatars) {
                this.reply_avatars = reply_avatars;
            }

            public String getReply_nickname() {
                return reply_nickname;
            }

            public void setReply_nickname(String reply_nickname) {
                this.reply_nickname = reply_nickname;
            }

            public String getComment_avatars() {
                return comment_avatars;
            }

            public void setComment_avatars(String comment_avatars) {
                this.comment_avatars = comment_avatars;
            }

            public String getComment_nickname() {
                return comment_nickname;
            }

            public void setComment_nickname(String comment_nickname) {
                this.comment_nickname = comment_nickname;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public String getResponse_content() {
                return response_content;
            }

            public void setResponse_content(String response_content) {
                this.response_content = response_content;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getDatewage() {
                return datewage;
            }

            public void setDatewage(String datewage) {
                this.datewage = datewage;
            }

            public String getEvatype() {
                return evatype;
            }

            public void setEvatype(String evatype) {
                this.evatype = evatype;
            }

            /**
             * Returns the live list, which is null when never set, so callers must check before
             * iterating.
             */
            public List<String> getGeval_category_cn() {
                return geval_category_cn;
            }

            public void setGeval_category_cn(List<String> geval_category_cn) {
                this.geval_category_cn = geval_category_cn;
            }
        }
    }
}
