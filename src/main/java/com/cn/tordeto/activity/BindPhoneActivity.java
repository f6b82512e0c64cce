/*
 * Binds a phone number to a third-party login, then signs the user in to chat. The user solves a
 * slider check in a WebView, whose page calls getSlideData through the "webplus" bridge and fills
 * mCodeBean. httpCode needs mCodeBean and a valid number to request an SMS code, then starts a
 * 60-second countdown. httpUpGet sends the number, code, stored login fields and invite code,
 * saves the returned token and signature, and calls IMLogin, which finishes or opens MainActivity.
 * On first run, install parameters from the channel SDK fill the stored channel and invite code.
 */
package com.cn.tordeto.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.cn.tordeto.api.bean.response.ThirdResponse;
import com.cn.tordeto.databinding.ActivityBindPhoneBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {
    private Context context;
    private String time = "";
    private String url = "";
    /**
     * Written by the bridge thread in getSlideData and read on the UI thread in httpCode, so it is
     * volatile; null means no slider check is currently accepted.
     */
    private volatile CodeBean mCodeBean;
    /**
     * Last page URL reported by onPageStarted; getSlideData checks it so only the verify page can
     * supply slider data.
     */
    private volatile String webPageUrl = "";
    /**
     * Counts down 60 seconds in 1-second ticks after an SMS code is sent; onTick text runs from
     * about "59s后重新获取" down to "1s后重新获取".
     */
    private  CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            binding.sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            binding.sendCode.setClickable(false);
            SpannableString spannableString = new SpannableString(binding.sendCode.getText().toString());  //获取按钮上的文字

            // The span covers characters 0 to 2: for "45s…" that is "45", but for "9s…" it is
            // "9s".
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            /**
             * 主要是start跟end，start是起始位置,无论中英文，都算一个。
             * 从0开始计算起。end是结束位置，所以处理的文字，包含开始位置，但不包含结束位置。
             */
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将倒计时的时间设置为红色
            binding.sendCode.setText(spannableString);
        }

        public void onFinish() {
            // Reloading the verify page and clearing mCodeBean means the next SMS request needs a
            // fresh slider check.
            binding.web.reload();
            mCodeBean = null;
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);//重新获得点击
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_bind_phone);
        context = this;
        Constants.verifyDePermissions(BindPhoneActivity.this);//权限申请
        binding.bindBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (Constants.lacksPermissio(context, Manifest.permission.READ_PHONE_STATE)) {//权限没有通过
                    Constants.verifyDePermissions(BindPhoneActivity.this);//权限申请
                } else {

                    httpUpGet();
                }
            }
        });
        // This timestamp is used in the captcha image URL and sent again as "time" by httpCode, so
        // the SMS request matches the image now shown.
        time = String.valueOf(System.currentTimeMillis());
        url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=api&c=member&a=captcha&time="+ time+"&deviceid="+Constants.equipment(this);
        binding.imgCode.setImageURI(url);
        binding.imgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = String.valueOf(System.currentTimeMillis());
                url = AppRequest.INSTANCE.getACCOUNTURL() +"?m=api&c=member&a=captcha&time="+ time+"&deviceid="+Constants.equipment(BindPhoneActivity.this);
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                Uri uri = Uri.parse(url);
                // Fresco caches by URI; evicting memory and disk entries makes setImageURI fetch a
                // new captcha image instead of reusing a cached one.
                imagePipeline.evictFromMemoryCache(uri);
                imagePipeline.evictFromDiskCache(uri);
                imagePipeline.evictFromCache(uri);
                binding.imgCode.setImageURI(uri);
            }
        });
        binding.sendCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                 httpCode();
            }
        });

        // Install parameters are requested when the stored channel is missing or empty; the
        // invite-code check below can request them again, so one onCreate may start two requests.
        if (SharedPreferenceUtil.INSTANCE.hasKey("bazaar")) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("bazaar", ""))) {
                initChannl();
            }
        }else {
            initChannl();
        }

        if (SharedPreferenceUtil.INSTANCE.hasKey("incode")) {
            // A stored invite code fills the field at once; otherwise initChannl fills it when its
            // callback arrives.
            if (!TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("incode", ""))) {
                binding.yqmPhone.setText(SharedPreferenceUtil.INSTANCE.read("incode", ""));
            } else {
                initChannl();
            }
        }else {
            initChannl();
        }
        initWebview();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // gone.
        timer.cancel();
        super.onDestroy();
    }
    private void initWebview(){
        WebSettings settings = binding.web.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 告诉WebView启用JavaScript执行。默认的是false。
        settings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        // Exposes this activity's @JavascriptInterface methods, here getSlideData, to page scripts
        // under the name "webplus".
        binding.web.addJavascriptInterface(this, "webplus");
        binding.web.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Recorded before the page loads so isVerifyPage tests the page that is actually
                // showing when its script calls the bridge.
                webPageUrl = pageUrl;
                super.onPageStarted(view, pageUrl, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String originUrl) {
                // Below Android O the link is loaded in this WebView by hand and marked handled;
                // from O on, returning false lets the WebView load it itself. Either way
                // navigation stays in the view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(originUrl);
                    return true;
                }
                return false;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        binding.web.loadUrl(AppRequest.INSTANCE.getVerfiyUrl());

        // Remote debugging of web content is turned on only in builds flagged debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


    }

    private void  initChannl (){
        //使用本次安装获取渠道的方法
        ShareInstall.getInstance().getInstallParams(new AppGetInstallListener() {
            @Override
            public void onGetInstallFinish(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //获取到安装参数获取渠道号
                    if (jsonObject.has("channel")) {
                        SharedPreferenceUtil.INSTANCE.insert("bazaar", jsonObject.getString("channel"));
                    }
                    //获取到邀请码
                    if (jsonObject.has("incode")) {
                        SharedPreferenceUtil.INSTANCE.insert("incode", jsonObject.getString("incode"));
                    }
                    // Reads back from storage rather than the JSON, so the field shows the earlier
                    // stored invite code when the parameters lack "incode", or empty if none
                    // exists.
                    binding.yqmPhone.setText(SharedPreferenceUtil.INSTANCE.read("incode",""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    @Override
    void initTile() {
        binding.titleBar.title.setText("绑定手机号");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @JavascriptInterface
    public void getSlideData(String data) {
       if (!isVerifyPage(webPageUrl)) {
           return;
       }
       mCodeBean = CodeBean.objectFromData(data);
    }

    /**
     * Matches only scheme and host against the verify URL. Host case is ignored, the scheme must
     * match exactly, and path and query are not compared. An empty or hostless URL returns false.
     */
    private boolean isVerifyPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri verify = Uri.parse(AppRequest.INSTANCE.getVerfiyUrl());
        return page.getHost() != null && page.getHost().equalsIgnoreCase(verify.getHost())
                && TextUtils.equals(page.getScheme(), verify.getScheme());
    }
    /**
     * Checks are done in order: a bad phone number stops first, then an empty code, and only then
     * is the request sent.
     */
    private void httpUpGet() {
        if (!Constants.validMobile(binding.pwdPhone.getText().toString().trim())) {
            showTip("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
            showTip("请输入验证码");
            return;
        }


        // Argument order must match the bindPhone API method: fixed "6" and "1", stored channel,
        // intent's third-party type, stored openid, avatar and nickname, intent's registration id,
        // phone, SMS code, device id and invite code.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().bindPhone(HeaderUtil.getHeaders(), "6",SharedPreferenceUtil.INSTANCE.read("bazaar",""),
                getIntent().getStringExtra("typeThird"),"1", SharedPreferenceUtil.INSTANCE.read("openid",""),SharedPreferenceUtil.INSTANCE.read("icon",""),SharedPreferenceUtil.INSTANCE.read("nick",""),getIntent().getStringExtra("registrationid")
                , binding.pwdPhone.getText().toString().trim(), binding.pwdCode.getText().toString().trim(),Constants.equipment(BindPhoneActivity.this), binding.yqmPhone.getText().toString().trim()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Assumes bindPhone responses arrive as ThirdResponse; status 1 is success and any
                // other status only shows the server message.
                ThirdResponse getResponse = (ThirdResponse) baseResponse;
                if (getResponse.getStatus() == 1) {
                    SharedPreferenceUtil.INSTANCE.insert("token", getResponse.getData().getToken());
                    SharedPreferenceUtil.INSTANCE.insert("session_id", getResponse.getData().getSession_id());
                    SharedPreferenceUtil.INSTANCE.insert("phone", binding.pwdPhone.getText().toString().trim());
                    showTip(getResponse.getMsg());
                    // "TH" marks the stored login type; username and usersig are saved before
                    // IMLogin uses them.
                    SharedPreferenceUtil.INSTANCE.insert("tyLogin","TH");
                    SharedPreferenceUtil.INSTANCE.insert("userName",getResponse.getData().getUsername());
                    SharedPreferenceUtil.INSTANCE.insert("usersig",getResponse.getData().getUsersig());
                    IMLogin(getResponse.getData().getUsername(),getResponse.getData().getUsersig());

                } else {
                    showTip(getResponse.getMsg());

                }
                return null;
            }
        });

    }
    private void httpCode() {
        if (!Constants.validMobile(binding.pwdPhone.getText().toString().trim())) {
            showTip("请输入正确的手机号");
            return;
        }

        // 拼接参数
        if (null == mCodeBean || TextUtils.isEmpty(mCodeBean.getAli_sessionId())) {
            showTip("请先进行人机验证");
            return;
        }

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("mobile", binding.pwdPhone.getText().toString().trim());
        stringStringMap.put("sms_type", "gsou_reg");
        // The session id comes from storage, not from the slider data; it is empty until a login
        // response has stored one.
        stringStringMap.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id",""));
        stringStringMap.put("utype", "1");
        stringStringMap.put("deviceid", Constants.equipment(this));
        stringStringMap.put("time", time);
        stringStringMap.put("ali_sessionId", mCodeBean.getAli_sessionId());
        stringStringMap.put("ali_token", mCodeBean.getAli_token());
        stringStringMap.put("ali_sig", mCodeBean.getAli_sig());

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCode(HeaderUtil.getHeaders(),stringStringMap), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CodeResponse getResponse = (CodeResponse) baseResponse;
                if (getResponse.getStatus() == 1) {
                    showTip(getResponse.getMsg());
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button clickable.
                    timer.start();
                } else {
                    // After a failed send the verify page reloads so the user can solve a new
                    // slider; mCodeBean keeps its old value until new data arrives.
                    binding.web.reload();
                    showTip(getResponse.getMsg());

                }
                return null;
            }
        });

    }
    //登陆成功登陆IM
    private void IMLogin(String identifiter, String usersig) {
        TUIKit.login(identifiter, usersig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Progress is dismissed in both outcomes; only the error tip is posted to the UI
                // thread explicitly.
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
                // With "isGo" set, this screen finishes and returns to its caller; otherwise
                // MainActivity opens first, then this screen finishes.
                if (SharedPreferenceUtil.INSTANCE.read("isGo",false)){
                    finish();
                }else {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }

            }
        });

    }
}
