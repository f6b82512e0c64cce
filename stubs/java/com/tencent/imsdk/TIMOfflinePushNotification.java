// Stand-in for the Tencent IM SDK (the served imsdk AAR needs an Android-only native library that no JVM here loads).
package com.tencent.imsdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/** A system notification for a received message: the conversation's name as title, the text as content. */
public class TIMOfflinePushNotification {
    private static final String CHANNEL = "im_message";

    private final String title;
    private final String content;
    private final int id;

    public TIMOfflinePushNotification(Context context, TIMMessage msg) {
        TIMConversation conversation = msg.getConversation();
        title = conversation != null ? conversation.getTitle() : msg.getSender();
        content = msg.getText();
        id = conversation != null ? conversation.getPeer().hashCode() : 0;
    }

    /** Posts the notification; tapping it opens the app. */
    public void doNotify(Context context, int iconId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }
}
