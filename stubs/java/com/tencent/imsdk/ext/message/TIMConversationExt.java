// Stand-in for the Tencent IM SDK (the served imsdk AAR needs an Android-only native library that no JVM here loads).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

/** Unread count and read marking of a conversation. */
public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadNum();
    }

    /** Marks read up to {@code lastRead}, or the whole conversation when it is null. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        conversation.setRead(lastRead);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
