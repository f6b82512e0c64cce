/*
 * Holds a status, message and login flag around a list of named groups. Each group holds a list of
 * id, parent-id and name options with a boolean ischose that callers can flip. Unset lists are
 * null and every ischose starts false.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class OnlineTypeResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    /**
     * A list here, not a single object; null when absent.
     */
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

        private String name;
        private List<ValueBean> value;

        public String getName() {
            return name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {

            private String id;
            private String parentid;
            private String name;
            /**
             * The only writable field. Nothing here limits how many options in a group are true at
             * once.
             */
            private boolean ischose;

            public String getId() {
                return id;
            }

            public String getParentid() {
                return parentid;
            }

            public String getName() {
                return name;
            }

            public boolean getIschose() {
                return ischose;
            }

            public void setIschose(boolean ischose) {
                this.ischose = ischose;
            }
        }
    }
}
