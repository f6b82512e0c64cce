/*
 * Gson bean for an audit reply whose data object carries a personal record, an enterprise record
 * and three integers: second, verify_status and flge. The two records share one shape (an int
 * audit, content and audit_cn) and differ only in their name field, real_name versus companyname.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

public class AuditListInfoResponse extends BaseResponse {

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

        /**
         * Either record is null when its key is missing from the reply.
         */
        private PersonalBean personal;
        private EnterpriseBean enterprise;
        /**
         * Int fields read 0 when their key is absent, so a missing value cannot be told apart from
         * a real 0.
         */
        private int second;
        private int verify_status;
        private int flge;

        public PersonalBean getPersonal() {
            return personal;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public int getSecond() {
            return second;
        }

        public int getVerify_status() {
            return verify_status;
        }

        public int getFlge() {
            return flge;
        }

        public static class PersonalBean {

            /**
             * audit is an int while audit_cn is a separate string beside it; both are taken from
             * the reply as they are.
             */
            private int audit;
            private String content;
            private String real_name;
            private String audit_cn;

            public int getAudit() {
                return audit;
            }

            public String getContent() {
                return content;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getAudit_cn() {
                return audit_cn;
            }
        }

        public static class EnterpriseBean {

            private int audit;
            private String content;
            /**
             * The only field that differs from PersonalBean.
             */
            private String companyname;
            private String audit_cn;

            public int getAudit() {
                return audit;
            }

            public String getContent() {
                return content;
            }

            public String getCompanyname() {
                return companyname;
            }

            public String getAudit_cn() {
                return audit_cn;
            }
        }
    }
}
