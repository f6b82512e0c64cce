/*
 * Describes a bus event as an integer type code plus an optional string and Bundle payload. Each
 * setter returns the same instance, so an event can be built in one chain. For example, new
 * EventType().setType(EventType.LOGINOUT).setExtra(id) yields type 33 carrying that string.
 * Receivers read getType and compare it with the constants below to pick their handling.
 */
package com.cn.tordeto.RXbus;

import android.os.Bundle;

public class EventType {

    private String extra;
    private Bundle extras;

    /**
     * Defaults to 0, which matches none of the constants, until setType is called.
     */
    private int type;

    /**
     * Code values are unique but not contiguous: 9, 16 to 29 and 34 are not assigned.
     */
    public static final int TYPEVS = 1;
     ///登陆状态改变
     
    public static final int TYPEVTY = 2;
     ///搜索状态改变1
     
    public static final int SERCHER = 3;
    public static final int PAGEDATA = 4;
    public static final int PAGEDSATA = 5;
    public static final int PUSHDATALIST = 6;
    public static final int TASKCOUNT = 7;
    public static final int PUSHPART = 8;

    public static final int PUSHPARTBO = 10;
    public static final int paystatue = 11;

    public static final int paystatue1= 12;
    public static final int ISPUSH= 13;
    public static final int INDEXTOTASK= 14;


    public static final int TASKORSCORE= 15;


    /**
     * 推送消息数量
     */
    public static final int PUSHMSGCOUNT= 30;
    /**
     * 分享状态监测
     */
    public static final int SHARE= 31;

    /**
     * 是否需要更新
     */
    public static final int ISNEEDUPDATE= 32;
    /**
     * 退出登录
     */
    public static final int LOGINOUT= 33;
    /**
     * 显示头部搜索框
     */
    public static final int SHOW_HOME_SEARCH= 35;
    /**
     * 隐藏头部搜索框
     */
    public static final int HIDE_HOME_SEARCH= 36;
    /**
     * 首页角标数量
     */
    public static final int BADGE_PAGER= 37;

    /**
     * 主页面
     */
    public static final int TO_MAIN= 38;

    public static final int FILISH= 39;



    public int getType() {
        return type;
    }

    /**
     * Returns this so the type, extra and extras can be set in any order within one expression.
     */
    public EventType setType(int type) {
        this.type = type;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public EventType setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public EventType setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }
}
