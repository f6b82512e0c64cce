/*
 * Drives the app's main shell under Robolectric against AppDriver's test server. Each test opens
 * real activities and then acts through views, the chat SDK or the RxBus. It checks the shown
 * fragment, dialogs, started intents and the server's request log. Server effects are counted as
 * log lines that contain a fragment such as "spot/heartbeat -> 1": a test takes a count before
 * acting and then waits for it to rise, because earlier starts may already have logged the same
 * line. settle idles the main looper for a fixed time so late replies land before a test asserts
 * that nothing happened.
 */
package com.cn.tordeto.jobs;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.AboutUsActivity;
import com.cn.tordeto.activity.MainActivity;
import com.cn.tordeto.activity.MinePartActivity;
import com.cn.tordeto.activity.OpinionActivity;
import com.cn.tordeto.activity.PropWebActivity;
import com.cn.tordeto.activity.WebActivity;
import com.cn.tordeto.fragment.HomeSerchFragment;
import com.cn.tordeto.fragment.TaskFragment;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.im.fragment.ConversationFragment;
import com.cn.tordeto.service.HeartBeatService;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.CommomDialog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.cn.tordeto.jobs.AppDriver.PASSWORD;
import static com.cn.tordeto.jobs.AppDriver.PHONE;
import static com.cn.tordeto.jobs.AppDriver.advance;
import static com.cn.tordeto.jobs.AppDriver.click;
import static com.cn.tordeto.jobs.AppDriver.expectTip;
import static com.cn.tordeto.jobs.AppDriver.logIn;
import static com.cn.tordeto.jobs.AppDriver.nextStarted;
import static com.cn.tordeto.jobs.AppDriver.open;
import static com.cn.tordeto.jobs.AppDriver.server;
import static com.cn.tordeto.jobs.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main shell, offer an app update, usage reports and the heartbeat setting, heartbeat service,
 * about the app and checking for updates, get the job-seeker app.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @After
    public void restoreTheRelease() {
        // Version 11 / 1.1.0 produces no update offer (see the forced-update test), so restoring
        // it after each test keeps any newer release published by one test out of the next.
        server().publishVersion("com", 11, "1.1.0", "1");
    }

    @Test
    public void theMainScreenSignsIntoChatSwitchesTabsAndCountsUnreadMessages() {
        logIn(PHONE, PASSWORD);
        // Signing out of chat first means opening MainActivity has to sign in again; the next
        // assert checks it signed in as the stored userName.
        TIMManager.getInstance().logout(null);
        MainActivity main = open(MainActivity.class);
        assertEquals(SharedPreferenceUtil.INSTANCE.read("userName", ""), TIMManager.getInstance().getLoginUser());
        assertTrue(shown(main) instanceof HomeSerchFragment);
        TextView badge = badge(main);
        // With no unread messages the badge is not visible, whether hidden or gone.
        assertNotEquals(View.VISIBLE, badge.getVisibility());

        TIMConversation chat = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "per2001");
        // One received C2C message from per2001 makes the badge visible with the text "1".
        chat.receive("per2001", "您好，还招人吗？");
        advance(100);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // 1 + 98 = 99 unread messages, and the badge then reads "99+" rather than "99".
        for (int i = 0; i < 98; i++) {
            chat.receive("per2001", "在吗");
        }
        assertEquals("99+", badge.getText().toString());

        // INDEXTOTASK with extra "1" moves the bar to tab 1, shows TaskFragment and sets the
        // static MainActivity.isSelectScore flag.
        RxBus.getDefault().post(new EventType().setType(EventType.INDEXTOTASK).setExtra("1"));
        advance(0);
        assertEquals(1, bar(main).getCurrentSelectedPosition());
        assertTrue(shown(main) instanceof TaskFragment);
        assertTrue(MainActivity.isSelectScore);
        // Posting an event of type 31 brings the bar back to tab 0 and the home search fragment.
        RxBus.getDefault().post(new EventType().setType(31));
        advance(0);
        assertEquals(0, bar(main).getCurrentSelectedPosition());
        assertTrue(shown(main) instanceof HomeSerchFragment);

        // The extra change=2 opens MainActivity on the conversation list instead of home.
        MainActivity messages = open(MainActivity.class, new Intent(main, MainActivity.class).putExtra("change", 2));
        assertTrue(shown(messages) instanceof ConversationFragment);
    }

    @Test
    public void aDeniedCameraIsToldOnTheMainScreen() {
        MainActivity main = open(MainActivity.class);
        // Opening the shell requests permissions with the camera first; the test denies every
        // requested permission, not only the camera, and the camera tip must still appear.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        expectTip("您还没有开通相机权限");
    }

    @Test
    public void backTwiceWithinASecondExitsAndEvent39ClosesTheMainScreenAndSignsOutOfChat() throws InterruptedException {
        logIn(PHONE, PASSWORD);
        MainActivity main = open(MainActivity.class);
        // The first press only shows the press-again tip.
        main.onBackPressed();
        expectTip("再按一次退出App");
        // Sleeping 1200 ms puts the next press outside the one-second window, so it only warns
        // again; the third press comes right after and falls within the window, so it finishes.
        Thread.sleep(1200);
        main.onBackPressed();
        assertFalse("a second press after a second only warns again", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup() runs the full lifecycle, after which the shell has signed in to chat as the
        // stored user.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(SharedPreferenceUtil.INSTANCE.read("userName", ""), TIMManager.getInstance().getLoginUser());
        // The FILISH event finishes the shell with no time advanced, and destroying it then leaves
        // no chat login user.
        RxBus.getDefault().post(new EventType().setType(EventType.FILISH));
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertNull(TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aNewerReleaseIsOfferedOnStartAndUpgradeOpensItsDownload() {
        // Code 12 is above the restored 11, so the start-up check offers 1.2.0; with the last
        // argument "1" the offer has a later option, while "2" in the next test has none.
        server().publishVersion("com", 12, "1.2.0", "1");
        open(MainActivity.class);
        CommomDialog offer = updateOffer();
        assertTrue(hasText(offer, "发现新版本1.2.0"));
        clickText(offer, "立即升级");
        // Upgrading opens the employer APK on the test server as an ACTION_VIEW and dismisses this
        // optional offer.
        assertEquals(server().baseUrl() + "download/employer.apk", nextView().getDataString());
        assertFalse(offer.isShowing());
    }

    @Test
    public void aForcedUpdateStaysALaterOneCanBePutOffAndTheInstalledVersionIsNotOffered() {
        server().publishVersion("com", 12, "1.2.0", "2");
        open(MainActivity.class);
        CommomDialog forced = updateOffer();
        // With type "2" there is no later button, and the offer stays up after upgrading.
        assertFalse(hasText(forced, "下次再说"));
        clickText(forced, "立即升级");
        nextView();
        assertTrue(forced.isShowing());

        // Clearing the shadow's shown-dialog list stops offer() from finding the previous step's
        // dialog.
        ShadowDialog.reset();
        server().publishVersion("com", 12, "1.2.0", "1");
        open(MainActivity.class);
        CommomDialog later = updateOffer();
        clickText(later, "下次再说");
        assertFalse(later.isShowing());
        // Putting the update off opens no link.
        assertNull(view());

        ShadowDialog.reset();
        server().publishVersion("com", 11, "1.1.0", "1");
        // The version-request count is taken before opening, so a rise proves this start ran its
        // check; settle then lets the reply arrive before the test asserts there is no offer.
        int asked = count("appsystem/getcomversion");
        open(MainActivity.class);
        waitUntil("the version check", () -> count("appsystem/getcomversion") > asked);
        settle();
        assertNull(offer());
    }

    @Test
    public void theMainScreenReportsTheVisitStartsTheHeartbeatAndReportsAPublishAdTap() {
        logIn(PHONE, PASSWORD);
        // Both counts are taken before opening because earlier starts may already have logged
        // these reports.
        int visits = count("spot/homepage -> 1");
        int options = count("spot/option -> 1");
        MainActivity main = open(MainActivity.class);
        waitUntil("the visit report", () -> count("spot/homepage -> 1") > visits && count("spot/option -> 1") > options);
        Intent service = nextService();
        assertEquals(HeartBeatService.class.getName(), service.getComponent().getClassName());
        // The heartbeat service is started with a 60-second interval in the extra hearbeat_time.
        assertEquals(60, service.getIntExtra("hearbeat_time", 0));
        // Reporting the heartbeat service as running to the shadow ActivityManager makes the next
        // start skip it; after settle, no started service is queued.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = service.getComponent();
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        int again = count("spot/option -> 1");
        open(MainActivity.class);
        waitUntil("the second start's report", () -> count("spot/option -> 1") > again);
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        int ads = count("spot/ad -> 1");
        // The index button opens a publish dialog whose ad image shows once loaded; tapping the ad
        // opens PropWebActivity on the mall page and logs an ad report.
        click(main, R.id.ma_iv_index);
        View ad = adImage();
        waitUntil("the publish dialog's ad", () -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        assertEquals(server().baseUrl() + "web/mall", nextStarted(PropWebActivity.class).getStringExtra("url"));
        waitUntil("the ad report", () -> count("spot/ad -> 1") > ads);
    }

    @Test
    public void theHeartbeatServiceBeatsAtTheIntervalTheServerSetUntilItStops() {
        open(MainActivity.class);
        Intent started = nextService();
        int beats = count("spot/heartbeat -> 1");
        // The service is started with flags 0 and start id 1, and the first beat is logged at
        // once.
        ServiceController<HeartBeatService> service = Robolectric.buildService(HeartBeatService.class, started).create().startCommand(0, 1);
        waitUntil("the first beat", () -> count("spot/heartbeat -> 1") == beats + 1);
        // At 59 s there is still one beat; 1 s later, at 60 s, the second arrives, matching the
        // 60-second interval.
        advance(59_000);
        settle();
        assertEquals(beats + 1, count("spot/heartbeat -> 1"));
        advance(1_000);
        waitUntil("the second beat", () -> count("spot/heartbeat -> 1") == beats + 2);
        // After destroy, 120 s more adds no beat, so stopping the service ends the schedule.
        service.destroy();
        advance(120_000);
        settle();
        assertEquals(beats + 2, count("spot/heartbeat -> 1"));
    }

    @Test
    public void aboutUsOffersANewReleaseAndSaysUpToDateOnceItIsInstalled() {
        // A forced 1.2.0 release makes the label read that a new version is available and shows
        // label_tv.
        server().publishVersion("com", 12, "1.2.0", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class).setup();
        AboutUsActivity about = controller.get();
        TextView update = about.findViewById(R.id.update_tv);
        waitUntil("the new-version label", () -> "有新版本，点击更新".contentEquals(update.getText()));
        assertEquals(View.VISIBLE, about.findViewById(R.id.label_tv).getVisibility());
        // The row offers the forced update with no later button, and the offer stays showing after
        // the download opens.
        click(about, R.id.update_layout);
        CommomDialog offer = updateOffer();
        assertTrue(hasText(offer, "发现新版本1.2.0"));
        assertFalse(hasText(offer, "下次再说"));
        clickText(offer, "立即升级");
        assertEquals(server().baseUrl() + "download/employer.apk", nextView().getDataString());
        assertTrue(offer.isShowing());

        // Republishing 1.1.0 and then pausing and resuming reruns the check, which clears the
        // label and hides label_tv.
        server().publishVersion("com", 11, "1.1.0", "1");
        controller.pause().resume();
        waitUntil("the label cleared", () -> update.getText().length() == 0);
        assertEquals(View.GONE, about.findViewById(R.id.label_tv).getVisibility());
        advance(1_000);
        click(about, R.id.update_layout);
        // When the app is up to date, a tap gives the "已是最新版" tip instead of an offer.
        expectTip("已是最新版");
    }

    @Test
    public void aboutUsLeadsToCustomerServiceTheAgreementAndFeedback() {
        AboutUsActivity about = open(AboutUsActivity.class);
        click(about, R.id.web_em);
        // Customer service opens IMChatActivity with a ChatInfo for id xinyunjia named 客服小姐姐.
        ChatInfo chat = (ChatInfo) nextStarted(IMChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals("xinyunjia", chat.getId());
        assertEquals("客服小姐姐", chat.getChatName());
        click(about, R.id.web_deal);
        assertEquals("xe", nextStarted(WebActivity.class).getStringExtra("type"));
        // The update_pwd view opens OpinionActivity, the feedback screen.
        click(about, R.id.update_pwd);
        nextStarted(OpinionActivity.class);
    }

    @Test
    public void theJobSeekerAppLinkOpensItsDownload() {
        MinePartActivity part = open(MinePartActivity.class);
        // The pus_fid view opens the job-seeker APK on the test server.
        click(part, R.id.pus_fid);
        assertEquals(server().baseUrl() + "download/jobseeker.apk", nextView().getDataString());
    }

    // ---- reading the screen ----

    private static Fragment shown(MainActivity main) {
        // Returns the first fragment that is added, not hidden and placed in R.id.frame, else
        // null; a null makes the callers' instanceof asserts fail.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frame) {
                return f;
            }
        }
        return null;
    }

    private static com.ashokvarma.bottomnavigation.BottomNavigationBar bar(MainActivity main) {
        return main.findViewById(R.id.bottom);
    }

    /** The badge of the fourth tab, "消息". */
    private static TextView badge(MainActivity main) {
        // BadgeTextView views are collected depth-first and the fourth is taken, so this relies on
        // the tabs' badges appearing in tab order; with fewer than four, get throws.
        List<View> badges = new ArrayList<>();
        collect(bar(main), "BadgeTextView", badges);
        return (TextView) badges.get(3);
    }

    private static void collect(View view, String simpleName, List<View> into) {
        if (view.getClass().getSimpleName().equals(simpleName)) {
            into.add(view);
        }
        // The instanceof test in the loop condition also stops the descent at views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), simpleName, into);
        }
    }

    /**
     * Dismissed dialogs stay in the shadow's shown list, so only one that is still showing counts;
     * this is also why tests call reset between steps.
     */
    private static CommomDialog offer() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommomDialog && d.isShowing()) {
                return (CommomDialog) d;
            }
        }
        return null;
    }

    private static CommomDialog updateOffer() {
        // waitUntil's lambda yields only a boolean, so the dialog is looked up again afterwards.
        waitUntil("the update offer", () -> offer() != null);
        return offer();
    }

    private static View adImage() {
        // Waits until the latest dialog is showing and holds iamge_iv, because the publish dialog
        // and its ad arrive after the click.
        waitUntil("the publish dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.iamge_iv) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.iamge_iv);
    }

    private static TextView find(View view, String text) {
        // Exact text match on visible views only, so a gone button counts as absent in hasText;
        // the search is depth-first and returns the first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean hasText(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text) != null;
    }

    private static void clickText(Dialog dialog, String text) {
        // If no visible view has the text, find returns null and this throws, failing the test.
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** The next ACTION_VIEW the app asked for, or null. */
    private static Intent view() {
        // Drains started activities until a VIEW intent appears; intents that are not VIEW are
        // consumed and lost to later nextStarted calls.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    private static Intent nextView() {
        Intent[] found = new Intent[1];
        // The one-element array lets the lambda keep the intent it found while waitUntil sees only
        // the boolean.
        waitUntil("a link opened", () -> (found[0] = view()) != null);
        return found[0];
    }

    private static Intent nextService() {
        Intent[] found = new Intent[1];
        waitUntil("a service started", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        return found[0];
    }

    private static int count(String part) {
        int n = 0;
        for (String line : server().log()) {
            // This is a substring match, so "spot/option -> 1" also counts any line that merely
            // contains it, such as one ending "-> 10".
            if (line.contains(part)) {
                n++;
            }
        }
        return n;
    }

    /** Lets replies that are on their way arrive. */
    private static void settle() {
        // Runs for a fixed 500 ms of wall-clock time, idling the main looper every 20 ms; it has
        // no condition, so tests use it before asserting that something did not happen.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError so the test fails instead of going on.
                throw new AssertionError(e);
            }
        }
    }
}
