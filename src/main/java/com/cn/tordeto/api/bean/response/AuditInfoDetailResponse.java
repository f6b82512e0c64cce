/*
 * Maps an audit-detail reply with Gson: a top-level msg, status and login value, and a nested
 * DataBean with company name, uscc, real name, id card, image strings, reason message and several
 * int codes. objectFromData parses a JSON string in one reflective pass, matching each JSON key to
 * a field of exactly the same name, and setters are not called while parsing. Keys missing from
 * the JSON leave ints at 0 and strings or objects null, so callers must check before use.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;
import com.google.gson.Gson;

/**
 * Extends BaseResponse, so every instance also carries its code field next to the fields below.
 */
public class AuditInfoDetailResponse extends BaseResponse{

    private String msg;
    private int status;
    /**
     * Filled from the JSON key data; stays null when that key is absent or null.
     */
    private DataBean data;
    private int login;

    /**
     * Builds a new Gson on each call. Malformed JSON throws JsonSyntaxException instead of
     * returning a partial object, and so does a non-numeric value under an int key such as status.
     */
    public static AuditInfoDetailResponse objectFromData(String str) {
        return new Gson().fromJson(str, AuditInfoDetailResponse.class);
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
     * Field names follow the JSON keys verbatim, underscores included, so renaming audit_type to
     * camelCase would quietly drop its value on parse.
     */
    public static class DataBean {

        private int audit_type;
        private int audit;
        private String audit_cn;
        private String companyname;
        private String uscc;
        private String certificate_img;
        private String real_name;
        private String id_card;
        private String reason_msg;

        /**
         * Parses a lone data object with the same name-matching rules as the outer objectFromData.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public int getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(int audit_type) {
            this.audit_type = audit_type;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }

        public String getAudit_cn() {
            return audit_cn;
        }

        public void setAudit_cn(String audit_cn) {
            this.audit_cn = audit_cn;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getUscc() {
            return uscc;
        }

        public void setUscc(String uscc) {
            this.uscc = uscc;
        }

        public String getCertificate_img() {
            return certificate_img;
        }

        public void setCertificate_img(String certificate_img) {
            this.certificate_img = certificate_img;
        }

        /**
         * Declared mid-class, but Gson binds it like any other field, because field order in the
         * source has no effect on parsing.
         */
        private String certificatePath;

        public String getCertificatePath() {
            return certificatePath;
        }

        public void setCertificatePath(String certificatePath) {
            this.certificatePath = certificatePath;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getReason_msg() {
            return reason_msg;
        }

        public void setReason_msg(String reason_msg) {
            this.reason_msg = reason_msg;
        }

        /**
         * These four strings and the two hold fields below are separate, with no link between a
         * name and its Path twin. Each setter writes only its own field, so setting one never
         * updates the other.
         */
        private  String cardImgisPath;
        private  String cardImgthePath;
        private  String cardImgis;
        private  String cardImgthe;

        public String getCardImgisPath() {
            return cardImgisPath;
        }

        public void setCardImgisPath(String cardImgisPath) {
            this.cardImgisPath = cardImgisPath;
        }

        public String getCardImgthePath() {
            return cardImgthePath;
        }

        public void setCardImgthePath(String cardImgthePath) {
            this.cardImgthePath = cardImgthePath;
        }

        public String getCardImgis() {
            return cardImgis;
        }

        public void setCardImgis(String cardImgis) {
            this.cardImgis = cardImgis;
        }

        public String getCardImgthe() {
            return cardImgthe;
        }

        public void setCardImgthe(String cardImgthe) {
            this.cardImgthe = cardImgthe;
        }

        private String cardImgholdPath;
        private String cardImghold;

        public String getCardImgholdPath() {
            return cardImgholdPath;
        }

        public void setCardImgholdPath(String cardImgholdPath) {
            this.cardImgholdPath = cardImgholdPath;
        }

        public String getCardImghold() {
            return cardImghold;
        }

        public void setCardImghold(String cardImghold) {
            this.cardImghold = cardImghold;
        }

        /**
         * Both are ints, so a fractional number such as 1.5 or a non-numeric string under these
         * keys makes parsing fail.
         */
        private int second;
        private int verify_status;

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public int getVerify_status() {
            return verify_status;
        }

        public void setVerify_status(int verify_status) {
            this.verify_status = verify_status;
        }

        /**
         * Like the other ints, flge reads 0 when its key is absent.
         */
        private int flge;

        public int getFlge() {
            return flge;
        }

        public void setFlge(int flge) {
            this.flge = flge;
        }
    }
}
