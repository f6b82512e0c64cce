/*
 * Holds a reply made of an int status and a list of DataBean entries. Each entry has five String
 * fields: apply_state, apply_username, apply_uid, apply_fullname and photo_img. Accessors read or
 * write one field directly, and the list is stored and returned by reference, not copied.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class FriendsApplyRespone extends BaseResponse {

    private int status;
    /**
     * Null until set; callers iterating it must check first, since an absent list and an empty one
     * are different states here.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * apply_state is a String, not an int, so comparisons against a state value need equals
         * rather than ==.
         */
        private String apply_state;
        private String apply_username;
        private String apply_uid;
        private String apply_fullname;
        private String photo_img;

        public String getApply_uid() {
            return apply_uid;
        }

        public void setApply_uid(String apply_uid) {
            this.apply_uid = apply_uid;
        }

        public String getApply_username() {
            return apply_username;
        }

        public void setApply_username(String apply_username) {
            this.apply_username = apply_username;
        }

        public String getApply_fullname() {
            return apply_fullname;
        }

        public void setApply_fullname(String apply_fullname) {
            this.apply_fullname = apply_fullname;
        }

        public String getApply_state() {
            return apply_state;
        }

        public void setApply_state(String apply_state) {
            this.apply_state = apply_state;
        }

        public String getPhoto_img() {
            return photo_img;
        }

        public void setPhoto_img(String photo_img) {
            this.photo_img = photo_img;
        }
    }
}
