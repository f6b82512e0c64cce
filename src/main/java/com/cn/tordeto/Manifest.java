/*
 * Groups custom permission name strings, each prefixed with the app package, so push receivers can
 * declare and require them by constant.
 */
package com.cn.tordeto;

public final class Manifest {
    public static final class permission {

        // 小米推送权限
        public static final String MIPUSH_RECEIVE = "com.cn.tordeto.permission.MIPUSH_RECEIVE";

        public static final String JPUSH_MESSAGE = "com.cn.tordeto.permission.JPUSH_MESSAGE";

        public static final String C2D_MESSAGE = "com.cn.tordeto.permission.C2D_MESSAGE";
    }
}
