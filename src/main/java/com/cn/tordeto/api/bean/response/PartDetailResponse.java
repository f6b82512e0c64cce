/*
 * Holds a status, message and login flag around one read-only detail record of 28 fields. These
 * include dates, wage and unit, location text with map_x and map_y, company name, logo and score,
 * contact details and a list of counted rating categories. Apart from audit_type and the category
 * counts, every value is text, so numeric use needs parsing. Anything never set stays null or 0.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class PartDetailResponse extends BaseResponse {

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

        private String jobs_name;
        /**
         * int code that reads 0 both when unset and when the value is 0.
         */
        private int audit_type;
        private String category_cn;
        private String district_cn;
        private String sedate;
        private String unit;
        private String settlement_type_cn;
        private String datewage;
        private String prop;
        private String refresh;
        /**
         * Coordinates are text, and Double.parseDouble throws NumberFormatException on empty or
         * non-numeric input, so guard before converting them.
         */
        private String map_x;
        private String map_y;
        private String sex_cn;
        private String amount;
        private String height;
        private String contents;
        private String g_date;
        private String g_time;
        private String map_cn;
        private String company_logo;
        private String companyname;
        /**
         * The score is text here, unlike the float geval_scores in LookCommentResponse.
         */
        private String company_geval_scores;
        private String percount;
        private String contact;
        private String telephone;
        private String lxtype_cn;
        private String coninformation;
        /**
         * Null if never set.
         */
        private List<CategoryGevalBean> category_geval;

        public String getJobs_name() {
            return jobs_name;
        }

        public int getAudit_type() {
            return audit_type;
        }

        public String getCategory_cn() {
            return category_cn;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public String getSedate() {
            return sedate;
        }

        public String getUnit() {
            return unit;
        }

        public String getSettlement_type_cn() {
            return settlement_type_cn;
        }

        public String getDatewage() {
            return datewage;
        }

        public String getProp() {
            return prop;
        }

        public String getRefresh() {
            return refresh;
        }

        public String getMap_x() {
            return map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public String getSex_cn() {
            return sex_cn;
        }

        public String getAmount() {
            return amount;
        }

        public String getHeight() {
            return height;
        }

        public String getContents() {
            return contents;
        }

        public String getG_date() {
            return g_date;
        }

        public String getG_time() {
            return g_time;
        }

        public String getMap_cn() {
            return map_cn;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getCompany_geval_scores() {
            return company_geval_scores;
        }

        public String getPercount() {
            return percount;
        }

        public String getContact() {
            return contact;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getLxtype_cn() {
            return lxtype_cn;
        }

        public String getConinformation() {
            return coninformation;
        }

        public List<CategoryGevalBean> getCategory_geval() {
            return category_geval;
        }

        /**
         * Read-only pair of a count and a category name.
         */
        public static class CategoryGevalBean {

            /**
             * int count, so an absent value reads as 0. The similar ResumeGevalBean in
             * LookCommentResponse stores c_num as text.
             */
            private int c_num;
            private String c_name;

            public int getC_num() {
                return c_num;
            }

            public String getC_name() {
                return c_name;
            }
        }
    }
}
