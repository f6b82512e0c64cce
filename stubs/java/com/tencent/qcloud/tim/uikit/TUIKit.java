// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.Collections;

/**
 * Entry point of the kit. Besides init/login, it is where the in-process world plays the server:
 * {@link #receiveMessage} delivers a message from someone else and {@link #forceOffline} kicks the user.
 * Everything runs synchronously on the caller's thread (use the main thread).
 */
public class TUIKit {
    private static IMEventListener listener;

    /** Nothing to set up: the in-process session needs neither the context nor the app id. */
    public static void init(Context context, int sdkAppId) {
    }

    /** Succeeds (onSuccess(null)) for any non-empty user id and signature. */
    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        });
    }

    /** Replaces the listener that receives session and message events. */
    public static void setIMEventListener(IMEventListener imEventListener) {
        listener = imEventListener;
    }

    /**
     * A message from {@code senderId} arrives in the conversation {@code conversationId} (for C2C the sender's id):
     * it is appended as unread, the conversation list and unread watchers are updated, and onNewMessages is fired.
     */
    public static TIMMessage receiveMessage(TIMConversationType type, String conversationId, String senderId, String text) {
        TIMMessage msg = TIMManager.getInstance().getConversation(type, conversationId).receive(senderId, text);
        if (listener != null) {
            listener.onNewMessages(Collections.singletonList(msg));
        }
        return msg;
    }

    /** The server kicks the user (the account logged in elsewhere): the session ends and onForceOffline is fired. */
    public static void forceOffline() {
        TIMManager.getInstance().logout(null);
        if (listener != null) {
            listener.onForceOffline();
        }
    }
}
