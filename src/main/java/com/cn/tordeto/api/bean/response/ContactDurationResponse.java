/*
 * Holds a reply whose data combines int flags and durations with two lists. One list holds end-day
 * entries, each wrapping a single int. The other holds contact entries, each with a name and an
 * id.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class ContactDurationResponse extends BaseResponse {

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
         * isvip, vip_duration and duration are ints that read 0 when absent.
         */
        private int isvip;
        private int vip_duration;
        private int duration;
        /**
         * Each element wraps one int, so reading a day means calling getEndday on each entry.
         */
        private List<EnddaylistBean> enddaylist;
        private List<Contact_informationBean> contact_information;

        public int getIsvip() {
            return isvip;
        }

        public int getVip_duration() {
            return vip_duration;
        }

        public int getDuration() {
            return duration;
        }

        public List<EnddaylistBean> getEnddaylist() {
            return enddaylist;
        }

        public List<Contact_informationBean> getContact_information() {
            return contact_information;
        }

        public static class EnddaylistBean {

            private int endday;

            public int getEndday() {
                return endday;
            }
        }

        /**
         * Here id is an int, unlike the String ids in several other replies.
         */
        public static class Contact_informationBean {

            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }
    }
}
