/*
 * Shows the about screen: the app logo and version, plus entries for customer chat, a web page,
 * feedback and update checking. Each resume requests the latest Android version info and copies
 * its type, download link, notes and name into fields. It sets isNeedUpdate when the server
 * version code is higher than the installed one. Tapping the update row reads those fields, so
 * until the first response arrives it reports the app as current. The update dialog opens the
 * download link in an outside viewer.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.VersionResponse;
import com.cn.tordeto.databinding.ActivityAboutUsBinding;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.weight.CommomDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    /**
     * Filled by initData from the version response; they stay empty strings until a response with
     * status 1 arrives.
     */
    private String content = "", downloadPath = "", versionName = "", updateType = "";
    private boolean isNeedUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hooks this activity into Snake, which the drag-to-close annotation on the class relies
        // on.
        Snake.host(this);
        initBinding(R.layout.activity_about_us);
        binding.webEm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始聊天
                ChatInfo chatInfo = new ChatInfo();
                // Opens a one-to-one chat with a fixed peer id and display name, passing the
                // ChatInfo to the chat screen as the "chatInfo" extra.
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId("xinyunjia");
                chatInfo.setChatName("客服小姐姐");
                Intent intent = new Intent(AboutUsActivity.this, IMChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AboutUsActivity.this.startActivity(intent);
            }
        });
        binding.webDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class).putExtra("type", "xe");
                startActivity(intent);
            }
        });
        Glide.with(mContext).load(R.mipmap.icon).apply(new RequestOptions().circleCrop()).into(binding.logoIv);
        binding.updatePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OpinionActivity.class);
                startActivity(intent);
            }
        });
        binding.versionTv.setText("版本号" + Constants.getVersion(mContext));
        binding.updateLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reflects the last successful version check; a tap before any response falls to
                // the else branch.
                if (isNeedUpdate) {
                    CommomDialog commomDialog=new CommomDialog(mContext, R.style.dialog,
                            content, 3,updateType,new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Uri uri = Uri.parse(downloadPath);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                            //是否为强制更新
                            if (TextUtils.isEmpty(updateType) || !TextUtils.equals("2", updateType)) {
                                dialog.dismiss();
                            }
                        }
                    }).setNegativeButton("下次再说").setPositiveButton("立即升级").setTitle("发现新版本" + versionName);
                    commomDialog.show();
                } else {
                    showTip("已是最新版");
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks on every resume, so the update state refreshes when the user comes back from
        // the download page or another screen.
        initData();
    }

    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().vis(HeaderUtil.getHeaders(), "android"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                VersionResponse response = (VersionResponse) baseResponse;
                if (response.getStatus() == 1) {
                    updateType = response.getData().getType();
                    downloadPath = response.getData().getDownload();
                    content = response.getData().getContent();
                    versionName = response.getData().getVersionname();
                    // Compares the server version code, parsed from a string, with the installed
                    // one. A server "12" against installed 11 marks an update. Installed 11
                    // against server 11 clears the flag and hides the label.
                    if (Integer.valueOf(response.getData().getVersioncode()) > Constants.getVersionCode(mContext)) {
                        binding.updateTv.setText("有新版本，点击更新");
                        binding.labelTv.setVisibility(View.VISIBLE);
                        isNeedUpdate = true;
                    } else {
                        isNeedUpdate = false;
                        binding.updateTv.setText("");
                        binding.labelTv.setVisibility(View.GONE);
                    }
                } else {

                    // Any status other than 1 only shows the server message and keeps the previous
                    // fields and flag.
                    showTip(response.getMsg());
                }

                return null;
            }
        });
    }

    @Override
    void initTile() {
        // Called from the base onResume, so the title and back listener are set again on each
        // resume.
        binding.titleBar.title.setText("关于我们");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
