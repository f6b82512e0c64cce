package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (not served by any Maven repository): a notification as handed to
 * JPushMessageReceiver. notificationExtras holds the extras as a JSON object text.
 */
public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
