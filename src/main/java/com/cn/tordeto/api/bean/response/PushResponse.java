/*
 * Holds the parsed reply for a list of messages: status and msg plus a list of DataBean entries,
 * each holding one message's ids, type codes, text, timestamp and read flag. The @SerializedName
 * on one field shows Gson does the mapping, and by default Gson matches JSON keys to field names.
 * Every entry field is a String because the sample quotes each value, so numeric-looking codes
 * must be compared as text.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushResponse extends BaseResponse{



    /**
     * status : 1
     * data : [{"pmid":"276","jtype":"1","jobs_id":"230","totype":"1","msgtype":"3","new":"0","msgtouid":"1","msgtoname":"","message":"报名失败通知","dateline":"1576666937","is_read":"0","type_cn":"信息通知"}]
     */

    private String msg;
    private int status;
    /**
     * A list, unlike the single data object in the other responses. It is null if the key is
     * missing and empty if the server sends an empty array.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * pmid : 276
         * jtype : 1
         * jobs_id : 230
         * totype : 1
         * msgtype : 3
         * new : 0
         * msgtouid : 1
         * msgtoname :
         * message : 报名失败通知
         * dateline : 1576666937
         * is_read : 0
         * type_cn : 信息通知
         *
         *
         *
         * '1' => array('status'=>'1','name'=>'商家'),
         * '2' => array('status'=>'2','name'=>'个人'),
         * '3' => array('status'=>'3','name'=>'系统'),
         */

        private String pmid;
        private String jtype;
        private String jobs_id;
        private String totype;
        private String msgtype;          //操作类型：1信息通知2招聘通知3求职提醒4面试通知5评价请求6评价提醒type_cn、操作类型
        /**
         * "new" is a Java keyword and can't name a field, so the annotation maps the JSON key
         * "new" onto newX. Renaming newX keeps working only while the annotation stays; without it
         * Gson looks for a key named newX and the value is lost.
         */
        @SerializedName("new")
        private String newX;
        private String msgtouid;
        private String msgtoname;
        private String message;
        /**
         * Digits held as text in the sample, so convert before sorting or formatting, since string
         * order and numeric order differ when the lengths differ.
         */
        private String dateline;
        /**
         * A String flag, "0" in the sample; test it with equals on the text, because == on Strings
         * compares references.
         */
        private String is_read;
        private String type_cn;

        public String getJtype() {
            return jtype;
        }

        public void setJtype(String jtype) {
            this.jtype = jtype;
        }

        public String getTotype() {
            return totype;
        }

        public void setTotype(String totype) {
            this.totype = totype;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public String getPmid() {
            return pmid;
        }

        public void setPmid(String pmid) {
            this.pmid = pmid;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public String getNewX() {
            return newX;
        }

        public void setNewX(String newX) {
            this.newX = newX;
        }

        public String getMsgtouid() {
            return msgtouid;
        }

        public void setMsgtouid(String msgtouid) {
            this.msgtouid = msgtouid;
        }

        public String getMsgtoname() {
            return msgtoname;
        }

        public void setMsgtoname(String msgtoname) {
            this.msgtoname = msgtoname;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getType_cn() {
            return type_cn;
        }

        public void setType_cn(String type_cn) {
            this.type_cn = type_cn;
        }
    }
}
