/*
 * Reply describing one part-time task in full: DataBean holds category ids and names, a min/max
 * wage pair, settlement type, required sex and height, date and time, a district and map
 * coordinates, and contact details. Every value is a String, including numeric ones such as
 * minwage, maxwage, amount and the map coordinates, so callers must parse them before any
 * arithmetic or comparison. The nested TaskStepBean is the one mutable type here and is also used
 * by TaskJobResponse.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class TaskPartResponse extends BaseResponse {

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

    /**
     * Null when the reply carries no data object; every getter below is reached only through it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String jobs_name;
        private String topclass;
        private String category;
        private String category_cn;
        private String parentid;
        private String type_id;
        private String category_name;
        /**
         * minwage and maxwage are separate strings; this bean enforces no ordering between them.
         */
        private String minwage;
        private String maxwage;
        private String datewage;
        private String unit;
        private String settlement_type;
        /**
         * Coded fields here (settlement_type, sex, district, lxtype) each have a companion _cn
         * string; the two are stored independently and are not cross-checked, so callers read them
         * as a pair.
         */
        private String settlement_type_cn;
        private String amount;
        private String sex;
        private String sex_cn;
        private String height;
        /**
         * content and contents are two separate fields with their own getters; neither is derived
         * from the other.
         */
        private String content;
        private String contents;
        private String date;
        private String time;
        private String duration;
        private String district;
        private String district_cn;
        private String map_cn;
        /**
         * map_x and map_y are kept as strings; a caller converting them, for example with
         * Double.parseDouble, gets an exception when the field is null.
         */
        private String map_x;
        private String map_y;
        private String contact;
        private String telephone;
        private String wechat_name;
        private String small_name;
        /**
         * small_name and small_img are a pair of strings alongside wechat_name; each may be null
         * on its own.
         */
        private String small_img;
        private String lxtype;
        private String lxtype_cn;
        private String coninformation;

        public String getJobs_name() {
            return jobs_name;
        }

        public String getTopclass() {
            return topclass;
        }

        public String getCategory() {
            return category;
        }

        public String getCategory_cn() {
            return category_cn;
        }

        public String getParentid() {
            return parentid;
        }

        public String getType_id() {
            return type_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getMinwage() {
            return minwage;
        }

        public String getMaxwage() {
            return maxwage;
        }

        public String getDatewage() {
            return datewage;
        }

        public String getUnit() {
            return unit;
        }

        public String getSettlement_type() {
            return settlement_type;
        }

        public String getSettlement_type_cn() {
            return settlement_type_cn;
        }

        public String getAmount() {
            return amount;
        }

        public String getSex() {
            return sex;
        }

        public String getSex_cn() {
            return sex_cn;
        }

        public String getHeight() {
            return height;
        }

        public String getContent() {
            return content;
        }

        public String getContents() {
            return contents;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getDuration() {
            return duration;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public String getMap_cn() {
            return map_cn;
        }

        public String getMap_x() {
            return map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public String getContact() {
            return contact;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public String getSmall_name() {
            return small_name;
        }

        public String getSmall_img() {
            return small_img;
        }

        public String getLxtype() {
            return lxtype;
        }

        public String getLxtype_cn() {
            return lxtype_cn;
        }

        public String getConinformation() {
            return coninformation;
        }

        /**
         * One step of a task posting, edited in place by ListViewAdapter. img and imgPath are
         * parallel lists (the adapter removes the same index from both); imgPath is what it shows.
         */
        public static class TaskStepBean {

            /**
             * title and url are single strings per step while the images are lists, so one step
             * can hold several pictures.
             */
            private String title;
            private String url;
            /**
             * Both lists start null until set or filled from the reply, so code that appends must
             * create them first.
             */
            private List<String> img;
            private List<String> imgPath;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<String> getImg() {
                return img;
            }

            /**
             * Replaces the list reference outright; setting img without a matching imgPath breaks
             * the index pairing the adapter relies on.
             */
            public void setImg(List<String> img) {
                this.img = img;
            }

            public List<String> getImgPath() {
                return imgPath;
            }

            public void setImgPath(List<String> imgPath) {
                this.imgPath = imgPath;
            }
        }
    }
}
