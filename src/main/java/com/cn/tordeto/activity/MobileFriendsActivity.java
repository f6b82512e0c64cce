/*
 * Reads the device contacts on a worker thread and turns each one into a name/phone entry. It then
 * posts message 1 to the main-thread handler, which sets up the list adapter. The same handler is
 * given to the adapter. Message 2 carries a phone number in obj and asks the server to bind it. If
 * the server reports is_mobile 1, a friend request goes to the returned username; otherwise the
 * SMS app opens with server-supplied invite text for that number. Every request sends the token
 * and session_id read from shared preferences, and analytics is told of resume and pause.
 */
package com.cn.tordeto.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.MobileAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.FriendsRespone;
import com.cn.tordeto.api.bean.response.MobileRespone;
import com.cn.tordeto.api.bean.response.PhoneRespone;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MobileFriendsActivity extends Activity {

    ListView mobile_list ;
    ImageButton back;
    TextView title;
    /**
     * Raw per-contact maps from getAllContactInfo, written only by the worker thread in getData.
     */
    List<HashMap<String,String>> list;
    /**
     * Filled on the worker thread before message 1 is sent, so the adapter only ever sees the
     * finished list, in contact order.
     */
    List<MobileRespone> mList = new ArrayList<>();
    MobileAdapter adapter;

    /**
     * Created with no explicit Looper while the activity is built on the main thread, so messages
     * are handled there: 1 means contacts are ready, 2 carries a phone number to bind.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // Passing the handler lets the adapter post messages, such as 2, back here.
                adapter = new MobileAdapter(getApplicationContext(),mList,handler);
                mobile_list.setAdapter(adapter);
            }else if(msg.what==2){
                String phone = (String) msg.obj;

                // Token and session_id fall back to empty strings when they are not stored.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().bindMobile(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""), SharedPreferenceUtil.INSTANCE.read("session_id", ""),phone), result -> {
                    PhoneRespone phoneRespone = (PhoneRespone) result;
                    if(phoneRespone.getStatus()==1){
                        // is_mobile 1 is the only case that adds a friend by username; any other
                        // value falls through to the SMS invite.
                        if (phoneRespone.getData().getIs_mobile() == 1){
                            String username = phoneRespone.getData().getUsername();
                            AddHXFriends(username);
                        }else {
                            String body = phoneRespone.getData().getSms_txt();
                            // The smsto: URI plus the sms_body extra only pre-fills the message;
                            // the user still sends it.
                            Uri uri = Uri.parse("smsto:"  +phone);
                            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                            it.putExtra("sms_body",body);
                            startActivity(it);
                        }
                    }
                    return null;
                });
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_friends);
        // Starting the load before the views are found works because message 1 is queued on the
        // main looper and handled only after onCreate returns, when mobile_list is set.
        getData();
        mobile_list = (ListView) findViewById(R.id.mobile_list);
        back = (ImageButton) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("添加手机联系人");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 添加好友
     * @param username
     */
    public void AddHXFriends(String username){
        // Any status other than 1 shows the already-applied toast, whatever the server's actual
        // reason.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addContacts(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),username), resultApi -> {
            FriendsRespone friendsRespone = (FriendsRespone) resultApi;
            if (friendsRespone.getStatus() == 1) {
                Toast.makeText(getApplicationContext(), "已发送邀请", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getApplicationContext(),"已申请过好友",Toast.LENGTH_SHORT).show();
            }
            return null;
        });
    }

    public void getData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The contact queries run here, off the main thread, because they go through the
                // content resolver.
                list = getAllContactInfo(getApplicationContext());
                // Copies each map's known keys. A map missing "phone" or "name" leaves that field
                // unset; for example, {"name":"A"} gives an entry named A with no phone.
                for (int i = 0; i < list.size(); i++) {
                    Set<String> keys = list.get(i).keySet();
                    Iterator<String> it = keys.iterator();
                    MobileRespone mobileRespone = new MobileRespone();
                    while(it.hasNext()){
                        String key = it.next();
                        if(key.equals("phone")){
                            mobileRespone.setPhone(list.get(i).get(key));
                        }else if(key.equals("name")){
                            mobileRespone.setName(list.get(i).get(key));
                        }
                    }
                    mList.add(mobileRespone);
                }
                // Sent once, after every contact has been added to mList.
                Message msg = new Message();
                msg.what=1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    public static List<HashMap<String,String>> getAllContactInfo(Context context) {
        // Queries raw_contacts for _id and contact_id, then queries the data table for each raw
        // contact's data1 and mimetype rows. Phone rows fill "phone" and name rows fill "name".
        // When a contact has several numbers, each phone row overwrites the last, so only the
        // final one is kept.
        ArrayList<HashMap<String,String>> list = new ArrayList<HashMap<String,String>>();

        ContentResolver resolver = context.getContentResolver();
        //uri.parse()将一个字符串路径解析成uri路径
        //那些数据是存放在联系人数据库相关的表里的，那我们就要获得这些表的地址，然后对其进行查询
        Uri uri_raw_contacts = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri uri_data = Uri.parse("content://com.android.contacts/data");
        //要查找的字段
        String[] projection = new String[] { "_id", "contact_id" };
        Cursor cursor = resolver.query(uri_raw_contacts, projection, null, null, null);
        while (cursor.moveToNext()) {
            //获取id
            String id = cursor.getString(0);
            // Rows with an empty _id or contact_id are skipped entirely.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(cursor.getString(1))) {
                Cursor cursor1 = resolver.query(uri_data, new String[]{"data1", "mimetype"}, "raw_contact_id=?",
                        new String[]{id}, null);
                HashMap<String, String> map = new HashMap<String, String>();
                while (cursor1.moveToNext()) {
                    String data = cursor1.getString(0);
                    String mime_type = cursor1.getString(1);
                    // These are the platform's mimetype values for phone numbers and structured
                    // names; other data rows are ignored.
                    if (mime_type.equals("vnd.android.cursor.item/phone_v2")) {
                        map.put("phone", data);
                    } else if (mime_type.equals("vnd.android.cursor.item/name")) {
                        map.put("name", data);
                    }
                }
                // The map is added even when neither key was found, which yields an empty entry.
                list.add(map);
                // Each per-contact cursor is closed before the next raw contact is read.
                cursor1.close();
            }
        }
        cursor.close();
        return list;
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
