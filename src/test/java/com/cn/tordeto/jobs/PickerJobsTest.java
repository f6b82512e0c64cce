/*
 * Robolectric tests that drive the app's picker and candidate screens while logged in against the
 * AppDriver backend. The screens covered are inviting a candidate to a posting, the saved-resume
 * list, a candidate's contacts and QR code, district and address pickers, the server-fed
 * SelectActivity lists, and the industry list. Each test seeds data either through server().addRow
 * or through the app's own Api, and blocks on the first emission of the call. It then opens a
 * screen and polls with waitFor or waitUntil until the expected text is laid out. Taps go through
 * tap, which climbs to the nearest clickable ancestor, and result codes and extras are read back
 * from the activity's shadow.
 */
package com.cn.tordeto.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.ChoseCityActivity;
import com.cn.tordeto.activity.IndustryActivity;
import com.cn.tordeto.activity.IndustryPartActivity;
import com.cn.tordeto.activity.IntentActivity;
import com.cn.tordeto.activity.ResumeActivity;
import com.cn.tordeto.activity.SearchMapAddressActivity;
import com.cn.tordeto.activity.SelectActivity;
import com.cn.tordeto.activity.TurnOnActivity;
import com.cn.tordeto.activity.UserAuthActivity;
import com.cn.tordeto.activity.VipMemberActivity;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.tools.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static com.cn.tordeto.jobs.AppDriver.PASSWORD;
import static com.cn.tordeto.jobs.AppDriver.findText;
import static com.cn.tordeto.jobs.AppDriver.PHONE;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invite a candidate, saved resumes, a candidate's contacts and QR, and the pickers:
 * district, exact address, server list, industry.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest {

    @Test
    public void invitingACandidateToARunningPostingMarksItInvited() {
        // A fresh account is needed because the posting is seeded with that account's uid, read
        // from preferences only after logIn stores it.
        logIn(newAccount("13912342402"), PASSWORD);
        Map<String, Object> posting = new HashMap<>();
        posting.put("uid", SharedPreferenceUtil.INSTANCE.read("userid", ""));
        posting.put("jtype", "jobs");
        posting.put("jobs_name", "夜市摊位帮手");
        posting.put("status", "1");
        server().addRow("postings", posting);
        // The invite screen is opened with "9" as its id extra, which is the candidate being
        // invited.
        IndustryPartActivity invite = openInvite("9");
        View jobs = page(invite, "jobs");
        waitFor(jobs, "夜市摊位帮手");
        // Tapping invite before selecting a posting must be refused with the choose-a-position
        // tip.
        tap(jobs, "邀请好友");
        expectTip("请选择职位");
        tap(jobs, "夜市摊位帮手");
        tap(jobs, "邀请好友");
        expectTip("邀请报名成功");
        assertTrue(invite.isFinishing());

        // Invited now, so the posting is greyed and cannot be picked again.
        View again = page(openInvite("9"), "jobs");
        waitFor(again, "已邀请");
        // Tapping the invited posting does not select it, so the invite that follows gets the same
        // refusal as with nothing picked.
        tap(again, "夜市摊位帮手");
        tap(again, "邀请好友");
        expectTip("请选择职位");
    }

    @Test
    public void withNothingPostedTheButtonLeadsToPublishingAndAnUnverifiedEmployerToVerification() {
        logIn(newAccount("13912342401"), PASSWORD);
        // Page "online" is index 0 of the pager; with no postings of that kind it shows the empty
        // text and a publish button.
        View online = page(openInvite("3"), "online");
        waitFor(online, "您还没有发布新媒体兼职哦~");
        tap(online, "去发布");
        // The dialog is built asynchronously, so the test polls until a dialog exists and is
        // showing before reading it.
        waitUntil("hint dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("通过实名认证后，才可发布岗位信息", ((TextView) hint.findViewById(R.id.context_tv)).getText().toString());
        hint.findViewById(R.id.btn_dialog_btn).performClick();
        nextStarted(UserAuthActivity.class);
    }

    @Test
    public void savedResumesAreListedOpenedAndDeleted() {
        logIn(newAccount("13912342501"), PASSWORD);
        // Saves resume "7" for this account through the Api, so that the list opened next has
        // exactly one entry.
        AppRequest.INSTANCE.getApi().collFa(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), "7").toBlocking().first();
        TurnOnActivity saved = open(TurnOnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TurnOnActivity.class).setAction("我的收藏"));
        assertEquals("我的收藏", title(saved));
        View list = saved.findViewById(R.id.frame);
        waitFor(list, "孙佳怡");
        tap(list, "孙佳怡");
        Intent resume = nextStarted(ResumeActivity.class);
        // The resume opens with the saved id and type "1", not the kind string used when it is
        // opened from an application.
        assertEquals("7", resume.getStringExtra("id"));
        assertEquals("1", resume.getStringExtra("type"));

        // findViewById returns the first del view in the list, which is the only row here.
        list.findViewById(R.id.del).performClick();
        expectTip("已取消收藏");
        // Removal is checked by polling, because the list is refreshed after the call returns.
        waitUntil("list emptied", () -> findText(list, "孙佳怡") == null);
    }

    @Test
    public void theQrCodeOfAnApplicantIsSavedFromTheResumeAndAMissingOneIsReported() {
        logIn(PHONE, PASSWORD);
        // Opens an applicant's resume with the extras an application row passes; the contacts
        // screen is then reached from it.
        ResumeActivity resume = open(ResumeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResumeActivity.class)
                .putExtra("id", "1").putExtra("type", "jobs").putExtra("did", "1").putExtra("is_reply", "0")
                .putExtra("pay_state", "0").putExtra("com_eval", "0"));
        waitUntil("the applicant", () -> "李晓雨".contentEquals(((TextView) resume.findViewById(R.id.u_name)).getText()));
        click(resume, R.id.task_item_des);
        // The intent that the resume started is opened for real, so the contacts screen gets the
        // same extras.
        IntentActivity contacts = open(IntentActivity.class, nextStarted(IntentActivity.class));
        assertEquals("13700000001", ((TextView) contacts.findViewById(R.id.intent_phone)).getText().toString());
        assertEquals("xiaoyu_li01", ((TextView) contacts.findViewById(R.id.intent_wx)).getText().toString());
        click(contacts, R.id.intent_btn);
        expectTip("保存成功");
        assertTrue(contacts.isFinishing());
        // Saving writes the QR image under the external-storage directory "Boohee"; exactly one
        // non-empty .jpg is expected there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Boohee").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

        IntentActivity noQr = open(IntentActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntentActivity.class)
                .putExtra("tel", "13700000009"));
        click(noQr, R.id.intent_btn);
        expectTip("无二维码！");
        assertFalse(noQr.isFinishing());
    }

    @Test
    public void aDistrictIsPickedLevelByLevelAndBackGoesUpOneLevel() {
        ChoseCityActivity city = open(ChoseCityActivity.class);
        View list = city.findViewById(R.id.chose_city);
        waitFor(list, "广东省");
        tap(list, "广东省");
        waitFor(list, "深圳市");
        tap(list, "深圳市");
        waitFor(list, "南山区");
        // Back from the district level returns to the city list, and the title shows the province
        // again.
        city.onBackPressed();
        waitFor(list, "广州市");
        assertEquals("广东省", title(city));
        // The city count is recorded so that a second descent and return can be checked against
        // it: a back step must rebuild the list with the same number of rows.
        int cities = ((RecyclerView) list).getAdapter().getItemCount();
        tap(list, "深圳市");
        waitFor(list, "福田区");
        city.onBackPressed();
        waitFor(list, "广州市");
        assertEquals(cities, ((RecyclerView) list).getAdapter().getItemCount());
        tap(list, "深圳市");
        waitFor(list, "福田区");
        tap(list, "福田区");
        // Picking a district finishes with result code 6, the district id, and the province, city
        // and district names joined without separators.
        assertEquals(6, shadowOf(city).getResultCode());
        assertEquals("30202", shadowOf(city).getResultIntent().getStringExtra("id"));
        assertEquals("广东省深圳市福田区", shadowOf(city).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void anAddressIsPickedFromTheTipsOfTheShownCity() {
        SharedPreferenceUtil.INSTANCE.insert("cityName", "深圳市");
        SearchMapAddressActivity search = open(SearchMapAddressActivity.class);
        ListView tips = search.findViewById(R.id.search_data);
        type(search, R.id.search_map_context, "南山");
        // Tips are looked up in the city stored under cityName; "南山" is expected to give two.
        waitUntil("tips", () -> tips.getAdapter().getCount() == 2);
        click(search, R.id.search_map_del);
        // Clearing the box empties the list at once, so this count is asserted without polling.
        assertEquals(0, tips.getAdapter().getCount());

        type(search, R.id.search_map_context, "湾");
        waitUntil("tips", () -> tips.getAdapter().getCount() == 1);
        // Clicking position 0 is the only tip; the picked place comes back with result code 7 and
        // its coordinates as strings.
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        assertEquals(7, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("深圳湾公园", picked.getStringExtra("name"));
        // Coordinates are compared as parsed doubles within 1e-6, so a change in string formatting
        // alone does not fail the test.
        assertEquals(113.950935, Double.parseDouble(picked.getStringExtra("longitude")), 1e-6);
        assertEquals(22.511839, Double.parseDouble(picked.getStringExtra("latitude")), 1e-6);
    }

    @Test
    public void aVipPicksAnyDurationAndAContactTypeFromTheServerLists() {
        // The seeded PHONE account is treated as a VIP here, so a duration longer than a new
        // account's limit finishes the picker directly.
        logIn(PHONE, PASSWORD);
        SelectActivity date = openSelect("date_select");
        View list = date.findViewById(R.id.recycler);
        waitFor(list, "90天");
        tap(list, "60天");
        assertEquals(17, shadowOf(date).getResultCode());
        assertEquals("date_select", shadowOf(date).getResultIntent().getStringExtra("select_type"));
        // The duration extra is the number of days alone, without the unit shown in the row.
        assertEquals("60", shadowOf(date).getResultIntent().getStringExtra("date"));

        SelectActivity contact = openSelect("contact_select");
        waitFor(contact.findViewById(R.id.recycler), "QQ");
        tap(contact.findViewById(R.id.recycler), "QQ");
        assertEquals("QQ", shadowOf(contact).getResultIntent().getStringExtra("contact_name"));
        assertEquals("2", shadowOf(contact).getResultIntent().getStringExtra("contact_id"));
    }

    @Test
    public void onlyUsablePaymentMethodsAreOffered() {
        logIn(PHONE, PASSWORD);
        SelectActivity pay = openSelect("pay_select");
        View list = pay.findViewById(R.id.recycler);
        waitFor(list, "支付宝");
        // findText returns null when no shown view carries the text, so this asserts that the
        // option is absent, not merely hidden off screen.
        assertNull(findText(list, "银联"));
        tap(list, "支付宝");
        assertEquals("alipay", shadowOf(pay).getResultIntent().getStringExtra("pay_type"));
        assertEquals("支付宝", shadowOf(pay).getResultIntent().getStringExtra("pay_name"));
    }

    @Test
    public void aLongerDurationThanTheFreeLimitOffersVipToOthers() {
        logIn(newAccount("13912343501"), PASSWORD);
        SelectActivity date = openSelect("date_select");
        View list = date.findViewById(R.id.recycler);
        waitFor(list, "30天");
        tap(list, "30天");
        // For a new account 30 days is over the limit: the picker stays open and shows the upgrade
        // dialog instead of returning.
        assertFalse(date.isFinishing());
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertNotNull(findText(upsell.getWindow().getDecorView(), "升级vip会员后即可延长招聘时长"));
        tap(upsell.getWindow().getDecorView(), "升级VIP");
        nextStarted(VipMemberActivity.class);

        // After the upsell, 15 days is still accepted from the same list and is returned as "15".
        tap(list, "15天");
        assertEquals("15", shadowOf(date).getResultIntent().getStringExtra("date"));
    }

    @Test
    public void anIndustryIsPickedFromTheServerList() {
        IndustryActivity industry = open(IndustryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndustryActivity.class).putExtra("type", "1"));
        assertEquals("所属行业", title(industry));
        View list = industry.findViewById(R.id.industry_rv);
        waitFor(list, "餐饮/酒店");
        tap(list, "餐饮/酒店");
        // Industry picks finish with result code 1101, returning the id and the name under the
        // extra key "vale".
        assertEquals(1101, shadowOf(industry).getResultCode());
        assertEquals("2", shadowOf(industry).getResultIntent().getStringExtra("id"));
        assertEquals("餐饮/酒店", shadowOf(industry).getResultIntent().getStringExtra("vale"));
    }

    // ---- helpers ----


    private static IndustryPartActivity openInvite(String resumeId) {
        // Opens the invite screen for one candidate; the id extra carries the resumeId passed in.
        return open(IndustryPartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndustryPartActivity.class).putExtra("id", resumeId));
    }

    private static SelectActivity openSelect(String selectType) {
        return open(SelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("select_type", selectType));
    }

    /** The view of the invite page for that kind of posting, its page shown. */
    private static View page(IndustryPartActivity activity, String kind) {
        ViewPager pager = activity.findViewById(R.id.br_view);
        // Maps the kind to its pager index: "online" is 0, "jobs" is 1 and any other kind is 2.
        int i = "online".equals(kind) ? 0 : "jobs".equals(kind) ? 1 : 2;
        // Selecting the page makes the pager create and attach that page's fragment, so its view
        // exists before the search below.
        pager.setCurrentItem(i);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "param1" argument, not by position, because the
            // fragment manager's list order need not follow the pager.
            if (kind.equals(f.getArguments().getString("param1"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + kind);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_bar).findViewById(R.id.title)).getText().toString();
    }

    private static void waitFor(View root, String text) {
        // Each poll measures and lays out the root at 480x1600, because a RecyclerView only binds
        // its rows during layout and the test has no real frame loop.
        waitUntil("\"" + text + "\" shown", () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
            return findText(root, text) != null;
        });
    }

    /** Taps the text's view, or the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\"", view);
        // Climbs until a view has a click listener or the parent is no longer a View; if none is
        // clickable, the topmost view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }


}
