package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (not served by any Maven repository): the result of a tag, alias or
 * mobile number operation, as handed to JPushMessageReceiver. The app only logs it, so it carries
 * nothing.
 */
public class JPushMessage {
}
