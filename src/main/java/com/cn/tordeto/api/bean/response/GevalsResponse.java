/*
 * Holds a reply whose data has two lists of id and value pairs, difference and good. The two
 * element types have identical fields but are separate classes, so one list cannot be assigned to
 * the other.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class GevalsResponse extends BaseResponse {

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
        private List<DifferenceBean> difference;
        private List<GoodBean> good;

        public List<DifferenceBean> getDifference() {
            return difference;
        }

        public List<GoodBean> getGood() {
            return good;
        }

        /**
         * An id and value pair. Both read-only getters return what was parsed.
         */
        public static class DifferenceBean {

            private int id;
            private String value;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Has the same shape as DifferenceBean, but the two types are not interchangeable.
         */
        public static class GoodBean {

            private int id;
            private String value;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
