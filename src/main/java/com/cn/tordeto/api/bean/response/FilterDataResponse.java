/*
 * Maps the reply that fills the filter tabs into three lists of BaseFilterBean subclasses. The
 * group beans override the base getters to return their parsed name, id, sort key and child
 * options. Every type here overrides the selection getter and setter, so the selection chosen in
 * the tab view is stored on these same objects.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;
import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

/**
 * The three filter tabs of the resume feed. Their items go straight into FilterTabView, so each
 * item type is a BaseFilterBean. category and requirement are groups, each with its own options in
 * child; sort is a plain list, and its items have the same shape as those options.
 */
public class FilterDataResponse extends BaseResponse {

    private int status;
    private String msg;
    //登录失败标识
    private int login;
    /**
     * Null when the body has no data key, in which case none of the three lists can be read.
     */
    private DataBeanXX data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getLogin() {
        return login;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        private List<CategoryBean> category;
        private List<RequirementBean> requirement;
        private List<SortBean> sort;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<RequirementBean> getRequirement() {
            return requirement;
        }

        public List<SortBean> getSort() {
            return sort;
        }

        /**
         * Exposes the group's fields to BaseFilterBean through overrides, and its child list holds
         * SortBean options.
         */
        public static class CategoryBean extends BaseFilterBean {

            private int id;
            private String name;
            /**
             * Spelled with a lower-case k. Because the field name is the JSON key, this binds to
             * sortkey, while RequirementBean binds to sortKey.
             */
            private String sortkey;
            /**
             * Reads 0 after parsing unless the server sends it. The overridden setter below writes
             * selection back onto this object.
             */
            private int selecteStatus;
            private List<SortBean> child;

            @Override
            public String getItemName() {
                return name;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public int getSelecteStatus() {
                return selecteStatus;
            }

            @Override
            public void setSelecteStatus(int selecteStatus) {
                this.selecteStatus = selecteStatus;
            }

            @Override
            public String getSortKey() {
                return sortkey;
            }

            /**
             * Not an override, because its name differs in case from getSortKey. It only sets the
             * same field.
             */
            public void setSortkey(String sortkey) {
                this.sortkey = sortkey;
            }

            /**
             * Returns the parsed child list itself, null when the key is absent.
             */
            @Override
            public List<SortBean> getChildList() {
                return child;
            }
        }

        public static class RequirementBean extends BaseFilterBean {

            private int id;
            private String name;
            /**
             * Binds to the key sortKey. Renaming it to match CategoryBean would change which key
             * it reads.
             */
            private String sortKey;
            private int selecteStatus;
            private List<SortBean> child;

            @Override
            public String getItemName() {
                return name;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public int getSelecteStatus() {
                return selecteStatus;
            }

            @Override
            public void setSelecteStatus(int selecteStatus) {
                this.selecteStatus = selecteStatus;
            }

            @Override
            public String getSortKey() {
                return sortKey;
            }

            public void setSortKey(String sortKey) {
                this.sortKey = sortKey;
            }

            @Override
            public List<SortBean> getChildList() {
                return child;
            }
        }

        /**
         * Overrides only the name, id and selection members. Any other BaseFilterBean behaviour,
         * such as a sort key or child list, comes from the base class unchanged.
         */
        public static class SortBean extends BaseFilterBean {

            private int id;
            private String name;
            private int selecteStatus;

            @Override
            public String getItemName() {
                return name;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public int getSelecteStatus() {
                return selecteStatus;
            }

            @Override
            public void setSelecteStatus(int selecteStatus) {
                this.selecteStatus = selecteStatus;
            }
        }
    }
}
