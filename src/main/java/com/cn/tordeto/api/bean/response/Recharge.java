/*
 * Holds a parsed recharge reply: top-level status, msg and login values plus one nested DataBean
 * whose amount list holds one AmountBean per entry. Every member is read through getters only; the
 * class declares no setters, so its fields keep Java defaults (0 for int, null for objects) unless
 * something fills them by reflection.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class Recharge extends BaseResponse {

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

    /**
     * Returns null when the reply carried no data object, so callers must check before reading
     * agreement or amount.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String agreement;
        private List<AmountBean> amount;
        private int recharge_discount;
        private int recharge_than;

        public String getAgreement() {
            return agreement;
        }

        /**
         * Returns the bean's own list reference, so changes made through it are seen by every
         * later caller; null when the reply had no amount field.
         */
        public List<AmountBean> getAmount() {
            return amount;
        }

        public int getRecharge_discount() {
            return recharge_discount;
        }

        public int getRecharge_than() {
            return recharge_than;
        }

        public static class AmountBean {

            private int id;
            private String points;
            private String money;
            private String disabled;
            private String selection;
            private int fracture;
            private String discount_points;

            public int getId() {
                return id;
            }

            public String getPoints() {
                return points;
            }

            public String getMoney() {
                return money;
            }

            public String getDisabled() {
                return disabled;
            }

            public String getSelection() {
                return selection;
            }

            public int getFracture() {
                return fracture;
            }

            public String getDiscount_points() {
                return discount_points;
            }
        }
    }
}
