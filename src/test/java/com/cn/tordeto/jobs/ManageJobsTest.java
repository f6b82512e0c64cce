/*
 * Robolectric tests of an employer managing its postings: listing by state, deleting, ending,
 * previewing and sharing them, deciding on applicants, viewing sign-up details and giving or
 * viewing ratings. Each test first calls employer for a fresh logged-in account, then seeds rows
 * straight into the backend with server().addRow. It then opens MainActivity with change 1, or
 * opens TaskDetailsActivity from a bean fetched through Api.task. page and applicants find
 * fragment views by their arguments. find, row, tap and tapIn search only visible views, after
 * laidOut gives the root a fixed 480×2400 size.
 */
package com.cn.tordeto.jobs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.CommentActivity;
import com.cn.tordeto.activity.CommentListActivity;
import com.cn.tordeto.activity.LookCommentActivity;
import com.cn.tordeto.activity.MainActivity;
import com.cn.tordeto.activity.PartDetailActivity;
import com.cn.tordeto.activity.PropWebActivity;
import com.cn.tordeto.activity.ResumeActivity;
import com.cn.tordeto.activity.SignUpInfoActivity;
import com.cn.tordeto.activity.TaskDetailsActivity;
import com.cn.tordeto.activity.TaskJobActivity;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.TaskResponse;
import com.cn.tordeto.fragment.TaskAllFragment;
import com.cn.tordeto.fragment.TaskIndexFragment;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.dragview.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static com.cn.tordeto.jobs.AppDriver.PASSWORD;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My postings by state, delete an ended posting, end a running one, its applicants,
 * preview and share it, decide on an applicant, an applicant's sign-up details, rate a
 * worker, view a rating I gave. Postings, resumes and applications that come from outside this
 * app (an admin's approval, the job seekers' app) are added to the backend with addRow.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageJobsTest {


    /**
     * Three postings in states 2, 1 and 3 must each show only on their own tab page. The top menu
     * opens the props web page. Tapping the running posting starts TaskDetailsActivity with a bean
     * carrying that posting's id and status 1.
     */
    @Test
    public void myPostingsAreListedUnderTheirStateAndARowOpensItsDetails() {
        String uid = employer("13912343701");
        posting(uid, "jobs", "待审促销员", "2");
        String running = posting(uid, "jobs", "在招促销员", "1");
        posting(uid, "online", "已结束剪辑", "3");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("change", 1));
        // The tab pages are looked up through their fragments and laid out on each poll, since
        // rows arrive after the server answers.
        View pending = page(main, "1");
        View open = page(main, "2");
        View ended = page(main, "3");
        waitFor(pending, "待审促销员");
        waitFor(open, "在招促销员");
        waitFor(ended, "已结束剪辑");
        assertNull(find(pending, "在招促销员"));
        assertNull(find(open, "已结束剪辑"));
        assertNull(find(ended, "待审促销员"));
        click(main, R.id.menu_go);
        assertTrue(nextStarted(PropWebActivity.class).getStringExtra("url").endsWith("web/myprops"));

        tap(open, "在招促销员");
        TaskResponse.DataBean bean = (TaskResponse.DataBean) nextStarted(TaskDetailsActivity.class).getSerializableExtra("bean");
        assertEquals(running, bean.getId());
        assertEquals(1, bean.getStatus());
    }

    /**
     * Cancelling the confirm dialog keeps the ended posting, while confirming deletes it and
     * reloads the list. From the details screen of an ended tasks posting, the first button reads
     * "删除", and confirming it closes the screen. A fresh Api query then finds no such posting.
     */
    @Test
    public void anEndedPostingIsDeletedOnceConfirmedInTheListOrInItsDetails() {
        String uid = employer("13912343801");
        posting(uid, "jobs", "展会礼仪", "3");
        posting(uid, "tasks", "问卷填写", "3");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("change", 1));
        View ended = page(main, "3");
        waitFor(ended, "展会礼仪");
        row(ended, "展会礼仪").findViewById(R.id.del_tv).performClick();
        // dialogButton requires the newest dialog to be showing, so the cancel applies to the
        // dialog the delete tap opened.
        dialogButton("取消");
        assertNotNull(find(ended, "展会礼仪"));
        advance(1000);
        row(ended, "展会礼仪").findViewById(R.id.del_tv).performClick();
        dialogButton("确认");
        expectTip("删除成功");
        waitUntil("the list reloaded", () -> find(laidOut(ended), "展会礼仪") == null);

        TaskDetailsActivity details = details("3", "问卷填写");
        assertEquals("删除", text(details, R.id.btn_one));
        click(details, R.id.btn_one);
        dialogButton("确认");
        waitUntil("the details closed", details::isFinishing);
        assertNull(bean("3", "问卷填写"));
    }

    /**
     * Ending a running jobs posting from its details moves it from tab 2 to tab 3. Two details
     * screens are opened for the same online posting, the second before the first ends it. The
     * second still holds a running bean, and its end tap is refused; the server has the posting at
     * status 3. A tasks posting labels the button "结束任务" instead.
     */
    @Test
    public void endingARunningPostingMovesItToTheEndedList() {
        String uid = employer("13912343901");
        posting(uid, "jobs", "商场导购", "1");
        posting(uid, "online", "直播场控", "1");
        posting(uid, "tasks", "下载体验", "1");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("change", 1));
        waitFor(page(main, "2"), "商场导购");

        TaskDetailsActivity jobs = details("2", "商场导购");
        assertEquals("结束兼职", text(jobs, R.id.btu_two));
        click(jobs, R.id.btu_two);
        expectTip("已结束招聘");
        assertTrue(jobs.isFinishing());
        waitFor(page(main, "3"), "商场导购");
        waitUntil("the running list reloaded", () -> find(laidOut(page(main, "2")), "商场导购") == null);

        TaskDetailsActivity online = details("2", "直播场控");
        TaskDetailsActivity stale = details("2", "直播场控");
        click(online, R.id.btu_two);
        waitUntil("the details closed", online::isFinishing);
        click(stale, R.id.btu_two);
        expectTip("该兼职不在招聘中");
        assertEquals(3, bean("3", "直播场控").getStatus());
        assertEquals("结束任务", text(details("2", "下载体验"), R.id.btu_two));
    }

    /**
     * The all tab lists every applicant. Each of tabs 2 to 5 lists exactly one, per the mapping in
     * the table: state "0" → 2, "1" → 3, "5" with pay_state 0 → 4, and "5" with pay_state 1 → 5.
     * The tab indicator shows the one waiting applicant as "1". Tapping the waiting row passes
     * type, did and is_reply "0" to SignUpInfoActivity. A posting with no applicants shows the
     * empty tip instead of the details view.
     */
    @Test
    public void aPostingsApplicantsAreShownByTabWithTheWaitingCountAsBadge() {
        String uid = employer("13912344001");
        String p = posting(uid, "jobs", "超市理货", "1");
        String waiting = apply(p, resume("赵待定"), "0", 0);
        apply(p, resume("钱录用"), "1", 0);
        apply(p, resume("孙结算"), "5", 0);
        apply(p, resume("李完成"), "5", 1);
        TaskDetailsActivity details = details("2", "超市理货");
        View all = applicants(details, "1");
        for (String name : new String[]{"赵待定", "钱录用", "孙结算", "李完成"}) {
            waitFor(all, name);
        }
        String[][] tabs = {{"2", "赵待定"}, {"3", "钱录用"}, {"4", "孙结算"}, {"5", "李完成"}};
        for (String[] tab : tabs) {
            View page = applicants(details, tab[0]);
            waitFor(page, tab[1]);
            // count includes only shown views, so each tab page must show exactly one name row.
            assertEquals("tab " + tab[0], 1, count(page, R.id.task_all_item_name));
        }
        waitFor(details.findViewById(R.id.magic_indicator_tab), "1");

        tap(all, "赵待定");
        Intent signUp = nextStarted(SignUpInfoActivity.class);
        assertEquals("jobs", signUp.getStringExtra("type"));
        assertEquals(waiting, signUp.getStringExtra("did"));
        assertEquals("0", signUp.getStringExtra("is_reply"));

        // Seeded after the first screens are open; details fetches it fresh from tab 2.
        posting(uid, "tasks", "无人报名", "1");
        TaskDetailsActivity empty = details("2", "无人报名");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tip_null).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.task_details_view).getVisibility());
    }

    /**
     * The jobs preview shows the seeded name, pay, description and place, each with the app's
     * label text in front. Once the map package is installed, navigation carries the seeded
     * coordinates. With a second package installed, the share board's first item shows a tip and
     * sends the posting name. The online posting opens a WebView page served with its name and
     * offers sharing. The ended posting without a map point hides sharing and starts nothing from
     * the map button.
     */
    @Test
    public void thePreviewShowsThePostingAndOnlyARunningOneIsShared() throws Exception {
        String uid = employer("13912344101");
        posting(uid, "jobs", "周末导购", "1");
        posting(uid, "online", "直播助理", "1");
        // The extra pairs override map_x and map_y with empty strings, so this posting has no map
        // point.
        posting(uid, "jobs", "往期导购", "3", "map_x", "", "map_y", "");
        click(details("2", "周末导购"), R.id.type_t);
        PartDetailActivity preview = open(PartDetailActivity.class, nextStarted(PartDetailActivity.class));
        waitUntil("the posting shown", () -> "周末导购".equals(text(preview, R.id.jobs)));
        assertEquals("180", text(preview, R.id.part_price_tv));
        assertEquals("【要求】负责门店商品推介", text(preview, R.id.job_des));
        assertEquals("工作地点：朝阳大悦城", text(preview, R.id.job_address));
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(preview, R.id.map_go);
        String navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        // lat 39.91 and lon 116.47 come from posting's map_y and map_x defaults.
        assertTrue(navi, navi.contains("&lat=39.91") && navi.contains("&lon=116.47"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        preview.findViewById(R.id.title_bar).findViewById(R.id.menu_date).performClick();
        waitUntil("the share board", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        board.getListView().performItemClick(null, 0, 0);
        expectTip("分享成功");
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may have been started before the send intent, so the queue is drained
        // until one with ACTION_SEND comes up.
        while (!Intent.ACTION_SEND.equals(shared.getAction())) {
            shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("周末导购"));
        // Clearing the queue keeps the null check at the end of the test from seeing intents left
        // over from sharing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        click(details("2", "直播助理"), R.id.type_t);
        TaskJobActivity page = open(TaskJobActivity.class, nextStarted(TaskJobActivity.class));
        String url = shadowOf((WebView) page.findViewById(R.id.banner_web)).getLastLoadedUrl();
        // The WebView's last URL is fetched over HTTP, and the whole body is read as one token
        // with the \A delimiter.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("直播助理"));
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_bar).findViewById(R.id.menu_date).getVisibility());

        click(details("3", "往期导购"), R.id.type_t);
        PartDetailActivity old = open(PartDetailActivity.class, nextStarted(PartDetailActivity.class));
        assertEquals(View.GONE, old.findViewById(R.id.title_bar).findViewById(R.id.menu_date).getVisibility());
        waitUntil("a posting without a map point shown", () -> "【要求】负责门店商品推介".equals(text(old, R.id.job_des)));
        click(old, R.id.map_go);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A jobs applicant moves through 录用 to 已录用, then 已到岗 to 待结算, after which only chat is left and
     * the first button goes invisible. A tasks applicant moves through 录取 to 已录取, then 确认完成 to
     * 已完成, after which the rating button appears. 不合适 removes the remaining decision buttons.
     */
    @Test
    public void decisionsOnApplicantsMoveThemOnAndChangeTheirButtons() {
        String uid = employer("13912344201");
        apply(posting(uid, "jobs", "餐厅服务员", "1"), resume("周应聘"), "0", 0);
        String tasks = posting(uid, "tasks", "注册体验", "1");
        apply(tasks, resume("吴接单"), "0", 0);
        apply(tasks, resume("郑不合"), "0", 0);

        View jobs = applicants(details("2", "餐厅服务员"), "1");
        waitFor(jobs, "周应聘");
        tapIn(jobs, "周应聘", "录用");
        expectTip("状态已更新：已录用");
        // The row is found again after each decision because the list reloads and rebinds its
        // buttons.
        waitUntil("arrival buttons", () -> find(row(laidOut(jobs), "周应聘"), "已到岗") != null);
        tapIn(jobs, "周应聘", "已到岗");
        expectTip("状态已更新：待结算");
        waitUntil("only chat left", () -> find(row(laidOut(jobs), "周应聘"), "待结算") != null);
        assertEquals(View.INVISIBLE, row(jobs, "周应聘").findViewById(R.id.btn_one).getVisibility());

        View all = applicants(details("2", "注册体验"), "1");
        waitFor(all, "吴接单");
        tapIn(all, "吴接单", "录取");
        expectTip("状态已更新：已录取");
        waitUntil("completion buttons", () -> find(row(laidOut(all), "吴接单"), "确认完成") != null);
        tapIn(all, "吴接单", "确认完成");
        expectTip("状态已更新：已完成");
        waitUntil("rating button", () -> find(row(laidOut(all), "吴接单"), "评价") != null);
        tapIn(all, "郑不合", "不合适");
        expectTip("状态已更新：不合适");
        waitUntil("no decision left", () -> find(row(laidOut(all), "郑不合"), "录取") == null);
    }

    /**
     * The sign-up screen is opened before the list marks the applicant 不合适. Its stale 录取 button is
     * then refused by the server with the state tip.
     */
    @Test
    public void aDecisionOnAnApplicantWhoseStateChangedMeanwhileIsRefused() {
        String uid = employer("13912344202");
        String did = apply(posting(uid, "jobs", "传单派发", "1"), resume("冯同时"), "0", 0);
        SignUpInfoActivity info = signUpInfo("jobs", did);
        waitUntil("the buttons", () -> "录取".equals(text(info, R.id.btn_tv2)));
        View list = applicants(details("2", "传单派发"), "1");
        waitFor(list, "冯同时");
        tapIn(list, "冯同时", "不合适");
        expectTip("状态已更新：不合适");
        click(info, R.id.btn_tv2);
        expectTip("当前状态不能进行此操作");
    }

    /**
     * The sign-up screen shows the seeded resume's name, phone, WeChat id and tag, with the
     * application text and state "待录用". Copy shows a tip, call starts ACTION_DIAL with a tel: Uri,
     * and details starts ResumeActivity with the same type and did. A hired jobs applicant shows
     * "已录用" with an arrival button.
     */
    @Test
    public void anApplicantsSignUpDetailsShowTheirProfileAndContacts() {
        String uid = employer("13912344301");
        String tasks = posting(uid, "tasks", "关注点赞", "1");
        String did = apply(tasks, resume("陈报名"), "0", 0);
        SignUpInfoActivity info = signUpInfo("tasks", did);
        waitUntil("the details", () -> "陈报名".equals(text(info, R.id.name_tv)));
        assertEquals("待录用", text(info, R.id.state_tv));
        assertEquals("我周末都有空", text(info, R.id.content_tv));
        assertEquals("13712340000", text(info, R.id.phone_tv));
        assertEquals("chen_wx", text(info, R.id.link_number_tv));
        assertNotNull(find(info.findViewById(R.id.tag), "促销导购"));
        assertEquals("不合适", text(info, R.id.btn_tv1));

        click(info, R.id.copy_txt);
        expectTip("复制成功");
        click(info, R.id.call_tv);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712340000", dial.getDataString());
        click(info, R.id.detail_tv);
        Intent resume = nextStarted(ResumeActivity.class);
        assertEquals("tasks", resume.getStringExtra("type"));
        assertEquals(did, resume.getStringExtra("did"));

        SignUpInfoActivity hired = signUpInfo("jobs", apply(posting(uid, "jobs", "快递分拣", "1"), resume("褚录用"), "1", 0));
        waitUntil("the job's buttons", () -> "已到岗".equals(text(hired, R.id.btn_tv2)));
        assertEquals("已录用", text(hired, R.id.state_tv));
    }

    /**
     * The rating form checks stars first, then a tag, then a comment. Two stars offer the "迟到早退"
     * tag, and five stars offer "准时到岗" without it. A saved rating finishes the screen and turns
     * the sign-up screen's button into "查看评价".
     */
    @Test
    public void ratingAFinishedWorkerNeedsStarsATagAndAComment() {
        String uid = employer("13912344501");
        String did = apply(posting(uid, "tasks", "问卷调查", "1"), resume("卫完成"), "1", 0);
        CommentActivity comment = open(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("did", did).putExtra("type", "1").putExtra("jtype", "tasks"));
        // The tag request is waited on in the backend's log, since the screen shows nothing until
        // stars are set.
        waitUntil("the tags loaded", () -> server().log().stream().anyMatch(l -> l.startsWith("POST personal/get_usergeval -> 1")));
        advance(100);
        click(comment, R.id.comm_text);
        expectTip("请评价");
        View tags = comment.findViewById(R.id.test_recyler);
        // The server has answered, but the app may read the answer a little later; a rating before
        // that shows no tags, so the stars are tapped until they do.
        waitUntil("\"迟到早退\" shown", () -> {
            rate(comment, 2);
            return find(laidOut(tags), "迟到早退") != null;
        });
        rate(comment, 5);
        waitFor(tags, "准时到岗");
        assertNull(find(tags, "迟到早退"));
        click(comment, R.id.comm_text);
        expectTip("选择标签");
        tap(tags, "准时到岗");
        click(comment, R.id.comm_text);
        expectTip("请输入评论内容");
        type(comment, R.id.comment_content_et, "按时完成，质量很好");
        click(comment, R.id.comm_text);
        expectTip("评价成功");
        assertTrue(comment.isFinishing());

        SignUpInfoActivity info = signUpInfo("tasks", did);
        waitUntil("the rating shown as given", () -> "查看评价".equals(text(info, R.id.btn_tv2)));
    }

    /**
     * A rating row is seeded straight into evaluations with a comment, a reply and two category
     * ids. The view screen shows its comment, a tag, the reply, the posting name and 0 likes.
     * Liking toggles between 1 and 0, and more reviews opens the list with comment_type "2". For
     * an application without a rating, the screen shows "暂无评价" and a like tap leaves the count at
     * 0.
     */
    @Test
    public void aRatingIGaveShowsItsTagsAndCommentAndCanBeLiked() {
        String uid = employer("13912344601");
        String p = posting(uid, "tasks", "短视频点赞", "1");
        String did = apply(p, resume("蒋评过"), "3", 0);
        Map<String, Object> rating = new HashMap<>();
        rating.put("evatype", "2");
        rating.put("company_uid", uid);
        rating.put("posting_id", p);
        rating.put("application_id", did);
        rating.put("geval_scores", 4);
        rating.put("geval_category", "12,14");
        rating.put("comment", "沟通顺畅，认真负责");
        rating.put("reply", "谢谢老板");
        rating.put("audit", "1");
        rating.put("addtime", now());
        server().addRow("evaluations", rating);
        LookCommentActivity look = open(LookCommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), LookCommentActivity.class)
                .putExtra("did", did).putExtra("type", "2").putExtra("jtype", "tasks"));
        waitUntil("the rating", () -> "沟通顺畅，认真负责".equals(text(look, R.id.comment_content_tv)));
        assertNotNull(find(look.findViewById(R.id.all_tags), "认真负责"));
        assertEquals("谢谢老板", text(look, R.id.reply_content_tv));
        assertEquals("短视频点赞", text(look, R.id.job_name_tv));
        assertEquals("0", text(look, R.id.likes_tv));

        click(look, R.id.likes_tv);
        expectTip("点赞成功");
        waitUntil("one like", () -> "1".equals(text(look, R.id.likes_tv)));
        advance(1000);
        click(look, R.id.likes_tv);
        expectTip("已取消点赞");
        waitUntil("no like", () -> "0".equals(text(look, R.id.likes_tv)));
        click(look, R.id.look_more_tv);
        assertEquals("2", nextStarted(CommentListActivity.class).getStringExtra("comment_type"));

        LookCommentActivity none = open(LookCommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), LookCommentActivity.class)
                .putExtra("did", apply(p, resume("沈未评"), "1", 0)).putExtra("type", "2").putExtra("jtype", "tasks"));
        expectTip("暂无评价");
        advance(1000);
        click(none, R.id.likes_tv);
        assertEquals("0", text(none, R.id.likes_tv));
    }

    // ---- the backend's other parts, and the app's lists ----

    /** A fresh employer account, logged in; returns its user id. */
    private static String employer(String phone) {
        logIn(newAccount(phone), PASSWORD);
        // userid is read after logIn has stored it, and it becomes the uid on the seeded postings.
        return SharedPreferenceUtil.INSTANCE.read("userid", "");
    }

    /** A posting of that employer as the admin's review left it (status 1 running, 2 in review, 3 ended). */
    private static String posting(String uid, String jtype, String name, String status, String... fieldsAndValues) {
        Map<String, Object> p = new HashMap<>();
        p.put("uid", uid);
        p.put("jtype", jtype);
        p.put("jobs_name", name);
        // Each jtype gets its own category code; any jtype other than jobs or online gets the
        // third one.
        p.put("category", jtype.equals("jobs") ? "499" : jtype.equals("online") ? "223" : "509");
        p.put("contents", "负责门店商品推介");
        p.put("datewage", "180");
        p.put("unit", "元/天");
        p.put("amount", "5");
        p.put("sex", "0");
        p.put("height", "0");
        p.put("district", "10103");
        // map_x holds the longitude and map_y the latitude, which is why navigation checks
        // lat=39.91 and lon=116.47.
        p.put("map_x", "116.47");
        p.put("map_y", "39.91");
        p.put("map_cn", "朝阳大悦城");
        p.put("contact", "王经理");
        p.put("telephone", "13800000000");
        p.put("lxtype", "4");
        p.put("status", status);
        p.put("addtime", now());
        // Times are in seconds, so the posting stops a week later: 7 × 86400 = 604800 s.
        p.put("stoptime", now() + 7 * 86400);
        // Extra pairs are applied last so they override the defaults above. An odd number of them
        // fails on the last key.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            p.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        // The returned id is what the tests compare against the bean's id.
        return server().addRow("postings", p);
    }

    /** A job seeker's resume, made with the job seekers' app. */
    private static String resume(String name) {
        Map<String, Object> r = new HashMap<>();
        // The username is derived from the name's hash code, so the same name always gives the
        // same username.
        r.put("username", "per" + name.hashCode());
        r.put("fullname", name);
        r.put("sex", "2");
        r.put("birthday", "2001-05-01");
        r.put("height", "165");
        r.put("education", "5");
        r.put("district", "10104");
        r.put("intention", "499,502");
        r.put("audit", "1");
        // Every resume shares this phone and WeChat id, which the sign-up details test reads back.
        r.put("telephone", "13712340000");
        r.put("weixin", "chen_wx");
        r.put("photo_img", "static/avatar_1.png");
        return server().addRow("resumes", r);
    }

    /** An application of the resume to the posting, in that state. */
    private static String apply(String posting, String resume, String state, int payState) {
        Map<String, Object> a = new HashMap<>();
        a.put("posting_id", posting);
        a.put("resume_id", resume);
        a.put("state", state);
        // pay_state is an int beside the string state; for state "5" it decides which applicant
        // tab shows the row.
        a.put("pay_state", payState);
        a.put("comp_eval_state", 0);
        a.put("apply_content", "我周末都有空");
        a.put("addtime", now());
        return server().addRow("applications", a);
    }

    private static long now() {
        // Seconds since the epoch, the unit addtime and stoptime are stored in.
        return System.currentTimeMillis() / 1000;
    }

    /** My posting of that name as the list of that tab (1 待审核, 2 进行中, 3 已结束) hands it on, or null. */
    private static TaskResponse.DataBean bean(String tab, String name) {
        // Only page "1" of the tab is searched, and the first posting with exactly that name is
        // returned.
        TaskResponse list = AppRequest.INSTANCE.getApi().task(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), tab, "1").toBlocking().first();
        for (TaskResponse.DataBean b : list.getData()) {
            if (b.getJobs_name().equals(name)) {
                return b;
            }
        }
        return null;
    }

    /** The details screen of my posting, opened as a row of the T1 list opens it. */
    private static TaskDetailsActivity details(String tab, String name) {
        TaskResponse.DataBean bean = bean(tab, name);
        assertNotNull("no posting " + name, bean);
        // The bean goes into the intent as a Serializable under "bean", as a list row passes it.
        return open(TaskDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtra("bean", bean));
    }

    private static SignUpInfoActivity signUpInfo(String type, String did) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpInfoActivity.class)
                .putExtra("type", type).putExtra("did", did);
        return open(SignUpInfoActivity.class, intent);
    }

    /** The page of the T1 list for that tab. */
    private static View page(MainActivity main, String tab) {
        // The tab pages are child fragments of MainActivity's top-level fragments, told apart by
        // their param1 argument.
        for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (f instanceof TaskIndexFragment && tab.equals(f.getArguments().getString("param1"))) {
                    return f.getView();
                }
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** The page of a posting's applicants for that tab. */
    private static View applicants(TaskDetailsActivity details, String tab) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            // Applicant pages are direct fragments of the details screen, told apart by their
            // param2 argument.
            if (f instanceof TaskAllFragment && tab.equals(f.getArguments().getString("param2"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Sets a whole-star score as a tap on the comment screen's star row does. */
    private static void rate(CommentActivity comment, int stars) {
        // The decor view is laid out first so the star views have positions. stars must run from 1
        // to the number of star views.
        laidOut(comment.getWindow().getDecorView());
        RatingBar bar = comment.findViewById(R.id.star_app);
        // One pixel inside the left edge of the chosen star. For 5 stars that is child 4, and down
        // and up land at the same point.
        float x = bar.getChildAt(stars - 1).getLeft() + 1;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static void dialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The label must be on a visible TextView of the newest dialog, which must be showing.
        TextView button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View laidOut(View root) {
        // A fixed 480×2400 size, so rows below 2400 px are not bound and cannot be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
        return root;
    }

    private static void waitFor(View root, String text) {
        // The root is laid out again on every poll, so rows that arrive late get bound and
        // searched.
        waitUntil("\"" + text + "\" shown", () -> find(laidOut(root), text) != null);
    }

    /** Taps the text's view, or the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\"", view);
        // Climbs to the nearest ancestor with a click listener. If none has one, the topmost view
        // reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the button of that label in the row of that name. */
    private static void tapIn(View root, String name, String label) {
        // The button is searched only within the named row, so a same-named button in another row
        // is never tapped.
        TextView button = find(row(laidOut(root), name), label);
        assertNotNull("no \"" + label + "\" for " + name, button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
    }

    /** The list row showing that text (the nearest view around it that is a direct child of a list). */
    private static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\"", view);
        // The text must sit inside a RecyclerView row; the view whose parent is the RecyclerView
        // is returned.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int count(View view, int id) {
        // isShown also requires every ancestor to be visible, so views on hidden pages are not
        // counted.
        int n = view.getId() == id && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), id);
        }
        return n;
    }

    private static TextView find(View view, String text) {
        // Only visible views match, and hidden children are not descended into. Buttons hidden in
        // a row therefore stay out of find, tapIn and row.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() != View.VISIBLE) {
                continue;
            }
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
