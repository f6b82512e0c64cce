package com.cn.tordeto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cn.tordeto.config.AppContext;

/**
 * Flags that must outlive a logout, kept in their own file (the app's preference store is cleared
 * on logout).
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_utils";
    private static SPUtils instance;

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return AppContext.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
