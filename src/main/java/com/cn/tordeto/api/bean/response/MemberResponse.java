/*
 * Holds the parsed reply for a member's verification data: status and msg at the top level, and
 * one DataBean with company, identity and certificate fields plus audit details. In the sample,
 * certificate_img and the two cardImg fields hold image file names while the matching Path fields
 * are empty. So a file name and its path arrive as separate values, and either may be blank.
 * Getters only return stored values, which are null when the key was absent.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

public class MemberResponse extends BaseResponse{
    /**
     * status : 1
     * data : {"companyname":"","audit":"2","certificate_img":"company_certificate5abe9e4b98a57.jpg","certificatePath":"","cardImgis":"personal_cardImgis5a74e21273dcd.jpg","cardImgthe":"personal_cardImgthe5a74e210a6fd3.jpg","cardImgisPath":"","cardImgthePath":""}
     */

    private String msg;
    private int status;
    /**
     * Null when no data object came back; check it before reading the audit state.
     */
    private DataBean data;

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

    public static class DataBean {
        /**
         * companyname :
         * audit : 2
         * certificate_img : company_certificate5abe9e4b98a57.jpg
         * certificatePath :
         * cardImgis : personal_cardImgis5a74e21273dcd.jpg
         * cardImgthe : personal_cardImgthe5a74e210a6fd3.jpg
         * cardImgisPath :
         * cardImgthePath :
         */

        private String companyname;
        /**
         * real_name, id_card, reason_msg and audit_type have no key in the sample reply, so they
         * stay null whenever the server leaves them out.
         */
        private String real_name;
        private String id_card;
        /**
         * An audit code kept as text, "2" in the sample, so compare it as a string rather than an
         * int.
         */
        private String audit;
        private String certificate_img;
        private String certificatePath;
        /**
         * cardImgis and cardImgthe each carry their own image file name in the sample, so the two
         * images are read through separate fields and separate paths.
         */
        private String cardImgis;
        private String cardImgthe;
        private String cardImgisPath;
        private String cardImgthePath;

        private String reason_msg;

        public String getReason_msg() {
            return reason_msg;
        }

        public void setReason_msg(String reason_msg) {
            this.reason_msg = reason_msg;
        }

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        /**
         * Declared after its accessors; its position in the class doesn't change how the field is
         * filled or read.
         */
        private String audit_type;

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getCertificate_img() {
            return certificate_img;
        }

        public void setCertificate_img(String certificate_img) {
            this.certificate_img = certificate_img;
        }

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
    }
}
