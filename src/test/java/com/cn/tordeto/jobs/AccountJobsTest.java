/*
 * Runs account jobs end to end through AppDriver. Each test logs in on the real login screen,
 * clicks and types on the account screens, and waits for a tip or the next started activity. It
 * then checks the stored token and newPhone values, the chat login or the backend's log. Tests
 * that really change a password or phone first register a fresh number with newAccount; the seeded
 * PHONE account is used only where no credential ends up changed.
 */
package com.cn.tordeto.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.FotPwdActivity;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.NewPhoneActivity;
import com.cn.tordeto.activity.SettingActivity;
import com.cn.tordeto.activity.UpdatePhoneActivity;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static com.cn.tordeto.jobs.AppDriver.PASSWORD;
import static com.cn.tordeto.jobs.AppDriver.findText;
import static com.cn.tordeto.jobs.AppDriver.PHONE;
import static com.cn.tordeto.jobs.AppDriver.advance;
import static com.cn.tordeto.jobs.AppDriver.click;
import static com.cn.tordeto.jobs.AppDriver.expectTip;
import static com.cn.tordeto.jobs.AppDriver.logIn;
import static com.cn.tordeto.jobs.AppDriver.nextStarted;
import static com.cn.tordeto.jobs.AppDriver.open;
import static com.cn.tordeto.jobs.AppDriver.server;
import static com.cn.tordeto.jobs.AppDriver.type;
import static com.cn.tordeto.jobs.AppDriver.waitUntil;
import static com.cn.tordeto.jobs.AppDriver.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Change the password, change the bound phone, log out, forced sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void changingThePasswordEndsTheSessionAndTheNewPasswordLogsIn() {
        // Registered fresh with AppDriver's PASSWORD; its password is changed below, so no other
        // test logs in with it.
        String phone = newAccount("13912340901");
        logIn(phone, PASSWORD);
        click(open(SettingActivity.class), R.id.update_pwd);
        // Opening with the intent the settings screen started, rather than a new one, keeps
        // whatever extras it set.
        FotPwdActivity change = open(FotPwdActivity.class, nextStarted(FotPwdActivity.class));
        // The phone field stays hidden here, and the code sent next goes to the logged-in
        // account's number, which lastSmsCode reads below.
        assertEquals(View.GONE, change.findViewById(R.id.lay_phone).getVisibility());
        click(change, R.id.send_code);
        expectTip("验证码已发送");
        type(change, R.id.pwd_code, server().lastSmsCode(phone));
        type(change, R.id.pwd_pwd, "654321");
        click(change, R.id.pwd_bt);
        nextStarted(LoginActivity.class);
        // Success both removes the token and sends the app to LoginActivity.
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
        assertEquals("001", SharedPreferenceUtil.INSTANCE.read("newPhone", ""));

        // logIn fails unless MainActivity is started, so this proves the backend took the new
        // password.
        logIn(phone, "654321");
    }

    @Test
    public void aPasswordChangeNeedsACodeAPasswordOfSixToSixteenAndTheRightCode() {
        logIn(PHONE, PASSWORD);
        // Opened directly with the type extra "2" instead of through settings; only wrong input is
        // tried, so the seeded account keeps its password.
        FotPwdActivity change = open(FotPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), FotPwdActivity.class).putExtra("type", "2"));
        type(change, R.id.pwd_pwd, "654321");
        click(change, R.id.pwd_bt);
        expectTip("请输入验证码");

        type(change, R.id.pwd_code, "000000");
        // A lone space counts as no password.
        type(change, R.id.pwd_pwd, " ");
        advance(1000);
        click(change, R.id.pwd_bt);
        expectTip("请输入密码");

        // Five characters, one short of the six to sixteen allowed.
        type(change, R.id.pwd_pwd, "12345");
        advance(1000);
        click(change, R.id.pwd_bt);
        expectTip("请输入6至16位密码");

        type(change, R.id.pwd_pwd, "654321");
        advance(1000);
        click(change, R.id.pwd_bt);
        // Every local check passes now, so this tip comes from the backend rejecting the code
        // 000000.
        expectTip("验证码错误或已过期");
        // A rejected change leaves the screen open and the session kept.
        assertFalse(change.isFinishing());
        assertTrue(SharedPreferenceUtil.INSTANCE.hasKey("token"));
    }

    @Test
    public void changingTheBoundPhoneChecksTheOldOneThenLogsInWithTheNewOne() {
        String oldPhone = newAccount("13912341001");
        String newPhone = "13912341002";
        logIn(oldPhone, PASSWORD);
        click(open(SettingActivity.class), R.id.update_phone);
        UpdatePhoneActivity old = open(UpdatePhoneActivity.class, nextStarted(UpdatePhoneActivity.class));
        click(old, R.id.send_code);
        expectTip("验证码已发送");
        type(old, R.id.pwd_code, server().lastSmsCode(oldPhone));
        click(old, R.id.Bt);

        NewPhoneActivity bind = open(NewPhoneActivity.class, nextStarted(NewPhoneActivity.class));
        // The old-phone screen finishes once the new-number screen is started.
        assertTrue(old.isFinishing());
        type(bind, R.id.new_num, newPhone);
        click(bind, R.id.send_code);
        expectTip("验证码已发送");
        type(bind, R.id.pwd_code, server().lastSmsCode(newPhone));
        click(bind, R.id.comm_bt);
        nextStarted(LoginActivity.class);
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
        assertEquals(newPhone, SharedPreferenceUtil.INSTANCE.read("newPhone", ""));

        // Logging in with the new number and the unchanged PASSWORD shows the binding reached the
        // backend.
        logIn(newPhone, PASSWORD);
    }

    @Test
    public void aPhoneChangeNeedsTheOldCodeAndAValidFreeNewNumberWithItsCode() {
        logIn(PHONE, PASSWORD);
        UpdatePhoneActivity old = open(UpdatePhoneActivity.class);
        click(old, R.id.Bt);
        expectTip("请填写验证码");
        type(old, R.id.pwd_code, "000000");
        click(old, R.id.Bt);
        expectTip("验证码错误或已过期");
        assertFalse(old.isFinishing());

        NewPhoneActivity bind = open(NewPhoneActivity.class);
        // Ten digits are refused before any request, both for sending a code and for submitting.
        type(bind, R.id.new_num, "1391234100");
        click(bind, R.id.send_code);
        expectTip("请输入手机号");
        click(bind, R.id.comm_bt);
        expectTip("请输入手机号");
        type(bind, R.id.new_num, "13912341003");
        click(bind, R.id.comm_bt);
        expectTip("请输入验证码");
        // PHONE is the seeded account's own number, so the backend refuses to send a code to it.
        type(bind, R.id.new_num, PHONE);
        click(bind, R.id.send_code);
        expectTip("该手机号已被绑定");
        assertFalse(bind.isFinishing());
    }

    @Test
    public void loggingOutEndsTheSessionAndTheChatLoginAndReturnsToLogin() {
        logIn(PHONE, PASSWORD);
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.set_qut);
        // getLatestDialog returns the dialog created most recently, here the logout confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(findText(confirm.getWindow().getDecorView(), "确认退出登录？").isShown());
        findText(confirm.getWindow().getDecorView(), "取消").performClick();
        assertFalse(confirm.isShowing());
        // Cancelling closes the dialog and keeps the session.
        assertTrue(SharedPreferenceUtil.INSTANCE.hasKey("token"));

        click(settings, R.id.set_qut);
        confirm = ShadowDialog.getLatestDialog();
        findText(confirm.getWindow().getDecorView(), "确认").performClick();
        nextStarted(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
        // No chat user remains logged in, and the backend's log shows it answered the logout
        // request.
        assertNull(TIMManager.getInstance().getLoginUser());
        assertTrue(server().log().contains("POST member/logout -> 1 退出成功"));
    }

    @Test
    public void aForcedSignOutClearsTheSessionAndLoginTellsWhy() {
        logIn(PHONE, PASSWORD);
        SettingActivity settings = open(SettingActivity.class);
        // Triggers the chat kit's forced sign-out; the app leaves the open screen for
        // LoginActivity without any tap.
        TUIKit.forceOffline();
        Intent toLogin = nextStarted(LoginActivity.class);
        assertTrue(toLogin.getBooleanExtra("onForceOffline", false));
        assertTrue(settings.isFinishing());
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));

        // Opening LoginActivity with the very intent the app started checks that its
        // onForceOffline extra brings up the notice.
        open(LoginActivity.class, toLogin);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        String text = ((TextView) notice.findViewById(R.id.title_tv)).getText().toString();
        // The text is passed as the message, so a failure shows what the notice said.
        assertTrue(text, text.startsWith("您的帐号于") && text.contains("在另一台手机上登录"));
        notice.findViewById(R.id.confirm_btn).performClick();
        assertFalse(notice.isShowing());
    }


}
