/*
 * Builds the settings screen: it shows the cache size and app version, clears the cache, and opens
 * the password, phone and permission screens. Logging out runs in order: a confirm dialog, then a
 * server logout request, then an IM logout, then wiping stored preferences and opening
 * LoginActivity. The password entry is hidden when the stored "tyLogin" value is "TH". Both the
 * title-bar back arrow and system back start MainActivity before finishing. A version check
 * compares the server's version code with the installed one and either offers a download link or
 * shows a tip.
 */
package com.cn.tordeto.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.api.bean.response.VersionResponse;
import com.cn.tordeto.databinding.ActivitySettingBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.DialogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with Snake, which the @EnableDragToClose annotation on the class
        // relies on.
        Snake.host(this);
        // The binding must exist before ininView runs, because every step there reads views
        // through binding.
        initBinding(R.layout.activity_setting);
        ininView();
    }

    private void ininView() {
        // Measuring the cache can throw; catching it lets the rest of the setup run, and setClear
        // keeps its layout text.
        try {
            binding.setClear.setText(Constants.getTotalCacheSize(this).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.setVis.setText(Constants.getVersion(this));
        binding.layClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.clearAllCache(SettingActivity.this);
                // The label is set to "0M" directly rather than re-measured after clearing.
                binding.setClear.setText("0M");
                showTip("缓存已清理");
            }
        });
        binding.setQut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogUtil(mContext,
                        R.style.dialog,
                        new DialogUtil.OnCloseListener() {
                            @Override
                            public void onClick(AppCompatDialog dialog, boolean confirm) {
                                // Both branches dismiss the dialog; on confirm the logout request
                                // is only started here and finishes asynchronously after the
                                // dialog is gone.
                                if (confirm) {
                                    loginOut();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setType(1).setTitle("确认退出登录？")
                        .setPositiveButton("确认")
                        .setNegativeButton("取消")
                        .show();
            }
        });
        /**
         * 三方登录取消修改密码
         */
        if(SharedPreferenceUtil.INSTANCE.read("tyLogin","").equals("TH")){
            // The read defaults to "", so an account with no stored tyLogin keeps the entry
            // visible; the click listener is attached only in the visible branch.
            binding.updatePwd.setVisibility(View.GONE);
        }else {
            binding.updatePwd.setVisibility(View.VISIBLE);
            binding.updatePwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext,FotPwdActivity.class).putExtra("type","2"));
                }
            });
        }
        /**
         * 修改绑定手机号
         */
        binding.updatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,UpdatePhoneActivity.class));
            }
        });
        //设置权限

        binding.perSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, PermissionSettingsActivity.class));
            }
        });
    }
    @Override
    void initTile(){
        binding.titleBar.title.setText("设置");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving settings starts MainActivity explicitly and then finishes, instead of
                // relying on whatever is below in the back stack.
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // The base back handling runs first; MainActivity is started afterwards, matching the
        // title-bar back arrow.
        super.onBackPressedSupport();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }
    /**
     * 版本更新弹窗
     */
    private void showMessageDialog(String title, String message, String positiveLabel,
                                   DialogInterface.OnClickListener positiveOnClickListener) {
        // A null or empty label falls back to the default label, so callers can pass null.
        if (TextUtils.isEmpty(positiveLabel)) {
            positiveLabel = "知道了";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveLabel,
                positiveOnClickListener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 退出登录接口
     */
    private void loginOut(){
        // Sends the stored token and session_id, or an empty string for either when it is absent.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().outLogin(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""), SharedPreferenceUtil.INSTANCE.read("session_id","")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse fabuResponse = (TestBeanResponse) baseResponse;
                // Local state is cleared only when the server reports status 1; any other status
                // leaves the user on this screen with no message.
                if (fabuResponse.getStatus() == 1){
                    // The IM logout is fired without waiting: both callbacks are empty, so
                    // clearing preferences and opening login proceed whatever its result.
                    TIMManager.getInstance().logout(new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                    // clear() wipes every value in this preference store, not just the session
                    // keys.
                    SharedPreferenceUtil.INSTANCE.clear();
                    startActivity(new Intent(SettingActivity.this,LoginActivity.class));
                    finish();
                }
                return null;
            }
        });
    }

    /**
     * 检查版本更新
     */

    private void httpVis() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().vis(HeaderUtil.getHeaders(),"android"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                final VersionResponse versionResponse = (VersionResponse) baseResponse;
                if (versionResponse.getStatus() == 1){
                    // The server's version code arrives as a string and is parsed before
                    // comparing. For example, server "12" against installed 11 shows the update
                    // dialog, while "11" shows the up-to-date tip. A non-numeric value throws
                    // NumberFormatException inside this callback.
                    if (Integer.valueOf(versionResponse.getData().getVersioncode()) > Constants.getVersionCode(mContext)){
                        showMessageDialog("更新提示",versionResponse.getData().getContent(),"更新",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download URL is opened with ACTION_VIEW, so another app such
                                // as a browser handles the download.
                                Uri uri = Uri.parse(versionResponse.getData().getDownload());
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        });
                    }else {
                        showTip("已是最新版本");
                    }
                }else {
                    // On any status other than 1, the server's own message is shown.
                    showTip(versionResponse.getMsg());
                }

                return null;
            }
        });
    }
}
