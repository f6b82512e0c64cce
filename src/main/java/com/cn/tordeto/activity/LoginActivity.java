/*
 * Signs a user in by phone number and password or through a QQ, WeChat or Weibo login, then logs
 * the same account into the TUIKit instant-messaging layer before opening MainActivity. Both
 * sign-in paths show a progress dialog, send the JPush registration id and the stored "bazaar"
 * channel, and write the returned token, session id and IM signature to SharedPreferenceUtil.
 * Third-party sign-in is two-step: a button starts the Umeng login with mHandler, and the server
 * request runs only when that handler receives message 5. The channel itself comes from
 * ShareInstall install parameters saved in onCreate.
 */
package com.cn.tordeto.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.LoginResponse;
import com.cn.tordeto.api.bean.response.ThirdResponse;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.databinding.ActivityLoginBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.tools.UtilsUmeng;
import com.cn.tordeto.utils.DateUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * JPush registration id read in onCreate. It is sent with both login requests and forwarded to
     * BindPhoneActivity when a third-party account still needs a phone.
     */
    private String registrationid;
    /**
     * One of "qq", "wx" or "sina", set by the matching button. thirdLogin sends it to the server
     * and passes it on to BindPhoneActivity on status 301.
     */
    private String typeThird;
    /**
     * Starts true, matching a visible password. Each tap on the eye icon flips it: the first tap
     * masks the field and shows eye_close, the second unmasks it and shows eye_open.
     */
    private boolean eyeOpen = true;
    private Handler mHandler;
    private TextView mTitleTv;
    private Button confirmBtn;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_login);
        initView();
        registrationid = JPushInterface.getRegistrationID(AppContext.getInstance());
        // Install parameters arrive asynchronously. An empty string is ignored and malformed JSON
        // is only printed. "channel" is stored under "bazaar", which initChann later sends with
        // every login, and "incode" is stored under its own key.
        ShareInstall.getInstance().getInstallParams(new AppGetInstallListener() {
            @Override
            public void onGetInstallFinish(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("channel")) {
                        SharedPreferenceUtil.INSTANCE.insert("bazaar", jsonObject.getString("channel"));
                    }
                    if (jsonObject.has("incode")) {
                        SharedPreferenceUtil.INSTANCE.insert("incode", jsonObject.getString("incode"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    void initTile() {
        binding.teRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, RegisterActivity.class));

            }
        });

        binding.tePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FotPwdActivity.class).putExtra("type", "1"));

            }
        });

        binding.loginQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Umeng login reports back through mHandler. The server call happens in
                // thirdLogin once that handler gets message 5, and by then typeThird, assigned
                // just after this call, holds "qq".
                UtilsUmeng.Login(LoginActivity.this, getApplicationContext(), SHARE_MEDIA.QQ, mHandler);
                typeThird = "qq";
            }
        });
        binding.loginWchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsUmeng.Login(LoginActivity.this, getApplicationContext(), SHARE_MEDIA.WEIXIN, mHandler);
                typeThird = "wx";
            }
        });
        binding.loginWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsUmeng.Login(LoginActivity.this, getApplicationContext(), SHARE_MEDIA.SINA, mHandler);
                typeThird = "sina";
            }
        });
    }

    private void initView() {
        // When the activity is started with onForceOffline set, a non-cancelable dialog explains
        // that the account was signed in on another phone, and it is shown before anything else is
        // wired.
        boolean onForceOffline = getIntent().getBooleanExtra("onForceOffline", false);
        if (onForceOffline) {
            initLoginDialog();
        }
        // Only message 5 is handled. It is the hand-off from the third-party login to thirdLogin,
        // and any other message is dropped.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 5:
                        thirdLogin();
                        break;
                }
            }
        };
        binding.passEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eyeOpen) {
                    binding.loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_close);
                    eyeOpen = false;
                } else {
                    binding.loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_open);
                    eyeOpen = true;
                }
            }
        });

        // Already signed in with a stored "tyLogin" marker, the screen skips straight to
        // MainActivity. Without that marker the method returns here, before the login button gets
        // its listener.
        if (isLogin()) {
            if (!SharedPreferenceUtil.INSTANCE.hasKey("tyLogin")) return;
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            finish();
        }
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without READ_PHONE_STATE the tap only requests the permission. The user must tap
                // again after granting it, because Constants.equipment reads device data for the
                // request.
                if (Constants.lacksPermissio(mContext, Manifest.permission.READ_PHONE_STATE)) {
                    Constants.verifyDePermissions(LoginActivity.this);
                } else {
                    initLogin();
                }
            }
        });
    }

    /**
     * Validates input, shows the progress dialog and posts the phone login. Validation failures
     * show a tip and return before any dialog or network call, so nothing needs dismissing.
     */
    private void initLogin() {


        String userPhnoe = binding.loginPhone.getText().toString().trim();
        if (!Constants.validMobile(userPhnoe)) {
            showTip("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.loginPwd.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        Log.d("registrationid", registrationid);
        SYSDiaLogUtils.showProgressDialog(LoginActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "登录中...",
                false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
        // The channel argument comes from initChann, so it is empty until ShareInstall has stored
        // a "bazaar" value.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().login(HeaderUtil.getHeaders(), "1", binding.loginPhone.getText().toString().trim(), binding.loginPwd.getText().toString().trim(), registrationid, "1", Constants.equipment(this), initChann()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                LoginResponse response = (LoginResponse) baseResponse;
                // Status 1 is success. The session values are written before IMLogin runs, so they
                // stay stored even if the IM login then fails. "tyLogin" is set to "User" here and
                // to "TH" on the third-party path.
                if (response.getStatus() == 1) {
                    SharedPreferenceUtil.INSTANCE.insert("token", response.getData().getToken());
                    SharedPreferenceUtil.INSTANCE.insert("session_id", response.getData().getSession_id());
                    SharedPreferenceUtil.INSTANCE.insert("phone", binding.loginPhone.getText().toString().trim());
                    SharedPreferenceUtil.INSTANCE.insert("tyLogin", "User");
                    SharedPreferenceUtil.INSTANCE.insert("userid", response.getData().getUserid());
                    SharedPreferenceUtil.INSTANCE.insert("userName", response.getData().getUsername());
                    SharedPreferenceUtil.INSTANCE.insert("usersig", response.getData().getUsersig());
                    SYSDiaLogUtils.dismissProgress();
                    IMLogin(response.getData().getUsername(), response.getData().getUsersig());
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });

    }

    /**
     * Returns the stored "bazaar" channel, or an empty string when the install callback never
     * saved one.
     */
    private String initChann() {

        String s = "";
        if (SharedPreferenceUtil.INSTANCE.hasKey("bazaar")) {
            s = SharedPreferenceUtil.INSTANCE.read("bazaar", "");
        }
        return s;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs this forwarded result to finish the QQ, WeChat or Sina authorization started
        // in initTile. Without it the login callback behind message 5 would not run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends typeThird and the stored "openid" to the server. Status 1 logs in as in initLogin, 301
     * means the third-party account has no phone bound yet, and any other status shows the server
     * message.
     */
    private void thirdLogin() {
        SYSDiaLogUtils.showProgressDialog(LoginActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "登录中...",
                false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().thirdLogin(HeaderUtil.getHeaders(), typeThird, SharedPreferenceUtil.INSTANCE.read("openid", ""), registrationid, initChann()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ThirdResponse response = (ThirdResponse) baseResponse;
                if (response.getStatus() == 1) {
                    SharedPreferenceUtil.INSTANCE.insert("token", response.getData().getToken());
                    SharedPreferenceUtil.INSTANCE.insert("session_id", response.getData().getSession_id());
                    SharedPreferenceUtil.INSTANCE.insert("phone", response.getData().getMobile());
                    SharedPreferenceUtil.INSTANCE.insert("tyLogin", "TH");
                    SharedPreferenceUtil.INSTANCE.insert("userName", response.getData().getUsername());
                    SharedPreferenceUtil.INSTANCE.insert("usersig", response.getData().getUsersig());
                    SYSDiaLogUtils.dismissProgress();
                    IMLogin(response.getData().getUsername(), response.getData().getUsersig());
                } else if (response.getStatus() == 301) {
                    SYSDiaLogUtils.dismissProgress();
                    // The screen stays open underneath BindPhoneActivity and receives the platform
                    // and registration id needed to finish binding.
                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("typeThird", typeThird).putExtra("registrationid", registrationid));
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Second stage of both logins, using the server-issued username and user signature. On error
     * it dismisses the progress dialog and shows a tip on the UI thread, leaving the user on this
     * screen.
     */
    private void IMLogin(String id, String sig) {
        TUIKit.login(id, sig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                SYSDiaLogUtils.dismissProgress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTip("登录失败");
                    }
                });

            }

            @Override
            public void onSuccess(Object data) {
                SYSDiaLogUtils.dismissProgress();

                // With "isGo" true, the screen just finishes and returns to whatever opened it
                // instead of starting a new MainActivity.
                if (SharedPreferenceUtil.INSTANCE.read("isGo", false)) {
                    finish();
                    return;
                }
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }

    @Override
    public void onBackPressedSupport() {
        // No stored token means the user has not signed in, so back exits through logoutApp. With
        // a token, a stored "newPhone" key makes back do nothing; otherwise the default back
        // handling runs.
        if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("token", ""))) {
            AppContext.getInstance().logoutApp();
        } else {
            if (SharedPreferenceUtil.INSTANCE.hasKey("newPhone")) {
                return;
            }
            super.onBackPressedSupport();
        }
    }

    /**
     * Builds the forced-offline notice. It cannot be cancelled by back or outside taps, so the
     * confirm button is the only way to close it.
     */
    private void initLoginDialog() {
        View dialogView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.dialog_loginout, null);
        confirmBtn = (Button) dialogView.findViewById(R.id.confirm_btn);
        mTitleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        mDialog = new Dialog(LoginActivity.this, R.style.DialogTheme);
        mDialog.setCancelable(false);
        mDialog.setContentView(dialogView);
        confirmBtn.setText("确认");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Showing a dialog on a finishing activity fails, so it is shown only while the activity
        // is alive and the dialog is not already up. The title includes the current time from
        // DateUtil.
        if (!isFinishing()) {

            if (mDialog != null && !mDialog.isShowing()) {
                mTitleTv.setText("您的帐号于" + DateUtil.getNowDate() + "在另一台手机上登录，如果这不是你的操作，你的兼职啦密码可能已经泄露，请尽快登录兼职啦修改密码");
                mDialog.show();
            }
        }

    }
}
