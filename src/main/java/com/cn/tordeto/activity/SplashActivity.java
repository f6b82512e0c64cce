/*
 * Shows a fullscreen splash and decides where to go next. A first run (no "firstlogin" value) goes
 * straight to IntroActivity; otherwise a delayed handler message opens LoginActivity after 4
 * seconds. Alongside this, if a token is stored, it is checked with the server. The stored token
 * and session are dropped when the check fails or no "usersig" is saved. Umeng analytics is told
 * about resume and pause.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

 public class SplashActivity extends AppCompatActivity {

    /**
     * Only message 1 is handled, opening LoginActivity; any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //登陆
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops the delayed login launch from firing once the splash is
        // destroyed, for example when the user backs out within the 4 seconds.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // The token check starts before routing, so its callback can arrive after this activity
        // has already moved on.
        isLogin();
        // The default of 0 applies when the key was never saved, which sends a fresh install to
        // the intro screen.
        Integer isEnter = (Integer) SharedPreferencesUtils.getParam(getApplicationContext(), "firstlogin", 0);
        if (isEnter == 0) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();//立即销毁
        } else{
            handler.sendEmptyMessageDelayed(1, 4000);
        }

    }


    /**
     * 判断本地token存不存在
     */
    private void isLogin() {
        final String token = "token";
        // With no stored token, no request is made and nothing is cleared.
        if (SharedPreferenceUtil.INSTANCE.hasKey(token)) {
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().isLogin(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    TestBeanResponse fabuResponse = (TestBeanResponse) baseResponse;
                    //保存本地信息 usersig 没存就清除token
                    if (fabuResponse.getStatus() != 1 || !SharedPreferenceUtil.INSTANCE.hasKey("usersig")) {
                        SharedPreferenceUtil.INSTANCE.remove(token);
                        SharedPreferenceUtil.INSTANCE.remove("session_id");

                    }
                    return null;
                }
            });
        }

    }

}
