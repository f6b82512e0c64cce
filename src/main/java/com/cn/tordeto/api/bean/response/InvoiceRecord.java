/*
 * Holds a reply whose data is a list of record rows. Every value in a row is a string, including
 * state and money.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class InvoiceRecord extends BaseResponse {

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
        private String addtime;
        private String invoice_type;
        /**
         * A String here, while InvoiceRecordDetails parses state as an int, so compare it as text
         * in this class.
         */
        private String state;
        private String state_cn;
        /**
         * Kept as text. Summing amounts needs parsing; for example, "12.50" parses to 12.5.
         */
        private String money;

        public String getId() {
            return id;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public String getState() {
            return state;
        }

        public String getState_cn() {
            return state_cn;
        }

        public String getMoney() {
            return money;
        }
    }
}
