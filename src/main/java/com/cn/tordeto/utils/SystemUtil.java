/*
 * Detects the ROM. A non-empty MIUI version system property means MIUI, a build display string
 * containing "flyme" means Flyme, and anything else is other.
 */
package com.cn.tordeto.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells the vendor ROMs apart whose status bars need their own calls (see BaseActivity.setStatusBar).
 */
public class SystemUtil {

    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    public static String getSystem() {
        if (!TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))) {
            return SYS_MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }

    /**
     * Reads a hidden system property by reflection on android.os.SystemProperties. Any failure
     * returns an empty string, which getSystem treats as not MIUI.
     */
    private static String getProp(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return "";
        }
    }
}
