/*
 * Holds the parsed reply of a job listing request: a top-level status, login flag and message,
 * then a DataBean with a job count and a list of ListBean rows, one per job. Each field is named
 * exactly after its JSON key in the sample comments, so a parser that matches names can fill it
 * directly. Nothing here computes or checks values. Every getter returns what the parser or a
 * setter last stored, and unset fields keep Java defaults: 0 for int, null for String and objects.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

/**
 * 求职招聘首页
 */
public class JobListResponse extends BaseResponse{


    /**
     * status : 1
     * data : {"jobscount":4,"list":[{"jobs_id":"46","uid":"3","jtype":"2","jobs_name":"营业员","stoptime":"2017-11-13 00:00:00","company_audit":"2","company_audit_cn":"审核通过","jtype_cn":"灵活用工","district_cn":"东城区","sedate":"1510369100","unit":"1","wage":"60","datewage":"1"},{"jobs_id":"49","uid":"4","jtype":"2","jobs_name":"志愿者","stoptime":"2017-11-12 00:00:00","company_audit":"2","company_audit_cn":"审核通过","jtype_cn":"灵活用工","district_cn":"市辖区","sedate":"1510367925","unit":"1","wage":"25","datewage":"2"},{"jobs_id":"47","uid":"3","jtype":"1","jobs_name":"位置位置","stoptime":"2017-12-03 10:42:19","company_audit":"2","company_audit_cn":"审核通过","jtype_cn":"全职","district_cn":"东城区","sedate":"3000","unit":"1","wage":"100","datewage":"3"},{"jobs_id":"51","uid":"3","jtype":"1","jobs_name":"财务","stoptime":"2017-12-03","company_audit":"2","company_audit_cn":"审核通过","jtype_cn":"全职","district_cn":"东城区","sedate":"8000","unit":"1","wage":"3000","datewage":"4"}]}
     */

    private int status;
    /**
     * Null when the reply carried no data object, so callers should check it before reading the
     * job list.
     */
    private DataBean data;
    /**
     * A plain int, so a reply without a login key reads back as 0 and can't be told apart from an
     * explicit 0.
     */
    private int login;
    /**
     * Null when absent; the sample reply has no msg key at all.
     */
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

    /**
     * Stores the reference as given, so a caller that keeps the DataBean and changes it later also
     * changes this response.
     */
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
     * Wraps the job count and the job rows. In the sample jobscount is 4 and the list also has 4
     * entries, but the two are stored separately and nothing here keeps them equal, so use the
     * list size when iterating.
     */
    public static class DataBean {
        /**
         * jobscount : 4
         * list : [{"jobs_id":"46","uid":"3","jtype":"2","jobs_name":"营业员","stoptime":"2017-11-13 00:00:00","company_audit":"2","company_audit_cn":"审核通过","jtype_cn":"灵活用工","district_cn":"东城区","sedate":"1510369100","unit":"1","wage":"60","datewage":"1"},{"jobs_id":"49","uid":"4","jtype":"2","jobs_name":"志愿者","stoptime":"2017-11-12 00:00:00","company_audit":"2","company_audit_cn":"审核通过","jtype_cn":"灵活用工","district_cn":"市辖区","sedate":"1510367925","unit":"1","wage":"25","datewage":"2"},{"jobs_id":"47","uid":"3","jtype":"1","jobs_name":"位置位置","stoptime":"2017-12-03 10:42:19","company_audit":"2","company_audit_cn":"审核通过","jtype_cn":"全职","district_cn":"东城区","sedate":"3000","unit":"1","wage":"100","datewage":"3"},{"jobs_id":"51","uid":"3","jtype":"1","jobs_name":"财务","stoptime":"2017-12-03","company_audit":"2","company_audit_cn":"审核通过","jtype_cn":"全职","district_cn":"东城区","sedate":"8000","unit":"1","wage":"3000","datewage":"4"}]
         */

        private int jobscount;
        /**
         * Null when the key is missing, while an empty JSON array gives an empty list, so handle
         * both cases before iterating.
         */
        private List<ListBean> list;

        public int getJobscount() {
            return jobscount;
        }

        public void setJobscount(int jobscount) {
            this.jobscount = jobscount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later adds or removes on that list
         * show up through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One job row. Every field is a String, even ones that look numeric in the sample, such as
         * wage "60" or jobs_id "46", because the sample sends them quoted. Parse them before any
         * arithmetic or numeric comparison.
         */
        public static class ListBean {
            /**
             * jobs_id : 46
             * uid : 3
             * jtype : 2
             * jobs_name : 营业员
             * stoptime : 2017-11-13 00:00:00
             * company_audit : 2
             * company_audit_cn : 审核通过
             * jtype_cn : 灵活用工
             * district_cn : 东城区
             * sedate : 1510369100
             * unit : 1
             * wage : 60
             * datewage : 1
             */

            private String jobs_id;
            private String uid;
            /**
             * A code paired with the readable jtype_cn: in the sample rows "1" goes with 全职 and
             * "2" with 灵活用工. The server sends both values; neither is derived from the other here.
             */
            private String jtype;
            private String jobs_name;
            /**
             * Sample rows use both a date-and-time form and a date-only form, so code that parses
             * this text must accept either.
             */
            private String stoptime;
            /**
             * A raw audit code; company_audit_cn carries the matching text, "2" with 审核通过 in every
             * sample row.
             */
            private String company_audit;
            private String company_audit_cn;
            private String jtype_cn;
            private String district_cn;
            /**
             * This class treats it as plain text. The sample holds ten-digit values on jtype "2"
             * rows and four-digit values on jtype "1" rows, so its format depends on the row.
             */
            private String sedate;
            private String unit;
            private String wage;
            /**
             * The sample rows carry 1 through 4 here, and nothing in this class maps the value to
             * text.
             */
            private String datewage;

            public String getJobs_id() {
                return jobs_id;
            }

            public void setJobs_id(String jobs_id) {
                this.jobs_id = jobs_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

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
    }
}
