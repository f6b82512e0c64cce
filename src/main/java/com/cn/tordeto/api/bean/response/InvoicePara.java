/*
 * Holds a reply whose data gathers the choices for building an invoice request. It has lists of
 * titles and freight options, one invoice-type object, one category object, an int maxmoney and
 * two text fields. Each list or object is null when its key is absent.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class InvoicePara extends BaseResponse {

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
         * Each entry pairs an int tid with a title.
         */
        private List<Title_arrBean> title_arr;
        /**
         * Each entry pairs an int id with a name.
         */
        private List<FreightBean> freight;
        /**
         * A single object pairing an int code with display text, not a list.
         */
        private Invoice_typeBean invoice_type;
        /**
         * Also a single code and text pair.
         */
        private CateBean cate;
        /**
         * An int, so a limit such as 500 arrives with no fraction. It reads 0 when absent.
         */
        private int maxmoney;
        /**
         * remarks and description are free text returned as parsed.
         */
        private String remarks;
        private String description;

        public List<Title_arrBean> getTitle_arr() {
            return title_arr;
        }

        public List<FreightBean> getFreight() {
            return freight;
        }

        public Invoice_typeBean getInvoice_type() {
            return invoice_type;
        }

        public CateBean getCate() {
            return cate;
        }

        public int getMaxmoney() {
            return maxmoney;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getDescription() {
            return description;
        }

        public static class Title_arrBean {

            private int tid;
            private String title;

            public int getTid() {
                return tid;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class FreightBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class Invoice_typeBean {

            private int inv_type;
            private String inv_type_cn;

            public int getInv_type() {
                return inv_type;
            }

            public String getInv_type_cn() {
                return inv_type_cn;
            }
        }

        public static class CateBean {

            private int cate;
            private String cate_cn;

            public int getCate() {
                return cate;
            }

            public String getCate_cn() {
                return cate_cn;
            }
        }
    }
}
