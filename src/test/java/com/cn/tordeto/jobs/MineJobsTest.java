/*
 * Drives the employer app's chat, message, contact, account, settings and web screens under
 * Robolectric, one scenario per test, using the AppDriver helpers it imports statically. A test
 * usually seeds state first, through server().addRow rows, TUIKit.receiveMessage calls or a fresh
 * logged-in account. It then opens an activity and works its views through the private find, tap
 * and row helpers at the bottom, which lay the view tree out at a fixed size before searching it.
 * Results are checked through the toasts named to expectTip, through the intents popped by
 * nextStarted, and by re-reading data from the server. Helpers that read token, session_id or
 * userid from SharedPreferenceUtil (myInfo, fields, upload) only work after a login in the same
 * test.
 */
package com.cn.tordeto.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.tordeto.R;
import com.cn.tordeto.WBShareActivity;
import com.cn.tordeto.activity.CertificationActivity;
import com.cn.tordeto.activity.ChatActivity;
import com.cn.tordeto.activity.CompanyAuthActivity;
import com.cn.tordeto.activity.CompanyAuthFirstActivity;
import com.cn.tordeto.activity.ContactListActivity;
import com.cn.tordeto.activity.IndustryActivity;
import com.cn.tordeto.activity.ChoseCityActivity;
import com.cn.tordeto.activity.InterestDetailActivity;
import com.cn.tordeto.activity.InvoiceHomesActivity;
import com.cn.tordeto.activity.InvoiceInformationActivity;
import com.cn.tordeto.activity.JobPreviewActivity;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.MainActivity;
import com.cn.tordeto.activity.MobileFriendsActivity;
import com.cn.tordeto.activity.NewFriendsActivity;
import com.cn.tordeto.activity.NewsPartActivity;
import com.cn.tordeto.activity.OperationalGuideActivity;
import com.cn.tordeto.activity.OpinionActivity;
import com.cn.tordeto.activity.PermissionSettingsActivity;
import com.cn.tordeto.activity.PersonInfoActivity;
import com.cn.tordeto.activity.PropDetailActivity;
import com.cn.tordeto.activity.PropMallActivity;
import com.cn.tordeto.activity.PropWebActivity;
import com.cn.tordeto.activity.PushObviouslyActivity;
import com.cn.tordeto.activity.RechargeRecordActivity;
import com.cn.tordeto.activity.RecommActivity;
import com.cn.tordeto.activity.SettingActivity;
import com.cn.tordeto.activity.SplashActivity;
import com.cn.tordeto.activity.TaskDetailsActivity;
import com.cn.tordeto.activity.TurnOnActivity;
import com.cn.tordeto.activity.WebActivity;
import com.cn.tordeto.activity.WebBannerActivity;
import com.cn.tordeto.api.Api;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.TaskResponse;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.config.PushMessageReceiver;
import com.cn.tordeto.fragment.MineFragment;
import com.cn.tordeto.fragment.NewsFragment;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.im.fragment.ConversationFragment;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.NotificationMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.cn.tordeto.jobs.AppDriver.PASSWORD;
import static com.cn.tordeto.jobs.AppDriver.PHONE;
import static com.cn.tordeto.jobs.AppDriver.advance;
import static com.cn.tordeto.jobs.AppDriver.click;
import static com.cn.tordeto.jobs.AppDriver.expectTip;
import static com.cn.tordeto.jobs.AppDriver.logIn;
import static com.cn.tordeto.jobs.AppDriver.nextStarted;
import static com.cn.tordeto.jobs.AppDriver.onBridgeThread;
import static com.cn.tordeto.jobs.AppDriver.open;
import static com.cn.tordeto.jobs.AppDriver.server;
import static com.cn.tordeto.jobs.AppDriver.type;
import static com.cn.tordeto.jobs.AppDriver.waitUntil;
import static com.cn.tordeto.jobs.AppDriver.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat, message center, system messages and job notices, a tapped push notification, contact requests,
 * contacts, account summary, settings and cache, permissions, feedback, recommend the app,
 * help and agreements, campaign pages, return from a Weibo share, screens no code opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Every conversation in these tests is one-to-one, so each receiveMessage and getConversation
     * call names this type.
     */
    private static final TIMConversationType C2C = TIMConversationType.C2C;

    /**
     * Runs before each test, so the unread counts and conversation lists asserted below come only
     * from the messages that test itself receives.
     */
    @Before
    public void endTheLastChatSession() {
        // The chat stand-in keeps its conversations in this process until the session ends.
        TIMManager.getInstance().logout(null);
    }

    // ---- chat and the message center ----

    @Test
    public void aChatSendsMyMessageAndShowsTheReplyAsRead() {
        // A new account is logged in first, so the chat opens under an identity with no earlier
        // conversations.
        employer("13912344401");
        ChatInfo info = new ChatInfo();
        info.setType(C2C);
        info.setId("per2001");
        info.setChatName("李晓雨");
        // The ChatInfo travels under the key "chatInfo", the same key the tests later read back
        // from the intents that the message list and contact list start.
        IMChatActivity chat = open(IMChatActivity.class, new Intent(app(), IMChatActivity.class).putExtra("chatInfo", info));
        View root = chat.findViewById(android.R.id.content);
        assertNotNull(find(root, "李晓雨"));
        ((EditText) first(root, EditText.class)).setText("明天下午可以来面试吗");
        tap(root, "发送");
        waitFor(root, "明天下午可以来面试吗");

        // The peer's reply arrives while the chat is open, so the unread check two lines down
        // shows that an open chat marks incoming messages read.
        TUIKit.receiveMessage(C2C, "per2001", "per2001", "可以的，几点？");
        waitFor(root, "可以的，几点？");
        assertEquals(0, TIMManager.getInstance().getConversation(C2C, "per2001").getUnreadNum());
        // Opened with no chatInfo extra, the chat screen is expected to finish at once instead of
        // showing.
        assertTrue("a chat needs a conversation", open(IMChatActivity.class).isFinishing());
    }

    @Test
    public void theMessageCenterListsConversationsWithUnreadAndOpensEachKind() {
        employer("13912346901");
        // Three conversations are seeded: an ordinary peer, the job-notice account and the system
        // account, which the list opens in three different ways.
        TUIKit.receiveMessage(C2C, "per2001", "per2001", "您好，请问还招人吗");
        TUIKit.receiveMessage(C2C, "admin_job", "admin_job", "您有新的报名");
        TUIKit.receiveMessage(C2C, "admin_system", "admin_system", "欢迎加入");
        View messages = messageTab(open(MainActivity.class));
        waitFor(messages, "您好，请问还招人吗");
        // The unread badge is read from the view right after the message text, which next() finds
        // by climbing out of any layout the text ends.
        assertEquals("1", ((TextView) next(find(messages, "您好，请问还招人吗"))).getText().toString());
        // Starting MainActivity may itself start screens, and those are popped here so each
        // nextStarted below sees only the result of the tap before it.
        drainStarted();

        tap(messages, "admin_system");
        // The system row opens the notice list with the list's title as the intent action and the
        // peer id as imUserId, not a chat.
        Intent system = nextStarted(TurnOnActivity.class);
        assertEquals("系统消息", system.getAction());
        assertEquals("admin_system", system.getStringExtra("imUserId"));
        tap(messages, "admin_job");
        assertEquals("职位通知", nextStarted(TurnOnActivity.class).getAction());
        tap(messages, "per2001");
        ChatInfo chat = (ChatInfo) nextStarted(IMChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals("per2001", chat.getId());
        assertEquals(C2C, chat.getType());
        tap(messages, "通讯录");
        nextStarted(ContactListActivity.class);
    }

    @Test
    public void theTopThreeConversationsStayWhileSearchingAndOnlyLaterOnesCanBeDeleted() {
        employer("13912346902");
        // Five conversations are received in this order; the later assertions expect the system,
        // job and per2003 rows to behave differently from per2004 and per2005.
        for (String peer : new String[]{"per2005", "per2004", "per2003", "admin_job", "admin_system"}) {
            TUIKit.receiveMessage(C2C, peer, peer, "消息" + peer);
        }
        View messages = messageTab(open(MainActivity.class));
        waitFor(messages, "per2005");
        EditText search = messages.findViewById(R.id.et_search);
        // With the filter set to one peer id, the asserted rows show that per2003 and the system
        // row stay visible while per2004, which does not match, is hidden.
        search.setText("per2005");
        laidOut(messages);
        assertNotNull(find(messages, "admin_system"));
        assertNotNull(find(messages, "per2003"));
        assertNotNull(find(messages, "per2005"));
        assertNull(find(messages, "per2004"));
        // The trailing space makes the filter match nothing; per2005 disappears, but per2003 still
        // shows.
        search.setText("per2005 ");
        assertNull("no match leaves the fixed rows alone", find(laidOut(messages), "per2005"));
        assertNotNull(find(messages, "per2003"));
        search.setText("");
        waitFor(messages, "per2004");

        // A long press on per2003 opens no popup, while per2004's opens the chat menu whose first
        // action deletes the chat.
        row(messages, "per2003").performLongClick();
        assertNull(shadowOf(app()).getLatestPopupWindow());
        row(messages, "per2004").performLongClick();
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        ListView actions = menu.getContentView().findViewById(R.id.pop_menu_list);
        assertEquals("删除聊天", ((PopMenuAction) actions.getAdapter().getItem(0)).getActionName());
        // performItemClick with a null view and position 0 fires the first menu action directly,
        // without a row view being needed.
        actions.performItemClick(null, 0, 0);
        waitUntil("per2004 gone", () -> find(laidOut(messages), "per2004") == null);
        // The deletion is checked in the chat library's own conversation list too, not only on
        // screen.
        assertTrue(TIMManager.getInstance().getConversationList().stream().noneMatch(c -> c.getPeer().equals("per2004")));

        // A second deletion is made while a filter is active, to check that deleting from the
        // filtered list works.
        search.setText("2005");
        row(messages, "per2005").performLongClick();
        ((ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list)).performItemClick(null, 0, 0);
        waitUntil("per2005 gone", () -> find(laidOut(messages), "per2005") == null);
        search.setText("");
        // Once the filter is cleared, per2003 is still listed and the deleted per2005 does not
        // come back.
        assertNotNull(find(laidOut(messages), "per2003"));
        assertNull(find(messages, "per2005"));
    }

    // ---- message lists and push notifications ----

    @Test
    public void jobNoticesTellOfMyPostingsAndApplicantsAndOpenThem() {
        String uid = employer("13912347001");
        // Status "1" is a running posting and "2" is one in review; the running posting's id is
        // kept for the application and for the detail check at the end.
        String running = posting(uid, "周末促销员", "1");
        posting(uid, "地推派单员", "2");
        apply(running, "1");
        TUIKit.receiveMessage(C2C, "admin_job", "admin_job", "您有新的职位通知");
        // The action chooses both the list's kind and its title, and imUserId names the
        // conversation whose unread count opening the list clears (checked just below).
        TurnOnActivity notices = open(TurnOnActivity.class, new Intent(app(), TurnOnActivity.class).setAction("职位通知")
                .putExtra("imUserId", "admin_job"));
        assertEquals("职位通知", ((TextView) notices.findViewById(R.id.title)).getText().toString());
        View list = notices.findViewById(R.id.frame);
        waitFor(list, "李晓雨报名了您的职位「周末促销员」");
        assertEquals(0, TIMManager.getInstance().getConversation(C2C, "admin_job").getUnreadNum());
        // An applicant's notice shows the go_details arrow; the feedback notice in the system list
        // later expects it GONE.
        assertEquals(View.VISIBLE, row(list, "李晓雨报名了您的职位「周末促销员」").findViewById(R.id.go_details).getVisibility());

        tap(list, "您发布的职位「地推派单员」已提交，正在审核中");
        // The in-review posting opens NewsPartActivity with no type extra, while the running one
        // passes type 1; getIntExtra's default of -1 tells a missing extra apart from a real
        // value.
        assertFalse(nextStarted(NewsPartActivity.class).hasExtra("type"));
        tap(list, "您发布的职位「周末促销员」已通过审核，正在招聘中");
        assertEquals(1, nextStarted(NewsPartActivity.class).getIntExtra("type", -1));
        tap(list, "李晓雨报名了您的职位「周末促销员」");
        // An application notice opens the job's details, carrying the posting as a serialized
        // TaskResponse bean under "bean".
        TaskResponse.DataBean bean = (TaskResponse.DataBean) nextStarted(TaskDetailsActivity.class).getSerializableExtra("bean");
        assertEquals(running, bean.getId());
        assertEquals("周末促销员", bean.getJobs_name());
    }

    @Test
    public void aTappedJobNoticeOpensTheJobNoticesList() {
        employer("13912347101");
        // The receiver is handed the application context, and the extras JSON carries type 2 and
        // msgtype 3.
        new PushMessageReceiver().onNotifyMessageOpened(app(), notification("{\"type\":2,\"msgtype\":3}"));
        Intent opened = nextStarted(TurnOnActivity.class);
        assertEquals("职位通知", opened.getAction());
        // The start comes from a non-activity context, and Android then needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is checked.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The notification's content text is copied into the intent under the JPush alert key.
        assertEquals("有人报名了您的职位", opened.getStringExtra("cn.jpush.android.ALERT"));
        TurnOnActivity list = open(TurnOnActivity.class, opened);
        assertEquals("职位通知", ((TextView) list.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aNotificationOpensSystemMessagesContactRequestsOrTheAppByItsType() {
        PushMessageReceiver receiver = new PushMessageReceiver();
        // type 1 with msgtype 1 opens the system messages list, and type 5 opens contact requests.
        receiver.onNotifyMessageOpened(app(), notification("{\"type\":1,\"msgtype\":1}"));
        assertEquals("系统消息", nextStarted(TurnOnActivity.class).getAction());
        receiver.onNotifyMessageOpened(app(), notification("{\"type\":5,\"msgtype\":0}"));
        nextStarted(NewFriendsActivity.class);
        // With msgtype but no type, the app's launch screen opens, carrying the notification title
        // under the JPush title key.
        receiver.onNotifyMessageOpened(app(), notification("{\"msgtype\":1}"));
        assertEquals("职位通知", nextStarted(SplashActivity.class).getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        receiver.onNotifyMessageOpened(app(), notification("{\"type\":2}"));
        // getNextStartedActivity pops one intent, and every earlier start has already been popped,
        // so null here means this call started nothing.
        assertNull("no msgtype, nothing opens", shadowOf(app()).getNextStartedActivity());
        receiver.onNotifyMessageOpened(app(), notification(null));
        assertNull("no extras, nothing opens", shadowOf(app()).getNextStartedActivity());
    }

    // ---- contact requests and contacts ----

    @Test
    public void contactRequestsAreAcceptedRefusedAndDeleted() {
        employer("13912347201");
        // The logged-in account's userName is the receiving side of each seeded contact request.
        String me = SharedPreferenceUtil.INSTANCE.read("userName", "");
        request("per2001", me, "0");
        request("per2002", me, "0");
        NewFriendsActivity requests = open(NewFriendsActivity.class);
        View root = requests.findViewById(android.R.id.content);
        waitFor(root, "张浩然");

        // tapIn looks for the button only inside the named row, because every row carries buttons
        // with the same labels.
        tapIn(root, "李晓雨", "添加");
        expectTip("已添加对方为好友");
        waitUntil("accepted", () -> shows(root, "李晓雨", "已添加"));
        tapIn(root, "张浩然", "拒绝");
        expectTip("拒绝对方加为好友");
        waitUntil("refused", () -> shows(root, "张浩然", "已拒绝"));

        ListView list = requests.findViewById(R.id.new_friends_list);
        // The long-press listener is called directly with the row view and its adapter position,
        // as the ListView would pass them.
        list.getOnItemLongClickListener().onItemLongClick(list, row(root, "张浩然"), position(list, "张浩然"), 0);
        confirm("是否确认删除好友申请！");
        expectTip("删除成功");
        // The condition needs both parts: the refused request is gone and the accepted one is
        // still listed.
        waitUntil("deleted", () -> find(laidOut(root), "张浩然") == null && find(root, "李晓雨") != null);
    }

    @Test
    public void contactsAreTheAcceptedRequestsByInitialAndOpenAChat() {
        employer("13912347301");
        String me = SharedPreferenceUtil.INSTANCE.read("userName", "");
        // Two requests are accepted and one is waiting; the count of 2 shows that only accepted
        // requests become contacts.
        request("per2002", me, "1");
        request("per2001", me, "1");
        request("per2003", me, "0");
        ContactListActivity contacts = open(ContactListActivity.class);
        View root = contacts.findViewById(android.R.id.content);
        waitFor(root, "张浩然");
        ListView list = contacts.findViewById(R.id.contact_list);
        assertEquals(2, list.getAdapter().getCount());
        // Sorted by initial, the contact under L comes before the one under Z, at position 0, and
        // both letter headers are shown.
        assertEquals(0, position(list, "李晓雨"));
        assertNotNull(find(root, "L"));
        assertNotNull(find(root, "Z"));

        tap(root, "张浩然");
        ChatInfo chat = (ChatInfo) nextStarted(IMChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals("per2002", chat.getId());
        assertEquals("张浩然", chat.getChatName());
        tap(root, "新的朋友");
        nextStarted(NewFriendsActivity.class);

        // The long press has to reach new_layout inside the row, where the delete confirmation is
        // attached, not the row itself.
        row(root, "李晓雨").findViewById(R.id.new_layout).performLongClick();
        confirm("是否确认删除该联系人！");
        expectTip("删除成功");
        waitUntil("deleted", () -> find(laidOut(root), "李晓雨") == null);
        assertEquals(1, list.getAdapter().getCount());
    }

    // ---- mine, settings, permissions, feedback, recommend ----

    @Test
    public void mineShowsMyCompanyCertificationAndLeadsOn() {
        // Logs in with the shared account that the assertions expect to hold a certified company
        // profile.
        logIn(PHONE, PASSWORD);
        View mine = mineTab(open(MainActivity.class));
        // The summary fills in after a server call, so the test waits for the certification label
        // before reading the other fields.
        waitUntil("my summary", () -> "已认证".equals(text(mine, R.id.user_auth_t)));
        assertEquals("星河文化", text(mine, R.id.user_name));
        assertEquals("星河文化传播有限公司", text(mine, R.id.approve_tv));
        drainStarted();
        mine.findViewById(R.id.help_center).performClick();
        assertEquals("help", nextStarted(WebActivity.class).getStringExtra("type"));
        mine.findViewById(R.id.user_auth).performClick();
        // The certification screen receives the whole profile bean, not just an id.
        UserResponse.DataBean bean = (UserResponse.DataBean) nextStarted(CertificationActivity.class).getSerializableExtra("bean");
        assertEquals("星河文化", bean.getShort_name());
        mine.findViewById(R.id.user_setting).performClick();
        nextStarted(SettingActivity.class);
    }

    @Test
    public void aPersonalAccountNotYetCertifiedIsGuidedToCertificationOnce() {
        // An account that is not yet certified, so opening the main screen makes the certification
        // guide appear over the mine tab.
        logIn("13800000030", PASSWORD);
        MainActivity main = open(MainActivity.class);
        View mine = mineTab(main);
        waitUntil("the guide", () -> guide(main) != null);
        assertEquals("未认证", text(mine, R.id.user_auth_t));
        drainStarted();
        View auth = mine.findViewById(R.id.user_auth);
        // at and own hold window x,y coordinates of the certification row and of the guide
        // overlay.
        int[] at = new int[2];
        int[] own = new int[2];
        auth.getLocationInWindow(at);
        guide(main).getLocationInWindow(own);
        // The tap lands at the row's centre in the guide's own coordinates. For example, a row at
        // (20,300) sized 440x60 under a guide at (0,0) gives (240,330).
        guide(main).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                at[0] - own[0] + auth.getWidth() / 2f, at[1] - own[1] + auth.getHeight() / 2f, 0));
        nextStarted(CertificationActivity.class);
        // Tapping the highlighted row both opens certification and removes the overlay.
        assertNull(guide(main));

        // A second MainActivity shows no guide, so the fact that it was shown outlives the first
        // activity.
        MainActivity again = open(MainActivity.class);
        View mineAgain = mineTab(again);
        waitUntil("my summary", () -> "未认证".equals(text(mineAgain, R.id.user_auth_t)));
        assertNull("the guide shows once", guide(again));
    }

    @Test
    public void settingsShowTheCacheAndVersionClearTheCacheAndGoBackToMain() throws Exception {
        File junk = new File(app().getCacheDir(), "pictures/old.jpg");
        junk.getParentFile().mkdirs();
        // 3072 zero bytes are written into a subfolder of the cache directory, so the size count
        // has to include subfolders.
        Files.write(junk.toPath(), new byte[3072]);
        SettingActivity settings = open(SettingActivity.class);
        // 3072 / 1024 = 3.00, hence "3.00K"; after clearing, the empty cache reads "0M", so zero
        // is shown in a different unit.
        assertEquals("3.00K", text(settings, R.id.set_clear));
        assertEquals(app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName, text(settings, R.id.set_vis));
        click(settings, R.id.lay_clear);
        expectTip("缓存已清理");
        assertEquals("0M", text(settings, R.id.set_clear));
        assertFalse(junk.exists());

        click(settings, R.id.per_setting);
        nextStarted(PermissionSettingsActivity.class);
        // Back starts MainActivity explicitly and finishes settings, rather than only finishing.
        click(settings, R.id.back);
        nextStarted(MainActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void permissionsShowWhatIsGrantedAndSendTheRestToTheSystemSettings() {
        server();
        // Three permissions are granted; the assertions expect camera and contacts on, while
        // location, storage and the phone row stay unset even with READ_PHONE_STATE granted.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        ActivityController<PermissionSettingsActivity> controller = Robolectric.buildActivity(PermissionSettingsActivity.class).setup();
        PermissionSettingsActivity permissions = controller.get();
        assertEquals("已开启", text(permissions, R.id.camera_tv));
        assertEquals("已开启", text(permissions, R.id.book_tv));
        assertEquals("去设置", text(permissions, R.id.location_tv));
        assertEquals("去设置", text(permissions, R.id.file_tv));
        assertEquals("去设置", text(permissions, R.id.phone_tv));
        // A granted row only shows a toast, while an ungranted row opens the system's app-details
        // settings with a package URI naming this app.
        click(permissions, R.id.camera_tv);
        expectTip("已开启");
        click(permissions, R.id.location_tv);
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(app().getPackageName(), settings.getData().getSchemeSpecificPart());

        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Pausing and resuming makes the screen re-read the grants, so location now reads as
        // granted without rebuilding the activity.
        controller.pause().resume();
        assertEquals("已开启", text(permissions, R.id.location_tv));
    }

    @Test
    public void feedbackNeedsATypeAndTextAndIsAnsweredInSystemMessages() {
        employer("13912347801");
        OpinionActivity opinion = open(OpinionActivity.class);
        // Submitting checks the type first, then the text; the phone number is not required to get
        // past either tip.
        click(opinion, R.id.op_commit);
        expectTip("请选择类型");
        View form = opinion.findViewById(android.R.id.content);
        // The form is laid out before tapping, because find only matches views that report
        // isShown.
        tap(laidOut(form), "技术问题");
        click(opinion, R.id.op_commit);
        expectTip("请输入反馈意见");
        type(opinion, R.id.opinion_content, "发布页上传图片偶尔失败");
        type(opinion, R.id.op_phone, "13912347801");
        click(opinion, R.id.op_commit);
        expectTip("提交成功，感谢您的反馈");
        assertTrue(opinion.isFinishing());

        // Opened with no imUserId, the system list still shows the server's welcome message and
        // the reply the feedback produced.
        TurnOnActivity system = open(TurnOnActivity.class, new Intent(app(), TurnOnActivity.class).setAction("系统消息"));
        View list = system.findViewById(R.id.frame);
        waitFor(list, "已收到您的意见反馈，感谢您的支持！");
        assertNotNull(find(list, "欢迎加入！完成实名认证后即可发布兼职。"));
        assertEquals(View.GONE, row(list, "已收到您的意见反馈，感谢您的支持！").findViewById(R.id.go_details).getVisibility());
    }

    @Test
    public void recommendingTheAppSharesItsDownloadLinkToAnInstalledClient() {
        RecommActivity recommend = open(RecommActivity.class);
        PackageInfo wechat = new PackageInfo();
        // Installing a package under WeChat's client package name is what makes the share board
        // offer WeChat.
        wechat.packageName = SHARE_MEDIA.WEIXIN.getClientPackage();
        shadowOf(app().getPackageManager()).installPackage(wechat);
        click(recommend, R.id.share_fid);
        // The first board item is chosen once the board dialog is showing.
        shadowOf(waitForBoard()).clickOnItem(0);
        expectTip("分享成功");
        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must contain the employer APK link built from the test server's base
        // URL.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains(server().baseUrl() + "download/employer.apk"));
    }

    // ---- web pages and the Weibo return ----

    @Test
    public void helpAgreementAndGuidePagesAreLoadedFromTheServer() throws Exception {
        WebActivity help = web("help", null);
        assertEquals("帮助中心", text(help, R.id.title));
        // The help page's URL is built from the base URL plus fixed query parameters, and fetch
        // confirms the server answers it with the page titled as the screen.
        assertEquals(server().baseUrl() + "?m=Mobile&c=Help&a=index&pid=2&type=1", loaded(help, R.id.app_web));
        assertTrue(fetch(loaded(help, R.id.app_web)).contains("<title>帮助中心</title>"));
        WebActivity agreement = web("xe", null);
        assertEquals("用户协议", text(agreement, R.id.title));
        assertTrue(fetch(loaded(agreement, R.id.app_web)).contains("<title>用户协议</title>"));
        // The operation guide takes its URL from the caller instead of building one.
        WebActivity guide = web("czzy", server().baseUrl() + "web/operation");
        assertEquals("操作指引", text(guide, R.id.title));
        assertTrue(fetch(loaded(guide, R.id.app_web)).contains("<title>操作指引</title>"));
    }

    @Test
    public void pagesNamedByTheCallerLoadOnlyWebLinksAndCustomerServiceIsALocalPage() throws Exception {
        // A file: URL and a javascript: URL passed by the caller are not loaded, so the last
        // loaded URL stays empty; an https URL is loaded as given.
        assertEquals("", loaded(web("fw", "file:///data/data/com.cn.tordeto/shared_prefs/a.xml"), R.id.app_web));
        assertEquals("", loaded(web("zdsm", "javascript:alert(1)"), R.id.app_web));
        assertEquals("https://example.com/vip", loaded(web("qxsm", "https://example.com/vip"), R.id.app_web));
        WebActivity service = web("em", null);
        assertEquals("在线客服", text(service, R.id.title));
        // Customer service is a page bundled in assets, with uid admin appended.
        assertEquals("file:///android_asset/achat.html?token=&uid=admin", loaded(service, R.id.app_web));
        // AssetManager.open throws IOException for a missing asset, so this line fails the test
        // unless the page exists.
        app().getAssets().open("achat.html").close();
    }

    @Test
    public void aCampaignPageSavesItsPictureAndOpensTheMall() throws Exception {
        String url = server().baseUrl() + "web/activity";
        WebBannerActivity campaign = open(WebBannerActivity.class, new Intent(app(), WebBannerActivity.class).putExtra("url", url));
        assertEquals(url, loaded(campaign, R.id.banner_web));
        String page = fetch(url);
        // The served campaign page must call both bridge methods by the names the native side
        // exposes.
        assertTrue(page, page.contains("webplus.startSavePhoto") && page.contains("webplus.jSbridgeNative('7'"));
        // The object registered as "webplus" is the activity itself, so its methods are called
        // here as the page's script would call them.
        WebBannerActivity bridge = (WebBannerActivity) shadowOf((WebView) campaign.findViewById(R.id.banner_web)).getJavascriptInterface("webplus");

        bridge.startSavePhoto(server().baseUrl() + "static/activity.png");
        expectTip("保存成功！");
        WebView web = campaign.findViewById(R.id.banner_web);
        // Reporting a page start on another host makes the bridge refuse the next call; reporting
        // the campaign URL again makes it work.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/", null);
        bridge.jSbridgeNative("7", server().baseUrl() + "web/mall");
        assertNull("another site gets no bridge", shadowOf(app()).getNextStartedActivity());
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        bridge.jSbridgeNative("7", server().baseUrl() + "web/mall");
        Intent mall = nextStarted(PropWebActivity.class);
        assertEquals(server().baseUrl() + "web/mall", mall.getStringExtra("url"));
        // The mall opens with type "1", and the campaign page finishes behind it.
        assertEquals("1", mall.getStringExtra("type"));
        assertTrue(campaign.isFinishing());
    }

    @Test
    public void aCampaignPageCanAskForLoginOpenMyPostingOrCloseItself() {
        String url = server().baseUrl() + "web/activity";
        WebBannerActivity login = open(WebBannerActivity.class, new Intent(app(), WebBannerActivity.class).putExtra("url", url));
        // webLogin opens the login screen and closes the campaign page.
        login.webLogin();
        nextStarted(LoginActivity.class);
        assertTrue(login.isFinishing());
        // With an empty argument, ids 0, 3 and 5 each only close the page.
        for (String id : new String[]{"0", "3", "5"}) {
            WebBannerActivity page = open(WebBannerActivity.class, new Intent(app(), WebBannerActivity.class).putExtra("url", url));
            page.jSbridgeNative(id, "");
            assertTrue(id, page.isFinishing());
        }
        logIn(PHONE, PASSWORD);
        // Once logged in, id "3" with argument "1" opens the details of posting 1, which the test
        // then opens to read its title.
        open(WebBannerActivity.class, new Intent(app(), WebBannerActivity.class).putExtra("url", url)).jSbridgeNative("3", "1");
        TaskDetailsActivity details = open(TaskDetailsActivity.class, nextStarted(TaskDetailsActivity.class));
        assertEquals("周末商场促销员", text(details, R.id.task_item_name));
    }

    @Test
    public void theWeiboShareReturnScreenClosesAtOnce() {
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }

    // ---- screens that no code opens ----

    @Test
    public void personalInfoChecksEachFieldInTurnThenSaves() {
        employer("13912348401");
        PersonInfoActivity form = open(PersonInfoActivity.class, new Intent(app(), PersonInfoActivity.class).putExtra("bean", myInfo()));
        // Each commit shows the tip for the first missing field, in the order nickname, avatar,
        // industry, city, street address, summary, recruiter.
        click(form, R.id.auth_commit);
        expectTip("请输入昵称");
        type(form, R.id.user_nick_name, "木子工作室");
        click(form, R.id.auth_commit);
        expectTip("请上传头像");
        // Uploads are counted in the server log before the avatar is picked, so the wait below
        // sees only the new upload.
        long uploads = count("upload/upload -> 1");
        click(form, R.id.user_avatar);
        pickAndCrop(form);
        waitUntil("the upload", () -> count("upload/upload -> 1") > uploads);
        // The log line marks the request; a further 500 ms of wall time lets the answer reach the
        // form before the next commit.
        long answered = System.currentTimeMillis() + 500;
        waitUntil("the upload's answer", () -> System.currentTimeMillis() > answered);
        click(form, R.id.auth_commit);
        expectTip("请选择行业类型");
        click(form, R.id.industry_name);
        // The industry screen answers RESULT_OK with "id" and "vale" extras.
        shadowOf(form).receiveResult(nextStarted(IndustryActivity.class), Activity.RESULT_OK, new Intent().putExtra("id", "3").putExtra("vale", "文化/传媒"));
        click(form, R.id.auth_commit);
        expectTip("请选择地址");
        click(form, R.id.location_name);
        // The city screen's result is sent with code 6, and the form is expected to take that code
        // as a city choice.
        shadowOf(form).receiveResult(nextStarted(ChoseCityActivity.class), 6, new Intent().putExtra("id", "10103").putExtra("name", "北京市 朝阳区"));
        click(form, R.id.auth_commit);
        expectTip("请输入详细地址");
        type(form, R.id.detailed_address, "建国路1号");
        click(form, R.id.auth_commit);
        expectTip("请输入公司简介");
        type(form, R.id.summary_edit, "校园活动执行");
        click(form, R.id.auth_commit);
        expectTip("请填写招聘负责人");
        type(form, R.id.recruitment_contact_name, "木子");
        click(form, R.id.auth_commit);
        expectTip("保存成功");
        assertTrue(form.isFinishing());
        assertEquals("木子工作室", myInfo().getShort_name());
        // The profile is fetched again from the server; the space between city and district comes
        // back as a middle dot.
        assertEquals("北京市·朝阳区", myInfo().getDistrict_cn());
    }

    @Test
    public void companyVerificationStepOneSavesTheProfileThenGoesToStepTwo() {
        employer("13912348501");
        CompanyAuthFirstActivity empty = open(CompanyAuthFirstActivity.class, new Intent(app(), CompanyAuthFirstActivity.class).putExtra("bean", myInfo()));
        type(empty, R.id.short_name, "晨星文化");
        // With only a name typed, step one stops at the logo check.
        click(empty, R.id.auth_next);
        expectTip("请上传logo");

        // The profile is saved through the API instead, with a real uploaded logo and empty
        // strings for the fields step one will fill.
        Map<String, String> profile = fields("short_name", "晨星文化", "logo", upload(), "contact", "周经理", "lxtype", "4",
                "trade", "", "district", "", "address", "", "contents", "", "coninformation", "");
        assertEquals(1, api().updateInfo(HeaderUtil.getHeaders(), profile).toBlocking().first().getStatus());
        // Reopening with a freshly fetched bean shows the saved name already filled in.
        CompanyAuthFirstActivity form = open(CompanyAuthFirstActivity.class, new Intent(app(), CompanyAuthFirstActivity.class).putExtra("bean", myInfo()));
        assertEquals("晨星文化", text(form, R.id.short_name));
        click(form, R.id.industry_name);
        shadowOf(form).receiveResult(nextStarted(IndustryActivity.class), Activity.RESULT_OK, new Intent().putExtra("id", "3").putExtra("vale", "文化/传媒"));
        type(form, R.id.detailed_address, "光华路2号");
        // Once industry and address are set, step one saves them (trade id 3 and the address, read
        // back below) and moves on to step two.
        click(form, R.id.auth_next);
        nextStarted(CompanyAuthActivity.class);
        assertEquals("3", myInfo().getTrade());
        assertEquals("光华路2号", myInfo().getAddress());
    }

    @Test
    public void phoneContactsWithAnAccountGetARequestAndOthersAnSmsInvite() {
        // The colleague's account is created first; the employer's login comes after, so it is the
        // active session.
        String colleague = newAccount("13912348602");
        employer("13912348601");
        // One phone contact has an account and one does not, so each invite path gets exercised.
        contacts("同事小王", colleague, "老同学", "13912348699");
        MobileFriendsActivity friends = Robolectric.buildActivity(MobileFriendsActivity.class).setup().get();
        View root = friends.findViewById(android.R.id.content);
        assertEquals("添加手机联系人", text(friends, R.id.title));
        waitFor(root, "同事小王");

        tapIn(root, "同事小王", "邀请");
        expectTip("已发送邀请");
        // A second invite to the same contact gives a different toast instead of sending again.
        tapIn(root, "同事小王", "邀请");
        expectTip("已申请过好友");
        tapIn(root, "老同学", "邀请");
        // The SMS intent is peeked until it appears, then popped.
        waitUntil("the SMS invite", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent sms = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS goes to an smsto: URI with the contact's number, and its body carries the APK
        // download link.
        assertEquals("smsto:13912348699", sms.getData().toString());
        assertTrue(sms.getStringExtra("sms_body").contains(server().baseUrl() + "download/employer.apk"));
    }

    @Test
    public void theOldWebMessagePageOpensContactsNoticesAndAWebChat() throws Exception {
        employer("13912348701");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // NewsFragment is hosted in a bare FragmentActivity; commitNow attaches it at once, so its
        // view exists on the next line.
        NewsFragment news = NewsFragment.newInstance("", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        String token = SharedPreferenceUtil.INSTANCE.read("token", "");
        // The page is a bundled asset with the login token appended as a query parameter.
        assertEquals("file:///android_asset/index.html?token=" + token, shadowOf((WebView) news.getView().findViewById(R.id.home_web)).getLastLoadedUrl());
        app().getAssets().open("index.html").close();
        news.getView().findViewById(R.id.contactTxt).performClick();
        nextStarted(ContactListActivity.class);
        // goNews(2) opens the job notices list.
        news.goNews(2);
        assertEquals("职位通知", nextStarted(TurnOnActivity.class).getAction());
        news.goPart("李晓雨", "per2001");
        // goPart starts ChatActivity, which the test opens to check its title and its asset URL
        // with token and uid.
        ChatActivity chat = open(ChatActivity.class, nextStarted(ChatActivity.class));
        assertEquals("李晓雨", text(chat, R.id.title));
        assertEquals("file:///android_asset/chat.html?token=" + token + "&uid=per2001", loaded(chat, R.id.chat_web));
        app().getAssets().open("chat.html").close();
        WebView page = chat.findViewById(R.id.chat_web);
        // A page start on another host is reported first, so the next bridge call comes from a
        // page the bridge does not accept.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://elsewhere.example/", null);
        Dialog shown = ShadowDialog.getLatestDialog();
        // onBridgeThread runs the call off the main thread, as a script's call would arrive;
        // advance(0) runs any work it posted, so a dialog would already exist before the check.
        onBridgeThread(chat::gallerypick);
        advance(0);
        // assertSame shows the latest dialog is unchanged, so no picker opened.
        assertSame("another site gets no bridge", shown, ShadowDialog.getLatestDialog());
        shadowOf(page).getWebViewClient().onPageStarted(page, loaded(chat, R.id.chat_web), null);
        onBridgeThread(chat::gallerypick);
        // From its own page the same call opens the picture sheet, checked by the album option it
        // shows.
        waitUntil("the picture sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
    }

    @Test
    public void thePlaceholderScreensShowTheirFixedContent() {
        View mall = open(PropMallActivity.class).findViewById(android.R.id.content);
        for (String prop : new String[]{"职位刷新卡", "首页推荐卡", "社群炸弹", "招聘直通车"}) {
            // Each of the four items is looked up after a fresh layout, since find skips views
            // that are not shown.
            assertNotNull(prop, find(laidOut(mall), prop));
        }
        assertFalse(open(PropDetailActivity.class).isFinishing());
        RechargeRecordActivity records = open(RechargeRecordActivity.class);
        assertEquals("充值记录", text(records, R.id.title));
        // The recharge list shows ten rows with no server data seeded, and the push list shows
        // none.
        assertEquals(10, ((android.support.v7.widget.RecyclerView) records.findViewById(R.id.recycler)).getAdapter().getItemCount());
        PushObviouslyActivity pushes = open(PushObviouslyActivity.class);
        assertEquals("推送明细", text(pushes, R.id.title));
        assertEquals(0, ((android.support.v7.widget.RecyclerView) pushes.findViewById(R.id.recycler)).getAdapter().getItemCount());
        JobPreviewActivity preview = open(JobPreviewActivity.class);
        assertEquals(3, ((ViewGroup) preview.findViewById(R.id.company_label_layout)).getChildCount());
        InterestDetailActivity benefits = open(InterestDetailActivity.class);
        View tiers = benefits.findViewById(android.R.id.content);
        // findStart matches the start of the text, because each benefit line continues past the
        // part checked.
        assertNotNull(findStart(laidOut(tiers), "1、个人认证用户8次免费兼职任务发布"));
        // Tapping the month tier replaces the listed benefits with that tier's.
        click(benefits, R.id.motth_member_tv);
        assertNotNull("the month tier's benefits", findStart(laidOut(tiers), "1、30次免费发布职位机会"));
    }

    @Test
    public void theCopyOfTheInvoiceScreenListsMyRechargesAndAsksForTheInvoiceOfAll() {
        String uid = employer("13912348801");
        Map<String, Object> order = new HashMap<>();
        order.put("uid", uid);
        order.put("kind", "recharge");
        order.put("subject", "充值550职豆");
        // money is an integer of 50, state 1, and paytime is in epoch seconds; addRow returns the
        // row id that the invoice form later receives.
        order.put("money", 50);
        order.put("state", 1);
        order.put("paytime", System.currentTimeMillis() / 1000);
        String id = server().addRow("orders", order);
        InvoiceHomesActivity invoices = open(InvoiceHomesActivity.class);
        assertEquals("开发票", text(invoices, R.id.title));
        View root = invoices.findViewById(android.R.id.content);
        waitFor(root, "充值550职豆");
        assertNotNull(find(root, "50元"));
        // Asking for an invoice before anything is selected only shows a tip.
        click(invoices, R.id.invoiceBtn);
        expectTip("请选择发票金额");
        // xzLayout selects every listed recharge, and the total line then reads 50.
        click(invoices, R.id.xzLayout);
        assertEquals("共计50元", text(invoices, R.id.TotalCountTxt));
        click(invoices, R.id.invoiceBtn);
        Intent form = nextStarted(InvoiceInformationActivity.class);
        // The invoice form receives the total as an int extra and the selected recharge ids as
        // "recid", here the one seeded row.
        assertEquals(50, form.getIntExtra("total", 0));
        assertEquals(id, form.getStringExtra("recid"));
    }

    @Test
    public void theOperationGuideShowsTheTextOfItsTypeAndPagesThroughExamples() {
        // jobType 2 picks the offline-job explanation; the next button is visible on the first
        // page.
        OperationalGuideActivity guide = open(OperationalGuideActivity.class, new Intent(app(), OperationalGuideActivity.class).putExtra("jobType", 2));
        assertTrue(text(guide, R.id.operation_explain_tv).startsWith("该模块仅限发布线下类型的兼职"));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.next_page_ivbtn).getVisibility());
        click(guide, R.id.next_page_ivbtn);
        click(guide, R.id.next_page_ivbtn);
        assertTrue(text(guide, R.id.job_content_tv).endsWith("33"));
        // After two next taps the last example ends in "33" and the next button is hidden;
        // previous goes back to the one ending in "22".
        assertEquals(View.GONE, guide.findViewById(R.id.next_page_ivbtn).getVisibility());
        click(guide, R.id.previous_page_ivbtn);
        assertTrue(text(guide, R.id.job_content_tv).endsWith("22"));
    }

    // ---- helpers ----

    private static android.app.Application app() {
        // The Robolectric application is the context for intents and files, and its shadow records
        // every activity started.
        return RuntimeEnvironment.getApplication();
    }

    private static Api api() {
        // Uses the app's own API client, so direct calls go to the same server as the screens and
        // use the same headers.
        return AppRequest.INSTANCE.getApi();
    }


    /** A fresh employer account, logged in (and in chat); returns its user id. */
    private static String employer(String phone) {
        // newAccount's return value is used as the login phone; userid is read from the
        // preferences that the login wrote.
        logIn(newAccount(phone), PASSWORD);
        return SharedPreferenceUtil.INSTANCE.read("userid", "");
    }

    /** My profile as the server hands it to the screens (MineFragment's bean). */
    private static UserResponse.DataBean myInfo() {
        // Reads token and session_id from preferences, so it is valid only after a login;
        // toBlocking().first() waits for a single response.
        return api().userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", "")).toBlocking().first().getData();
    }

    /** A posting of that employer (offline job) as the admin's review left it (status 1 running, 2 in review). */
    private static String posting(String uid, String name, String status) {
        // Times are in epoch seconds: added 60 s ago, stopping 7 * 86400 = 604800 s (one week)
        // from now; addRow returns the new posting's id.
        Map<String, Object> p = new HashMap<>();
        p.put("uid", uid);
        p.put("jtype", "jobs");
        p.put("jobs_name", name);
        p.put("category", "499");
        p.put("datewage", "150");
        p.put("status", status);
        p.put("addtime", System.currentTimeMillis() / 1000 - 60);
        p.put("stoptime", System.currentTimeMillis() / 1000 + 7 * 86400);
        return server().addRow("postings", p);
    }

    /** A job seeker's application (made with the job seekers' app) to the posting. */
    private static void apply(String posting, String resume) {
        // A new application in state "0", timestamped now in epoch seconds.
        Map<String, Object> a = new HashMap<>();
        a.put("posting_id", posting);
        a.put("resume_id", resume);
        a.put("state", "0");
        a.put("addtime", System.currentTimeMillis() / 1000);
        server().addRow("applications", a);
    }

    /** A contact request (sent with the job seekers' app) in that state: 0 waiting, 1 accepted. */
    private static void request(String from, String to, String state) {
        // Rows go into friend_applies; the contact tests expect only state "1" rows to show as
        // contacts.
        Map<String, Object> a = new HashMap<>();
        a.put("from_username", from);
        a.put("to_username", to);
        a.put("state", state);
        a.put("addtime", System.currentTimeMillis() / 1000);
        server().addRow("friend_applies", a);
    }

    private static NotificationMessage notification(String extras) {
        // The title and content are fixed; the tests read them back from the JPush extras of the
        // intent the receiver starts.
        NotificationMessage m = new NotificationMessage();
        m.notificationTitle = "职位通知";
        m.notificationContent = "有人报名了您的职位";
        m.notificationExtras = extras;
        return m;
    }

    private static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // token and session_id go in first, so a later pair with the same key replaces them; an
        // odd number of arguments throws at pairs[i + 1].
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String upload() {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferenceUtil.INSTANCE.read("token", "")));
        parts.put("filename", RequestBody.create(MediaType.parse("text/plain"), "company_logo"));
        // The key closes the quoted part name and adds a filename attribute, so a part header
        // built as name="<key>" also names a file.
        parts.put("file\";filename=\"icon.jpg", RequestBody.create(MediaType.parse("image/jpg"), new byte[]{1, 2, 3}));
        UploadResponse up = api().file(HeaderUtil.getHeaders(), parts).toBlocking().first();
        assertEquals(1, up.getStatus());
        // Fails unless the upload returns status 1, then returns the stored file name that the
        // profile uses as the logo value.
        return up.getData().getSave_name();
    }

    /** Phone contacts as the system's contacts provider holds them: name, phone, name, phone... */
    private static void contacts(String... namesAndPhones) {
        // Registers the provider under the contacts authority, so the app's ContentResolver
        // queries reach it; rows is read at query time, so setting it after registration works.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Contacts.rows = namesAndPhones;
    }

    /**
     * The system's contacts provider, with the raw_contacts and data tables MobileFriendsActivity reads. A raw
     * contact's _id differs from the id of the contact it is joined into, and data rows are keyed by the former.
     */
    public static class Contacts extends ContentProvider {
        /**
         * Static and shared by every provider instance; contacts() overwrites it, and the default
         * empty array yields no contacts.
         */
        static String[] rows = new String[0];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Raw contacts get one row per name/phone pair. _id is the index, and every other
            // requested column gets 100 + index, so two contacts give ids 0 and 1 with the other
            // columns 100 and 101.
            if (uri.getPath().equals("/raw_contacts")) {
                MatrixCursor ids = new MatrixCursor(projection);
                for (int i = 0; i < rows.length / 2; i++) {
                    int raw = i;
                    ids.addRow(Arrays.stream(projection).map(c -> String.valueOf(c.equals("_id") ? raw : 100 + raw)).toArray());
                }
                return ids;
            }
            // Any other path is treated as a data query whose first argument is the raw id. Id 1
            // returns a name row from rows[2] and a phone row from rows[3].
            int i = Integer.parseInt(args[0]);
            MatrixCursor data = new MatrixCursor(new String[]{"data1", "mimetype"});
            // An id past the last pair gets an empty cursor, with the columns but no rows.
            if (i >= rows.length / 2) {
                return data;
            }
            data.addRow(new Object[]{rows[2 * i], "vnd.android.cursor.item/name"});
            data.addRow(new Object[]{rows[2 * i + 1], "vnd.android.cursor.item/phone_v2"});
            return data;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The provider answers only queries; type lookups and writes return null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Chooses "from the album" in the open picker sheet, answers it with a picture, then answers the crop. */
    private static void pickAndCrop(Activity activity) throws RuntimeException {
        // Picks the album option from the latest dialog, answers the album intent with a temporary
        // PNG, then writes a PNG at the crop intent's EXTRA_OUTPUT path before answering the crop
        // with no data, so the form finds the cropped file there.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        Intent album = shadowOf(app()).getNextStartedActivity();
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(null))));
        Intent crop = shadowOf(app()).getNextStartedActivity();
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
    }

    private static File picture(File at) {
        try {
            // With no path given, a temporary file in the cache directory is used; otherwise the
            // given path is written, and its folders are created first.
            File file = at != null ? at : File.createTempFile("picture", ".png", app().getCacheDir());
            file.getParentFile().mkdirs();
            // A 40x40 solid-colour bitmap saved as PNG; the quality of 100 has no effect on PNG,
            // which is lossless.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Exception e) {
            // Wrapping in AssertionError lets callers avoid declaring IOException, and makes a
            // failed write fail the test.
            throw new AssertionError(e);
        }
    }

    private static long count(String line) {
        // Counts server log entries containing the text; callers compare the count before and
        // after an action.
        return server().log().stream().filter(l -> l.contains(line)).count();
    }

    private static WebActivity web(String type, String url) {
        Intent intent = new Intent(app(), WebActivity.class).putExtra("type", type);
        // The url extra is added only when given, so the screen's own URL choice is exercised when
        // it is null.
        return open(WebActivity.class, url == null ? intent : intent.putExtra("url", url));
    }

    private static String loaded(Activity activity, int webView) {
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        // A plain OkHttp GET outside the app; the whole body is read, and try-with-resources
        // closes the response.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    private static AlertDialog waitForBoard() {
        // The share board counts as open once the latest dialog is an AlertDialog that is showing.
        waitUntil("the share board", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View guide(Activity activity) {
        // Matches the overlay by the end of its class name and returns null when none is attached
        // to the window.
        return find(activity.getWindow().getDecorView(), View.class, v -> v.getClass().getName().endsWith("GuideLayout"));
    }

    private static View messageTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        return fragment(main, ConversationFragment.class).getView();
    }

    private static View mineTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(4);
        return fragment(main, MineFragment.class).getView();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Waits until the fragment manager holds a fragment of that type, then returns the first
        // such fragment.
        waitUntil(type.getSimpleName(), () -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static void drainStarted() {
        // Each call pops one recorded start, so the loop empties the queue.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // Screens started while setting up are not what the test looks at.
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View laidOut(View root) {
        // Measures at exactly 480 x 4000 and lays the tree out, so rows are bound and isShown
        // holds for visible views; the large height fits long lists.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return root;
    }

    private static void waitFor(View root, String text) {
        // The view tree is laid out again on every poll, so rows added by async work become
        // findable.
        waitUntil("\"" + text + "\" shown", () -> find(laidOut(root), text) != null);
    }

    /** Taps the text's view, or the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        View view = find(laidOut(root), text);
        assertNotNull("no \"" + text + "\"", view);
        // Climbs to the nearest ancestor with a click listener; if there is none, the outermost
        // view reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the button of that label in the row showing that name. */
    private static void tapIn(View root, String name, String label) {
        // Finds the row first, then the label inside it, so same-labelled buttons in other rows
        // are not matched.
        TextView button = find(row(laidOut(root), name), label);
        assertNotNull("no \"" + label + "\" for " + name, button);
        button.performClick();
    }

    /** The list row showing that text (the nearest view around it that is a direct child of a list). */
    private static View row(View root, String text) {
        View view = find(laidOut(root), text);
        assertNotNull("no \"" + text + "\"", view);
        // Climbs until the parent is a RecyclerView or ListView, so the returned view is that
        // list's row.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView || view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether the row showing that name shows that label too. */
    private static boolean shows(View root, String name, String label) {
        View view = find(laidOut(root), name);
        // Unlike row, a missing name returns false instead of failing, which suits polling; only
        // ListView rows are recognised.
        while (view != null && !(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view != null && find(view, label) != null;
    }

    /** Answers the open confirmation dialog with that message "确定". */
    private static void confirm(String message) {
        // The latest dialog must contain the message; its positive button is then clicked through
        // the support AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), message));
        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    private static int position(ListView list, String name) {
        // Gives the adapter position of the row holding that name's view.
        return list.getPositionForView(find(list, name));
    }

    /** The view after this one in its parent. */
    private static View next(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // Climbs while the view is the last child of its parent. For example, a name that ends its
        // own layout makes the next view the sibling after that layout, such as an unread badge.
        while (parent.indexOfChild(view) == parent.getChildCount() - 1) {
            view = parent;
            parent = (ViewGroup) view.getParent();
        }
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    private static View first(View view, Class<? extends View> type) {
        return find(view, View.class, type::isInstance);
    }

    private static View find(View view, Class<? extends View> type, java.util.function.Predicate<View> test) {
        // Depth-first pre-order: the root is tested first, then each child in order, returning the
        // first match or null.
        if (type.isInstance(view) && test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        // Matches only visible text views whose whole text equals the string.
        return (TextView) find(view, TextView.class, v -> v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    private static TextView findStart(View view, String start) {
        // Unlike find by text, this matches a prefix and ignores visibility.
        return (TextView) find(view, TextView.class, v -> ((TextView) v).getText().toString().startsWith(start));
    }
}
