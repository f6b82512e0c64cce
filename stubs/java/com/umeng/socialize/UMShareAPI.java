package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the Umeng share SDK, which no Maven repository serves and whose platforms (WeChat,
 * QQ, Weibo) cannot be reached here. Sign-in completes at once with a user made on the device for
 * the chosen platform: "uid" and "openid" are "<platform>_openid_<n>" (e.g. "qq_openid_42"), with
 * n made once per platform and kept in SharedPreferences, "name" is the platform label plus "用户"
 * (e.g. "QQ用户") and "iconurl" is empty. A client counts as installed when its package is on the
 * device.
 */
public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static final String PREFS = "umeng_social_stand_in";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String openid = platform.name().toLowerCase() + "_openid_" + userNumber(activity, platform);
        Map<String, String> data = new HashMap<>();
        data.put("uid", openid);
        data.put("openid", openid);
        data.put("name", platform.getLabel() + "用户");
        data.put("iconurl", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    private static synchronized long userNumber(Context context, SHARE_MEDIA platform) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long n = preferences.getLong(platform.name(), 0);
        if (n == 0) {
            n = 1 + new Random().nextInt(Integer.MAX_VALUE);
            preferences.edit().putLong(platform.name(), n).apply();
        }
        return n;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sign-in is never left pending, so there is no handler waiting for a platform. */
    public void getHandler(SHARE_MEDIA platform) {
    }

    /** Sign-in is never left pending, so no result is kept over a restart. */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** No platform client is started for a result, so there is nothing to read back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
