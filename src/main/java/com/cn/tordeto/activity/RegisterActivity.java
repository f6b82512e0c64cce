/*
 * Drives a phone-number registration screen. A WebView shows a slider verification page, and the
 * page's script reports its result through the injected "webplus" object, which stores it in
 * mCodeBean. An SMS code can only be requested once that result is present. A successful SMS
 * request saves the returned data in seesion and starts a 60-second countdown that locks the
 * resend button. Registration later submits the phone, password, SMS code, that session, the
 * invite code and the stored channel. Install parameters from ShareInstall fill the "bazaar" and
 * "incode" preferences when they are missing or empty.
 */
package com.cn.tordeto.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CodeBean;
import com.cn.tordeto.api.bean.response.CodeResponse;
import com.cn.tordeto.api.bean.response.RegResponse;
import com.cn.tordeto.databinding.ActivityRegisterBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    private Context context;
    private boolean eyeOpen = true; // 是否睁眼
    /**
     * Counts 60000 ms down in 1000 ms steps; started only after a successful sendCode response and
     * cancelled in onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division drops the milliseconds, so 45300 ms remaining shows "45s后重新获取".
            binding.sendCode.setText(l / 1000 + "s后重新获取");
            binding.sendCode.setClickable(false);
            SpannableString spanString = new SpannableString(binding.sendCode.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // Colours characters 0 and 1 red, which covers both digits while two remain; at 9
            // seconds the span covers "9s".
            spanString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.sendCode.setText(spanString);
        }

        @Override
        public void onFinish() {
            // Reloading the verification page and clearing mCodeBean forces a new slider pass,
            // because httpCode refuses to send while mCodeBean is null.
            binding.web.reload();
            mCodeBean = null;
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
        }
    };
    /**
     * Filled from the data of a successful sendCode response and passed to reg; it stays empty if
     * no code was ever sent.
     */
    private String seesion = ""; // 验证码session
    /**
     * Millisecond timestamp used both in the captcha image URL and as the "time" field of
     * httpCode, so the SMS request carries the timestamp of the captcha currently shown; each tap
     * on the image renews it.
     */
    private String time = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_register);
        context = this;
        Constants.verifyDePermissions(this);
        initView();
        // Each of the two checks calls initChannl when its key is missing or stored empty, so one
        // entry into the screen can start two lookups.
        if (SharedPreferenceUtil.INSTANCE.hasKey("bazaar")) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("bazaar", ""))) {
                initChannl();
            }
        } else {
            initChannl();
        }
        if (SharedPreferenceUtil.INSTANCE.hasKey("incode")) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("incode", ""))) {
                initChannl();
            } else {
                // A stored non-empty invite code is shown in the invite field without asking
                // ShareInstall again.
                binding.yqmEdt.setText(SharedPreferenceUtil.INSTANCE.read("incode", ""));
            }
        } else {
            initChannl();
        }
        initView();
        initWebview();
    }

    /**
     * 初始化webview
     */

    private void initWebview() {
        WebSettings webSettings = binding.web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //支持JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持缩放，默认为true。是下面那个的前提。
        webSettings .setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings .setBuiltInZoomControls(true);
        //显示原生的缩放控件
        webSettings.setDisplayZoomControls(true);
        //隐藏横向滚动条
        binding.web.setHorizontalScrollBarEnabled(false);
        //隐藏纵向滚动条
        binding.web.setVerticalScrollBarEnabled(false);
        //向页面注入名为webplus的JS接口，用于回传滑块验证数据
        binding.web.addJavascriptInterface(this,"webplus");
        // Below API 26 in-page navigations are loaded into this same WebView and reported as
        // handled; from API 26 returning false lets the WebView load them itself.
        binding.web.setWebViewClient(new WebViewClient(){
            //页面内跳转时调用，低版本系统交由本WebView自行加载
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置在Android 5.0以上以兼容模式加载http和https混合的页面(5.0及以上默认禁止了https和http混用)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The page loaded here is where getSlideData, exposed as webplus, can be called from.
        binding.web.loadUrl(AppRequest.INSTANCE.getVerfiyUrl());
        // Remote debugging of page content is switched on only for debuggable builds on API 19 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * 初始注册渠道
     */

    private void initChannl() {
        // Results arrive asynchronously; empty data leaves the preferences and the invite field
        // untouched.
        ShareInstall.getInstance().getInstallParams(new AppGetInstallListener() {
            @Override
            public void onGetInstallFinish(String data) {
                if (TextUtils.isEmpty(data)) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("channel")) {
                        SharedPreferenceUtil.INSTANCE.insert("bazaar", jsonObject.getString("channel"));
                    }
                    if (jsonObject.has("incode")) {
                        SharedPreferenceUtil.INSTANCE.insert("incode", jsonObject.getString("incode"));
                    }
                    // Reads back from preferences, so the field shows an earlier stored invite
                    // code, or "" when the JSON had no "incode".
                    binding.yqmEdt.setText(SharedPreferenceUtil.INSTANCE.read("incode", ""));
                } catch (Exception e) {
                    // Malformed JSON is only logged; a channel written before the failure stays
                    // stored.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    void initTile() {
        binding.reLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }


    private void initView() {
        // 协议
        binding.regisXe.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(context, WebActivity.class).putExtra("type", "xe"));
            }
        });
// 注册
        binding.reBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // While READ_PHONE_STATE is missing, the tap only asks for the permission again
                // and sends nothing, so the user must tap once more after granting it.
                if (Constants.lacksPermissio(context, Manifest.permission.READ_PHONE_STATE)) {
                    Constants.verifyDePermissions(RegisterActivity.this);
                } else {
                    httpReg();
                }

            }
        });
        //  验证码
        binding.sendCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                httpCode();
            }
        });

        // 睁眼操作

        binding.passEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // eyeOpen true means the password is currently visible; a tap hides it, switches
                // the icon and flips the flag.
                if (eyeOpen) {
                    binding.rePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_close);
                    eyeOpen = false;
                } else {
                    //设置EditText文本为可见的
                    binding.rePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_open);
                    eyeOpen = true;
                }
            }
        });
        time = String.valueOf(System.currentTimeMillis());
        // Captcha URL tied to the device id and the current time, loaded by Fresco into imgCode.
        url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=api&c=member&a=captcha&time=" + time + "&deviceid=" + Constants.equipment(this);
        binding.imgCode.setImageURI(url);
        binding.imgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = String.valueOf(System.currentTimeMillis());
                url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=api&c=member&a=captcha&time=" + time + "&deviceid=" + Constants.equipment(RegisterActivity.this);
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                Uri uri = Uri.parse(url);
                // Old entries for this URI are evicted from the memory and disk caches so that
                // Fresco fetches the image again.
                imagePipeline.evictFromMemoryCache(uri);
                imagePipeline.evictFromDiskCache(uri);
                imagePipeline.evictFromCache(uri);
                binding.imgCode.setImageURI(uri);
            }
        });
    }

    private void httpCode() {
        // The phone number is checked first, then the slider result; either failure shows a tip
        // and returns without a request.
        if (!Constants.validMobile(binding.rePhone.getText().toString().trim())) {
            showTip("请输入正确的手机号");
            return;
        }
        // Only ali_sessionId is checked; ali_token and ali_sig are sent as they are.
        if (mCodeBean == null || TextUtils.isEmpty(mCodeBean.getAli_sessionId())) {
            showTip("请先进行人机验证");
            return;
        }
        Map<String, String> maps = new HashMap();
        maps.put("mobile", binding.rePhone.getText().toString().trim());
        maps.put("sms_type", "reg");
        // This session_id comes from preferences and is separate from seesion, which sendCode
        // itself fills.
        maps.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        maps.put("utype", "1");
        maps.put("deviceid", Constants.equipment(this));
        maps.put("time", time);
        maps.put("ali_sessionId", mCodeBean.getAli_sessionId());
        maps.put("ali_token", mCodeBean.getAli_token());
        maps.put("ali_sig", mCodeBean.getAli_sig());
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCode(HeaderUtil.getHeaders(), maps), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse requestReponse) {
                // The callback casts to CodeResponse and relies on sendCode returning that type.
                CodeResponse codeResponse = (CodeResponse) requestReponse;
                if (codeResponse.getStatus() == 1) {
                    seesion = codeResponse.getData();
                    showTip(codeResponse.getMsg());
                    timer.start();
                } else {
                    // On failure the slider page is reloaded so the user verifies again; mCodeBean
                    // keeps the old result until the page reports a new one.
                    binding.web.reload();
                    showTip(codeResponse.getMsg());
                }
                return null;
            }
        });
    }

    // 校验输入并提交注册
    private void httpReg() {
        if (!Constants.validMobile(binding.rePhone.getText().toString().trim())) {
            showTip("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.reCode.getText().toString().trim())) {
            showTip("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(binding.rePwd.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        // The length is taken after trim, so "  abc123  " counts as 6 and passes, and the trimmed
        // password is what gets sent.
        if (binding.rePwd.getText().toString().trim().length() < 6 || binding.rePwd.getText().toString().trim().length() > 16) {
            showTip("请输入6至16位密码");
            return;
        }
        // The button stays disabled while the request runs; the callback enables it again for both
        // outcomes.
        binding.reBt.setClickable(false);
        binding.reBt.setEnabled(false);
        // seesion is sent even when empty, and the channel falls back to "" when "bazaar" was
        // never stored.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().reg(HeaderUtil.getHeaders(),
                "6", 1, 1,
                binding.rePhone.getText().toString().trim(),
                binding.rePwd.getText().toString().trim(), 1, binding.reCode.getText().toString().trim(),
                seesion, binding.yqmEdt.getText().toString().trim(), Constants.equipment(this), SharedPreferenceUtil.INSTANCE.read("bazaar", ""))
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse response) {
                        RegResponse regResponse = (RegResponse) response;
                        // Status 1 closes the screen after showing the message; any other status
                        // keeps the form for another try.
                        if (regResponse.getStatus() == 1) {
                            showTip(regResponse.getMsg());
                            finish();
                        } else {
                            showTip(regResponse.getMsg());
                        }
                        binding.reBt.setClickable(true);
                        binding.reBt.setEnabled(true);

                        return null;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer no longer writes to the views after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Volatile because WebView calls JavascriptInterface methods on a background thread, while
     * httpCode reads this field on the UI thread.
     */
    private volatile CodeBean mCodeBean;

    @JavascriptInterface
    public void getSlideData(String socketData){
        // Each report from the page replaces the previous result; onFinish clears it again when
        // the countdown ends.
        mCodeBean = CodeBean.objectFromData(socketData);
    }
}
