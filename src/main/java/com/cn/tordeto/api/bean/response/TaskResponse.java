/*
 * Holds the parsed reply for a list of posted jobs: status, login, msg, a mypropsurl string and a
 * list of DataBean rows. Each row carries a job's name, times, type, review status, count, refresh
 * and prop values. The outer class and DataBean both implement Serializable, so a whole response
 * can go through Java serialization, which works only because the list's element type is also
 * Serializable. Getters and setters only store and return values; unset numbers read as 0 and
 * unset text as null.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping fields changes it, and previously serialized instances then fail to read back.
 */
public class TaskResponse extends BaseResponse implements Serializable {


    /**
     * status : 1
     * data : [{"id":"252","uid":"19","jtype":"1","jobs_name":"农夫山泉","addtime":"2017-11-24 11:16:52","refreshtime":"","stoptime":"2017-11-24","jtype_cn":"全职","datewage":"2","status":"1","status_cn":"审核通过","count":24,"count_cn":"报名人数","refresh":2,"refresh_cn":"刷新职位","prop":0,"prop_cn":""}]
     */

    private int status;
    /**
     * Null when the key is absent. The list implementation itself must also be serializable for
     * the response to serialize.
     */
    private List<DataBean> data;
    //登录失败标识
    private int login;
    private String msg;
    /**
     * Not present in the sample reply, so it stays null unless the server sends it.
     */
    private String mypropsurl;

    public String getMypropsurl() {
        return mypropsurl;
    }

    public void setMypropsurl(String mypropsurl) {
        this.mypropsurl = mypropsurl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Also has no serialVersionUID, so the same rule applies: changing its fields stops earlier
     * serialized copies from reading back.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 252
         * uid : 19
         * jtype : 1
         * jobs_name : 农夫山泉
         * addtime : 2017-11-24 11:16:52
         * refreshtime :
         * stoptime : 2017-11-24
         * jtype_cn : 全职
         * datewage : 2
         * status : 1
         * status_cn : 审核通过
         * count : 24
         * count_cn : 报名人数
         * refresh : 2
         * refresh_cn : 刷新职位
         * prop : 0
         * prop_cn :
         */

        private String id;
        private String uid;
        private String jtype;
        private String jobs_name;
        private String addtime;
        /**
         * An empty string in the sample while addtime carries a value, so check for empty text
         * before parsing it.
         */
        private String refreshtime;
        private String stoptime;
        private String jtype_cn;
        private String datewage;
        /**
         * An int even though the sample sends "1" quoted, so only numeric text can fill it.
         * status_cn carries the readable form, 审核通过 for "1" in the sample.
         */
        private int status;
        private String status_cn;
        /**
         * Sent unquoted, so it is an int; count_cn holds its label text, not a number.
         */
        private int count;
        private String count_cn;
        private int refresh;
        private String refresh_cn;
        /**
         * 0 in the sample with an empty prop_cn. A missing key also gives 0, so the two cases look
         * the same.
         */
        private int prop;
        private String prop_cn;

        public int getProp() {
            return prop;
        }

        public void setProp(int prop) {
            this.prop = prop;
        }

        public String getProp_cn() {
            return prop_cn;
        }

        public void setProp_cn(String prop_cn) {
            this.prop_cn = prop_cn;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getRefreshtime() {
            return refreshtime;
        }

        public void setRefreshtime(String refreshtime) {
            this.refreshtime = refreshtime;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public String getJtype_cn() {
            return jtype_cn;
        }

        public void setJtype_cn(String jtype_cn) {
            this.jtype_cn = jtype_cn;
        }

        public String getDatewage() {
            return datewage;
        }

        public void setDatewage(String datewage) {
            this.datewage = datewage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_cn() {
            return status_cn;
        }

        public void setStatus_cn(String status_cn) {
            this.status_cn = status_cn;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCount_cn() {
            return count_cn;
        }

        public void setCount_cn(String count_cn) {
            this.count_cn = count_cn;
        }

        public int getRefresh() {
            return refresh;
        }

        public String getRefresh_cn() {
            return refresh_cn;
        }

        public void setRefresh_cn(String refresh_cn) {
            this.refresh_cn = refresh_cn;
        }

        public void setRefresh(int refresh) {
            this.refresh = refresh;
        }
    }
}
