/*
 * Robolectric tests that drive the company side of the app against the backend that
 * AppDriver.server() exposes. They cover the review lists with their like, reply and report
 * actions, the report form, the company page and its position list, the profile form and
 * short-name dialog, and the personal and company verification screens. Each test logs in first,
 * either as the shared PHONE account or as a fresh one from newAccount, because token and session
 * read the credentials that login stored in SharedPreferenceUtil. Screens are opened with
 * AppDriver.open, polled with waitUntil and read through text, row, find and laidOut, which lay
 * lists out before searching them. Some earlier steps are done straight through the Api
 * (completeProfile, upload, getAliToken) so a test can start further along.
 */
package com.cn.tordeto.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.CertificationActivity;
import com.cn.tordeto.activity.ChoseCityActivity;
import com.cn.tordeto.activity.CommentListActivity;
import com.cn.tordeto.activity.CompanyAuthActivity;
import com.cn.tordeto.activity.CompanyInfoActivity;
import com.cn.tordeto.activity.CompanyProfileActivity;
import com.cn.tordeto.activity.JobListActivity;
import com.cn.tordeto.activity.ReportActivity;
import com.cn.tordeto.activity.SelectActivity;
import com.cn.tordeto.activity.UserAuthActivity;
import com.cn.tordeto.api.Api;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.tools.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.cn.tordeto.jobs.AppDriver.PASSWORD;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviews, reporting one, the company page, its open positions, the
 * company profile and short name, personal and company verification.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    /**
     * A received review that starts without a reply. The first test likes it, unlikes it and
     * answers it, and then checks that the sent tab does not show it.
     */
    private static final String UNANSWERED = "现场人多有点乱，但负责人很耐心。";

    /**
     * Opens the review list with comment_type "2" as the shared account. It checks the title, the
     * 4.8 rating, a tag count and the received tab's count of 6. An answered row hides its reply
     * button and shows the reply. Liking twice toggles back with a second tip. The reply goes
     * through the dialog the reply button opens. Then the sent tab's rows hide both the reply and
     * the report buttons.
     */
    @Test
    public void companyReviewsShowTheRatingAndBothTabsAndAReceivedReviewIsLikedAndAnswered() {
        logIn(PHONE, PASSWORD);
        CommentListActivity list = open(CommentListActivity.class, intent(CommentListActivity.class).putExtra("comment_type", "2"));
        advance(1000);
        // The list fills only after the server answers, so the test polls; row lays the list out
        // again on every poll.
        waitUntil("reviews", () -> row(list, UNANSWERED) != null);
        View screen = list.getWindow().getDecorView();
        assertEquals("企业评价", text(list, R.id.title));
        assertEquals("4.8分", text(list, R.id.number_tv));
        assertNotNull(find(screen, "结算及时 3"));
        assertNotNull(find(screen, "我收到的 (6)"));
        assertNotNull(row(list, "实际工作和描述不太一样。"));
        View answered = row(list, "工作安排清晰，结算很及时。");
        // A review that already has a reply offers no reply button, so only unanswered rows can be
        // answered.
        assertEquals(View.GONE, answered.findViewById(R.id.reply_tv).getVisibility());
        assertEquals("感谢认可，欢迎再来！", text(answered, R.id.reply_content_tv));

        // The row is looked up again after each action because the list may rebind and put a
        // different view at that position.
        row(list, UNANSWERED).findViewById(R.id.likes_tv).performClick();
        expectTip("点赞成功");
        waitUntil("one like", () -> "1".equals(text(row(list, UNANSWERED), R.id.likes_tv)));
        // The second tap on the same review cancels the like rather than adding another.
        row(list, UNANSWERED).findViewById(R.id.likes_tv).performClick();
        expectTip("已取消点赞");

        row(list, UNANSWERED).findViewById(R.id.reply_tv).performClick();
        // The reply box is the newest dialog, and edit takes the first EditText found in it.
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) edit(input)).setText("谢谢反馈，我们会改进现场安排");
        find(input, "发送").performClick();
        expectTip("回复成功");
        waitUntil("the reply in the list", () -> "谢谢反馈，我们会改进现场安排".equals(text(row(list, UNANSWERED), R.id.reply_content_tv)));
        // Once the reply is saved, the row's reply button hides, as it does for the already
        // answered review above.
        assertEquals(View.GONE, row(list, UNANSWERED).findViewById(R.id.reply_tv).getVisibility());

        // The tab label carries a count after its text (as in "我收到的 (6)"), so the tab is matched
        // by its start.
        findStart(screen, "我发出的").performClick();
        waitUntil("sent reviews", () -> row(list, "形象气质好，非常准时。") != null);
        View sent = row(list, "形象气质好，非常准时。");
        assertEquals(View.GONE, sent.findViewById(R.id.reply_tv).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.report_tv).getVisibility());
        // The unanswered received review disappearing shows that the list was swapped rather than
        // appended to.
        assertNull(row(list, UNANSWERED));
    }

    /**
     * With comment_type "3" the title reads "全部评论 (5)", one fewer than the received tab's 6. The
     * review that is missing here is the one the first test saw in the received tab. Tapping
     * report on a row starts ReportActivity with comment_type "1" and that review's comment_id
     * "5".
     */
    @Test
    public void allReceivedReviewsLeaveOutTheOnesWaitingForReviewAndOpenTheReport() {
        logIn(PHONE, PASSWORD);
        CommentListActivity list = open(CommentListActivity.class, intent(CommentListActivity.class).putExtra("comment_type", "3"));
        advance(1000);
        waitUntil("reviews", () -> "全部评论 (5)".equals(text(list, R.id.title)));
        waitUntil("rows", () -> row(list, "很靠谱的公司。") != null);
        assertNull(row(list, "实际工作和描述不太一样。"));
        row(list, "很靠谱的公司。").findViewById(R.id.report_tv).performClick();
        Intent report = nextStarted(ReportActivity.class);
        assertEquals("1", report.getStringExtra("comment_type"));
        assertEquals("5", report.getStringExtra("comment_id"));
    }

    /**
     * A fresh account opens another user's reviews through personal_uid "3" and comment_type "1".
     * Only the title's prefix is checked, since the count is not fixed here. Rows offer a report
     * button but no reply button. Liking still works and the count rises to 1.
     */
    @Test
    public void aCandidatesReviewsListWhatCompaniesGaveThemAndCanBeLikedButNotAnswered() {
        logIn(newAccount("13912344901"), PASSWORD);
        CommentListActivity list = open(CommentListActivity.class, intent(CommentListActivity.class)
                .putExtra("comment_type", "1").putExtra("personal_uid", "3"));
        advance(1000);
        waitUntil("reviews", () -> row(list, "做事认真。") != null);
        assertTrue(text(list, R.id.title).startsWith("全部评论 ("));
        View review = row(list, "形象气质好，非常准时。");
        assertEquals(View.GONE, review.findViewById(R.id.reply_tv).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.report_tv).getVisibility());
        review.findViewById(R.id.likes_tv).performClick();
        expectTip("点赞成功");
        waitUntil("liked", () -> "1".equals(text(row(list, "形象气质好，非常准时。"), R.id.likes_tv)));
    }

    /**
     * The report form checks its fields in a fixed order: first the report type, then the text. It
     * shows a limit tip at 140 characters, uploads a picked and cropped picture, then shows a
     * thanks dialog whose button finishes the screen. A second report of the same review by the
     * same account is refused with its own tip.
     */
    @Test
    public void reportingAReviewChecksTypeAndTextThenSendsThemWithAnUploadedImage() {
        logIn(newAccount("13912345001"), PASSWORD);
        ReportActivity report = open(ReportActivity.class, intent(ReportActivity.class)
                .putExtra("comment_type", "1").putExtra("comment_id", "7").putExtra("phone_number", ""));
        waitUntil("report types", () -> find(report.getWindow().getDecorView(), "辱骂攻击") != null);
        click(report, R.id.jbBtn);
        expectTip("请选择举报类型");
        find(report.getWindow().getDecorView(), "辱骂攻击").performClick();
        advance(1000);
        click(report, R.id.jbBtn);
        expectTip("请输入详细内容");
        // 140 copies of one character draw the limit tip. The next type call replaces that text
        // with a shorter one before submitting.
        type(report, R.id.editText1, repeat("字", 140));
        expectTip("上限了，亲");
        type(report, R.id.editText1, "评价内容与事实不符，且带有人身攻击");

        // The image button opens the picker sheet, and pickAndCrop answers both the album and the
        // crop that follows it.
        click(report, R.id.jb_img);
        pickAndCrop(report);
        expectTip("上传成功");
        advance(1000);
        click(report, R.id.jbBtn);
        // The thanks text appears in a new dialog once the server answers, so the newest dialog is
        // polled for it.
        waitUntil("the thanks", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功！") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道啦").performClick();
        assertTrue(report.isFinishing());

        // The same extras as the first report, so the server sees a repeat report on review 7.
        ReportActivity again = open(ReportActivity.class, intent(ReportActivity.class)
                .putExtra("comment_type", "1").putExtra("comment_id", "7").putExtra("phone_number", ""));
        waitUntil("report types", () -> find(again.getWindow().getDecorView(), "其他") != null);
        find(again.getWindow().getDecorView(), "其他").performClick();
        type(again, R.id.editText1, "再举报一次");
        click(again, R.id.jbBtn);
        expectTip("您已举报过该评价，请等待处理");
    }

    /**
     * The shared account's company page shows its name, rating, review count and joined address.
     * Its position list includes "周末商场促销员" and leaves out "展会礼仪". Its review list leaves out the
     * one missing from the all-reviews list. The page's buttons lead to the map, the two review
     * lists, the profile form and the full position list.
     */
    @Test
    public void theCompanyPageShowsProfileRatingOpenPositionsAndReviewsAndLeadsOn() {
        logIn(PHONE, PASSWORD);
        CompanyInfoActivity page = open(CompanyInfoActivity.class);
        waitUntil("company page", () -> "星河文化".equals(text(page, R.id.company_name_tv)));
        assertEquals("4.8分", text(page, R.id.rating_value_tv));
        assertEquals("兼职评价 (5)", text(page, R.id.comment_num_tv));
        assertEquals("北京市·朝阳区建国路88号", text(page, R.id.company_address_tv));
        // RecyclerView rows exist only after a layout pass, so laidOut is called before each
        // search.
        assertNotNull(find(laidOut(page, R.id.job_recycler), "周末商场促销员"));
        assertNull(find(laidOut(page, R.id.job_recycler), "展会礼仪"));
        assertNull(find(laidOut(page, R.id.comment_recycler), "实际工作和描述不太一样。"));

        // Without the package the tap shows a tip. After a PackageInfo of that name is installed
        // through the shadow package manager, the same tap starts an activity whose data carries
        // the company's coordinates.
        click(page, R.id.map_iv);
        expectTip("没有装高德地图");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(page.getPackageManager()).installPackage(amap);
        advance(1000);
        click(page, R.id.map_iv);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("&lat=39.91&lon=116.47&"));
        // The rating block opens the review list with comment_type "2", and the more-reviews link
        // opens it with "3".
        click(page, R.id.info_layout);
        assertEquals("2", nextStarted(CommentListActivity.class).getStringExtra("comment_type"));
        advance(1000);
        click(page, R.id.look_more_comment_tv);
        assertEquals("3", nextStarted(CommentListActivity.class).getStringExtra("comment_type"));
        advance(1000);
        click(page, R.id.edit_tv);
        nextStarted(CompanyProfileActivity.class);
        advance(1000);
        click(page, R.id.look_more_job_tv);
        nextStarted(JobListActivity.class);
    }

    /**
     * The position list's title count must equal the adapter's item count. Two postings are listed
     * and two others are left out, "展会礼仪" among them, as on the company page.
     */
    @Test
    public void allOpenPositionsAreListedAndTheEndedAndWaitingOnesLeftOut() {
        logIn(PHONE, PASSWORD);
        JobListActivity all = open(JobListActivity.class);
        advance(2000);
        waitUntil("open positions", () -> text(all, R.id.title).startsWith("全部在招职位 ("));
        // laidOut makes the list 20000 px tall, so every row is bound and can be searched.
        RecyclerView rows = laidOut(all, R.id.recycler);
        assertEquals("全部在招职位 (" + rows.getAdapter().getItemCount() + ")", text(all, R.id.title));
        assertNotNull(find(rows, "APP注册体验"));
        assertNotNull(find(rows, "周末商场促销员"));
        assertNull(find(rows, "短视频拍摄剪辑"));
        assertNull(find(rows, "展会礼仪"));
    }

    /**
     * A fresh account's profile form checks its fields in order: short name, logo, recruiting
     * contact, then contact details. It uploads two images, takes a contact type from
     * SelectActivity and a district from ChoseCityActivity, then saves and finishes. The company
     * page then shows the new name and the address, and the stored WeChat image name is an upload
     * path.
     */
    @Test
    public void editingTheProfileChecksTheFormUploadsTheLogoAndSaves() {
        logIn(newAccount("13912345301"), PASSWORD);
        CompanyProfileActivity form = open(CompanyProfileActivity.class);
        // "不需要" appears in the contact field once the form has been filled from the server, so the
        // clicks below act on a loaded form.
        waitUntil("the form", () -> "不需要".equals(text(form, R.id.contact_tv)));
        click(form, R.id.auth_commit);
        expectTip("请输入公司简称");
        type(form, R.id.short_name, "青禾咨询");
        click(form, R.id.auth_commit);
        expectTip("请上传logo");
        // Uploads are counted from the server's log, so a baseline is taken first. Each
        // pickAndCrop must then raise the count by one: baseline+1 after the logo and baseline+2
        // after the WeChat code.
        long uploads = uploads();
        click(form, R.id.card_code);
        pickAndCrop(form);
        awaitUploads(uploads + 1);
        click(form, R.id.user_wxm);
        pickAndCrop(form);
        awaitUploads(uploads + 2);
        click(form, R.id.auth_commit);
        expectTip("请填写招聘联系人");
        type(form, R.id.edit_name, "赵女士");
        click(form, R.id.contact_tv);
        // The contact type comes back as an activity result carrying select_type, contact_name and
        // contact_id, as SelectActivity would send it.
        shadowOf(form).receiveResult(nextStarted(SelectActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("select_type", "contact_select").putExtra("contact_name", "微信").putExtra("contact_id", "1"));
        click(form, R.id.auth_commit);
        expectTip("请完善联系方式");
        type(form, R.id.contact_et, "qinghe_hr");
        click(form, R.id.location_name);
        // The city picker is answered with result code 6 rather than RESULT_OK, and with an id and
        // a space-separated name. The company page later shows that name joined to the street.
        shadowOf(form).receiveResult(nextStarted(ChoseCityActivity.class), 6, new Intent().putExtra("id", "20102").putExtra("name", "上海市 徐汇区"));
        type(form, R.id.detailed_address, "漕溪北路88号");
        click(form, R.id.auth_commit);
        expectTip("保存成功");
        assertTrue(form.isFinishing());

        CompanyInfoActivity page = open(CompanyInfoActivity.class);
        waitUntil("the saved profile", () -> "青禾咨询".equals(text(page, R.id.company_name_tv)));
        assertEquals("上海市·徐汇区漕溪北路88号", text(page, R.id.company_address_tv));
        // The profile is read straight from the Api with the stored token and session. The value
        // is passed as the assertion message, so a failure prints it.
        String wechat = api().gcPr(HeaderUtil.getHeaders(), token(), session()).toBlocking().first().getData().getWechat_name();
        assertTrue(wechat, wechat.startsWith("static/upload/wechat_code/"));
    }

    /**
     * A seeded verified account edits its short name through a dialog. An empty submit is refused,
     * a new name is saved and shown in the form. On the reopened form, tapping the name opens no
     * dialog at all.
     */
    @Test
    public void aVerifiedCompanyChangesItsShortNameOnlyOnce() {
        logIn("13800000002", PASSWORD);
        CompanyProfileActivity form = open(CompanyProfileActivity.class);
        waitUntil("the form", () -> "晨光教育".equals(text(form, R.id.short_name)));
        click(form, R.id.short_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit_tv).performClick();
        expectTip("请输入昵称");
        ((TextView) dialog.findViewById(R.id.short_name_et)).setText("晨光学堂");
        dialog.findViewById(R.id.submit_tv).performClick();
        expectTip("修改成功");
        assertEquals("晨光学堂", text(form, R.id.short_name));

        CompanyProfileActivity reopened = open(CompanyProfileActivity.class);
        waitUntil("the form", () -> "晨光学堂".equals(text(reopened, R.id.short_name)));
        Dialog latest = ShadowDialog.getLatestDialog();
        click(reopened, R.id.short_name);
        // The newest dialog is still the one from before the tap, which shows the tap created
        // none.
        assertSame(latest, ShadowDialog.getLatestDialog());
    }

    /**
     * For a fresh account, company verification is blocked by a dialog until the personal one
     * passes. The personal tap first sends the user to the profile form. After completeProfile the
     * same tap runs the real-person check, and its success tip leads to UserAuthActivity. That
     * form, once filled and sent, passes at once and reopens as passed.
     */
    @Test
    public void verificationAsksForTheProfileFirstThenRunsTheRealPersonCheckThenThePersonalForm() {
        logIn(newAccount("13912345501"), PASSWORD);
        CertificationActivity cert = open(CertificationActivity.class);
        waitUntil("states", () -> "完成个人实名认证后即可发布职位".equals(text(cert, R.id.person_context_tv)));
        click(cert, R.id.company_certification_layout);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先进行个人认证，个人认证审核\n通过之后可进行企业认证。"));
        click(cert, R.id.person_certification_layout);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去编辑").performClick();
        nextStarted(CompanyProfileActivity.class);

        completeProfile();
        CertificationActivity again = open(CertificationActivity.class);
        waitUntil("states", () -> "完成个人实名认证后即可发布职位".equals(text(again, R.id.person_context_tv)));
        click(again, R.id.person_certification_layout);
        expectTip("人脸认证成功，请完善认证资料");
        // The form is opened from the started intent, so it gets whatever extras the certification
        // screen put on it.
        UserAuthActivity form = open(UserAuthActivity.class, nextStarted(UserAuthActivity.class));

        // The ID photos and the name and number; the passed real-person check passes it at once.
        waitUntil("the form", () -> form.findViewById(R.id.lay_all).getVisibility() == View.VISIBLE);
        fillPersonalForm(form, "110101199001011237");
        click(form, R.id.auth_commit);
        expectTip("认证成功");
        assertTrue(form.isFinishing());
        UserAuthActivity passed = open(UserAuthActivity.class);
        waitUntil("passed", () -> "已审核通过".equals(text(passed, R.id.audit_des)));
    }

    /**
     * Three token requests made straight through the Api use up the day's checks for this account.
     * The fourth, made by the app on the tap, draws the limit tip.
     */
    @Test
    public void theRealPersonCheckIsRefusedOnceTheDailyLimitIsUsedUp() {
        logIn(newAccount("13912345502"), PASSWORD);
        completeProfile();
        for (int i = 0; i < 3; i++) {
            api().getAliToken(HeaderUtil.getHeaders(), token(), session(), "1").toBlocking().first();
        }
        CertificationActivity cert = open(CertificationActivity.class);
        waitUntil("states", () -> "完成个人实名认证后即可发布职位".equals(text(cert, R.id.person_context_tv)));
        click(cert, R.id.person_certification_layout);
        expectTip("今日提交认证次数已达上限");
    }

    /**
     * A seeded account with a rejected verification opens the form filled in, showing the
     * rejection reason and the stored name. Sending it unchanged puts it in review. The reopened
     * screen then shows the review layout and hides the form.
     */
    @Test
    public void aRejectedPersonalVerificationComesBackFilledInWithTheReasonAndIsSentAgain() {
        logIn("13800000002", PASSWORD);
        UserAuthActivity rejected = open(UserAuthActivity.class);
        waitUntil("the reason", () -> "审核未通过，驳回原因：身份证照片模糊，请重新上传清晰照片".equals(text(rejected, R.id.auth_des)));
        assertEquals("林晨", text(rejected, R.id.auth_name));
        click(rejected, R.id.auth_commit);
        expectTip("提交成功，请等待审核");
        UserAuthActivity waiting = open(UserAuthActivity.class);
        waitUntil("in review", () -> waiting.findViewById(R.id.lay_audit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, waiting.findViewById(R.id.lay_all).getVisibility());
    }

    /**
     * An ID number already verified by another account is refused with a dialog that names where
     * to appeal, and the form stays open.
     */
    @Test
    public void anIdCardVerifiedByAnotherAccountIsRefusedWithTheAddressToAppealTo() {
        logIn(newAccount("13912345601"), PASSWORD);
        UserAuthActivity form = open(UserAuthActivity.class);
        waitUntil("the form", () -> form.findViewById(R.id.lay_all).getVisibility() == View.VISIBLE);
        fillPersonalForm(form, "110105198503121234");
        click(form, R.id.auth_commit);
        // The dialog appears only after the server answers, so the newest dialog may still be null
        // while polling.
        waitUntil("the appeal address", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该身份证已被其他账号认证，如有疑问请发送材料至：renzheng@tordeto.example") != null);
        assertFalse(form.isFinishing());
    }

    /**
     * The personal verification is set up through the Api: a token, describeVerify, then editAudit
     * with three uploaded card images, which must answer status 1. The certification screen then
     * shows the verified name, and the company form opens. Its text fields alone are refused until
     * the three ID photos are uploaded. After that the form switches to the review layout and
     * hides the personal section.
     */
    @Test
    public void companyVerificationNeedsThePassedPersonalOneAndThenWaitsForReview() {
        logIn(newAccount("13912345701"), PASSWORD);
        completeProfile();
        api().getAliToken(HeaderUtil.getHeaders(), token(), session(), "1").toBlocking().first();
        api().describeVerify(HeaderUtil.getHeaders(), token(), session()).toBlocking().first();
        Map<String, String> personal = fields("audit_type", "2", "real_name", "钱多多", "id_card", "110101199202021234",
                "cardImgis", upload("card"), "cardImgthe", upload("card"), "cardImghold", upload("card"));
        assertEquals(1, api().editAudit(HeaderUtil.getHeaders(), personal).toBlocking().first().getStatus());

        CertificationActivity cert = open(CertificationActivity.class);
        waitUntil("personal passed", () -> "钱多多".equals(text(cert, R.id.person_name)));
        click(cert, R.id.company_certification_layout);
        CompanyAuthActivity form = open(CompanyAuthActivity.class, nextStarted(CompanyAuthActivity.class));
        waitUntil("the form", () -> form.findViewById(R.id.lay_all).getVisibility() == View.VISIBLE);
        type(form, R.id.auth_name, "多多网络科技有限公司");
        type(form, R.id.uscc_et, "91110108MA00DDKJ3X");
        type(form, R.id.short_name, "钱多多");
        type(form, R.id.id_card, "110101199202021234");
        click(form, R.id.auth_commit);
        expectTip("请上传身份证照片");
        // These photos use pick without a crop step. Each one waits for its own upload before the
        // next picker is opened.
        for (int view : new int[]{R.id.auth_z, R.id.auth_f, R.id.auth_zjt}) {
            long uploads = uploads();
            click(form, view);
            pick(form);
            awaitUploads(uploads + 1);
        }
        click(form, R.id.auth_commit);
        expectTip("提交成功，请等待审核");
        waitUntil("in review", () -> form.findViewById(R.id.lay_audit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.auth_person).getVisibility());
    }

    // ---- helpers ----

    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * The app's shared Api. Tests read its observable answers synchronously with
     * toBlocking().first().
     */
    private static Api api() {
        return AppRequest.INSTANCE.getApi();
    }

    /**
     * Reads the token stored at login, or "" when nothing has been stored.
     */
    private static String token() {
        return SharedPreferenceUtil.INSTANCE.read("token", "");
    }

    private static String session() {
        return SharedPreferenceUtil.INSTANCE.read("session_id", "");
    }


    /** Gives the logged-in account a short name, logo and contact, as the company profile screen does. */
    private static void completeProfile() {
        // The remaining profile fields are sent empty; only name, logo, contact and contact type
        // carry values.
        Map<String, String> profile = fields("short_name", "测试公司", "logo", upload("company_logo"), "contact", "测试",
                "lxtype", "4", "trade", "", "district", "", "address", "", "contents", "", "coninformation", "");
        // Status 1 is what every direct Api call in these tests treats as success.
        assertEquals(1, api().updateInfo(HeaderUtil.getHeaders(), profile).toBlocking().first().getStatus());
    }

    /**
     * Builds a form map that starts with the stored token and session, then adds the pairs in
     * order as key and value. For example, fields("a", "1") gives token, session_id and a=1. A
     * pair whose key is already present replaces the earlier value, and an odd number of arguments
     * fails on the last key.
     */
    private static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token());
        map.put("session_id", session());
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Uploads a three-byte body under the given kind and returns the server's save_name. Callers
     * put that name in later form fields as the image path.
     */
    private static String upload(String kind) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("token", RequestBody.create(MediaType.parse("text/plain"), token()));
        parts.put("filename", RequestBody.create(MediaType.parse("text/plain"), kind));
        parts.put("file\";filename=\"icon.jpg", RequestBody.create(MediaType.parse("image/jpg"), new byte[]{1, 2, 3}));
        UploadResponse up = api().file(HeaderUtil.getHeaders(), parts).toBlocking().first();
        assertEquals(1, up.getStatus());
        return up.getData().getSave_name();
    }

    /** How many calls of that route the server has answered with status 1. */
    private static long calls(String route) {
        // Log lines have the form "METHOD route -> status ...". Padding the match with spaces
        // keeps it to that exact route and status 1. The count covers the whole log, so callers
        // compare it against a baseline taken earlier.
        return server().log().stream().filter(l -> l.contains(" " + route + " -> 1 ")).count();
    }

    private static long uploads() {
        return calls("upload/upload");
    }

    /** Waits until the server has taken that many uploads, and a little longer for the app to take the answer. */
    private static void awaitUploads(long count) {
        // Waits until the count reaches the target rather than exact equality, so uploads the app
        // makes alongside do not stall the wait.
        waitUntil("the upload", () -> uploads() >= count);
        // The deadline is in real time, so the second wait keeps polling for at least 300 ms after
        // the upload is counted, giving the app time to handle the answer.
        long until = System.currentTimeMillis() + 300;
        waitUntil("the answer", () -> System.currentTimeMillis() > until);
    }

    private static void fillPersonalForm(UserAuthActivity form, String idCard) {
        // The name is fixed and only the ID number varies, since the verification outcome tested
        // depends on the number.
        type(form, R.id.auth_name, "钱多多");
        type(form, R.id.card_code, idCard);
        // Each photo waits for its own upload, so the next picker opens only after the previous
        // answer.
        for (int view : new int[]{R.id.auth_z, R.id.auth_f, R.id.auth_rentou}) {
            long uploads = uploads();
            click(form, view);
            pick(form);
            awaitUploads(uploads + 1);
        }
    }

    /** Chooses "from the album" in the open picker sheet and answers the album with a picture. */
    private static void pick(Activity activity) {
        // The picker sheet is the newest dialog. Asserting ACTION_PICK fails early if the tap
        // started something else, and the result carries a file Uri of a new PNG.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(null))));
    }

    /** As pick, then answers the crop that follows by writing the picture where it asks. */
    private static void pickAndCrop(Activity activity) {
        pick(activity);
        // After the album result, the app starts a crop intent. Its EXTRA_OUTPUT names the file
        // the cropped picture must be written to, so the result needs no data.
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** A small PNG picture, at that file or a new one. */
    private static File picture(File at) {
        try {
            // With no target a temp file is made in the cache directory. mkdirs covers a crop
            // output whose folder does not exist yet.
            File file = at != null ? at : File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            file.getParentFile().mkdirs();
            // A 40×40 single-colour bitmap written as PNG. Any failure becomes an AssertionError,
            // so the test fails at this step.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Joins n copies of s, so n of 0 or less gives an empty string.
     */
    private static String repeat(String s, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so the id must name a TextView on that screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list, with all its rows laid out. */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView recycler = activity.findViewById(id);
        // The exact 1080×20000 size makes the list bind rows even when the window itself has not
        // been laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler;
    }

    /** The shown row of the list whose comment has that text, or null. */
    private static View row(CommentListActivity list, String comment) {
        RecyclerView recycler = laidOut(list, R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            // Rows without a visible comment view are skipped. The comparison uses contentEquals
            // on the CharSequence, and the first matching row is returned.
            TextView content = child.findViewById(R.id.comment_content_tv);
            if (content != null && content.getVisibility() == View.VISIBLE && comment.contentEquals(content.getText())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns the first TextView with exactly that text in depth-first order, parents before
     * children. Unlike row, it does not check visibility.
     */
    private static View find(View view, String text) {
        List<View> found = new ArrayList<>();
        collect(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Matches by prefix, for labels whose counts follow the text.
     */
    private static View findStart(View view, String start) {
        List<View> found = new ArrayList<>();
        collect(view, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(start), found);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Takes the first EditText under the view; the view must contain one.
     */
    private static View edit(View view) {
        List<View> found = new ArrayList<>();
        collect(view, v -> v instanceof android.widget.EditText, found);
        return found.get(0);
    }

    /**
     * Visits the view before its children, so matches are listed in pre-order.
     */
    private static void collect(View view, java.util.function.Predicate<View> test, List<View> found) {
        if (test.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), test, found);
            }
        }
    }
}
