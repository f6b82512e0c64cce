// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/** The rows a {@link ConversationListAdapter} shows; setting new rows refreshes the adapter showing them. */
public class ConversationProvider {
    private List<ConversationInfo> data = new ArrayList<>();
    private ConversationListAdapter adapter;

    /** Takes a copy of {@code source}. */
    public void setDataSource(List<ConversationInfo> source) {
        data = new ArrayList<>(source);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public List<ConversationInfo> getDataSource() {
        return data;
    }

    void attach(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }
}
