/*
 * Drives third-party sign-in. A platform icon on LoginActivity opens BindPhoneActivity for an
 * account that is not yet bound. The test then passes the slider check through the page's webplus
 * bridge, requests an SMS code from the test server, and binds. Once bound, the same icon logs
 * straight into MainActivity. The failure test shows that each missing or wrong step keeps the
 * user on the bind screen with a tip and no token.
 */
package com.cn.tordeto.jobs;

import android.content.Intent;
import android.webkit.WebView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.BindPhoneActivity;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.MainActivity;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.tools.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static com.cn.tordeto.jobs.AppDriver.advance;
import static com.cn.tordeto.jobs.AppDriver.click;
import static com.cn.tordeto.jobs.AppDriver.expectTip;
import static com.cn.tordeto.jobs.AppDriver.nextStarted;
import static com.cn.tordeto.jobs.AppDriver.open;
import static com.cn.tordeto.jobs.AppDriver.server;
import static com.cn.tordeto.jobs.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with QQ, WeChat or Weibo; bind a phone to a new third-party account. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginJobsTest {

    /** Taps a platform icon on LoginActivity and returns the intent of the bind-phone screen it opens (status 301). */
    private static Intent signInWith(int icon, String typeThird) {
        LoginActivity login = open(LoginActivity.class);
        click(login, icon);
        Intent bind = nextStarted(BindPhoneActivity.class);
        // The bind intent must carry the platform type and a registrationid.
        assertEquals(typeThird, bind.getStringExtra("typeThird"));
        assertNotNull(bind.getStringExtra("registrationid"));
        return bind;
    }

    /** Lets the verification page start in the WebView, then hands its bridge the given slide data. */
    private static void slide(BindPhoneActivity bind, String pageUrl, String data) {
        WebView web = bind.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        // The bind screen must have loaded the verify URL. onPageStarted then reports which page
        // is open, and the bridge's slide data only counts when that page is the verify page, as
        // the other-host case shows.
        assertEquals(AppRequest.INSTANCE.getVerfiyUrl(), shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageStarted(web, pageUrl, null);
        ((BindPhoneActivity) shadow.getJavascriptInterface("webplus")).getSlideData(data);
    }

    @Test
    public void bindingAPhoneLogsInAndTheSameQqAccountThenLogsStraightIn() {
        String phone = "13912340601";
        BindPhoneActivity bind = open(BindPhoneActivity.class, signInWith(R.id.login_qq, "qq"));
        slide(bind, AppRequest.INSTANCE.getVerfiyUrl(), server().slideData());
        type(bind, R.id.pwd_phone, phone);
        click(bind, R.id.send_code);
        expectTip("验证码已发送");
        type(bind, R.id.pwd_code, server().lastSmsCode(phone));
        click(bind, R.id.bind_bt);
        nextStarted(MainActivity.class);
        assertTrue(bind.isFinishing());
        // A bound third-party login stores tyLogin "TH", the phone and a chat usersig.
        assertEquals("TH", SharedPreferenceUtil.INSTANCE.read("tyLogin", ""));
        assertEquals(phone, SharedPreferenceUtil.INSTANCE.read("phone", ""));
        assertFalse(SharedPreferenceUtil.INSTANCE.read("usersig", "").isEmpty());

        // Removing token and tyLogin leaves the user logged out, and the now-bound QQ account logs
        // in without the bind screen.
        SharedPreferenceUtil.INSTANCE.remove("token");
        SharedPreferenceUtil.INSTANCE.remove("tyLogin");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_qq);
        nextStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(SharedPreferenceUtil.INSTANCE.read("token", "").isEmpty());
        assertEquals("TH", SharedPreferenceUtil.INSTANCE.read("tyLogin", ""));
        assertEquals(phone, SharedPreferenceUtil.INSTANCE.read("phone", ""));
    }

    @Test
    public void aBadPhoneNoSliderCheckAndAMissingOrWrongCodeKeepTheUserOnBindPhone() {
        String phone = "13912340602";
        BindPhoneActivity bind = open(BindPhoneActivity.class, signInWith(R.id.login_weibo, "sina"));
        // A ten-digit number is rejected before any slider check is needed.
        type(bind, R.id.pwd_phone, "1391234060");
        click(bind, R.id.send_code);
        expectTip("请输入正确的手机号");

        // Slide data from a page of another host is not taken.
        slide(bind, "https://elsewhere.example/", server().slideData());
        type(bind, R.id.pwd_phone, phone);
        advance(1000);
        click(bind, R.id.send_code);
        expectTip("请先进行人机验证");

        // Binding with an empty code asks for the code before anything else.
        click(bind, R.id.bind_bt);
        expectTip("请输入验证码");

        slide(bind, AppRequest.INSTANCE.getVerfiyUrl(), server().slideData());
        advance(1000);
        click(bind, R.id.send_code);
        expectTip("验证码已发送");
        String code = server().lastSmsCode(phone);
        // Picks a six-digit code that is sure to differ from the one sent.
        type(bind, R.id.pwd_code, code.equals("000000") ? "111111" : "000000");
        advance(1000);
        click(bind, R.id.bind_bt);
        expectTip("验证码错误或已过期");
        // A wrong code starts no activity and stores no token.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
    }
}
