package com.cn.tordeto.api.bean.response;

/**
 * Not an API response: DataBean is one selectable tag, built by CommentActivity and OpinionActivity.
 */
public class GevalResponse {

    public static class DataBean {

        private int id;
        private String value;
        private boolean chose;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isChose() {
            return chose;
        }

        public void setChose(boolean chose) {
            this.chose = chose;
        }
    }
}
