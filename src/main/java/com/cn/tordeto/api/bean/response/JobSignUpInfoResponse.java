/*
 * Holds the parsed reply that describes one applicant for a job. The top level has status, login
 * flag and message, and a single DataBean holds the applicant's identifiers, profile text,
 * application text and several state flags. Field names copy the JSON keys from the sample, so a
 * parser that matches names can fill them directly. Flags the sample sends as bare numbers are int
 * fields, while ids and quoted values are Strings. No method converts or checks anything, and
 * unset fields stay at Java defaults: 0 for int, null for String and the list.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

/**
 * 报名者信息接口实体
 */

public class JobSignUpInfoResponse extends BaseResponse {


    /**
     * status : 1
     * data : {"did":"178","resume_id":"35","personal_uid":"35","jobs_id":"65","username":"","fullname":"","avatar":"","sex_cn":"","sex":"","age":"","addess":"","education_cn":"","apply_content":"丶求知欲强，善于沟通和接受新事物;\n丶有B1，能操作基本电器;\n",
     *           "apply_addtime":"1512031974","pay_state":0,"comp_eval_state":1,"is_reply":0,"height_cn":"","weixin":"","wechat_code":"","reply_status":"","telephone":"","intention":[],"authentication":0}
     */

    private int status;
    /**
     * Null when the reply has no data object; check it before reading any applicant field.
     */
    private DataBean data;
    /**
     * A plain int, so a missing login key reads as 0, the same as an explicit 0.
     */
    private int login;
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
     * Many String fields are empty strings in the sample rather than missing, so display code has
     * to treat "" as well as null as having no value.
     */
    public static class DataBean {
        /**
         * did : 178
         * resume_id : 35
         * personal_uid : 35
         * jobs_id : 65
         * username :
         * fullname :
         * avatar :
         * sex_cn :
         * sex :
         * age :
         * addess :
         * education_cn :
         * apply_content : 丶求知欲强，善于沟通和接受新事物;
         丶有B1，能操作基本电器;
         * apply_addtime : 1512031974
         * pay_state : 0
         * comp_eval_state : 1
         * is_reply : 0
         * height_cn :
         * weixin :
         * wechat_code :
         * reply_status :
         * telephone :
         * intention : []
         * authentication : 0
         */

        private String did;
        /**
         * resume_id and personal_uid are both "35" in the sample, but they are separate fields
         * filled from separate keys, and nothing here ties them together.
         */
        private String resume_id;
        private String personal_uid;
        private String jobs_id;
        private String username;
        private String fullname;
        private String avatar;
        private String sex_cn;
        private String sex;
        private String age;
        private String addess;
        private String education_cn;
        /**
         * May hold several lines, since the sample separates its entries with newline characters,
         * so any view that shows it must allow line breaks.
         */
        private String apply_content;
        /**
         * Kept as text even though the sample value is all digits; convert it explicitly before
         * comparing or formatting.
         */
        private String apply_addtime;
        /**
         * pay_state, comp_eval_state, is_reply and authentication are int because the sample sends
         * them unquoted. When a key is absent the field stays 0, which looks the same as an
         * explicit 0.
         */
        private int pay_state;
        private int comp_eval_state;
        private int is_reply;
        private String height_cn;
        private String weixin;
        private String wechat_code;
        /**
         * A String, unlike the int is_reply, and empty in the sample, so the two can't be compared
         * as if they shared a type.
         */
        private String reply_status;
        private String telephone;
        private int authentication;
        /**
         * The sample sends an empty array, which gives an empty list, while a missing key leaves
         * null, so check for both before iterating.
         */
        private List<String> intention;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getResume_id() {
            return resume_id;
        }

        public void setResume_id(String resume_id) {
            this.resume_id = resume_id;
        }

        public String getPersonal_uid() {
            return personal_uid;
        }

        public void setPersonal_uid(String personal_uid) {
            this.personal_uid = personal_uid;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public int getIs_reply() {
            return is_reply;
        }

        public void setIs_reply(int is_reply) {
            this.is_reply = is_reply;
        }

        public int getPay_state() {
            return pay_state;
        }

        public void setPay_state(int pay_state) {
            this.pay_state = pay_state;
        }

        public int getComp_eval_state() {
            return comp_eval_state;
        }

        public void setComp_eval_state(int comp_eval_state) {
            this.comp_eval_state = comp_eval_state;
        }

        public String getApply_content() {
            return apply_content;
        }

        public void setApply_content(String apply_content) {
            this.apply_content = apply_content;
        }

        public String getApply_addtime() {
            return apply_addtime;
        }

        public void setApply_addtime(String apply_addtime) {
            this.apply_addtime = apply_addtime;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex_cn() {
            return sex_cn;
        }

        public void setSex_cn(String sex_cn) {
            this.sex_cn = sex_cn;
        }

        public String getAddess() {
            return addess;
        }

        public void setAddess(String addess) {
            this.addess = addess;
        }

        public String getEducation_cn() {
            return education_cn;
        }

        public void setEducation_cn(String education_cn) {
            this.education_cn = education_cn;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight_cn() {
            return height_cn;
        }

        public void setHeight_cn(String height_cn) {
            this.height_cn = height_cn;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getReply_status() {
            return reply_status;
        }

        public void setReply_status(String reply_status) {
            this.reply_status = reply_status;
        }

        public List<String> getIntention() {
            return intention;
        }

        /**
         * Stores the given list itself, so later changes made through the caller's reference
         * appear here too.
         */
        public void setIntention(List<String> intention) {
            this.intention = intention;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
