/*
 * Robolectric tests that drive the job-bean, VIP, posting-quota, invoice and props screens against
 * the driver's server, logging in a fresh account per test and reading results back from views,
 * dialogs, toast tips and started intents. Balances are also checked through the same Api calls
 * the screens use, so a screen's success dialog can be told apart from an actual credit. Credit
 * happens only when providerPays posts a signed notice to the notify endpoint, so a paid-looking
 * flow leaves the balance unchanged until a test sends one. choosePay and fillInvoice feed
 * activity results back by hand because the picker screens are never run.
 */
package com.cn.tordeto.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.ChoseCityActivity;
import com.cn.tordeto.activity.CompanyAuthActivity;
import com.cn.tordeto.activity.CompanyProfileActivity;
import com.cn.tordeto.activity.CustomRechargeActivity;
import com.cn.tordeto.activity.InvoiceDetailsActivity;
import com.cn.tordeto.activity.InvoiceHomeActivity;
import com.cn.tordeto.activity.InvoiceInformationActivity;
import com.cn.tordeto.activity.InvoiceRecordActivity;
import com.cn.tordeto.activity.JoinMembershipActivity;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.MyJobBeansActivity;
import com.cn.tordeto.activity.PostJobRecordActivity;
import com.cn.tordeto.activity.PropWebActivity;
import com.cn.tordeto.activity.PushOnlineActivity;
import com.cn.tordeto.activity.PushPartActivity;
import com.cn.tordeto.activity.RechargeJDActivity;
import com.cn.tordeto.activity.ScoreDetailActivity;
import com.cn.tordeto.activity.SelectActivity;
import com.cn.tordeto.activity.VipMemberActivity;
import com.cn.tordeto.api.Api;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.CodeResponse;
import com.cn.tordeto.api.bean.response.Invoice;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.cn.tordeto.jobs.AppDriver.PASSWORD;
import static com.cn.tordeto.jobs.AppDriver.findText;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job beans (check-in, tasks, history, recharges), VIP plans, the posting-quota history,
 * invoices and the props pages. Payments go to the billing stand-in, which answers "not paid"; a test of a paid
 * path has Alipay answer "paid" (PaidAlipay). The backend credits an order only on the payment provider's notice,
 * which a test sends itself, signed with the order's secret as only the provider has it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Test
    public void theBeanPageShowsTheBalanceAndCheckingInAddsTheDaysBeansOncePerDay() {
        // A new account starts with 55 beans and no check-in days; the page also stores the day's
        // points under today_point.
        logIn(newAccount("13912345801"), PASSWORD);
        MyJobBeansActivity beans = open(MyJobBeansActivity.class);
        waitUntil("balance", () -> text(beans, R.id.zdScoreTxt).equals("55"));
        assertEquals("0", text(beans, R.id.zdDaysTxt));
        assertEquals("55", SharedPreferenceUtil.INSTANCE.read("today_point", ""));

        // Checking in moves the balance from 55 to 60 and the day count from 0 to 1, relabels the
        // button and opens a dialog showing the +5 grant.
        click(beans, R.id.zdSignTxt);
        waitUntil("check-in", () -> text(beans, R.id.zdScoreTxt).equals("60"));
        assertEquals("1", text(beans, R.id.zdDaysTxt));
        assertEquals("已签到", text(beans, R.id.zdSignTxt));
        assertEquals("+5职豆", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_point)).getText().toString());
        // A second tap the same day is refused with a tip rather than granting again.
        click(beans, R.id.zdSignTxt);
        expectTip("今天已经签到过了");
    }

    @Test
    public void aVisitorSeesNoBeansAndIsSentToLogInToCheckInOrDoATask() {
        // Without a login the task list still loads its four rows, but the balance reads 0.
        MyJobBeansActivity beans = open(MyJobBeansActivity.class);
        waitUntil("tasks", () -> rows(beans, R.id.one_recycler) == 4);
        assertEquals("0", text(beans, R.id.zdScoreTxt));
        // The check-in button, a daily task and a one-off task each redirect a visitor to
        // LoginActivity.
        click(beans, R.id.zdSignTxt);
        nextStarted(LoginActivity.class);
        row(beans, R.id.today_recycler, 0).findViewById(R.id.completeBtn).performClick();
        nextStarted(LoginActivity.class);
        row(beans, R.id.one_recycler, 1).findViewById(R.id.completeBtn).performClick();
        nextStarted(LoginActivity.class);
    }

    @Test
    public void theTaskRowsLeadToTheProfileTheVerificationAndThePublishChoice() {
        logIn(newAccount("13912345802"), PASSWORD);
        MyJobBeansActivity beans = open(MyJobBeansActivity.class);
        waitUntil("tasks", () -> rows(beans, R.id.one_recycler) == 4);
        // The first one-off task starts nothing, which the null next-started activity proves.
        row(beans, R.id.one_recycler, 0).findViewById(R.id.completeBtn).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        row(beans, R.id.one_recycler, 1).findViewById(R.id.completeBtn).performClick();
        // The profile task passes the loaded company data as the serializable extra "bean".
        assertNotNull(nextStarted(CompanyProfileActivity.class).getSerializableExtra("bean"));
        row(beans, R.id.one_recycler, 2).findViewById(R.id.completeBtn).performClick();
        nextStarted(CompanyAuthActivity.class);
        row(beans, R.id.one_recycler, 3).findViewById(R.id.completeBtn).performClick();
        // The publish task opens a dialog instead of an activity, so the test waits for it to show
        // before picking the part-time choice.
        waitUntil("publish choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.push_down).performClick();
        nextStarted(PushPartActivity.class);
    }

    @Test
    public void theBeanHistoryListsEachIncomeWithTodaysTotal() {
        logIn(newAccount("13912345803"), PASSWORD);
        // Paying recharge package "2" through the notify path adds 330 beans, so the page shows 55
        // + 330 = 385.
        providerPays(rechargeOrder("2", "alipay"));
        MyJobBeansActivity beans = open(MyJobBeansActivity.class);
        waitUntil("balance", () -> text(beans, R.id.zdScoreTxt).equals("385"));
        click(beans, R.id.zdDetailedLayout);
        ScoreDetailActivity detail = open(ScoreDetailActivity.class, nextStarted(ScoreDetailActivity.class));
        // Three history rows are expected, and today's total is +385 because the 55 starting beans
        // and the 330 recharge both fall on today.
        waitUntil("history", () -> rows(detail, R.id.score_details_list) == 3);
        assertEquals("+385", text(detail, R.id.today_point));
        // The recharge is the third row, labelled as a recharge and coloured #FF531A for income.
        View recharge = row(detail, R.id.score_details_list, 2);
        assertEquals("充值", ((TextView) recharge.findViewById(R.id.score_detail_type)).getText().toString());
        TextView points = recharge.findViewById(R.id.score_detail_num);
        assertEquals("+330", points.getText().toString());
        assertEquals(Color.parseColor("#FF531A"), points.getCurrentTextColor());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPaidPackageRechargeShowsTheSuccessDialogButTheBeansWaitForTheProvidersNotice() {
        logIn(newAccount("13912345804"), PASSWORD);
        MyJobBeansActivity beans = open(MyJobBeansActivity.class);
        waitUntil("balance", () -> text(beans, R.id.zdScoreTxt).equals("55"));
        click(beans, R.id.zdRechargeLayout);
        RechargeJDActivity recharge = open(RechargeJDActivity.class, nextStarted(RechargeJDActivity.class));
        waitUntil("packages", () -> rows(recharge, R.id.recharge_list) == 6);
        row(recharge, R.id.recharge_list, 1).findViewById(R.id.layout1).performClick();
        choosePay(recharge, R.id.pay_type_layout, "alipay");
        click(recharge, R.id.paymentBtn);
        findText(dialog("恭喜您，会员充值成功！"), "知道了").performClick();
        assertTrue(recharge.isFinishing());
        // The balance stays at 55 because nothing was credited without the provider's notice.
        assertEquals("55", balance());
    }

    @Test
    public void aRechargeNeedsAPackageAndAPayMethodAndAnUnpaidOrWeChatPaymentShowsNoSuccess() {
        logIn(newAccount("13912345805"), PASSWORD);
        RechargeJDActivity recharge = open(RechargeJDActivity.class);
        waitUntil("packages", () -> rows(recharge, R.id.recharge_list) == 6);
        // The checks run in order: no package gives the amount tip first.
        click(recharge, R.id.paymentBtn);
        expectTip("请选择充值金额");
        row(recharge, R.id.recharge_list, 0).findViewById(R.id.layout1).performClick();
        // With a package but no explicit choice the screen tries WeChat, which reports the client
        // is missing.
        click(recharge, R.id.paymentBtn);
        expectTip("请先安装微信客户端");
        // A picker result without pay_type gives the pay-method tip.
        choosePay(recharge, R.id.pay_type_layout, null);
        click(recharge, R.id.paymentBtn);
        expectTip("请选择支付方式");
        // Without PaidAlipay the Alipay call does not report paid, so the screen shows the cancel
        // tip, shows no success dialog and stays open.
        choosePay(recharge, R.id.pay_type_layout, "alipay");
        click(recharge, R.id.paymentBtn);
        expectTip("支付取消");
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(last == null || findText(last.getWindow().getDecorView(), "恭喜您，会员充值成功！") == null);
        assertTrue(!recharge.isFinishing());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void aCustomAmountPreviewsItsBeansAndIsPaidLikeAPackage() {
        logIn(newAccount("13912345807"), PASSWORD);
        RechargeJDActivity recharge = open(RechargeJDActivity.class);
        waitUntil("packages", () -> rows(recharge, R.id.recharge_list) == 6);
        // The recharge screen passes rechargeThan 10 to the custom screen, and the bean preview is
        // based on it.
        click(recharge, R.id.custom_amount_tv);
        Intent intent = nextStarted(CustomRechargeActivity.class);
        assertEquals(10, intent.getIntExtra("rechargeThan", 0));
        CustomRechargeActivity custom = open(CustomRechargeActivity.class, intent);
        // Input is cut to two decimals: 12.345 becomes 12.34, previewing 123 beans plus a gift of
        // 12.
        type(custom, R.id.amount_et, "12.345");
        assertEquals("12.34", text(custom, R.id.amount_et));
        assertEquals("123", text(custom, R.id.obtain_tv));
        assertEquals("(赠送职豆12)", text(custom, R.id.give_tv));
        // 8.2 previews 82 beans and a gift of 8, and those numbers are checked after payment.
        type(custom, R.id.amount_et, "8.2");
        assertEquals("82", text(custom, R.id.obtain_tv));
        assertEquals("(赠送职豆8)", text(custom, R.id.give_tv));
        choosePay(custom, R.id.pay_name_tv, "alipay");
        click(custom, R.id.paymentBtn);
        findText(dialog("恭喜您！充值成功"), "知道了").performClick();
        assertTrue(custom.isFinishing());
        // The Alipay order string PaidAlipay captured carries the amount, formatted as 8.20.
        Map<String, String> order = parse(PaidAlipay.lastOrder);
        assertEquals("8.20", order.get("total_amount"));
        // After the notice the balance is 55 + 82 + 8 = 145.
        providerPays(order);
        assertEquals(String.valueOf(55 + 82 + 8), balance());
    }

    @Test
    public void aCustomAmountIsAtLeast6AtMost10000AndNeedsAPayMethod() {
        logIn(newAccount("13912345808"), PASSWORD);
        // The screen is opened directly, so the test supplies the extras the recharge screen would
        // send.
        CustomRechargeActivity custom = open(CustomRechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomRechargeActivity.class).putExtra("rechargeThan", 10).putExtra("rechargeDiscount", 1));
        type(custom, R.id.amount_et, "5");
        click(custom, R.id.paymentBtn);
        expectTip("充值金额最小为6元");
        // Typing 8 and then clearing the field shows an empty amount is held to the same 6 yuan
        // minimum.
        type(custom, R.id.amount_et, "8");
        type(custom, R.id.amount_et, "");
        click(custom, R.id.paymentBtn);
        expectTip("充值金额最小为6元");
        // Over-limit input is clamped in the field to 10000, which previews 100000 beans at 10 per
        // yuan.
        type(custom, R.id.amount_et, "20000");
        assertEquals("10000", text(custom, R.id.amount_et));
        assertEquals("100000", text(custom, R.id.obtain_tv));
        choosePay(custom, R.id.pay_name_tv, null);
        click(custom, R.id.paymentBtn);
        expectTip("请选择支付方式");
    }

    @Test
    public void theVipPageShowsMyPlanBeansQuotaAndThePlansOnOffer() {
        // Opened before logging in, the page reports an expired login.
        open(VipMemberActivity.class);
        expectTip("登录已失效，请重新登录");

        logIn(newAccount("13912345809"), PASSWORD);
        VipMemberActivity vip = open(VipMemberActivity.class);
        waitUntil("plans", () -> rows(vip, R.id.recycler_member) == 2);
        // A new account shows a posting quota of 3 and 55 beans; the first plan lists two
        // privileges, the first being 3 postings.
        assertEquals("3", text(vip, R.id.position_num_tv));
        assertEquals("55", text(vip, R.id.ju_dou_num_tv));
        assertEquals("入门会员", ((TextView) row(vip, R.id.recycler_member, 0).findViewById(R.id.member_name)).getText().toString());
        assertEquals(2, rows(vip, R.id.recycler_privilege));
        assertEquals("发布职位3个", ((TextView) row(vip, R.id.recycler_privilege, 0).findViewById(R.id.privilege_tv)).getText().toString());

        // Selecting the second plan makes the open button pass vipSelect 1 to
        // JoinMembershipActivity.
        row(vip, R.id.recycler_member, 1).performClick();
        click(vip, R.id.open_vip_ivbtn);
        assertEquals(1, nextStarted(JoinMembershipActivity.class).getIntExtra("vipSelect", 0));
        click(vip, R.id.job_num_layout);
        nextStarted(PostJobRecordActivity.class);
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void buyingAPlanWithAPaperInvoiceTakesTheInvoiceFormAndShowsTheGrantOnPayment() {
        logIn(newAccount("13912345810"), PASSWORD);
        // vipSelect 1 preselects the second plan, whose price appears in the pay button as ¥898;
        // picking row 0 switches it to ¥238.
        JoinMembershipActivity join = open(JoinMembershipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinMembershipActivity.class).putExtra("vipSelect", 1));
        waitUntil("plans", () -> text(join, R.id.pay_btn).equals("立即支付¥898"));
        row(join, R.id.recycler_member, 0).performClick();
        assertEquals("立即支付¥238", text(join, R.id.pay_btn));

        // Asking for an invoice opens a chooser dialog; the paper option starts the invoice form
        // with type 1.
        click(join, R.id.no_need_invoice_tv);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "纸质普通发票").performClick();
        Intent form = nextStarted(InvoiceInformationActivity.class);
        assertEquals(1, form.getIntExtra("type", 0));
        InvoiceInformationActivity info = open(InvoiceInformationActivity.class, form);
        // The form is ready once the title-type labels are set; for a plan purchase it hides the
        // freight section.
        waitUntil("titles", () -> text(info, R.id.rise_type2).equals("个人/非企业单位"));
        assertEquals(View.GONE, info.findViewById(R.id.freight_layout).getVisibility());
        fillInvoice(info, R.id.rise_type2_bg, "张三", "");
        click(info, R.id.sureBtn);
        assertTrue(info.isFinishing());
        // Confirming finishes the form with a result carrying the new invoice id "2", which is
        // handed back to the purchase screen by hand.
        assertEquals("2", shadowOf(info).getResultIntent().getStringExtra("tid"));
        shadowOf(join).receiveResult(form, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());

        // Payment still needs a method, so a result without one gives the pay-method tip.
        choosePay(join, R.id.pay_name_tv, null);
        click(join, R.id.pay_btn);
        expectTip("请选择支付方式");
        choosePay(join, R.id.pay_name_tv, "alipay");
        click(join, R.id.pay_btn);
        assertNotNull(findText(dialog("恭喜您！充值成功"), "相关会员权益已发放至您的账户中，可通过充值记录查看，如有问题请联系客服。"));
    }

    @Test
    public void theQuotaHistoryShowsWhatWasGainedAndWhatPostingsUsed() {
        logIn(newAccount("13912345811"), PASSWORD);
        // A posting row owned by the logged-in user is inserted straight into the server's
        // postings table.
        Map<String, Object> posting = new HashMap<>();
        posting.put("uid", SharedPreferenceUtil.INSTANCE.read("userid", ""));
        posting.put("jobs_name", "周末发传单");
        posting.put("status", "2");
        server().addRow("postings", posting);
        PostJobRecordActivity record = open(PostJobRecordActivity.class);
        advance(1800);
        waitUntil("gains", () -> rows(record, R.id.recycler) == 1);
        // The quota totals 3 with 2 left, one used by the inserted posting, and the gains tab
        // lists only the +3 registration grant.
        assertEquals("3", text(record, R.id.job_num_tv));
        assertEquals("2", text(record, R.id.job_lave_num_tv));
        assertEquals("注册赠送", ((TextView) row(record, R.id.recycler, 0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("+3", ((TextView) row(record, R.id.recycler, 0).findViewById(R.id.number_tv)).getText().toString());

        ((RadioButton) record.findViewById(R.id.expend_record_rb)).setChecked(true);
        // Switching tabs reloads the list, so the wait checks that row 0 exists and shows the
        // posting's name before asserting on it.
        waitUntil("used", () -> row(record, R.id.recycler, 0).findViewById(R.id.title_tv) != null
                && ((TextView) row(record, R.id.recycler, 0).findViewById(R.id.title_tv)).getText().toString().equals("发布职位：周末发传单"));
        // Each posting takes one from the quota.
        assertEquals("-1", ((TextView) row(record, R.id.recycler, 0).findViewById(R.id.number_tv)).getText().toString());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void invoicingRechargesUnder200AsksForFreightAndPaysIt() {
        logIn(newAccount("13912345812"), PASSWORD);
        // Two recharges are paid, one per provider, so providerPays handles both the Alipay and
        // the WeChat order shapes.
        providerPays(rechargeOrder("1", "alipay"));
        providerPays(rechargeOrder("2", "wxpay"));
        MyJobBeansActivity beans = open(MyJobBeansActivity.class);
        click(beans, R.id.zdInvoiceLayout);
        InvoiceHomeActivity home = open(InvoiceHomeActivity.class, nextStarted(InvoiceHomeActivity.class));
        waitUntil("recharges", () -> rows(home, R.id.invoice_home_list) == 2);
        click(home, R.id.invoiceBtn);
        expectTip("请选择发票金额");
        // Selecting all gives a total of 36 yuan, which the form receives as the int extra total.
        click(home, R.id.xzLayout);
        assertEquals("共计36元", text(home, R.id.TotalCountTxt));
        click(home, R.id.invoiceBtn);
        Intent form = nextStarted(InvoiceInformationActivity.class);
        assertEquals(36, form.getIntExtra("total", 0));

        InvoiceInformationActivity info = open(InvoiceInformationActivity.class, form);
        // Under 200 yuan the form offers paid delivery, with the first option shown as 15 yuan.
        waitUntil("freight", () -> text(info, R.id.freight1).equals("顺丰快递 15元"));
        fillInvoice(info, R.id.rise_type1_bg, "星河文化", "91110105MA01XH8C2Q");
        click(info, R.id.sureBtn);
        // A complete form still needs a freight choice, then a pay method.
        expectTip("请选择运费类型");
        click(info, R.id.freight1_bg);
        choosePay(info, R.id.pay_name_tv, null);
        click(info, R.id.sureBtn);
        expectTip("请选择支付方式");
        choosePay(info, R.id.pay_name_tv, "alipay");
        click(info, R.id.sureBtn);
        // With Alipay chosen the form opens the invoice record and closes, and the saved invoice
        // waits for its freight to be paid.
        nextStarted(InvoiceRecordActivity.class);
        assertTrue(info.isFinishing());
        assertEquals("待付运费", api().getinvoicelist(HeaderUtil.getHeaders(), session().get("token"), session().get("session_id"))
                .toBlocking().first().getData().get(0).getState_cn());
    }

    @Test
    public void theInvoiceFormAsksForEachFieldInTurnAndIsPostFreeFrom200() {
        logIn(newAccount("13912345813"), PASSWORD);
        providerPays(rechargeOrder("5", "alipay"));
        // A 298-yuan total is over 200, so the form shows free postage, hides the paid freight
        // option and shows the free one.
        InvoiceInformationActivity info = open(InvoiceInformationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InvoiceInformationActivity.class).putExtra("type", 0).putExtra("total", 298).putExtra("recid", recharges().get(0).getId()));
        waitUntil("free post", () -> text(info, R.id.remarks).equals("开票金额满200包邮"));
        assertEquals(View.GONE, info.findViewById(R.id.freight1_bg).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.freight4_bg).getVisibility());
        // Each step fills one field, resolving its view id from the name through getIdentifier,
        // then submits and expects the tip for the next missing field; the empty first step
        // submits the blank form.
        String[][] steps = {{"", "请选择抬头类型"}, {"rise", "请填写发票抬头"}, {"invoice_rise", "请填写税号"}, {"duty_aragraph", "请填写收件人"},
                {"addressee", "请填写联系电话"}, {"mobile", "请选择所在区域"}, {"location_name", "请填写详细地址"}};
        for (String[] step : steps) {
            if (step[0].equals("rise")) {
                click(info, R.id.rise_type1_bg);
            } else if (!step[0].isEmpty()) {
                type(info, info.getResources().getIdentifier(step[0], "id", info.getPackageName()), "x");
            }
            click(info, R.id.sureBtn);
            expectTip(step[1]);
        }
        // The address is the last field; with it the form submits and opens the invoice record.
        type(info, R.id.detailed_address, "建国路1号");
        click(info, R.id.sureBtn);
        nextStarted(InvoiceRecordActivity.class);
        // The invoiced recharge no longer appears among those the list call returns.
        assertEquals(0, recharges().size());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void anInvoiceWaitingForFreightCanBePaidOrCancelledWhichFreesItsRecharges() {
        logIn(newAccount("13912345814"), PASSWORD);
        providerPays(rechargeOrder("2", "alipay"));
        // An invoice is saved straight through the Api for the single recharge, and the test
        // expects the status that call returns here.
        assertEquals(2, api().invoice_save(HeaderUtil.getHeaders(), session().get("token"), session().get("session_id"),
                recharges().get(0).getId(), "1", "0", "2", "", "李四", "李四", "13912345814", "北京市 朝阳区", "建国路1号", "2")
                .toBlocking().first().getStatus());
        InvoiceRecordActivity record = open(InvoiceRecordActivity.class);
        waitUntil("invoices", () -> rows(record, R.id.invoice_record_list) == 1);
        TextView state = row(record, R.id.invoice_record_list, 0).findViewById(R.id.type_statue);
        assertEquals("待付运费", state.getText().toString());
        // An invoice awaiting freight shows that state in #FF7270.
        assertEquals(Color.parseColor("#FF7270"), state.getCurrentTextColor());
        row(record, R.id.invoice_record_list, 0).performClick();

        InvoiceDetailsActivity details = open(InvoiceDetailsActivity.class, nextStarted(InvoiceDetailsActivity.class));
        waitUntil("details", () -> text(details, R.id.statueTxt).equals("待付运费"));
        // The details screen shows the pay section and the 8-yuan freight only while freight is
        // owed.
        assertEquals(View.VISIBLE, details.findViewById(R.id.pay_layout).getVisibility());
        assertEquals("8.00元", text(details, R.id.freight));
        choosePay(details, R.id.pay_select_layout, "alipay");
        click(details, R.id.sureBtn);
        expectTip("支付成功");

        // Cancelling needs a confirmation, then frees the recharge, so the list returns one
        // recharge again.
        click(details, R.id.cancel_btn);
        findText(dialog("确定取消开票申请吗？"), "确定").performClick();
        expectTip("已取消开票");
        waitUntil("cancelled", () -> text(details, R.id.statueTxt).startsWith("已取消"));
        assertEquals(1, recharges().size());
    }

    @Test
    public void anIssuedInvoiceShowsItsCourierNumberAndCannotBeCancelled() {
        // The fixed PHONE account is used because invoice "1" belongs to it and is already issued.
        logIn(PHONE, PASSWORD);
        InvoiceDetailsActivity details = open(InvoiceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailsActivity.class).putExtra("id", "1").putExtra("state", "1"));
        // An issued invoice's status text carries the courier name and number, and the pay section
        // is hidden.
        waitUntil("details", () -> text(details, R.id.statueTxt).equals("已开票:顺丰快递SF1234567890"));
        assertEquals(View.GONE, details.findViewById(R.id.pay_layout).getVisibility());
        click(details, R.id.cancel_btn);
        // The cancel dialog's own cancel button is pressed, and the request is refused.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        expectTip("发票已开具，不能取消");
    }

    @Test
    public void thePropsPagesBridgeAddsATitleActionStartsAPostingOrARechargeAndCloses() throws IOException {
        logIn(newAccount("13912345815"), PASSWORD);
        MyJobBeansActivity beans = open(MyJobBeansActivity.class);
        waitUntil("mall button", () -> beans.findViewById(R.id.go_shop).getVisibility() == View.VISIBLE);
        click(beans, R.id.go_shop);
        Intent mall = nextStarted(PropWebActivity.class);
        // The mall URL is fetched directly to show the server serves the props page at it.
        assertTrue(get(mall.getStringExtra("url")).contains("<title>道具商城</title>"));
        PropWebActivity web = open(PropWebActivity.class, mall);
        WebView page = web.findViewById(R.id.prop_web);
        assertEquals(mall.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());

        // The object registered under the JavaScript name Native is the activity itself, so its
        // methods are called as the page would call them.
        PropWebActivity bridge = (PropWebActivity) shadowOf(page).getJavascriptInterface("Native");
        // After a page from another origin starts loading, a bridge call starts nothing.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://elsewhere.example/", null);
        bridge.payWx();
        assertNull("another site gets no bridge", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(page).getWebViewClient().onPageStarted(page, mall.getStringExtra("url"), null);
        // addSubView takes the page's JSON message and is called on the bridge thread; its title
        // becomes the menu text and fun the script to run.
        onBridgeThread(() -> bridge.addSubView("{\"handlerInterface\":\"Native\",\"function\":\"addSubView\","
                + "\"parameters\":{\"title\":\"使用记录\",\"fun\":\"showRecords()\"}}"));
        waitUntil("title action", () -> "使用记录".equals(text(web, R.id.menu)));
        // Tapping the menu runs the page function as a javascript: URL and hides the menu again.
        click(web, R.id.menu);
        waitUntil("page action", () -> "javascript:showRecords()".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals(View.GONE, web.findViewById(R.id.menu).getVisibility());
        bridge.payWx();
        nextStarted(RechargeJDActivity.class);
        // pushPart is called on the bridge thread, and its publish choice dialog is waited for
        // before choosing online posting.
        onBridgeThread(bridge::pushPart);
        waitUntil("publish choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.push_up).performClick();
        nextStarted(PushOnlineActivity.class);
        // exit closes the activity.
        bridge.exit();
        assertTrue(web.isFinishing());
    }

    // ---- helpers ----

    private static Api api() {
        // server() is touched before the Api is read, so any setup it does has run by the time a
        // call goes out.
        server();
        return AppRequest.INSTANCE.getApi();
    }

    private static Map<String, String> session() {
        // The token and session_id are read fresh on each call, so a helper used after logIn sees
        // the current session.
        Map<String, String> s = new HashMap<>();
        s.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        s.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        return s;
    }


    /** The bean balance the bean page would show now. */
    private static String balance() {
        // The total comes from the task_sign response's total_points, on the same session the
        // screens use.
        return api().task_sign(HeaderUtil.getHeaders(), session().get("token"), session().get("session_id"))
                .toBlocking().first().getData().getTotal_points();
    }

    /** A recharge order made as the recharge screen makes it; for Alipay, its order string's fields. */
    private static Map<String, String> rechargeOrder(String amountId, String payType) {
        // Requests the order the recharge screen would request for the given package and provider.
        Object data = api().payWx(HeaderUtil.getHeaders(), session().get("token"), session().get("session_id"), amountId, payType)
                .toBlocking().first().getData();
        // Alipay returns a form-encoded order string, which is parsed; any other data object, such
        // as a WeChat order, is turned into a String map by a Gson round trip.
        return data instanceof String ? parse(data) : new Gson().fromJson(new Gson().toJson(data), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * Splits on '&' and takes each key up to its first '=', URL-decoding the value as UTF-8; a
     * later duplicate key overwrites an earlier one, and a pair with no '=' throws.
     */
    private static Map<String, String> parse(Object orderString) {
        Map<String, String> fields = new HashMap<>();
        try {
            for (String pair : orderString.toString().split("&")) {
                fields.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            }
        } catch (IOException e) {
            // The only IOException here is an unsupported encoding, turned into a test failure.
            throw new AssertionError(e);
        }
        return fields;
    }

    /** What the payment provider does once an order is paid: it notifies the backend, signed with the order's secret. */
    private static void providerPays(Map<String, String> order) {
        // Alipay orders carry out_trade_no directly; for other orders the number is prepayid
        // without its first two characters.
        String sn = order.containsKey("out_trade_no") ? order.get("out_trade_no") : order.get("prepayid").substring(2);
        // The signature comes from the server for that order number, and the notice must be
        // answered with status 1.
        assertEquals(1, notice(sn, server().payToken(sn)));
    }

    private static int notice(String sn, String sign) {
        // Posts the order number, signature and TRADE_SUCCESS as a form to the notify endpoint,
        // then returns the status parsed from the JSON reply as a CodeResponse.
        FormBody body = new FormBody.Builder().add("out_trade_no", sn).add("sign", sign).add("trade_status", "TRADE_SUCCESS").build();
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + "index.php?m=api&c=pay&a=notify").post(body).build()).execute()) {
            return new Gson().fromJson(r.body().string(), CodeResponse.class).getStatus();
        } catch (IOException e) {
            // A failed request fails the test instead of returning a status.
            throw new AssertionError(e);
        }
    }

    private static String get(String url) throws IOException {
        // A plain GET returning the body as a string; try-with-resources closes the response.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    private static List<Invoice.DataBean> recharges() {
        // The empty last argument lists the account's recharges that can still be invoiced, which
        // is why invoicing empties it and cancelling refills it.
        return api().rechargelist(HeaderUtil.getHeaders(), session().get("token"), session().get("session_id"), "")
                .toBlocking().first().getData();
    }

    /** Picks a payment method as SelectActivity hands it back (null: a result without one). */
    private static void choosePay(Activity activity, int viewId, String payType) {
        // The clock is moved on before tapping the picker row.
        advance(1000);
        click(activity, viewId);
        Intent data = new Intent();
        if (payType != null) {
            data.putExtra("pay_type", payType).putExtra("pay_name", "支付宝");
        }
        // The result goes back with code 17 against the SelectActivity intent the tap started;
        // with null the Intent has no extras, so the screen finds no pay type.
        shadowOf(activity).receiveResult(nextStarted(SelectActivity.class), 17, data);
    }

    private static void fillInvoice(InvoiceInformationActivity info, int titleRow, String title, String taxNumber) {
        // Taps a title-type row such as company or personal, then fills every text field the form
        // checks.
        click(info, titleRow);
        type(info, R.id.invoice_rise, title);
        type(info, R.id.duty_aragraph, taxNumber);
        type(info, R.id.addressee, "王经理");
        type(info, R.id.mobile, "13800000000");
        // The clock is moved on before tapping the region row.
        advance(1000);
        click(info, R.id.location_name);
        // The region comes back from ChoseCityActivity as a result with code 6 and a name extra,
        // as the city picker would return it.
        shadowOf(info).receiveResult(nextStarted(ChoseCityActivity.class), 6, new Intent().putExtra("name", "北京市 朝阳区"));
        type(info, R.id.detailed_address, "建国路88号");
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows a list shows, once the app has drawn its next frame. */
    private static int rows(Activity activity, int listId) {
        // For a RecyclerView this counts only the rows laid out, not the adapter size.
        advance(20);
        return ((ViewGroup) activity.findViewById(listId)).getChildCount();
    }

    private static View row(Activity activity, int listId, int i) {
        View list = activity.findViewById(listId);
        // RecyclerViews are read through their layout manager by adapter position, which gives
        // null for a row not laid out; other lists by child index.
        return list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(i) : ((ViewGroup) list).getChildAt(i);
    }

    /** The latest dialog, once it shows this title. */
    private static View dialog(String title) {
        // Waits until the newest dialog contains the title text, then asserts it is showing.
        waitUntil("dialog " + title, () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The decor view is returned so findText can locate the dialog's buttons and messages.
        return dialog.getWindow().getDecorView();
    }

}
