/*
 * Holds a status, message and login flag around one data object with agreement text, an
 * explanation and a list of plans. Each plan carries an id, prices as text, a writable selectState
 * and its own list of privilege image and name pairs. Unset values stay null or 0.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class OpetMealResponse extends BaseResponse {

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

        private String agreement;
        private String setmeal_explain;
        /**
         * Null if never set, so iterate only after a null check.
         */
        private List<SetmealBean> setmeal;

        public String getAgreement() {
            return agreement;
        }

        public String getSetmeal_explain() {
            return setmeal_explain;
        }

        public List<SetmealBean> getSetmeal() {
            return setmeal;
        }

        public static class SetmealBean {

            private String id;
            private String setmeal_name;
            private String expense;
            private String discount_price;
            private String discount_expense;
            /**
             * Defaults to 0 and changes only through setSelectState. Marking one plan leaves the
             * other plans' values untouched, so any exclusivity has to be enforced by the caller.
             */
            private int selectState;
            /**
             * Privileges belong to each plan here, while MemberComboResponse keeps them on its
             * info summary.
             */
            private List<PrivilegeBean> privilege;

            public String getId() {
                return id;
            }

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
    }
}
