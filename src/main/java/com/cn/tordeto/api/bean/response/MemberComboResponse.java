/*
 * Holds a status, message and login flag around one data object that pairs a current-plan summary
 * with an explanation text and a list of plan entries. The summary carries its own list of image
 * and name pairs. Each plan entry carries prices as text and a selectState int, the one field in
 * the plan entries with a setter. Values never set stay null or 0.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class MemberComboResponse extends BaseResponse {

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
         * Null when absent. getInfo().getPrivilege() chains two lookups, and either can return
         * null.
         */
        private InfoBean info;
        private String setmeal_explain;
        private List<SetmealBean> setmeal;

        public InfoBean getInfo() {
            return info;
        }

        public String getSetmeal_explain() {
            return setmeal_explain;
        }

        public List<SetmealBean> getSetmeal() {
            return setmeal;
        }

        public static class InfoBean {

            private String mypropsurl;
            private String my_setmeal;
            private String short_name;
            private String logo;
            private String servicetime;
            private String setmeal_img;
            /**
             * Counts and points are held as text, so arithmetic needs a parse such as
             * Integer.parseInt, which throws NumberFormatException on non-numeric text.
             */
            private String total_points;
            private String props_count;
            private String jobs_count;
            /**
             * int code beside the text audit field; reads 0 when unset.
             */
            private int audit_type;
            private String audit;
            /**
             * Null if never set.
             */
            private List<PrivilegeBean> privilege;

            public String getMypropsurl() {
                return mypropsurl;
            }

            public String getMy_setmeal() {
                return my_setmeal;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getServicetime() {
                return servicetime;
            }

            public String getSetmeal_img() {
                return setmeal_img;
            }

            public String getTotal_points() {
                return total_points;
            }

            public String getProps_count() {
                return props_count;
            }

            public String getJobs_count() {
                return jobs_count;
            }

            public int getAudit_type() {
                return audit_type;
            }

            public String getAudit() {
                return audit;
            }

            public List<PrivilegeBean> getPrivilege() {
                return privilege;
            }

            public static class PrivilegeBean {

                private String img;
                private String name;

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Shares field names with OpetMealResponse's SetmealBean but has no id or privilege list,
         * so the two types are not interchangeable.
         */
        public static class SetmealBean {

            private String setmeal_name;
            /**
             * Prices are text, and comparing them as strings puts "100" before "9", so parse them
             * before comparing.
             */
            private String expense;
            private String discount_price;
            private String discount_expense;
            /**
             * Starts at 0 and changes only through setSelectState. Nothing here keeps selections
             * exclusive, so setting one entry leaves the others as they were.
             */
            private int selectState;

            public String getSetmeal_name() {
                return setmeal_name;
            }

            public String getExpense() {
                return expense;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getDiscount_expense() {
                return discount_expense;
            }

            public int getSelectState() {
                return selectState;
            }

            public void setSelectState(int selectState) {
                this.selectState = selectState;
            }

            /**
             * Only named as a list type by VipMemberActivity; nothing reads it.
             */
            public static class PrivilegeBeanX {
            }
        }
    }
}
