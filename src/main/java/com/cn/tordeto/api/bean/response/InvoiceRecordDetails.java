/*
 * Holds a reply whose data is one detailed record. It has an int state with its text form, courier
 * and freight fields, and the title and tax values. It also carries recipient name, mobile,
 * address and city, with amounts kept as strings.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

public class InvoiceRecordDetails extends BaseResponse {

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

        private String id;
        /**
         * An int here, unlike the String state in InvoiceRecord, and it reads 0 when absent.
         */
        private int state;
        private String state_cn;
        private String freight_name;
        private String courier_number;
        /**
         * invoice_type and cate are plain strings here, while InvoicePara parses the same names as
         * objects.
         */
        private String invoice_type;
        private String organization;
        private String tax_number;
        private String cate;
        /**
         * money and freight_money are strings, so a total such as "10" plus "8" needs parsing to
         * give 18.
         */
        private String money;
        private String freight_money;
        /**
         * The recipient fields are returned exactly as parsed.
         */
        private String addressee;
        private String mobile;
        private String address;
        private String city;

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getState_cn() {
            return state_cn;
        }

        public String getFreight_name() {
            return freight_name;
        }

        public String getCourier_number() {
            return courier_number;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public String getOrganization() {
            return organization;
        }

        public String getTax_number() {
            return tax_number;
        }

        public String getCate() {
            return cate;
        }

        public String getMoney() {
            return money;
        }

        public String getFreight_money() {
            return freight_money;
        }

        public String getAddressee() {
            return addressee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }
    }
}
