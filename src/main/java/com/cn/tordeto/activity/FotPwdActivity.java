/*
 * Serves two password flows chosen by the "type" extra: "1" resets a forgotten password using a
 * typed phone number, and "2" changes the password of the signed-in user using the stored phone,
 * with the phone row hidden. initView maps type to the SMS purpose string in typePwd and wires a
 * visibility toggle, a code button that runs httpCode and a submit button that runs httpGet or
 * httpUpGet. A successful code request starts a 60-second countdown that locks the code button. In
 * flow 1 it also stores a session value that httpGet later sends, so the code must be requested
 * before submitting.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CodeResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.ActivityFotPwdBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FotPwdActivity extends BaseActivity<ActivityFotPwdBinding> {

    /**
     * Tracks whether the password is currently shown; each click on the eye icon flips it and
     * swaps the input type and icon together.
     */
    private boolean eyeOpen = true;
    /**
     * SMS purpose sent with the code request: "getpass" for type "1", "editpwd" for type "2", and
     * it stays empty for any other type.
     */
    private String  typePwd = "";
    private String  type    = "";

    /**
     * Filled from the send-code response in flow 1 and passed to getPass; it stays "" if no code
     * was requested.
     */
    private String seesion = "";

    /**
     * Runs 60 seconds in one-second ticks, keeping the code button unclickable until onFinish
     * re-enables it.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            binding.sendCode.setClickable(false);

            SpannableString spannableString = new SpannableString(binding.sendCode.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

            // Colours the first two characters red, which is the two-digit count in "59s…" but
            // becomes "9s" once fewer than ten seconds remain.
            spannableString.setSpan(redSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            binding.sendCode.setText(spannableString);
        }

        @Override
        public void onFinish() {
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_fot_pwd);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or finish callback writes to the binding
        // after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("忘记密码");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // Any type other than "1" or "2" leaves typePwd empty and keeps the phone row visible.
        if (type.equals("1")) {
            typePwd = "getpass";
        } else if (type.equals("2")) {
            binding.layPhone.setVisibility(View.GONE);
            typePwd = "editpwd";
        }
        binding.passEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eyeOpen) {
                    binding.pwdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_close);
                    eyeOpen = false;
                } else {
                    binding.pwdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_open);
                    eyeOpen = true;
                }
            }
        });


        binding.pwdBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (type.equals("1")) {
                    httpGet();
                } else if (type.equals("2")) {
                    httpUpGet();
                }
            }
        });

        binding.sendCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                httpCode();
            }
        });

    }

    /**
     * 获取验证码
     */
    private void httpCode() {

        // Flow 1 validates the typed phone before sending; deviceid and time are sent empty. On
        // success the returned data is kept as the session for httpGet.
        if (type.equals("1")) {
            String phone = binding.pwdPhone.getText().toString().trim();
            if (!Constants.validMobile(phone)) {
                showTip("请输入正确的手机号");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("sms_type", typePwd);
            params.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
            params.put("utype", "1");
            params.put("deviceid", "");
            params.put("time", "");
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCode(HeaderUtil.getHeaders(), params), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    CodeResponse response = (CodeResponse) baseResponse;
                    if (response.getStatus() == 1) {
                        seesion = response.getData();
                        showTip(response.getMsg());
                        timer.start();
                    } else {
                        showTip(response.getMsg());
                    }
                    return null;
                }
            });

        } else if (type.equals("2")) {
            // Flow 2 sends to the phone saved in preferences (default "") together with the token
            // and session, so no number is typed or validated here.
            String mobile = SharedPreferenceUtil.INSTANCE.read("phone", "");
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCodeTo(HeaderUtil.getHeaders(), mobile, typePwd, SharedPreferenceUtil.INSTANCE.read("token", ""),
                    SharedPreferenceUtil.INSTANCE.read("session_id", ""), "1"), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    TestBeanResponse response = (TestBeanResponse) baseResponse;
                    if (response.getStatus() == 1) {
                        showTip(response.getMsg());
                        timer.start();
                    } else {
                        showTip(response.getMsg());
                    }
                    return null;
                }
            });
        }

    }

    /**
     * 登录修改登录密码
     */
    private void httpUpGet() {

        if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
            showTip("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdPwd.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        // Length is measured after trimming, so it must be 6 to 16 characters, e.g. "  abc12  "
        // counts as 5 and is rejected.
        if (binding.pwdPwd.getText().toString().trim().length() < 6 || binding.pwdPwd.getText().toString().trim().length() > 16) {
            showTip("请输入6至16位密码");
            return;
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().updatePwd(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                                                                                          SharedPreferenceUtil.INSTANCE.read("session_id", ""), binding.pwdCode.getText().toString().trim(),
                                                                                          binding.pwdPwd.getText().toString().trim()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip(response.getMsg());
                    // After a successful change all stored preferences, including the token, are
                    // cleared and the user is sent to login. "newPhone" is inserted after the
                    // clear so that it survives it.
                    SharedPreferenceUtil.INSTANCE.clear();
                    startActivity(new Intent(FotPwdActivity.this, LoginActivity.class));
                    SharedPreferenceUtil.INSTANCE.insert("newPhone", "001");
                    finish();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 忘记密码
     */
    private void httpGet() {

        // Checks run in screen order: phone, code, non-empty password, then 6–16 length; the first
        // failure shows its tip and stops.
        if (!Constants.validMobile(binding.pwdPhone.getText().toString().trim())) {
            showTip("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
            showTip("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdPwd.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        if (binding.pwdPwd.getText().toString().trim().length() < 6 || binding.pwdPwd.getText().toString().trim().length() > 16) {
            showTip("请输入6至16位密码");
            return;
        }
        // The fifth argument is the session saved by httpCode; without a successful code request
        // it is sent as "".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getPass(HeaderUtil.getHeaders(), binding.pwdPhone.getText().toString().trim(),
                                                                                         binding.pwdCode.getText().toString().trim(), binding.pwdPwd.getText().toString().trim(), seesion, "1"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                // Only status 1 closes the screen; on failure the server message is shown and the
                // input stays for another try.
                if (response.getStatus() == 1) {
                    showTip(response.getMsg());
                    finish();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }
}
