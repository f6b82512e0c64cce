// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/** Session and message events; the app overrides those it cares about. Fired by {@link com.tencent.qcloud.tim.uikit.TUIKit}. */
public abstract class IMEventListener {
    /** Another device logged in with this account; the session has ended. */
    public void onForceOffline() {
    }

    public void onDisconnected(int code, String desc) {
    }

    /** Messages received from others. */
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
