/*
 * Models a profile reply as Serializable beans. A top-level status and login value surround a
 * DataBean with contact strings, int counts and codes, points, two url strings, a nested AdpicBean
 * and the lxtype fields. DataBean and AdpicBean each have an objectFromData that passes a JSON
 * string to GsonUtils.GsonToBean. Each accessor reads or writes one field with no checks.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.utils.GsonUtils;

import java.io.Serializable;

/**
 * BaseResponse is not Serializable, so on deserialization its no-arg constructor runs again and
 * code is set back to 1 instead of being read from the stream. Only the fields declared in this
 * class and its nested beans are written.
 */
public class GCProfResponse extends BaseResponse implements Serializable{

    private DataBean data;
    private int login;
    private int status;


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

    /**
     * Static nested class, so it serializes without any outer instance. Every field is a String,
     * an int or an AdpicBean, which is itself Serializable, so writing a DataBean never fails on a
     * field's type.
     */
    public static class DataBean implements Serializable{

        private String status_cn;
        private String wechat_code;
        private String weixin;
        private String contact;
        private String telephone;
        private String wechat_name;
        private String statusmsg;

        /**
         * limitcount, jobs_count, jobs_status, points, audit, release_status and jobs_meanwhile
         * are ints that default to 0. Some are paired with a String text such as jobs_count_cn or
         * release_cn, which is stored separately and never derived from the int.
         */
        private int limitcount;
        private String mypropsurl;
        private String operationurl;
        /**
         * Null until set; getAdpic returns this same instance, so edits made through it change
         * this DataBean.
         */
        private AdpicBean adpic;

        private int jobs_count;
        private int jobs_status;
        private int points;

        private int audit;
        private int release_status;
        private String release_cn;

        private int jobs_meanwhile;

        private String jobs_count_cn;

        public String getStatusmsg() {
            return statusmsg;
        }

        public void setStatusmsg(String statusmsg) {
            this.statusmsg = statusmsg;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getJobs_count() {
            return jobs_count;
        }

        public void setJobs_count(int jobs_count) {
            this.jobs_count = jobs_count;
        }

        public int getJobs_status() {
            return jobs_status;
        }

        public void setJobs_status(int jobs_status) {
            this.jobs_status = jobs_status;
        }

        public String getStatus_cn() {
            return status_cn;
        }

        public void setStatus_cn(String status_cn) {
            this.status_cn = status_cn;
        }


        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }


        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getLimitcount() {
            return limitcount;
        }

        public void setLimitcount(int limitcount) {
            this.limitcount = limitcount;
        }

        public String getMypropsurl() {
            return mypropsurl;
        }

        public void setMypropsurl(String mypropsurl) {
            this.mypropsurl = mypropsurl;
        }

        public String getOperationurl() {
            return operationurl;
        }

        public void setOperationurl(String operationurl) {
            this.operationurl = operationurl;
        }

        public AdpicBean getAdpic() {
            return adpic;
        }

        public void setAdpic(AdpicBean adpic) {
            this.adpic = adpic;
        }


        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }

        public int getRelease_status() {
            return release_status;
        }

        public void setRelease_status(int release_status) {
            this.release_status = release_status;
        }

        public String getRelease_cn() {
            return release_cn;
        }

        public void setRelease_cn(String release_cn) {
            this.release_cn = release_cn;
        }


        public int getJobs_meanwhile() {
            return jobs_meanwhile;
        }

        public void setJobs_meanwhile(int jobs_meanwhile) {
            this.jobs_meanwhile = jobs_meanwhile;
        }

        public String getJobs_count_cn() {
            return jobs_count_cn;
        }

        public void setJobs_count_cn(String jobs_count_cn) {
            this.jobs_count_cn = jobs_count_cn;
        }


        /**
         * Parses a lone DataBean object through GsonUtils.GsonToBean, so its handling of malformed
         * or null input is whatever that helper does.
         */
        public static DataBean objectFromData(String str) {
            return GsonUtils.GsonToBean(str, DataBean.class);
        }

        /**
         * Implements Serializable itself because DataBean holds one in adpic, and serializing a
         * DataBean writes that field too.
         */
        public static class AdpicBean implements Serializable {
            private String title;
            private String content;
            private String url;
            /**
             * explain_type is a String, so comparisons against a type value need equals rather
             * than ==.
             */
            private String explain_type;
            /**
             * Same delegation as DataBean.objectFromData, but for an AdpicBean object on its own.
             */
            public static AdpicBean objectFromData(String str) {

                return GsonUtils.GsonToBean(str, AdpicBean.class);
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getExplain_type() {
                return explain_type;
            }

            public void setExplain_type(String explain_type) {
                this.explain_type = explain_type;
            }
        }

        /**
         * These fields are declared after AdpicBean but still belong to DataBean, and they
         * serialize with the rest of its fields.
         */
        private String lxtype;
        private String lxtype_cn;
        private String coninformation;

        public String getLxtype() {
            return lxtype;
        }

        public void setLxtype(String lxtype) {
            this.lxtype = lxtype;
        }

        public String getLxtype_cn() {
            return lxtype_cn;
        }

        public void setLxtype_cn(String lxtype_cn) {
            this.lxtype_cn = lxtype_cn;
        }

        public String getConinformation() {
            return coninformation;
        }

        public void setConinformation(String coninformation) {
            this.coninformation = coninformation;
        }
    }
}
