/*
 * Robolectric tests of the employer's publishing flows: the publish menu, the three posting forms
 * (offline job, new-media job, task), editing, republishing, and the pickers feeding those forms.
 * Logged-in seeded accounts drive the forms. Each form is opened with the intent the menu would
 * build, carrying the employer's gcPr profile. A child picker is answered either by opening it for
 * real, or by handing a prepared result straight back through receiveResult with the intent the
 * form started. After a submit, the outcome is checked through the app's own Api, blocking on the
 * first emission, by reading the account's postings in a T1 tab and fetching their saved fields.
 * Because ShadowDialog keeps a shared list of dialogs, tests reset it before searching for a new
 * one.
 */
package com.cn.tordeto.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.CompanyProfileActivity;
import com.cn.tordeto.activity.MainActivity;
import com.cn.tordeto.activity.PartTypeActivity;
import com.cn.tordeto.activity.PushOnlineActivity;
import com.cn.tordeto.activity.PushPartActivity;
import com.cn.tordeto.activity.PushTaskActivity;
import com.cn.tordeto.activity.RechargeJDActivity;
import com.cn.tordeto.activity.SelectActivity;
import com.cn.tordeto.activity.TaskDetailsActivity;
import com.cn.tordeto.activity.UserAuthActivity;
import com.cn.tordeto.activity.WebActivity;
import com.cn.tordeto.api.Api;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.GCProfResponse;
import com.cn.tordeto.api.bean.response.TaskPartResponse;
import com.cn.tordeto.api.bean.response.TaskResponse;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Open the publish menu, post an offline job, post a new-media job, post a task,
 * edit or republish a posting, pick category, settlement, sex, dates and times.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /** Seeded employers: verified with quota left and a posting of each kind; verified without quota or beans; not verified. */
    private static final String PUBLISHER = "13800000027";
    private static final String NO_BEANS = "13800000028";
    private static final String UNVERIFIED = "13800000029";

    @Test
    public void theVerifiedEmployersPublishMenuOpensTheChosenFormWithTheProfile() {
        logIn(PUBLISHER, PASSWORD);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ma_iv_index);
        // The menu is found by one of its entries; state_tv shows how many postings the employer
        // has left.
        Dialog menu = dialogWith("发布线下兼职");
        assertTrue(text(menu.findViewById(R.id.state_tv)).startsWith("剩余职位数："));
        menu.findViewById(R.id.operation).performClick();
        Intent guide = nextStarted(WebActivity.class);
        assertEquals("czzy", guide.getStringExtra("type"));
        // The guide opens in WebActivity, with its URL built from the test server's base URL and
        // not a fixed host.
        assertEquals(server().baseUrl() + "web/operation", guide.getStringExtra("url"));

        // The same menu dialog stays usable after the guide link, so a second entry is tapped on
        // it.
        menu.findViewById(R.id.push_task).performClick();
        // The task form receives the profile as a serializable under "data" inside the "bean"
        // bundle, the same shape withProfile builds.
        GCProfResponse.DataBean bean = (GCProfResponse.DataBean) nextStarted(PushTaskActivity.class).getBundleExtra("bean").getSerializable("data");
        assertEquals(1, bean.getJobs_status());
        assertEquals("陈主管", bean.getContact());
        assertEquals("QQ", bean.getLxtype_cn());
    }

    @Test
    public void anUnverifiedEmployerPassesTheFaceCheckToVerify() {
        logIn(UNVERIFIED, PASSWORD);
        askToVerify(open(MainActivity.class));
        nextStarted(UserAuthActivity.class);
    }

    @Test
    public void anIncompleteCompanyProfileIsSentToTheProfileFromTheMenuAndTheForm() {
        logIn(newAccount("13912342701"), PASSWORD);
        MainActivity main = open(MainActivity.class);
        // For a fresh account the verify hint's button does not lead to verification; instead a
        // second dialog asks for the company profile.
        askToVerify(main);
        find(dialogWith("请先完善企业基本信息").getWindow().getDecorView(), "去编辑").performClick();
        nextStarted(CompanyProfileActivity.class);

        // The form repeats the profile check when it is submitted, so even a fully filled form
        // only shows the tip and sends the user to the profile.
        PushPartActivity form = open(PushPartActivity.class, withProfile(PushPartActivity.class));
        useTemplate(form);
        type(form, R.id.push_part_name, "孙经理");
        type(form, R.id.push_part_phone, "13912342701");
        duration(form, R.id.push_layout_td);
        submit(form, R.id.btn_push_part);
        expectTip("请先完善企业基本信息");
        nextStarted(CompanyProfileActivity.class);
    }

    @Test
    public void withoutQuotaOrBeansTheMenuAndTheFormOfferARecharge() {
        logIn(NO_BEANS, PASSWORD);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ma_iv_index);
        dialogWith("发布线下兼职").findViewById(R.id.push_down).performClick();
        find(dialogWith("去充值").getWindow().getDecorView(), "去充值").performClick();
        nextStarted(RechargeJDActivity.class);

        // Clears the recharge dialog from the menu, so that dialogWith below can only match the
        // one the form shows.
        ShadowDialog.reset();
        PushPartActivity form = open(PushPartActivity.class, withProfile(PushPartActivity.class));
        useTemplate(form);
        duration(form, R.id.push_layout_td);
        submit(form, R.id.btn_push_part);
        find(dialogWith("去充值").getWindow().getDecorView(), "去充值").performClick();
        nextStarted(RechargeJDActivity.class);
        // No posting appears in the in-review tab "1", so the refused submit created nothing on
        // the backend.
        assertTrue(postings("1").isEmpty());
    }

    @Test
    public void anOfflineJobFilledFromATemplateIsPostedForReview() {
        logIn(PUBLISHER, PASSWORD);
        PushPartActivity form = open(PushPartActivity.class, withProfile(PushPartActivity.class));
        // The contact field is prefilled from the profile before any template is applied.
        assertEquals("27270027", text(form.findViewById(R.id.contact_et)));
        useTemplate(form);
        assertEquals("元/天", text(form.findViewById(R.id.unit_tv)));
        type(form, R.id.push_part_title, "国庆商场促销员");
        duration(form, R.id.push_layout_td);
        // The stored WeChat code is read before the submit, so assertNewWechatCode can tell that
        // the form sent a new one.
        String wechat = wechatCode();
        click(form, R.id.push_part_img);
        pickPicture(form);
        // The picture chosen on the form is uploaded as the employer's WeChat code; the upload tip
        // comes before the submit.
        expectTip("上传成功");
        submit(form, R.id.btn_push_part);
        waitUntil("the form closed", form::isFinishing);
        assertNewWechatCode(wechat);

        TaskResponse.DataBean posted = posting("1", "国庆商场促销员");
        // A new posting lands in tab "1" with the in-review status.
        assertEquals("审核中", posted.getStatus_cn());
        // jobTT fetches the saved posting, so the template's category, settlement and district and
        // the 15-day duration are checked as stored, not as shown.
        TaskPartResponse.DataBean saved = api().jobTT(HeaderUtil.getHeaders(), token(), session(), posted.getId()).toBlocking().first().getData();
        assertEquals("促销导购", saved.getCategory_cn());
        assertEquals("日结", saved.getSettlement_type_cn());
        assertEquals("朝阳区", saved.getDistrict_cn());
        assertEquals("15", saved.getDuration());
    }

    @Test
    public void theFormsCheckTheirFieldsInOrder() {
        logIn(PUBLISHER, PASSWORD);
        PushPartActivity part = open(PushPartActivity.class, withProfile(PushPartActivity.class));
        // The checks stop at the first failure, so each tip names the next missing field in order:
        // category, title, pay, duration, contact.
        submit(part, R.id.btn_push_part);
        expectTip("请选择职位类型");
        useTemplate(part);
        // A title of one space still fails the title check, as the tip shows.
        type(part, R.id.push_part_title, " ");
        submit(part, R.id.btn_push_part);
        expectTip("请输入兼职标题");
        type(part, R.id.push_part_title, "商场促销员");
        // A pay of "0" is refused with the same tip as an empty pay.
        type(part, R.id.push_part_money, "0");
        submit(part, R.id.btn_push_part);
        expectTip("请输入薪资");
        type(part, R.id.push_part_money, "150");
        submit(part, R.id.btn_push_part);
        expectTip("请选择招聘时长");
        duration(part, R.id.push_layout_td);
        type(part, R.id.contact_et, "");
        submit(part, R.id.btn_push_part);
        expectTip("请输入联系方式");

        PushOnlineActivity online = open(PushOnlineActivity.class, withProfile(PushOnlineActivity.class));
        click(online, R.id.online_layout_type);
        // The category is answered directly with result code 1 and the picker's extras, without
        // opening PartTypeActivity.
        shadowOf(online).receiveResult(nextStarted(PartTypeActivity.class), 1,
                new Intent().putExtra("topclass", "222").putExtra("category", "225").putExtra("type", "文案写作"));
        type(online, R.id.push_online_title, "公众号文案写手");
        submit(online, R.id.btn_push_online);
        // Here the new-media form's first failing check is the missing thumbnail.
        expectTip("请上传缩略图");
    }

    @Test
    public void aNewMediaJobWithAnUploadedThumbnailIsPosted() {
        logIn(PUBLISHER, PASSWORD);
        PushOnlineActivity form = open(PushOnlineActivity.class, withProfile(PushOnlineActivity.class));
        useTemplate(form);
        type(form, R.id.push_online_title, "品牌短视频剪辑");
        SimpleDraweeView thumbnail = form.findViewById(R.id.strategy_img_online);
        thumbnail.performClick();
        pickPicture(form);
        // The upload is complete once the thumbnail's controller string contains the server's
        // online-upload path.
        waitUntil("the uploaded thumbnail shown", () -> String.valueOf(thumbnail.getController()).contains("static/upload/online/"));
        String wechat = wechatCode();
        uploadWechatCode(form, R.id.push_online_img, wechat);
        duration(form, R.id.push_layout_date);
        submit(form, R.id.btn_push_online);
        waitUntil("the form closed", form::isFinishing);
        assertNewWechatCode(wechat);

        TaskResponse.DataBean posted = posting("1", "品牌短视频剪辑");
        // The pay range comes from the template, since no pay was typed.
        assertEquals("3000-6000", posted.getDatewage());
        // updateOnline returns the stored posting, whose small_name must be the uploaded thumbnail
        // path.
        TaskPartResponse.DataBean saved = api().updateOnline(HeaderUtil.getHeaders(), token(), session(), posted.getId()).toBlocking().first().getData();
        assertTrue(saved.getSmall_name(), saved.getSmall_name().startsWith("static/upload/online/"));
    }

    @Test
    public void aTaskWithItsStepsIsPosted() {
        logIn(PUBLISHER, PASSWORD);
        PushTaskActivity form = open(PushTaskActivity.class, withProfile(PushTaskActivity.class));
        useTemplate(form);
        type(form, R.id.push_task_title, "新用户注册体验");
        submit(form, R.id.btn_push_task);
        // The step list opens with one empty row, and submitting names that step by its 1-based
        // number.
        expectTip("请填写第1步的步骤说明");
        // Steps are edited in the list's row views, which step waits for before returning.
        EditText step = (EditText) step(form, 0).findViewById(R.id.edit_context);
        step.setText("下载APP并用手机号注册");
        ((EditText) step(form, 0).findViewById(R.id.edit_url)).setText("https://app.example.com/d");
        String wechat = wechatCode();
        uploadWechatCode(form, R.id.push_task_img, wechat);
        duration(form, R.id.push_layout_date);
        submit(form, R.id.btn_push_task);
        waitUntil("the form closed", form::isFinishing);
        assertNewWechatCode(wechat);

        TaskResponse.DataBean posted = posting("1", "新用户注册体验");
        assertEquals("tasks", posted.getJtype());
        // taskjob takes the posting id before the token and session, unlike the other detail calls
        // here.
        TaskPartResponse.DataBean.TaskStepBean saved = api().taskjob(HeaderUtil.getHeaders(), posted.getId(), token(), session())
                .toBlocking().first().getData().getTask_step().get(0);
        assertEquals("下载APP并用手机号注册", saved.getTitle());
        assertEquals("https://app.example.com/d", saved.getUrl());
    }

    @Test
    public void editingAPostingInReviewChangesItInPlace() {
        logIn(PUBLISHER, PASSWORD);
        // The posting "直播间场控" sits in review (tab "1"), so btn_one on its details offers an edit.
        TaskDetailsActivity details = details(posting("1", "直播间场控"));
        click(details, R.id.btn_one);
        Intent edit = nextStarted(PushOnlineActivity.class);
        // The "update" extra "online" marks the form as editing an existing posting rather than
        // creating one.
        assertEquals("online", edit.getStringExtra("update"));
        PushOnlineActivity online = open(PushOnlineActivity.class, edit);
        waitUntil("the posting loaded", () -> "直播间场控".equals(text(online.findViewById(R.id.push_online_title))));
        assertEquals("30天", text(online.findViewById(R.id.push_online_date)));
        type(online, R.id.push_online_title, "直播间场控（晚班）");
        submit(online, R.id.btn_push_online);
        waitUntil("the form closed", online::isFinishing);
        // An edit keeps the id carried by the edit intent, so the renamed posting is the same
        // record.
        assertEquals(edit.getStringExtra("id"), posting("1", "直播间场控（晚班）").getId());

        click(details(posting("1", "问卷调查填写")), R.id.btn_one);
        PushTaskActivity task = open(PushTaskActivity.class, nextStarted(PushTaskActivity.class));
        // The task form loads its two saved steps; the second row's text shows that the steps were
        // restored in order.
        waitUntil("the steps loaded", () -> ((ListView) task.findViewById(R.id.list_vv)).getAdapter().getCount() == 2);
        assertEquals("如实填写并截图提交", text(step(task, 1).findViewById(R.id.edit_context)));
    }

    @Test
    public void republishingARunningPostingPostsANewOne() {
        logIn(PUBLISHER, PASSWORD);
        TaskResponse.DataBean running = posting("2", "餐厅周末服务员");
        // The posting "餐厅周末服务员" is recruiting (tab "2"), so btn_one republishes it instead of
        // editing.
        TaskDetailsActivity details = details(running);
        click(details, R.id.btn_one);
        Intent again = nextStarted(PushPartActivity.class);
        // Republishing starts the form without an "update" extra and closes the details screen.
        assertNull(again.getStringExtra("update"));
        assertTrue(details.isFinishing());
        PushPartActivity form = open(PushPartActivity.class, again);
        waitUntil("the posting loaded", () -> "餐厅周末服务员".equals(text(form.findViewById(R.id.push_part_title))));
        submit(form, R.id.btn_push_part);
        waitUntil("the form closed", form::isFinishing);

        TaskResponse.DataBean copy = posting("1", "餐厅周末服务员");
        // The submit creates a new posting in review with another id, while the original stays in
        // tab "2".
        assertNotEquals(running.getId(), copy.getId());
        assertNotNull(posting("2", "餐厅周末服务员"));
    }

    @Test
    public void thePickersSetCategorySettlementAndSexOnTheForms() {
        logIn(PUBLISHER, PASSWORD);
        PushPartActivity part = open(PushPartActivity.class, withProfile(PushPartActivity.class));
        pick(part, R.id.push_layout_type_part, "家教");
        assertEquals("家教", text(part.findViewById(R.id.push_part_type)));
        pick(part, R.id.push_layout_pay_type, "小时结");
        // Choosing hourly settlement switches the pay unit shown beside the amount.
        assertEquals("元/时", text(part.findViewById(R.id.unit_tv)));
        pick(part, R.id.push_layout_sex, "女");
        assertEquals("女", text(part.findViewById(R.id.push_part_sex)));

        PushOnlineActivity online = open(PushOnlineActivity.class, withProfile(PushOnlineActivity.class));
        pick(online, R.id.online_layout_type, "文案写作");
        assertEquals("文案写作", text(online.findViewById(R.id.push_online_type)));
    }

    @Test
    public void theDateAndTimePickersCheckTheRangeOrAnswerUnlimited() {
        PartTypeActivity dates = open(PartTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), PartTypeActivity.class)
                .putExtra("type", "4").putExtra("date", ""));
        // type_two selects a limited range, so confirming requires a start and an end date.
        click(dates, R.id.type_two);
        click(dates, R.id.menu);
        expectTip("请选择开始日期");
        // DatePicker months start at 0, so (2030, 4, 10) is the 10th of May and is returned as
        // "2030-05-10".
        setDate(dates, R.id.layout_sta, 2030, 4, 10);
        click(dates, R.id.menu);
        expectTip("请选择结束日期");
        setDate(dates, R.id.layout_end, 2030, 4, 1);
        click(dates, R.id.menu);
        // A start of 2030-05-10 after an end of 2030-05-01 is refused; moving the end to the 20th
        // lets the picker finish with code 4.
        expectTip("开始日期不能大于结束日期");
        setDate(dates, R.id.layout_end, 2030, 4, 20);
        click(dates, R.id.menu);
        assertEquals(4, shadowOf(dates).getResultCode());
        assertEquals("2030-05-10,2030-05-20", shadowOf(dates).getResultIntent().getStringExtra("date"));

        PartTypeActivity times = open(PartTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), PartTypeActivity.class)
                .putExtra("type", "5").putExtra("time", "9:0,18:0"));
        setTime(times, R.id.layout_sta, 20, 0);
        click(times, R.id.menu);
        // With the start moved to 20:0, it is later than the 18:0 end and is refused.
        expectTip("开始时间不能大于结束时间");
        click(times, R.id.type_one);
        click(times, R.id.menu);
        // type_one returns code 5 with an empty time string, the answer the test name calls
        // unlimited.
        assertEquals(5, shadowOf(times).getResultCode());
        assertEquals("", shadowOf(times).getResultIntent().getStringExtra("time"));
    }

    // ---- steps ----

    /** Taps publish; the employer is not verified, so the hint asks to verify: tapped. */
    private static void askToVerify(MainActivity main) {
        // Clears the shared dialog list, so that dialogWith finds the hint from this tap and not
        // one left earlier.
        ShadowDialog.reset();
        click(main, R.id.ma_iv_index);
        Dialog hint = dialogWith("通过实名认证后，才可发布岗位信息");
        assertEquals("去认证", text(hint.findViewById(R.id.btn_dialog_btn)));
        hint.findViewById(R.id.btn_dialog_btn).performClick();
    }

    private static void useTemplate(Activity form) {
        // The template section layout1 turns visible once the templates have loaded; use_btn
        // applies one to the form.
        waitUntil("the templates", () -> form.findViewById(R.id.layout1).getVisibility() == View.VISIBLE);
        click(form, R.id.use_btn);
    }

    /** Picks a recruiting duration of 15 days in SelectActivity. */
    private static void duration(Activity form, int row) {
        click(form, row);
        // Answers the duration picker with result code 17 and "15" days, the same extras
        // SelectActivity returns when a duration is tapped.
        shadowOf(form).receiveResult(nextStarted(SelectActivity.class), 17,
                new Intent().putExtra("select_type", "date_select").putExtra("date", "15"));
    }

    /** Opens the picker behind the row, taps the item and hands its result back to the form. */
    private static void pick(Activity form, int row, String item) {
        click(form, row);
        Intent asked = nextStarted(PartTypeActivity.class);
        // The picker is opened from the intent the form started, so it lists what the form asked
        // for.
        PartTypeActivity picker = open(PartTypeActivity.class, asked);
        waitUntil("the item " + item, () -> {
            // Each poll calls advance(20) so that the picker's pending work runs before the item
            // is searched for.
            advance(20);
            return find(picker.getWindow().getDecorView(), item) != null;
        });
        find(picker.getWindow().getDecorView(), item).performClick();
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are delivered to the form for the request it
        // started.
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void submit(Activity form, int button) {
        // Calls advance(1000) before the tap, so submits made one after another in a test are
        // spaced apart in time.
        advance(1000);
        click(form, button);
    }

    private static void setDate(PartTypeActivity picker, int row, int year, int month, int day) {
        click(picker, row);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // advance(20) after the positive button lets the picker update its row before the next
        // step reads it.
        advance(20);
    }

    private static void setTime(PartTypeActivity picker, int row, int hour, int minute) {
        click(picker, row);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(20);
    }

    /** Chooses "from the album" in the open picture sheet and answers the album with a picture. */
    private static void pickPicture(Activity form) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        // The album request is the next activity the app started; answering that intent sends the
        // result to the matching request.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // A 40x40 solid-colour PNG is written to the cache directory as the picked picture.
            File file = File.createTempFile("thumb", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF33AA66);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            // Any I/O error becomes an AssertionError, so it fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** The details screen of a posting, opened as the T1 list opens it. */
    private static TaskDetailsActivity details(TaskResponse.DataBean posting) {
        Bundle bundle = new Bundle();
        // The posting goes in under "bean" as a serializable, the key the details screen is given.
        bundle.putSerializable("bean", posting);
        return open(TaskDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtras(bundle));
    }

    /** The row of a task step in the form's step list. */
    private static View step(PushTaskActivity form, int position) {
        ListView list = form.findViewById(R.id.list_vv);
        // Waits until the list has a child at that position; getChildAt counts only the rows
        // currently laid out.
        waitUntil("step row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    // ---- the backend, through the app's Api ----

    private static Api api() {
        return AppRequest.INSTANCE.getApi();
    }

    private static String token() {
        return SharedPreferenceUtil.INSTANCE.read("token", "");
    }

    private static String session() {
        return SharedPreferenceUtil.INSTANCE.read("session_id", "");
    }

    /** A form's intent as the publish menu builds it, with the employer's gcPr profile. */
    private static Intent withProfile(Class<? extends Activity> form) {
        Bundle bundle = new Bundle();
        // Fetches the current gcPr profile, so the form sees the same data the menu would pass in.
        bundle.putSerializable("data", api().gcPr(HeaderUtil.getHeaders(), token(), session()).toBlocking().first().getData());
        return new Intent(RuntimeEnvironment.getApplication(), form).putExtra("bean", bundle);
    }

    /** The stored name of the employer's WeChat code, which the forms load and send back. */
    private static String wechatCode() {
        return api().gcPr(HeaderUtil.getHeaders(), token(), session()).toBlocking().first().getData().getWechat_name();
    }

    /** Uploads a new WeChat code through the form's code image, and waits until the form shows it instead of the earlier one. */
    private static void uploadWechatCode(Activity form, int image, String earlier) {
        SimpleDraweeView code = form.findViewById(image);
        code.performClick();
        pickPicture(form);
        // The upload is done when the controller shows a qrcode-upload path that differs from the
        // earlier code.
        waitUntil("the uploaded WeChat code shown", () -> String.valueOf(code.getController()).contains("static/upload/qrcode/")
                && !String.valueOf(code.getController()).contains(earlier));
    }

    /** The code uploaded on the form, not the earlier one, is now the employer's. */
    private static void assertNewWechatCode(String earlier) {
        String now = wechatCode();
        // The stored code must have changed and now point into the qrcode-upload path.
        assertTrue(now, !now.equals(earlier) && now.startsWith("static/upload/qrcode/"));
    }

    /** My postings in a T1 tab: 1 in review, 2 recruiting, 3 ended. */
    private static List<TaskResponse.DataBean> postings(String tab) {
        // Reads one tab of the account's postings; the tab values are listed in the comment above.
        return api().task(HeaderUtil.getHeaders(), token(), session(), tab, "1").toBlocking().first().getData();
    }

    private static TaskResponse.DataBean posting(String tab, String name) {
        // Returns the first posting whose jobs_name matches exactly, and fails the test if the tab
        // has none.
        for (TaskResponse.DataBean p : postings(tab)) {
            if (name.equals(p.getJobs_name())) {
                return p;
            }
        }
        throw new AssertionError("no posting " + name + " in tab " + tab);
    }


    // ---- reading the screen ----

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Dialog dialogWith(String text) {
        // Polls until a matching dialog is showing, then searches again to return it.
        waitUntil("a dialog with " + text, () -> dialog(text) != null);
        return dialog(text);
    }

    private static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, so a dismissed dialog with the same text is
            // skipped.
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        // Depth-first search for a shown TextView whose whole text equals the given text; partial
        // matches and hidden views are skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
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
}
