/*
 * Loads the friend applications from the server, keeps the accepted ones as sorted CitySortModel
 * rows and shows them through ContactAdapter, which holds the same list instance that chat()
 * searches. The row callbacks carry the shown name: a tap resolves it back to a contact to open a
 * one-to-one IM chat, and a long press asks for confirmation, then sends the delete request, whose
 * success reloads the list. The title bar's back button closes the screen and its menu opens
 * NewFriendsActivity.
 */
package com.cn.tordeto.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.ContactAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.FriendsApplyRespone;
import com.cn.tordeto.api.bean.response.FriendsRespone;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.CitySortModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录: the contacts (friend requests that were accepted, apply_state "1") sorted by the first
 * letter of their names. Tap → chat; long press → delete the contact. "新的朋友" opens the
 * pending requests.
 */
public class ContactListActivity extends BaseActivity<ViewDataBinding> {
    private ListView contactList;
    private TextView emptyTv;
    private ContactAdapter adapter;
    /**
     * The adapter receives this instance, so initData refills it in place rather than replacing
     * it.
     */
    private List<CitySortModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        contactList = (ListView) findViewById(R.id.contact_list);
        emptyTv = (TextView) findViewById(R.id.contact_empty);
        // emptyTv shows in place of the list while it has no rows.
        contactList.setEmptyView(emptyTv);
        ((TextView) findViewById(R.id.title)).setText("通讯录");
        adapter = new ContactAdapter(this, list, new ContactAdapter.setonclick() {
            @Override
            public void deleFriends(String name) {
                confirmDelete(name);
            }

            @Override
            public void imFriends(String name) {
                chat(name);
            }
        });
        contactList.setAdapter(adapter);
    }

    @Override
    void initTile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView menu = (TextView) findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);
        menu.setText("新的朋友");
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ContactListActivity.this, NewFriendsActivity.class));
            }
        });
        // Reloaded on every resume, so requests accepted in 新的朋友 show on return.
        initData();
    }

    private void initData() {
        // Token and session_id come from the saved preferences; the callback gets the raw response
        // and casts it to the expected type.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().friendsApplyList(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), result -> {
            FriendsApplyRespone response = (FriendsApplyRespone) result;
            if (response.getStatus() == 1) {
                List<CitySortModel> contacts = new ArrayList<>();
                if (response.getData() != null) {
                    for (FriendsApplyRespone.DataBean bean : response.getData()) {
                        // Only apply_state "1" becomes a contact; any other state, or a null one,
                        // is skipped.
                        if (!"1".equals(bean.getApply_state())) continue;
                        CitySortModel model = new CitySortModel();
                        // The shown name falls back to the user name when the full name is empty,
                        // e.g. full name "" and user name "abc" give the name "abc", sorted under
                        // the letter taken from "abc".
                        String name = TextUtils.isEmpty(bean.getApply_fullname()) ? bean.getApply_username() : bean.getApply_fullname();
                        model.setName(name);
                        model.setUsername(bean.getApply_username());
                        model.setImg(bean.getPhoto_img());
                        model.setSortLetters(CitySortModel.getLetter(name));
                        contacts.add(model);
                    }
                }
                // Sorted in a separate list first, then copied into the shared one, so the adapter
                // is handed the finished order.
                CitySortModel.sortByLetter(contacts);
                list.clear();
                list.addAll(contacts);
                adapter.updateListView(list);
            } else {
                // Any status other than 1 keeps the previous rows and only shows the tip.
                showTip("获取通讯录失败");
            }
            return null;
        });
    }

    // The row reports the shown name; the chat needs that contact's IM user name.
    private void chat(String name) {
        // The first row whose shown name matches wins, so two contacts with the same shown name
        // both open the first one's chat; no match does nothing.
        for (CitySortModel model : list) {
            if (TextUtils.equals(name, model.getName())) {
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C);
                // The chat is keyed by the contact's user name, while its title uses the shown
                // name.
                info.setId(model.getUsername());
                info.setChatName(name);
                info.setIconUrl(model.getImg());
                startActivity(new Intent(this, IMChatActivity.class).putExtra("chatInfo", info));
                return;
            }
        }
    }

    private void confirmDelete(final String username) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否确认删除该联系人！")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete is sent only on 确定; 取消 has no listener and just closes the
                        // dialog.
                        deleteContact(username);
                    }
                })
                .show();
    }

    private void deleteContact(String username) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().delApplyState(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), username), result -> {
            FriendsRespone response = (FriendsRespone) result;
            if (response.getStatus() == 1) {
                showTip("删除成功");
                // On success the whole list is fetched again instead of removing the row locally.
                initData();
            } else {
                showTip(response.getMsg());
            }
            return null;
        });
    }
}
