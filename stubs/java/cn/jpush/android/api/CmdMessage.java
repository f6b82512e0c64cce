package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (not served by any Maven repository): the result of a command sent to
 * the push service, as handed to JPushMessageReceiver. The app only logs it, so it carries
 * nothing.
 */
public class CmdMessage {
}
