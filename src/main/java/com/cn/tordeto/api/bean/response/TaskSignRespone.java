/*
 * Reply for a points and sign-in screen: DataBean combines notice titles, a mall flag and link, a
 * list of sign-in days, repeatable daily tasks, one-off tasks and point totals. Each task kind has
 * its own class, and Today_taskBean adds times and done_count to the fields One_taskBean has. All
 * members are read-only, so the structure stays as the reply was parsed.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.util.List;

public class TaskSignRespone extends BaseResponse {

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
     * Null when the reply lacks data; each list inside may also be null independently.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NoticeBean> notice;
        /**
         * mall_status and today_sign are ints while today_point, total_points and today_count are
         * strings, so the totals need parsing before any sum.
         */
        private int mall_status;
        private String mall_url;
        private List<Sign_taskBean> sign_task;
        private List<Today_taskBean> today_task;
        private List<One_taskBean> one_task;
        private String today_point;
        private String total_points;
        private String today_count;
        private int today_sign;
        private String pointexp_url;

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public int getMall_status() {
            return mall_status;
        }

        public String getMall_url() {
            return mall_url;
        }

        public List<Sign_taskBean> getSign_task() {
            return sign_task;
        }

        public List<Today_taskBean> getToday_task() {
            return today_task;
        }

        public List<One_taskBean> getOne_task() {
            return one_task;
        }

        public String getToday_point() {
            return today_point;
        }

        public String getTotal_points() {
            return total_points;
        }

        public String getToday_count() {
            return today_count;
        }

        public int getToday_sign() {
            return today_sign;
        }

        public String getPointexp_url() {
            return pointexp_url;
        }

        public static class NoticeBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * One day in the sign-in list. day, is_day, is_sign and points are ints defaulting to 0,
         * so an absent flag reads the same as a 0 from the reply; date stays a string.
         */
        public static class Sign_taskBean {

            private int day;
            private int is_day;
            private String date;
            private int is_sign;
            private int points;

            public int getDay() {
                return day;
            }

            public int getIs_day() {
                return is_day;
            }

            public String getDate() {
                return date;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public int getPoints() {
                return points;
            }
        }

        /**
         * A repeatable task row: points and times are strings while done_count is an int, so
         * comparing progress needs times parsed first, e.g. Integer.parseInt("3") gives 3 before
         * checking whether a done_count of 2 is below it.
         */
        public static class Today_taskBean {

            private String id;
            private String title;
            private String points;
            private String times;
            private String t_alias;
            private String img;
            private int done_count;
            private int is_dis;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPoints() {
                return points;
            }

            public String getTimes() {
                return times;
            }

            public String getT_alias() {
                return t_alias;
            }

            public String getImg() {
                return img;
            }

            public int getDone_count() {
                return done_count;
            }

            public int getIs_dis() {
                return is_dis;
            }
        }

        /**
         * A one-off task row; it shares id, title, points, t_alias, img and is_dis with
         * Today_taskBean but is a separate class, so code handling both must treat them apart.
         */
        public static class One_taskBean {

            private String id;
            private String title;
            private String points;
            private String t_alias;
            private String img;
            private int is_dis;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPoints() {
                return points;
            }

            public String getT_alias() {
                return t_alias;
            }

            public String getImg() {
                return img;
            }

            public int getIs_dis() {
                return is_dis;
            }
        }
    }
}
