/*
 * Holds a reply whose data is a list of templates plus a separate int count. Each template is a
 * flat bag of 27 string fields covering names, wages, settlement, sex, height, time, district and
 * map position. No value is converted while parsing, so any numeric or coordinate use must parse
 * the strings first.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class JobsTemplateResponse extends BaseResponse {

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
         * Null when the key is absent.
         */
        private List<ListBean> list;
        /**
         * Sent by the server, not computed from list.size(), so the two can disagree.
         */
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        /**
         * Holds one template. Several values come in pairs, such as sex and sex_cn, category and
         * category_cn, settlement_type and settlement_type_cn, and district and district_cn; each
         * half binds to its own key.
         */
        public static class ListBean {

            private String category_name;
            private String jobs_name;
            /**
             * content and contents are distinct keys and fields, so reading one does not give the
             * other.
             */
            private String content;
            /**
             * minwage and maxwage are strings. For example, "3000" and "5000" parse to 3000 and
             * 5000 before comparing.
             */
            private String minwage;
            private String maxwage;
            private String small_img;
            private String parentid;
            private String type_id;
            private String small_name;
            private String topclass;
            private String category;
            private String category_cn;
            private String contents;
            private String datewage;
            private String settlement_type;
            private String settlement_type_cn;
            /**
             * amount and unit are separate strings, so the value and its unit are read
             * independently.
             */
            private String amount;
            private String unit;
            private String sex;
            private String sex_cn;
            /**
             * Text, like age-free height fields elsewhere, so parse it before any range check.
             */
            private String height;
            private String time;
            private String district;
            private String district_cn;
            private String map_cn;
            /**
             * map_x and map_y are strings. Double.parseDouble("113.2") gives 113.2, but a null
             * value makes it throw NullPointerException, so check each one first.
             */
            private String map_x;
            private String map_y;

            public String getCategory_name() {
                return category_name;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public String getContent() {
                return content;
            }

            public String getMinwage() {
                return minwage;
            }

            public String getMaxwage() {
                return maxwage;
            }

            public String getSmall_img() {
                return small_img;
            }

            public String getParentid() {
                return parentid;
            }

            public String getType_id() {
                return type_id;
            }

            public String getSmall_name() {
                return small_name;
            }

            public String getTopclass() {
                return topclass;
            }

            public String getCategory() {
                return category;
            }

            public String getCategory_cn() {
                return category_cn;
            }

            public String getContents() {
                return contents;
            }

            public String getDatewage() {
                return datewage;
            }

            public String getSettlement_type() {
                return settlement_type;
            }

            public String getSettlement_type_cn() {
                return settlement_type_cn;
            }

            public String getAmount() {
                return amount;
            }

            public String getUnit() {
                return unit;
            }

            public String getSex() {
                return sex;
            }

            public String getSex_cn() {
                return sex_cn;
            }

            public String getHeight() {
                return height;
            }

            public String getTime() {
                return time;
            }

            public String getDistrict() {
                return district;
            }

            public String getDistrict_cn() {
                return district_cn;
            }

            public String getMap_cn() {
                return map_cn;
            }

            public String getMap_x() {
                return map_x;
            }

            public String getMap_y() {
                return map_y;
            }
        }
    }
}
