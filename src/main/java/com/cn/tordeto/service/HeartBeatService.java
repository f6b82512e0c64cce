package com.cn.tordeto.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.Subscription;

/**
 * Tells the server the app is in use: a heartbeat goes out when the service starts and then every
 * "hearbeat_time" seconds (an int extra, 10 when absent) until the service is destroyed.
 */
public class HeartBeatService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int heartBeatTime = 10;
    private Subscription subscription;

    private final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            heartBeat();
            handler.postDelayed(this, heartBeatTime * 1000L);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            heartBeatTime = intent.getIntExtra("hearbeat_time", heartBeatTime);
        }
        // A second start replaces the running schedule rather than adding another one.
        handler.removeCallbacks(heartBeatRunnable);
        handler.post(heartBeatRunnable);
        return START_STICKY;
    }

    private void heartBeat() {
        Map<String, String> map = new HashMap<>();
        map.put("side", "zhaopin");
        map.put("platform", "android");
        map.put("uid", SharedPreferenceUtil.INSTANCE.read("userid", ""));
        map.put("version", Constants.getVersion(AppContext.instance));
        // The response is ignored; the call only reports that the app is alive.
        subscription = ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().heartBeat(map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(heartBeatRunnable);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
