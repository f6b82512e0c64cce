// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

/** Group chats live with the other conversations in TIMManager, so this kit holds nothing of its own. */
public class GroupChatManagerKit {
    private static final GroupChatManagerKit instance = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return instance;
    }
}
