package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (not served by any Maven repository): a custom (in-app) message, as
 * handed to JPushMessageReceiver. The app only logs it, so it carries nothing.
 */
public class CustomMessage {
}
