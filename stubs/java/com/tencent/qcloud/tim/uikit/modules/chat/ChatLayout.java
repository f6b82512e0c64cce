// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen of one conversation: title bar, the messages, and an input with a "发送" button that sends
 * as the logged-in user. While shown, the conversation counts as read.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ListView messageList;
    private final EditText input;
    private final Button sendButton;
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showMessages();
        }
    };
    private TIMConversation conversation;
    private boolean attached;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xF0, 0xF0, 0xF0));
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageList = new ListView(context);
        messageList.setDivider(null);
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setBackgroundColor(Color.WHITE);
        input = new EditText(context);
        input.setHint("输入消息");
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        inputBar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Nothing is left to set up: the panel is complete once constructed. */
    public void initDefault() {
    }

    /** Opens the conversation {@code info} names; its name becomes the title and the conversation's name. */
    public void setChatInfo(ChatInfo info) {
        TIMConversationType type = info.getType() == null ? TIMConversationType.C2C : info.getType();
        conversation = TIMManager.getInstance().getConversation(type, info.getId());
        String name = info.getChatName();
        if (name != null && !name.isEmpty() && !name.equals(conversation.getTitle())) {
            conversation.setTitle(name);
        }
        titleBar.setTitle(conversation.getTitle());
        showMessages();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        TIMManager.getInstance().addChangeListener(refresh);
        showMessages();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        TIMManager.getInstance().removeChangeListener(refresh);
        super.onDetachedFromWindow();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (conversation == null || text.isEmpty()) {
            return;
        }
        conversation.sendMessage(new TIMMessage(text), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                input.setText("");
            }
        });
    }

    private void showMessages() {
        if (conversation == null) {
            return;
        }
        adapter.messages = conversation.getMessages();
        adapter.notifyDataSetChanged();
        if (adapter.getCount() > 0) {
            messageList.setSelection(adapter.getCount() - 1);
        }
        if (attached && conversation.getUnreadNum() > 0) {
            conversation.setRead(null);
        }
    }

    private static class MessageAdapter extends BaseAdapter {
        List<TIMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public TIMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : newRow(parent);
            TextView bubble = (TextView) row.getChildAt(0);
            TIMMessage msg = getItem(position);
            boolean group = msg.getConversation().getType() == TIMConversationType.Group;
            bubble.setText(group && !msg.isSelf() ? msg.getSender() + "：" + msg.getText() : msg.getText());
            bubble.setBackgroundColor(msg.isSelf() ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
            row.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
            return row;
        }

        private LinearLayout newRow(ViewGroup parent) {
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setPadding(pad, pad / 2, pad, pad / 2);
            TextView bubble = new TextView(parent.getContext());
            bubble.setTextColor(Color.BLACK);
            bubble.setPadding(pad, pad, pad, pad);
            row.addView(bubble);
            return row;
        }
    }
}
