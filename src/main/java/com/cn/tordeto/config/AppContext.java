package com.cn.tordeto.config;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sh.sdk.shareinstall.ShareInstall;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.commonsdk.UMConfigure;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: starts the SDKs once per process and gives the code a Context outside any
 * Activity (getInstance(), or the static instance).
 */
public class AppContext extends Application {

    /**
     * The app's Tencent IM SDKAppID.
     */
    private static final int IM_SDK_APP_ID = 0;

    public static AppContext instance;

    public Context mContext;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // The camera and crop intents of PhotoTools hand file:// Uris to other apps.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Fresco.initialize(this);
        TUIKit.init(this, IM_SDK_APP_ID);
        JPushInterface.init(this);
        // The app key and channel come from the manifest meta-data UMENG_APPKEY and UMENG_CHANNEL.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        ShareInstall.getInstance().init(this);
    }

    /**
     * Leaves the app: the IM session is logged out, then every open activity is closed.
     */
    public void logoutApp() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
        AppManager.getAppManager().AppExit(this);
    }

    /**
     * The city last picked (stored as "cityName"), or "" if none was.
     */
    public String getCityName() {
        return SharedPreferenceUtil.INSTANCE.read("cityName", "");
    }
}
