// Stand-in for the Tencent IM SDK (the served imsdk AAR needs an Android-only native library that no JVM here loads).
// The session and all conversations live in memory in this process; nothing goes over the network.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    private final List<TIMConversation> conversations = new ArrayList<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private String loginUser;
    private TIMOfflinePushSettings offlinePushSettings;
    private long seq;

    public static TIMManager getInstance() {
        return instance;
    }

    /** Succeeds for any non-empty user id and signature. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(6017, "empty user id or signature");
            return;
        }
        loginUser = identifier;
        callBack.onSuccess();
    }

    /** Ends the session; the conversations of the session are dropped with it. */
    public void logout(TIMCallBack callBack) {
        loginUser = null;
        conversations.clear();
        changed();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    /** The conversation with {@code peer}, made (empty) on first use. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        for (TIMConversation c : conversations) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return c;
            }
        }
        TIMConversation c = new TIMConversation(type, peer);
        conversations.add(c);
        return c;
    }

    /** Conversations that hold messages, the latest message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : conversations) {
            if (c.getLastMessage() != null) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                return Long.compare(b.getLastMessage().getSeq(), a.getLastMessage().getSeq());
            }
        });
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        for (TIMConversation c : conversations) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                conversations.remove(c);
                changed();
                return true;
            }
        }
        return false;
    }

    /** {@code listener} runs (on the caller's thread) after every change to the conversations. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    long nextSeq() {
        return ++seq;
    }

    void changed() {
        for (Runnable r : new ArrayList<>(changeListeners)) {
            r.run();
        }
    }
}
