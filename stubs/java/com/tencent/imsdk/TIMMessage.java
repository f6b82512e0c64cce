// Stand-in for the Tencent IM SDK (the served imsdk AAR needs an Android-only native library that no JVM here loads).
package com.tencent.imsdk;

/** A text message of a conversation kept in memory by {@link TIMManager}. */
public class TIMMessage {
    private final String text;
    private String sender;
    private boolean self;
    private long seq;
    private TIMConversation conversation;

    public TIMMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    long getSeq() {
        return seq;
    }

    void attach(TIMConversation conversation, String sender, boolean self, long seq) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        this.seq = seq;
    }
}
