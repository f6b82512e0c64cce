// Stand-in for the Tencent IM SDK (the served imsdk AAR needs an Android-only native library that no JVM here loads).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** One conversation: its messages and unread count, kept in memory in this process. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private String title;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** The name shown for the conversation; the peer id until a chat screen names it. */
    public String getTitle() {
        return title == null || title.isEmpty() ? peer : title;
    }

    public void setTitle(String title) {
        this.title = title;
        TIMManager.getInstance().changed();
    }

    public List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getUnreadNum() {
        return unread;
    }

    /** Sends as the logged-in user; fails when nobody is logged in. */
    public void sendMessage(TIMMessage msg, TIMCallBack callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callBack != null) {
                callBack.onError(6014, "not logged in");
            }
            return;
        }
        add(msg, self, true);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /** A message from someone else arrives: it is appended and counts as unread. */
    public TIMMessage receive(String sender, String text) {
        TIMMessage msg = new TIMMessage(text);
        unread++;
        add(msg, sender, false);
        return msg;
    }

    /** Marks read everything up to and including {@code last}, or everything when it is null. */
    public void setRead(TIMMessage last) {
        int index = last == null ? messages.size() - 1 : messages.indexOf(last);
        int left = 0;
        for (int i = index + 1; i < messages.size(); i++) {
            if (!messages.get(i).isSelf()) {
                left++;
            }
        }
        unread = Math.min(unread, left);
        TIMManager.getInstance().changed();
    }

    private void add(TIMMessage msg, String sender, boolean self) {
        msg.attach(this, sender, self, TIMManager.getInstance().nextSeq());
        messages.add(msg);
        TIMManager.getInstance().changed();
    }
}
