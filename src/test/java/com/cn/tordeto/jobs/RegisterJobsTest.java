/*
 * Robolectric tests that create an employer account through RegisterActivity and reset a password
 * through FotPwdActivity, both driven by AppDriver's static helpers. The helpers type into fields,
 * tap views and read the tip that appears. Each SMS code is read from the log of the server
 * reached through AppDriver.server(). The steps must run in order: the slider check is passed
 * through the page's "webplus" bridge, then the code is requested, then the form is submitted. The
 * success and refusal cases are told apart by the tip shown and by whether the activity is
 * finishing.
 */
package com.cn.tordeto.jobs;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.FotPwdActivity;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cn.tordeto.jobs.AppDriver.PHONE;
import static com.cn.tordeto.jobs.AppDriver.advance;
import static com.cn.tordeto.jobs.AppDriver.click;
import static com.cn.tordeto.jobs.AppDriver.expectTip;
import static com.cn.tordeto.jobs.AppDriver.logIn;
import static com.cn.tordeto.jobs.AppDriver.nextStarted;
import static com.cn.tordeto.jobs.AppDriver.open;
import static com.cn.tordeto.jobs.AppDriver.server;
import static com.cn.tordeto.jobs.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register an employer account, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    @Test
    public void registeringWithTheSmsCodeCreatesAnAccountThatLogsIn() {
        click(open(LoginActivity.class), R.id.te_register);
        // Opening RegisterActivity with the intent the login screen started checks that the
        // register link really launches it.
        register(open(RegisterActivity.class, nextStarted(RegisterActivity.class)), "13912340701", "newpass1");
        logIn("13912340701", "newpass1");
    }

    @Test
    public void theCodeIsSentOnlyToAValidPhoneAfterTheSliderAndTheSliderIsAskedForAgainAfterTheCountdown() {
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.re_phone, "1391234070");
        click(reg, R.id.send_code);
        // The number has only ten digits, so the phone check refuses it before the slider is
        // considered.
        expectTip("请输入正确的手机号");

        type(reg, R.id.re_phone, "13912340702");
        // The clock moves on one second before each later tap; the other taps in this file are
        // spaced the same way.
        advance(1000);
        click(reg, R.id.send_code);
        expectTip("请先进行人机验证");
        // No SMS code was logged for this phone, so the refusal happened before any request
        // reached the server.
        assertNull(server().lastSmsCode("13912340702"));

        passSlider(reg);
        advance(1000);
        click(reg, R.id.send_code);
        expectTip("验证码已发送");
        // Running the clock a full minute lets the resend countdown end, after which the button
        // text changes and the slider is required again.
        advance(60_000);
        assertEquals("重新获取", ((TextView) reg.findViewById(R.id.send_code)).getText().toString());
        click(reg, R.id.send_code);
        expectTip("请先进行人机验证");
    }

    @Test
    public void registeringNeedsCodeAndAPasswordOf6To16AndRefusesAWrongCodeOrARegisteredPhone() {
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.re_phone, "13912340703");
        sendCode(reg);
        String code = server().lastSmsCode("13912340703");

        submitRegistration(reg, "", "newpass1");
        expectTip("请输入验证码");
        // A password of one space is refused as empty, so the check looks at the trimmed text.
        submitRegistration(reg, code, " ");
        expectTip("请输入密码");
        submitRegistration(reg, code, "12345");
        expectTip("请输入6至16位密码");
        submitRegistration(reg, wrong(code), "newpass1");
        expectTip("验证码错误或已过期");
        // 17 characters is one past the upper bound, while 5 characters above is one below the
        // lower bound.
        submitRegistration(reg, code, "12345678901234567");
        expectTip("请输入6至16位密码");

        // PHONE is AppDriver's account that already exists, so the valid code and password are
        // still refused for this phone.
        type(reg, R.id.re_phone, PHONE);
        submitRegistration(reg, code, "newpass1");
        expectTip("该手机号已注册，请直接登录");
        // Every refusal leaves the page open; only a success finishes it.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resettingAForgottenPasswordWithTheSmsCodeLetsTheNewPasswordLogIn() {
        register(open(RegisterActivity.class), "13912340801", "oldpass1");

        click(open(LoginActivity.class), R.id.te_pwd);
        Intent forgot = nextStarted(FotPwdActivity.class);
        // The login screen's forgot-password link passes type "1", which the next test builds by
        // hand.
        assertEquals("1", forgot.getStringExtra("type"));
        FotPwdActivity fot = open(FotPwdActivity.class, forgot);
        type(fot, R.id.pwd_phone, "13912340801");
        click(fot, R.id.send_code);
        expectTip("验证码已发送");
        type(fot, R.id.pwd_code, server().lastSmsCode("13912340801"));
        type(fot, R.id.pwd_pwd, "newpass2");
        click(fot, R.id.pwd_bt);
        expectTip("密码重置成功，请重新登录");
        // A successful reset closes the page, and the login that follows proves the new password
        // is stored.
        assertTrue(fot.isFinishing());

        logIn("13912340801", "newpass2");
    }

    @Test
    public void resettingNeedsARegisteredPhoneTheRightCodeAndAPasswordOf6To16() {
        FotPwdActivity fot = open(FotPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FotPwdActivity.class).putExtra("type", "1"));
        type(fot, R.id.pwd_phone, "1391234080");
        click(fot, R.id.send_code);
        expectTip("请输入正确的手机号");

        type(fot, R.id.pwd_phone, "13912340802");
        advance(1000);
        click(fot, R.id.send_code);
        // An unregistered phone is refused before any code is sent, as the null log entry shows.
        expectTip("该手机号未注册");
        assertNull(server().lastSmsCode("13912340802"));
        // The phone check also runs on submit, not only on sending the code.
        type(fot, R.id.pwd_phone, "1391234080");
        submitReset(fot, "123456", "newpass2");
        expectTip("请输入正确的手机号");

        type(fot, R.id.pwd_phone, PHONE);
        advance(1000);
        click(fot, R.id.send_code);
        expectTip("验证码已发送");
        String code = server().lastSmsCode(PHONE);
        submitReset(fot, "", "newpass2");
        expectTip("请输入验证码");
        submitReset(fot, code, "");
        expectTip("请输入密码");
        submitReset(fot, code, "12345");
        expectTip("请输入6至16位密码");
        submitReset(fot, wrong(code), "newpass2");
        expectTip("验证码错误或已过期");
        assertFalse(fot.isFinishing());
    }

    /** Registers through RegisterActivity: slider, SMS code from the server's log, password, submit. */
    private static void register(RegisterActivity reg, String phone, String password) {
        type(reg, R.id.re_phone, phone);
        sendCode(reg);
        submitRegistration(reg, server().lastSmsCode(phone), password);
        expectTip("注册成功");
        // The activity finishing is what shows that the registration was accepted, besides the
        // tip.
        assertTrue(reg.isFinishing());
    }

    /** The slider page hands its passed check to the "webplus" bridge, which then lets the code be sent. */
    private static void passSlider(RegisterActivity reg) {
        // The shadow of the WebView keeps the objects added as JavaScript interfaces. The one
        // registered as "webplus" is the activity itself, so calling getSlideData with the
        // server's slide data stands in for the page script reporting a passed check.
        WebView web = reg.findViewById(R.id.web);
        ((RegisterActivity) shadowOf(web).getJavascriptInterface("webplus")).getSlideData(server().slideData());
    }

    private static void sendCode(RegisterActivity reg) {
        passSlider(reg);
        click(reg, R.id.send_code);
        expectTip("验证码已发送");
    }

    private static void submitRegistration(RegisterActivity reg, String code, String password) {
        // Both fields are set on every call, so an empty string clears what an earlier call typed.
        type(reg, R.id.re_code, code);
        type(reg, R.id.re_pwd, password);
        advance(1000);
        click(reg, R.id.re_bt);
    }

    private static void submitReset(FotPwdActivity fot, String code, String password) {
        type(fot, R.id.pwd_code, code);
        type(fot, R.id.pwd_pwd, password);
        advance(1000);
        click(fot, R.id.pwd_bt);
    }

    private static String wrong(String code) {
        // Returns a six-digit code that differs from the real one: "000000" unless that is the
        // real code, in which case "111111".
        return code.equals("000000") ? "111111" : "000000";
    }
}
