/*
 * Lists incoming friend requests from the server and lets the user accept, reject or delete each
 * one. initData starts a worker thread that requests the list; on status 1 it appends the data and
 * posts message 3, which builds a fresh adapter over the list. The adapter gets the handler, whose
 * message 1 rejects (state "2") and message 2 accepts (state "1") the username in obj. Message 4
 * comes from the long-press dialog and deletes a request. After any successful change, the list is
 * cleared and reloaded. Analytics is told of resume and pause.
 */
package com.cn.tordeto.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.NewFriendsAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.FriendsApplyRespone;
import com.cn.tordeto.api.bean.response.FriendsRespone;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsActivity extends AppCompatActivity {

    ListView new_friends_list;
    ImageButton back;
    TextView title;
    NewFriendsAdapter adapter;
    /**
     * Shared between the load callback, which appends, and the handler, which clears before each
     * reload.
     */
    private List<FriendsApplyRespone.DataBean> list = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String uesrname = (String) msg.obj;
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyState(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), uesrname,"2"), result -> {
                    FriendsRespone friendsRespone = (FriendsRespone) result;
                    if (friendsRespone.getStatus() == 1) {
                        // Clearing first matters because initData appends; without it, 3 loaded
                        // requests would show as 6 after a reload. notifyDataSetChanged shows the
                        // emptied list at once, and the reload's message 3 then rebinds a new
                        // adapter over the refilled list.
                        list.clear();
                        initData();
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "拒绝对方加为好友", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                });
            } else if (msg.what == 2) {
                String username = (String) msg.obj;
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyState(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), username,"1"), result -> {
                    FriendsRespone friendsRespone = (FriendsRespone) result;
                    if (friendsRespone.getStatus() == 1) {
                        list.clear();
                        initData();
                        adapter.notifyDataSetChanged();

                        Toast.makeText(getApplicationContext(), "已添加对方为好友", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                });
            } else if(msg.what == 3){
                // A new adapter is made on every load rather than reusing the old one.
                adapter = new NewFriendsAdapter(getApplicationContext(), list, handler);
                new_friends_list.setAdapter(adapter);
            }else if(msg.what==4){
                // Despite its name, obj holds the applicant username taken from the long-pressed
                // row.
                String uuid = (String) msg.obj;
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().delFriendsApply(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), uuid), result -> {
                    FriendsRespone friendsRespone = (FriendsRespone) result;
                    if (friendsRespone.getStatus() == 1) {
                        list.clear();
                        initData();
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);

        new_friends_list = (ListView) findViewById(R.id.new_friends_list);
        back = (ImageButton) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("好友请求");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();

        new_friends_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Read when the long press happens and made final so the dialog's button listener
                // can use it.
                final String username = list.get(position).getApply_username();
                new AlertDialog.Builder(NewFriendsActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("是否确认删除好友申请！")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Message message = new Message();
                                message.what = 4;
                                message.obj = username;
                                handler.sendMessage(message);
                            }
                        })
                        .create()
                        .show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().friendsApplyList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", "")), result -> {
                    FriendsApplyRespone friendsApplyRespone = (FriendsApplyRespone) result;
                    if (friendsApplyRespone.getStatus() == 1) {
                        // Appends to whatever the list already holds, which is why every caller
                        // clears it first.
                        list.addAll(friendsApplyRespone.getData());
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                    return null;
                });
            }
        }).start();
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
