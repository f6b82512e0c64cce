/*
 * Gson bean for an evaluation reply. Its data object holds evaluation_num and geval_scores as
 * strings, plus a category_geval list whose entries each carry c_id, c_name, c_num and an int
 * is_geval.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class AuthComResponse extends BaseResponse {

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
         * Counts and scores arrive as strings, so callers must parse them before doing any
         * arithmetic.
         */
        private String evaluation_num;
        private String geval_scores;
        /**
         * Null when the key is missing; an empty JSON array gives an empty list instead.
         */
        private List<CategoryGevalBean> category_geval;

        public String getEvaluation_num() {
            return evaluation_num;
        }

        public String getGeval_scores() {
            return geval_scores;
        }

        public List<CategoryGevalBean> getCategory_geval() {
            return category_geval;
        }

        public static class CategoryGevalBean {

            private String c_id;
            private String c_name;
            private String c_num;
            /**
             * The only int in an entry; it reads 0 when absent from the reply.
             */
            private int is_geval;

            public String getC_id() {
                return c_id;
            }

            public String getC_name() {
                return c_name;
            }

            public String getC_num() {
                return c_num;
            }

            public int getIs_geval() {
                return is_geval;
            }
        }
    }
}
