package com.cn.tordeto.config;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * A bound service that tells the main screen how many chat messages are still unread, so that it
 * can hide the badge once there are none.
 */
public class NewService extends Service {

    private final MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {

        /**
         * The unread count, read the same way MainActivity reads it after the IM login.
         */
        public int getCount() {
            return (int) new TIMConversationExt(TIMManager.getInstance()
                    .getConversation(TIMConversationType.C2C, "")).getUnreadMessageNum();
        }
    }
}
