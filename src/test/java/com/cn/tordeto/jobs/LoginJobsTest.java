/*
 * Robolectric tests of the phone-and-password login screen against the backend behind AppDriver. A
 * good login must start MainActivity, finish the login screen and store token, usersig, tyLogin
 * and phone in SharedPreferenceUtil. A short phone number, a blank password or a wrong password
 * each show their own tip and store no token.
 */
package com.cn.tordeto.jobs;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.MainActivity;
import com.cn.tordeto.tools.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cn.tordeto.jobs.AppDriver.PASSWORD;
import static com.cn.tordeto.jobs.AppDriver.PHONE;
import static com.cn.tordeto.jobs.AppDriver.click;
import static com.cn.tordeto.jobs.AppDriver.expectTip;
import static com.cn.tordeto.jobs.AppDriver.nextStarted;
import static com.cn.tordeto.jobs.AppDriver.open;
import static com.cn.tordeto.jobs.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void loggingInStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone, PHONE);
        type(login, R.id.login_pwd, PASSWORD);
        click(login, R.id.login);
        nextStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        // Both keys must be non-empty; read returns "" for a missing key, so absence also fails.
        assertFalse(SharedPreferenceUtil.INSTANCE.read("token", "").isEmpty());
        assertFalse(SharedPreferenceUtil.INSTANCE.read("usersig", "").isEmpty());
        assertEquals("User", SharedPreferenceUtil.INSTANCE.read("tyLogin", ""));
        assertEquals(PHONE, SharedPreferenceUtil.INSTANCE.read("phone", ""));

        MainActivity main = open(MainActivity.class);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aBadPhoneAnEmptyPasswordOrAWrongPasswordKeepTheUserOnLogin() {
        LoginActivity login = open(LoginActivity.class);
        // Ten digits, one short of the shared PHONE, draw the phone tip before any server call.
        type(login, R.id.login_phone, "1380000000");
        type(login, R.id.login_pwd, PASSWORD);
        click(login, R.id.login);
        expectTip("请输入正确的手机号");

        type(login, R.id.login_phone, PHONE);
        // Two spaces draw the same tip as an empty password.
        type(login, R.id.login_pwd, "  ");
        click(login, R.id.login);
        expectTip("请输入密码");

        type(login, R.id.login_pwd, "wrong-password");
        click(login, R.id.login);
        expectTip("手机号或密码错误");
        // After all three refusals no activity has been started and the token key does not exist
        // at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
    }
}
