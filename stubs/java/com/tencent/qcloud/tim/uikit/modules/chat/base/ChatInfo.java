// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/** Which conversation a chat screen shows: its type, id (the peer's user id for C2C), name and icon. */
public class ChatInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private TIMConversationType type = TIMConversationType.C2C;
    private String id;
    private String chatName;
    private String iconUrl;

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
