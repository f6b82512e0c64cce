package com.cn.tordeto.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.MainActivity;
import com.cn.tordeto.api.Api;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.CodeResponse;
import com.cn.tordeto.api.bean.response.RegResponse;
import com.cn.tordeto.server.BackendServer;
import com.cn.tordeto.tools.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would, against the backend's replacement running in this process. */
public final class AppDriver {

    /** The seeded employer account of the backend's replacement. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private static BackendServer server;

    private AppDriver() {
    }

    /** One backend for the whole run: the app reads its address once, when AppRequest is first used. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("tordeto.accounturl", server.baseUrl());
            System.setProperty("tordeto.accounturlnew", server.baseUrl());
        }
        return server;
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper, and lets the network threads answer, until the condition holds (thirty seconds at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's clock run on, for delays such as the splash screen's. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Makes a page's JS bridge call as a WebView does, on a thread of its own, and fails with what it throws. */
    public static void onBridgeThread(Runnable call) {
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(call);
        bridge.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (thrown[0] != null) {
            throw new AssertionError("the bridge call threw", thrown[0]);
        }
    }

    /** Waits for the app to start an activity, and returns the intent it started it with (permission requests are passed over). */
    public static Intent nextStarted(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitUntil("start of " + expected.getSimpleName(), () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for a tip (toast) with this text; the tips shown up to then are used up, so a later call needs a new one. */
    public static void expectTip(String text) {
        waitUntil("tip \"" + text + "\"", () -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    /** The TextView under view that shows exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
    }

    /** Registers a new account with this phone and AppDriver's password through the app's own Api calls, as the register screen does. */
    public static String newAccount(String phone) {
        Map<String, String> params = new Gson().fromJson(server().slideData(), new TypeToken<Map<String, String>>() {
        }.getType());
        params.put("mobile", phone);
        params.put("sms_type", "reg");
        Api api = AppRequest.INSTANCE.getApi();
        CodeResponse sent = api.sendCode(HeaderUtil.getHeaders(), params).toBlocking().first();
        RegResponse reg = api.reg(HeaderUtil.getHeaders(), "6", 1, 1, phone, PASSWORD, 1, server().lastSmsCode(phone),
                sent.getData(), "", "", "").toBlocking().first();
        assertEquals(reg.getMsg(), 1, reg.getStatus());
        return phone;
    }

    /** Logs in with the phone and password on LoginActivity the way a user does, and returns once MainActivity is asked for. */
    public static void logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, com.cn.tordeto.R.id.login_phone, phone);
        type(login, com.cn.tordeto.R.id.login_pwd, password);
        click(login, com.cn.tordeto.R.id.login);
        nextStarted(MainActivity.class);
        assertNotNull(SharedPreferenceUtil.INSTANCE.read("token", ""));
    }
}
