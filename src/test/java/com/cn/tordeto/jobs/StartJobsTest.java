/*
 * Covers the start-up path. SplashActivity chooses between intro and login by the firstlogin
 * preference, and drops a stored token the server refuses. IntroActivity shows an agreement
 * dialog, then pages to a next button that leads to PermissionDesActivity, and confirming there
 * opens login and stores firstlogin=1. State left by an earlier step changes what a later screen
 * in the same test shows, as with the agreement not being asked twice.
 */
package com.cn.tordeto.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.IntroActivity;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.PermissionDesActivity;
import com.cn.tordeto.activity.SplashActivity;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.cn.tordeto.jobs.AppDriver.advance;
import static com.cn.tordeto.jobs.AppDriver.click;
import static com.cn.tordeto.jobs.AppDriver.nextStarted;
import static com.cn.tordeto.jobs.AppDriver.open;
import static com.cn.tordeto.jobs.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and choose the first screen, accept the agreement and see the intro, read why permissions are needed. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void firstStartGoesToTheIntroAndLaterStartsToLoginAfterTheDelay() {
        // With no firstlogin stored, the splash finishes at once and starts the intro.
        assertTrue(open(SplashActivity.class).isFinishing());
        nextStarted(IntroActivity.class);

        // With firstlogin=1 the splash goes to login only after a delay: nothing has started at
        // 3000 ms, and LoginActivity has started by 4000 ms.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "firstlogin", 1);
        open(SplashActivity.class);
        advance(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        advance(1000);
        nextStarted(LoginActivity.class);
    }

    @Test
    public void aStoredTokenThatTheServerRefusesIsRemoved() {
        // The refused token and session_id are removed while the stored phone is kept.
        SharedPreferenceUtil.INSTANCE.insert("token", "no-such-token");
        SharedPreferenceUtil.INSTANCE.insert("session_id", "no-such-session");
        SharedPreferenceUtil.INSTANCE.insert("phone", AppDriver.PHONE);
        open(SplashActivity.class);
        waitUntil("token removed", () -> !SharedPreferenceUtil.INSTANCE.hasKey("token"));
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("session_id"));
        assertTrue(SharedPreferenceUtil.INSTANCE.hasKey("phone"));
    }

    @Test
    public void agreeingToTheAgreementAndPassingTheIntroLeadsThroughThePermissionsToLogin() {
        IntroActivity intro = open(IntroActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Agreeing closes the dialog and turns isFirstEnterApp true.
        agreement.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(IntroActivity.isFirstEnterApp());

        View next = intro.findViewById(R.id.next_btn);
        // Paging the banner to item 2 makes next_btn visible.
        findPager(intro.findViewById(R.id.banner)).setCurrentItem(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        nextStarted(PermissionDesActivity.class);

        PermissionDesActivity permissions = open(PermissionDesActivity.class);
        assertEquals("使用相机", ((TextView) permissions.findViewById(R.id.per2).findViewById(R.id.per_name_tv)).getText());
        click(permissions, R.id.confirm_btn);
        nextStarted(LoginActivity.class);
        // Confirming the permissions screen stores firstlogin as 1.
        assertEquals(1, (int) (Integer) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "firstlogin", 0));

        // The permissions were read once, so the intro goes straight on to login from now on.
        Activity again = open(IntroActivity.class);
        // If the latest dialog is still the first one, the second intro showed no agreement.
        assertSame("the agreement is not asked again", agreement, ShadowDialog.getLatestDialog());
        again.findViewById(R.id.next_btn).performClick();
        nextStarted(LoginActivity.class);
    }

    @Test
    public void decliningTheAgreementClosesTheAppAndAsksAgainNextTime() {
        IntroActivity intro = open(IntroActivity.class);
        // isFirstEnterApp stays false until the user agrees; cancelling finishes the intro and
        // keeps it false, so the next intro asks again.
        assertFalse("not agreed while the agreement is open", IntroActivity.isFirstEnterApp());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(intro.isFinishing());
        assertFalse(IntroActivity.isFirstEnterApp());
        open(IntroActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static ViewPager findPager(View view) {
        // Depth-first search for the first ViewPager inside the banner; a null result makes
        // setCurrentItem throw.
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }
}
