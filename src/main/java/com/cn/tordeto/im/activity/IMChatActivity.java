package com.cn.tordeto.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;

/**
 * The chat screen of one conversation (C2C or group), named by the ChatInfo in the "chatInfo"
 * extra. The TUIKit chat panel shows the messages and sends new ones.
 */
public class IMChatActivity extends AppCompatActivity {
    private ChatLayout chatLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatLayout = new ChatLayout(this);
        setContentView(chatLayout);
        chatLayout.initDefault();
        chatLayout.getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showChat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showChat(intent);
    }

    private void showChat(Intent intent) {
        ChatInfo chatInfo = (ChatInfo) intent.getSerializableExtra("chatInfo");
        // Without a conversation to show there is nothing to do here.
        if (chatInfo == null || chatInfo.getId() == null) {
            finish();
            return;
        }
        chatLayout.setChatInfo(chatInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
