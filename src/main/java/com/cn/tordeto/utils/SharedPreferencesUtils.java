/*
 * setParam writes and getParam reads, and each one opens the file through the given Context.
 * Writes go through apply, so setParam returns before the file on disk is updated.
 */
package com.cn.tordeto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cn.tordeto.tools.SharedPreferenceUtil;

/**
 * Typed access by Context to the app's preference store, the same file as
 * tools.SharedPreferenceUtil. The type of the value (or of the default) picks the getter.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SharedPreferenceUtil.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any type other than the four above is stored as its toString; a null value is passed
            // as a null string, which the editor treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            // The default's type must match the stored type: for example, a key written as a Long
            // and read with an Integer default makes getInt throw ClassCastException.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // String defaults, null and all other types fall through to getString, so a non-String
        // default comes back as its toString when the key is absent.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
