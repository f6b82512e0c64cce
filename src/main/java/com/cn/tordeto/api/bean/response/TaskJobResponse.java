/*
 * Read-only bean for a task posting's editable fields plus its ordered steps. task_step reuses
 * TaskPartResponse.DataBean.TaskStepBean, whose setters make each step mutable even though this
 * class declares none, so the steps are the one part that can change after parsing. Getters expose
 * status, msg and data; fields missing from the reply stay null or 0.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

/**
 * get_jobs_task_info (Api.taskjob): a task posting, loaded by PushTaskActivity to edit or
 * republish it.
 */
public class TaskJobResponse extends BaseResponse {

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

    /**
     * Null when the reply has no data object; check before reading any posting field.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String jobs_name;
        private String parentid;
        private String type_id;
        private String category_name;
        private String content;
        private String datewage;
        private String duration;
        private String contact;
        private String telephone;
        private String wechat_name;
        private String lxtype;
        private String lxtype_cn;
        private String coninformation;
        /**
         * Because the step type is shared with TaskPartResponse, a change to TaskStepBean alters
         * how both responses are read.
         */
        private List<TaskPartResponse.DataBean.TaskStepBean> task_step;

        public String getJobs_name() {
            return jobs_name;
        }

        public String getParentid() {
            return parentid;
        }

        public String getType_id() {
            return type_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getContent() {
            return content;
        }

        public String getDatewage() {
            return datewage;
        }

        public String getDuration() {
            return duration;
        }

        public String getContact() {
            return contact;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public String getLxtype() {
            return lxtype;
        }

        public String getLxtype_cn() {
            return lxtype_cn;
        }

        public String getConinformation() {
            return coninformation;
        }

        /**
         * Returns the stored list, so steps edited through it stay on this bean; null when the
         * reply has no task_step.
         */
        public List<TaskPartResponse.DataBean.TaskStepBean> getTask_step() {
            return task_step;
        }
    }
}
