package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the JPush SDK (not served by any Maven repository; its push service cannot be
 * reached here): the service an app extends to keep the push connection. No connection exists,
 * so it offers no binding and does nothing.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
