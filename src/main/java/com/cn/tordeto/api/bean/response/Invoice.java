/*
 * Holds a reply whose data is a list of rows for selection. Each row has an id, name, pay time and
 * int amount. A boolean select can be set on each row, so the list keeps its own selection state.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class Invoice extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getLogin() {
        return login;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String paytime;
        /**
         * An int, so it cannot hold fractions. It reads 0 when absent.
         */
        private int pay_amount;
        /**
         * The only mutable field. It is false after parsing unless the body sends true, and
         * setSelect changes it on the row itself.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPaytime() {
            return paytime;
        }

        public int getPay_amount() {
            return pay_amount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
