package com.cn.tordeto.tools

import android.content.Context
import android.content.SharedPreferences
import com.cn.tordeto.config.AppContext

/**
 * The app's one preference store (session, user and flags). utils.SharedPreferencesUtils works on
 * the same file, so a value written through either is read through the other.
 */
object SharedPreferenceUtil {

    const val FILE_NAME = "share_data"

    private val prefs: SharedPreferences
        get() = AppContext.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun hasKey(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * Reads the value stored under key with the type of defaultValue, or defaultValue when the key
     * is absent.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: String, default: T): T {
        val sp = prefs
        val value: Any? = when (default) {
            is String -> sp.getString(key, default)
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            else -> sp.getString(key, default?.toString())
        }
        return value as T
    }

    /**
     * Stores value with its own type; anything that is not an Int, Boolean, Long or Float is
     * stored as its string (null removes the key).
     */
    fun insert(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun put(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
