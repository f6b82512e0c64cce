/*
 * Sets up behavior shared by the app's screens. On create it warns when offline, requests dark
 * status bar text, registers the activity with AppManager, locks portrait and installs a global IM
 * listener. On resume it reports to analytics, reinstalls that listener and calls the subclass's
 * initTile. Subclasses call initBinding after super.onCreate to get their layout binding. The
 * static sIMListenerOwner is shared by all subclasses and records whose listener is installed, so
 * a forced-offline callback logs out through the screen that registered last.
 */
package com.cn.tordeto.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cn.tordeto.R;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.config.AppManager;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.SystemUtil;
import com.cn.tordeto.utils.ToolUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity<T extends ViewDataBinding> extends SupportActivity {
    public static final int MODE_LOADMORE=0, MODE_PULL=1;

    /**
     * Set to this at the end of onCreate; listeners and callbacks that run later can use it.
     */
    protected Context mContext;
    /**
     * Null until a subclass calls initBinding.
     */
    public T binding;
    private static BaseActivity<?> sIMListenerOwner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only warns; creation continues without a network.
        if (!Constants.isNetworkAvailable(this)) {
            showTip("请检查网络");
        }
        setStatusBar(getWindow(), true);
        AppManager.getAppManager().addActivity(this);
        //设置竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setCustomConfig();
        mContext = this;

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        setCustomConfig();
        // Runs after the listener is reinstalled and on every resume, so initTile must tolerate
        // repeated calls and needs binding to have been set in onCreate.
        initTile();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the global listener only if this activity still owns it; otherwise a newer
        // activity's listener would be dropped.
        if (sIMListenerOwner == this) {
            TUIKit.setIMEventListener(null);
            sIMListenerOwner = null;
        }
        super.onDestroy();
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void initTile();

    public void initBinding(int resId) {
        binding = DataBindingUtil.setContentView(this, resId);
    }

    /**
     * True only when the token key exists and holds a non-empty string; the result is a boxed
     * Boolean.
     */
    public Boolean isLogin() {
        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
            if (!TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("token", "")))
                return true;
            else
                return false;
        } else {
            return false;
        }


    }

    public void showTip(String msg) {
        try {
            // Builds the toast with the application context and sets the text afterwards. Any
            // exception is printed and swallowed, so a tip may silently not appear.
            Toast toast = Toast.makeText(AppContext.getInstance().mContext, "", Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 设置状态栏 字体的颜色
     *
     * @param window
     * @param isDarkFont true 黑色字体 false 白色字体
     */
    @SuppressLint("PrivateApi")
    public void setStatusBar(Window window, boolean isDarkFont) {
        if (window == null) return;
        try {
            // Branches on the string SystemUtil returns. "sys_miui" and "sys_flyme" reach their
            // window extensions through reflection, and anything else uses the standard light
            // status bar flag.
            String sysName = SystemUtil.getSystem();
            if (sysName.equals("sys_miui")) {
                Class<? extends Window> clazz = window.getClass();
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Dark text passes the flag as both arguments, while light text passes 0 and the
                // flag.
                if (isDarkFont) {
                    //状态栏透明且黑色字体
                    extraFlagMethod.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagMethod.invoke(window, 0, darkModeFlag);
                }
                // On API 23 and above the standard flag is applied too; setSystemUiVisibility
                // replaces the whole visibility value rather than adding to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isDarkFont) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } else if (sysName.equals("sys_flyme")) {
                WindowManager.LayoutParams winParams = window.getAttributes();
                Field field = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                field.setAccessible(true);
                darkFlag.setAccessible(true);
                int bit = field.getInt(null);
                int value = darkFlag.getInt(winParams);
                if (isDarkFont) {
                    // Sets or clears one bit: with value 0b0100 and bit 0b0001, dark gives 0b0101
                    // and light gives 0b0100.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                darkFlag.setInt(winParams, value);
                // The edited params only take effect once they are written back to the window.
                window.setAttributes(winParams);
            } else {
                if (isDarkFont) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each activity registers a listener bound to itself when created and on every resume, so
     * forced-offline handling calls toLogin on the latest such activity.
     */
    private void setCustomConfig() {
        // Recorded before registering so onDestroy can tell whether this activity's listener is
        // the installed one.
        sIMListenerOwner = this;
        //设置全局消息监听器，可以在这个回调里做消息提醒
        TUIKit.setIMEventListener(new IMEventListener() {
            @Override
            public void onDisconnected(int code, String desc) {
            }

            @Override
            public void onForceOffline() {
                toLogin();
            }

            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                super.onNewMessages(msgs);
                //消息提示
                if (ToolUtil.isBackground(AppContext.getInstance())) {
                    for (int i = 0; msgs != null && i < msgs.size(); i++) {
                        //系统通知
                        TIMOfflinePushNotification notification = new TIMOfflinePushNotification(AppContext.getInstance(), msgs.get(i));
                        notification.doNotify(AppContext.getInstance(), R.mipmap.icon);
                    }
                }
            }
        });

    }

    //被踢下线后操作
    private void toLogin() {
        // Clears saved preferences before opening login, and sets onForceOffline so the login
        // screen can tell this case apart.
        SharedPreferenceUtil.INSTANCE.clear();
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("onForceOffline", true);
        startActivity(intent);
        // Only this activity is finished here.
        finish();
    }

}
