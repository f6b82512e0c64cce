/*
 * Robolectric tests of the employer's resume screens: the home feed, the feed's filters and city
 * pick, keyword search, saving resumes, the discover card stack, a candidate's resume page and
 * sharing it. Each test logs in through AppDriver, opens real activities and waits on the UI with
 * waitUntil. Server-side effects are observed by counting lines of the server's request log. The
 * private helpers locate fragments, views and list rows by walking the live view and fragment
 * trees. reload runs the main looper and the clock frame by frame, because the feed's refresh
 * header only takes a new refresh once its animation is at rest. Applicant data is added straight
 * to the server's tables through addRow before the resume page is opened.
 */
package com.cn.tordeto.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.CommentListActivity;
import com.cn.tordeto.activity.IndustryPartActivity;
import com.cn.tordeto.activity.MainActivity;
import com.cn.tordeto.activity.ReportActivity;
import com.cn.tordeto.activity.ResumeActivity;
import com.cn.tordeto.activity.SearchActivity;
import com.cn.tordeto.activity.SearchCityActivity;
import com.cn.tordeto.activity.VipMemberActivity;
import com.cn.tordeto.fragment.AMapFragment;
import com.cn.tordeto.fragment.HomeFragment;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import static com.cn.tordeto.jobs.AppDriver.waitUntil;
import static com.cn.tordeto.jobs.AppDriver.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browse the resume feed, filter it and pick a city, search resumes, save or unsave a
 * resume, swipe "discover" cards, view a candidate's resume, share a resume.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobsTest {


    @Test
    public void theFeedListsTheLatestActiveCandidatesAndOpensAResumeOrABannersTarget() {
        logIn(PHONE, PASSWORD);
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = feed(main);
        // The first row shown must be this candidate, checked from the visible children only.
        assertEquals("李晓雨", names(feed).get(0));
        // The search button shows for this account, while the fresh account in the next test gets
        // it INVISIBLE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_s).getVisibility());

        row(feed, "李晓雨").performClick();
        Intent resume = nextStarted(ResumeActivity.class);
        assertEquals("1", resume.getStringExtra("id"));
        assertEquals("1", resume.getStringExtra("type"));
        // The row tap passes the resume id, type "1" and the row's adapter position.
        assertEquals(0, resume.getIntExtra("position", -1));

        // The lines containing this text are counted before the tap, so the wait below passes only
        // once a new one is logged after it.
        int ads = count("spot/ad -> 1");
        // find walks the banner's view tree depth first, so the pager is located even when it sits
        // inside wrappers.
        ViewPager pages = find(fragment(main, HomeFragment.class).getView().findViewById(R.id.banner), ViewPager.class);
        pages.getChildAt(0).performClick();
        nextStarted(VipMemberActivity.class);
        // The report request can arrive after VipMemberActivity is started, so it is waited for
        // rather than checked at once.
        waitUntil("the banner tap report", () -> count("spot/ad -> 1") > ads);
    }

    @Test
    public void aNonVipFeedHidesSearchAndFiltersAndEndsWithTheVipOffer() {
        logIn(newAccount("13912341701"), PASSWORD);
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = feed(main);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.home_s).getVisibility());
        // A null here means the filter bar is not in the list at all, not merely hidden.
        assertNull(feed.findViewById(R.id.ftb_filter));
        int pages = count("resume/index -> 1");
        waitUntil("the VIP offer after the last page", () -> {
            // Each scroll to the bottom can trigger one more page load, and the footer button
            // appears only after the last page.
            feed.scrollBy(0, 100000);
            return feed.findViewById(R.id.footview_btn) != null;
        });
        assertTrue(feedSize(feed) > 10);
        // At least two more page requests were logged than before scrolling, so the offer came
        // after paging, not on the first page.
        assertTrue(count("resume/index -> 1") >= pages + 2);
        feed.findViewById(R.id.footview_btn).performClick();
        nextStarted(VipMemberActivity.class);
    }

    @Test
    public void filtersAndAPickedCityNarrowTheFeedAndNoMatchSaysSo() {
        logIn(PHONE, PASSWORD);
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = feed(main);
        feed.findViewById(R.id.ftb_area_tv).performClick();
        SearchCityActivity city = open(SearchCityActivity.class, nextStarted(SearchCityActivity.class));
        waitUntil("the cities", () -> findText(city.getWindow().getDecorView(), "广州市") != null);
        findText(city.getWindow().getDecorView(), "广州市").performClick();
        assertTrue(city.isFinishing());
        // The city page returns result code 1001 with the picked city's id in the "id" extra.
        assertEquals(1001, shadowOf(city).getResultCode());
        assertEquals("301", shadowOf(city).getResultIntent().getStringExtra("id"));
        // Robolectric does not hand the result back to MainActivity on its own, so receiveResult
        // delivers it for the request that started SearchCityActivity.
        shadowOf(main).receiveResult(new Intent(main, SearchCityActivity.class), 1001, shadowOf(city).getResultIntent());
        // The pick is stored in shared preferences as well, under cityId and cityName.
        assertEquals("301", SharedPreferenceUtil.INSTANCE.read("cityId", ""));
        assertEquals("广州市", SharedPreferenceUtil.INSTANCE.read("cityName", ""));
        reload(feed, "孙佳怡");
        // feedSize counts adapter items of view type 0, so headers and footers do not add to the
        // two.
        assertEquals(2, feedSize(feed));

        // The tab is found by its text inside the filter bar and opens a dialog whose choice takes
        // effect on the positive button.
        findText(feed.findViewById(R.id.ftb_filter), "要求").performClick();
        Dialog requirements = ShadowDialog.getLatestDialog();
        ((RadioButton) findText(requirements.getWindow().getDecorView(), "男")).setChecked(true);
        ((AlertDialog) requirements).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        reload(feed, "没有符合您搜索的职位哦~");
        // The no-match text is shown, yet the resume count is zero, because that empty view is not
        // an item of type 0.
        assertEquals(0, feedSize(feed));
    }

    @Test
    public void searchFindsResumesByKeywordAndAnEmptyKeywordListsAllAgain() {
        logIn(PHONE, PASSWORD);
        MainActivity main = open(MainActivity.class);
        feed(main);
        click(main, R.id.home_s);
        SearchActivity search = open(SearchActivity.class, nextStarted(SearchActivity.class));
        RecyclerView list = search.findViewById(R.id.recycler);
        advance(1800);
        waitUntil("the results", () -> feedSize(list) == 10);
        // Search requests are counted before paging starts.
        long searches = server().log().stream().filter(l -> l.contains("resume/search")).count();
        waitUntil("the last page", () -> {
            list.scrollBy(0, 100000);
            // The wait passes only when exactly two more search requests have been logged, since
            // the check is an equality.
            return server().log().stream().filter(l -> l.contains("resume/search")).count() == searches + 2;
        });
        EditText keyword = search.findViewById(R.id.search_context);
        keyword.setText("主持");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the match", () -> feedSize(list) == 1 && names(list).contains("王诗琪"));
        row(list, "王诗琪").performClick();
        assertEquals("3", nextStarted(ResumeActivity.class).getStringExtra("id"));

        keyword.setText("没有这种人");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no match", () -> feedSize(list) == 0 && findText(list, "没有符合您搜索的职位哦~") != null);
        // Clearing the keyword lists every resume again, starting from the first page of ten.
        click(search, R.id.search_del);
        waitUntil("every resume again", () -> feedSize(list) == 10);
        waitUntil("the next page again", () -> {
            // Scrolling to the top and back to the bottom makes the list reach its end again,
            // which is what triggers the next page.
            list.scrollBy(0, -100000);
            list.scrollBy(0, 100000);
            return feedSize(list) > 10;
        });
    }

    @Test
    public void theHeartAndTheStarSaveAndUnsaveAResumeAndTheFeedFollows() {
        logIn(newAccount("13912342001"), PASSWORD);
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = feed(main);
        row(feed, "李晓雨").findViewById(R.id.home_item_coll_tv).performClick();
        expectTip("收藏成功");
        // saved compares the heart's drawable resource, so the wait shows that the icon itself
        // switched.
        waitUntil("the saved heart", () -> saved(row(feed, "李晓雨")));

        // The position extra matches the row a feed tap passes, which lets the page name the row
        // the feed must update.
        ResumeActivity resume = open(ResumeActivity.class, resumeIntent("1").putExtra("position", 0));
        waitUntil("the resume", () -> "李晓雨".contentEquals(((TextView) resume.findViewById(R.id.u_name)).getText()));
        click(resume, R.id.part_coll);
        expectTip("已取消收藏");
        click(resume, R.id.back);
        // After going back, the feed row's heart must turn off to match the unsave made on the
        // resume page.
        waitUntil("the feed to follow", () -> !saved(row(feed, "李晓雨")));
        click(resume, R.id.part_coll);
        expectTip("收藏成功");
    }

    @Test
    public void discoverCardsSkipSaveInviteAndOpenTheTopCandidate() {
        logIn(newAccount("13912342101"), PASSWORD);
        MainActivity main = open(MainActivity.class);
        AMapFragment discover = fragment(main, AMapFragment.class);
        View cards = discover.getView().findViewById(R.id.drag_cards_view);
        // top returns an empty string while the stack is empty, so this check keeps waiting
        // instead of failing.
        waitUntil("the cards", () -> top(cards).equals("李晓雨"));

        click(main, R.id.left);
        // The first left tap only shows a dialog, and choosing no_push in it leaves the same card
        // on top.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.no_push));
        ShadowDialog.getLatestDialog().findViewById(R.id.no_push).performClick();
        assertEquals("李晓雨", top(cards));
        int skips = count("resume/dis_like -> 1");
        click(main, R.id.left);
        advance(300);
        // The second left tap skips the card: a dis_like request is logged and the next card
        // rises.
        waitUntil("the skip", () -> count("resume/dis_like -> 1") > skips);
        assertEquals("高宇航", top(cards));

        click(main, R.id.right);
        expectTip("收藏成功");
        click(main, R.id.up);
        // The up action opens IndustryPartActivity with the top card's resume id, 12.
        assertEquals("12", nextStarted(IndustryPartActivity.class).getStringExtra("id"));
        click(main, R.id.down);
        nextStarted(IMChatActivity.class);

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap on the top card, which
        // opens its resume.
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("12", nextStarted(ResumeActivity.class).getStringExtra("id"));

        AMapFragment again = fragment(open(MainActivity.class), AMapFragment.class);
        View newCards = again.getView().findViewById(R.id.drag_cards_view);
        // A new MainActivity shows the card that followed the skipped one, so the skip is kept by
        // the server.
        waitUntil("the cards again", () -> top(newCards).equals("高宇航"));
    }

    @Test
    public void aResumeShowsTheProfileRatingAndLinksAndLeadsToReviewsInviteAndChat() {
        logIn(newAccount("13912342201"), PASSWORD);
        ResumeActivity resume = open(ResumeActivity.class, resumeIntent("3"));
        waitUntil("the resume", () -> "王诗琪".contentEquals(((TextView) resume.findViewById(R.id.u_name)).getText()));
        String des = text(resume, R.id.u_des);
        // The description joins its parts with " | "; only the first two parts and the last part
        // are checked.
        assertTrue(des, des.startsWith("北京市·东城区 | 本科 | ") && des.endsWith(" | 168cm"));
        assertEquals("4.5分", text(resume, R.id.rating_value_tv));
        assertEquals("2", text(resume, R.id.number_tv));
        assertEquals("兼职评价 (2)", text(resume, R.id.comment_num_tv));
        View root = resume.getWindow().getDecorView();
        // The work link is loaded asynchronously, so it is waited for by its text anywhere in the
        // window.
        waitUntil("the work link", () -> findText(root, "https://example.com/works/wangshiqi-host-reel") != null);
        findText(root, "复制").performClick();
        expectTip("复制成功");
        ClipboardManager clip = (ClipboardManager) resume.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the link itself on the system clipboard as the first item.
        assertEquals("https://example.com/works/wangshiqi-host-reel", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(resume, R.id.look_more_comment_tv);
        Intent more = nextStarted(CommentListActivity.class);
        assertEquals("1", more.getStringExtra("comment_type"));
        // The review list is opened for comment type 1 and for the user whose resume this is.
        assertEquals("3", more.getStringExtra("personal_uid"));
        click(resume, R.id.part_go);
        assertEquals("3", nextStarted(IndustryPartActivity.class).getStringExtra("id"));
        click(resume, R.id.part_news);
        nextStarted(IMChatActivity.class);
    }

    @Test
    public void anApplicantsResumeShowsTheNewestReviewsToLikeOrReportAndTheDecisions() {
        logIn(newAccount("13912342202"), PASSWORD);
        // A posting of type jobs and an application to it by resume 3 are added to the server
        // before the page opens.
        String jobs = apply(posting("jobs"), "3");
        ResumeActivity resume = open(ResumeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResumeActivity.class)
                .putExtra("id", "3").putExtra("type", "jobs").putExtra("did", jobs).putExtra("is_reply", "0")
                .putExtra("pay_state", "0").putExtra("com_eval", "0"));
        View root = resume.getWindow().getDecorView();
        // Only the newest reviews are shown, and both are waited for because they load
        // asynchronously.
        waitUntil("the newest reviews", () -> findText(root, "做事认真。") != null && findText(root, "形象气质好，非常准时。") != null);
        // For a jobs applicant the two buttons read as reject and hire.
        assertEquals("不合适", text(resume, R.id.btn_one));
        assertEquals("录用", text(resume, R.id.btu_two));
        View review = (View) findText(root, "做事认真。").getParent();
        // Climbs from the review's text up the parents until reaching the container that holds the
        // like count.
        while (review.findViewById(R.id.likes_tv) == null) {
            review = (View) review.getParent();
        }
        TextView likes = review.findViewById(R.id.likes_tv);
        likes.performClick();
        expectTip("点赞成功");
        // Each like tap toggles the count, from 0 to 1 and back to 0.
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        expectTip("已取消点赞");
        assertEquals("0", likes.getText().toString());
        review.findViewById(R.id.report_tv).performClick();
        assertEquals("1", nextStarted(ReportActivity.class).getStringExtra("comment_type"));

        String task = apply(posting("tasks"), "8");
        ResumeActivity tasks = open(ResumeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResumeActivity.class)
                .putExtra("id", "8").putExtra("type", "tasks").putExtra("did", task).putExtra("state", "0"));
        waitUntil("the task applicant", () -> "周子豪".contentEquals(((TextView) tasks.findViewById(R.id.u_name)).getText()));
        // A tasks applicant gets a different label on the second button than a jobs applicant.
        assertEquals("录取", text(tasks, R.id.btu_two));
    }

    @Test
    public void sharingAResumeNeedsTheClientAndHandsOnItsTitleAndLink() {
        logIn(PHONE, PASSWORD);
        ResumeActivity resume = open(ResumeActivity.class, resumeIntent("3"));
        click(resume, R.id.part_share);
        AlertDialog board = waitForBoard();
        shadowOf(board).clickOnItem(0);
        // With no client package installed, the first board item only shows a tip asking to
        // install it.
        expectTip("请先安装客户端");

        PackageInfo wechat = new PackageInfo();
        // The fake package takes the package name the share library gives for SHARE_MEDIA.WEIXIN,
        // so the library then finds the client installed.
        wechat.packageName = SHARE_MEDIA.WEIXIN.getClientPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        click(resume, R.id.part_share);
        shadowOf(waitForBoard()).clickOnItem(0);
        expectTip("分享成功");
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must carry the candidate's name and a link on the test server's base
        // URL.
        assertTrue(text, text.contains("王诗琪") && text.contains(server().baseUrl()));
    }

    // ---- helpers ----

    private static RecyclerView feed(MainActivity main) {
        // The list is looked up in HomeFragment's view, and it fills after the clock moves on.
        RecyclerView feed = fragment(main, HomeFragment.class).getView().findViewById(R.id.recycler);
        advance(1800);
        waitUntil("the feed", () -> feedSize(feed) > 0);
        // Letting the refresh header settle here means a later filter or city reload is not
        // ignored.
        reload(feed, null);
        return feed;
    }

    /**
     * Waits for the feed's reload to show that text (with no text: lets the pull-to-refresh header
     * come back to rest, as it has long done when a user next taps). A filter or a city reloads
     * through that header, which takes a new refresh only at rest and whose scroll animation posts
     * itself again at once until its time is up, so the clock is run on frame by frame here rather
     * than by AppDriver.advance.
     */
    private static void reload(RecyclerView feed, String text) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 20_000;
        // At least 200 frames of 16 ms each run, about 3.2 s of clock time. With text given,
        // frames go on until it appears, bounded by a 20 s wall-clock deadline.
        for (int frame = 0; frame < 200 || text != null && findText(feed, text) == null; frame++) {
            assertTrue("timed out waiting for \"" + text + "\"", System.currentTimeMillis() < deadline);
            // At most 100 tasks run per frame, because the header's animation posts itself again
            // at once and would otherwise keep the looper busy forever.
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
    }

    /** The resumes in the list (its rows less the headers, footers and empty view). */
    private static int feedSize(RecyclerView list) {
        int rows = 0;
        // Counts across every adapter item, not only the rows on screen; ten resumes plus a footer
        // give 10.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return rows;
    }

    /** The names on the rows shown. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only the children laid out on screen are read, so rows scrolled away are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.home_item_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static boolean saved(View row) {
        // The heart counts as saved when its drawable was created from R.mipmap.collect.
        return shadowOf(((ImageView) row.findViewById(R.id.home_item_coll)).getDrawable()).getCreatedFromResId() == R.mipmap.collect;
    }

    /** The row of the list that shows that name. */
    private static View row(RecyclerView list, String name) {
        // Searches only the children currently laid out, and fails the test when no row shows that
        // name.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView shown = child.findViewById(R.id.home_item_name);
            if (shown != null && name.contentEquals(shown.getText())) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String top(View cards) {
        ViewGroup stack = (ViewGroup) cards;
        if (stack.getChildCount() == 0) {
            return "";
        }
        // The stack's last child is drawn over the others, so it is the top card.
        return ((TextView) stack.getChildAt(stack.getChildCount() - 1).findViewById(R.id.item_name)).getText().toString();
    }

    private static Intent resumeIntent(String id) {
        // Type "1" matches what a feed row tap passes.
        return new Intent(RuntimeEnvironment.getApplication(), ResumeActivity.class).putExtra("id", id).putExtra("type", "1");
    }

    private static AlertDialog waitForBoard() {
        // Waits until the latest dialog is an AlertDialog that is also showing, since the board
        // opens asynchronously.
        waitUntil("the share board", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches the activity's fragments and one level of their child fragments, and returns
        // the first instance of the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return (T) page;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself is tested first, then its children depth first; null means nothing in
        // that subtree matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(String line) {
        // Counts the server log lines that contain the given text anywhere.
        int n = 0;
        for (String l : server().log()) {
            n += l.contains(line) ? 1 : 0;
        }
        return n;
    }

    /** A running posting of the logged-in employer, as the publish jobs make one. */
    private static String posting(String jtype) {
        Map<String, Object> posting = new HashMap<>();
        // The posting belongs to the logged-in employer, read from the userid that login stored in
        // shared preferences.
        posting.put("uid", SharedPreferenceUtil.INSTANCE.read("userid", ""));
        posting.put("jtype", jtype);
        posting.put("jobs_name", "周末活动" + jtype);
        posting.put("status", "1");
        // The id returned by addRow is what the resume page gets as its "did" extra.
        return server().addRow("postings", posting);
    }

    /** A job seeker's application to that posting, as the job seekers' app makes one. */
    private static String apply(String postingId, String resumeId) {
        Map<String, Object> application = new HashMap<>();
        application.put("posting_id", postingId);
        application.put("resume_id", resumeId);
        // A new application starts in state "0", like the state extra the tasks page is opened
        // with.
        application.put("state", "0");
        return server().addRow("applications", application);
    }

}
