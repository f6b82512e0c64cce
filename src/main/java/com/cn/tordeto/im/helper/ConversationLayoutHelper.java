package com.cn.tordeto.im.helper;

import android.support.v7.widget.DividerItemDecoration;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * The app's look for the TUIKit conversation list.
 */
public class ConversationLayoutHelper {

    /**
     * Separates the conversation rows with a divider. Runs on every resume of the message tab, so
     * the divider is added only once.
     */
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        if (listLayout.getItemDecorationCount() == 0) {
            listLayout.addItemDecoration(new DividerItemDecoration(layout.getContext(), DividerItemDecoration.VERTICAL));
        }
    }
}
