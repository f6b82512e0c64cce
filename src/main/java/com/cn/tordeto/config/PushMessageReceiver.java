/*
 * Handles push events from the JPush SDK: most callbacks only log, while a tapped notification is
 * routed to a screen. onNotifyMessageOpened parses the notification's extras as JSON and picks
 * TurnOnActivity, NewFriendsActivity or SplashActivity from its type fields, copying the title and
 * text into the launch intent. Custom messages are handed to processCustomMessage, and tag, alias
 * and mobile-number results go straight to the base class.
 */
package com.cn.tordeto.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cn.tordeto.activity.NewFriendsActivity;
import com.cn.tordeto.activity.SplashActivity;
import com.cn.tordeto.activity.TurnOnActivity;
import com.cn.tordeto.tools.Constants;

import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";
    /**
     * Holds the last value read from an opened notification's "type" key; it is overwritten on
     * each tap and read only inside onNotifyMessageOpened.
     */
    private int type; //消息类型
    /**
     * Holds the last value read from the "msgtype" key, and is used only when type is 1 or 2.
     */
    private int msgType; //信息类型

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // String.valueOf turns null extras into the text "null", which JSONObject rejects, so the
        // catch below takes it and no screen opens.
        String msg = String.valueOf(message.notificationExtras);
        try {
            JSONObject object = new JSONObject(msg);
            if (object.has("type")) {
                type = object.getInt("type");
                // getInt throws if "msgtype" is missing or not numeric, so a payload with "type"
                // but no "msgtype" ends in the catch without opening anything.
                msgType = object.getInt("msgtype");
                // Types 1 and 2 open TurnOnActivity, type 5 opens NewFriendsActivity, and any
                // other type opens nothing. For example, {"type":2,"msgtype":3} gives
                // TurnOnActivity with the job-notice action.
                if (type == 1 || type == 2) {
                    Intent intent = new Intent(context, TurnOnActivity.class);
                    Bundle bundle = new Bundle();
                    // Title and body are passed under JPush's own extra key names.
                    bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
                    bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
                    // A msgtype of 1 sets the system-message action and 2 to 4 set the job-notice
                    // action; any other value leaves the intent with no action.
                    if (msgType == 1) {
                        intent.setAction("系统消息");
                    } else if (msgType == 2 || msgType == 3 || msgType == 4) {
                        intent.setAction("职位通知");
                    }
                    intent.putExtras(bundle);
                    // NEW_TASK is needed because the receiver's context is not an Activity;
                    // CLEAR_TOP closes activities above an existing instance of the target.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else if (type == 5) {
                    Intent intent = new Intent(context, NewFriendsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            } else {
                // Without a "type" key the tap launches the splash screen only when
                // Constants.isAppRunning reports false; otherwise nothing happens.
                if (!Constants.isAppRunning(context)) {
                    Intent intent = new Intent(context, SplashActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
                    bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }

        } catch (Exception e) {
            // A parse or lookup failure is only printed, and the tap then opens nothing.
            e.printStackTrace();
        }


    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Tag, alias and mobile-number results are not handled here and pass to the base class
     * unchanged.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
    }
}
