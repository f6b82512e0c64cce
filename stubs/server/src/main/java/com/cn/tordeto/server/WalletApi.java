// Stand-in for the app's PHP backend: job beans (职豆), VIP plans, invoices and the props mall — the
// bean page with its daily check-in and tasks, the bean history, recharges (package or custom
// amount), VIP plans and buying one, the posting-quota history, invoices for recharges (freight,
// cancel), and the web pages these screens open (mall, my props, orders, explanations).
//
// Payments: a pay call makes an unpaid order (table "orders": sn, uid, kind recharge|setmeal|freight,
// money, points, setmeal_id, invoice_id, state 0 unpaid / 1 paid, pay_token) and hands the app the
// order for Alipay (a string) or WeChat Pay (an object). The app never reports a payment; only the
// payment provider's notice (pay/notify with the order's sn, signed with its pay token, a secret that
// only the server and the provider hold and that the app never gets) marks an order paid, and only
// then are beans, the plan or the invoice freight credited.
// Other tables: points_log (uid, htype_cn, operate 1 in / 2 out, points, addtime), signins (uid,
// date), task_rewards (uid, task, date), quota_log (uid, value, num, addtime), invoices (see
// invoiceSave), user_props (uid, prop_id, count).
package com.cn.tordeto.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class WalletApi {

    private final Store store;

    WalletApi(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("systemtask/com_points_task", this::taskSign);
        routes.put("systemtask/sign_in", this::sign);
        routes.put("systemtask/get_handsel_list", this::handsel);
        routes.put("pay/rechconf", this::rechconf);
        routes.put("pay/rechargepay", this::rechargePay);
        routes.put("pay/notify", this::notice);
        routes.put("companyservice/index", this::memberCombo);
        routes.put("companyservice/opetmeal", this::opetMeal);
        routes.put("companyservice/setmeal_para", r -> Reply.ok("ok", invoiceOptions(false)));
        routes.put("companyservice/setmealpay", this::setmealPay);
        routes.put("companyservice/get_jsl", this::postJobInfo);
        routes.put("pay/rechargelist", this::rechargeList);
        routes.put("pay/invoice_para", r -> Reply.ok("ok", invoiceOptions(true)));
        routes.put("pay/invoice_save", this::invoiceSave);
        routes.put("pay/freightpay", this::freightPay);
        routes.put("pay/getinvoicelist", this::invoiceList);
        routes.put("pay/getinvoiceinfo", this::invoiceInfo);
        routes.put("pay/invoice_cancel", this::invoiceCancel);
        routes.put("web/mall", this::mallPage);
        routes.put("web/myprops", this::myPropsPage);
        routes.put("web/orders", this::ordersPage);
        for (Row p : store.ref("web_pages")) {
            routes.put("web/" + p.s("id"), r -> page(p.s("title"), "<p>" + Reply.esc(p.s("body")) + "</p>"));
        }
    }

    // ---- beans: the bean page, check-in, tasks, history ----

    /** The bean page; a visitor who is not logged in sees it empty, with every task still to do. */
    private Object taskSign(Request r) {
        Row u = store.auth(r);
        if (u != null) {
            rewardTasks(u);
        }
        Set<String> days = u == null ? new HashSet<>() : signDays(u);
        LocalDate today = LocalDate.now();
        boolean signed = days.contains(today.toString());
        int streak = streak(days);
        int pos = signed ? (streak - 1) % 7 : streak % 7;
        List<Map<String, Object>> grid = new ArrayList<>();
        List<Row> signDays = store.ref("sign_days");
        for (int i = 0; i < signDays.size(); i++) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("day", i + 1);
            d.put("is_day", i == pos ? 1 : 0);
            d.put("date", today.plusDays(i - pos).toString());
            d.put("is_sign", i < pos || i == pos && signed ? 1 : 0);
            d.put("points", signDays.get(i).i("points"));
            grid.add(d);
        }
        List<Map<String, Object>> todayTasks = new ArrayList<>();
        List<Map<String, Object>> oneTasks = new ArrayList<>();
        for (Row t : store.ref("bean_tasks")) {
            boolean done = u != null && taskDone(u, t);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String key : new String[]{"id", "title", "points", "t_alias"}) {
                m.put(key, t.s(key));
            }
            m.put("img", r.url(t.s("img")));
            m.put("is_dis", done ? 1 : 0);
            if (t.s("kind").equals("today")) {
                m.put("times", "1");
                m.put("done_count", done ? 1 : 0);
                todayTasks.add(m);
            } else {
                oneTasks.add(m);
            }
        }
        List<Map<String, Object>> notice = new ArrayList<>();
        for (Row n : store.ref("bean_notices")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", n.s("title"));
            notice.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("notice", notice);
        d.put("mall_status", 1);
        d.put("mall_url", userUrl(r, store.conf("urls").s("mall"), u));
        d.put("sign_task", grid);
        d.put("today_task", todayTasks);
        d.put("one_task", oneTasks);
        d.put("today_point", String.valueOf(u == null ? 0 : todayPoints(u)));
        d.put("total_points", u == null ? "0" : u.s("points"));
        d.put("today_count", String.valueOf(streak));
        d.put("today_sign", signed ? 1 : 0);
        d.put("pointexp_url", r.url("web/pointexp"));
        return Reply.ok("ok", d);
    }

    /** Today's check-in: the points of its day in the 7-day cycle of the streak. */
    private Object sign(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Set<String> days = signDays(u);
        String today = LocalDate.now().toString();
        if (days.contains(today)) {
            return Reply.fail("今天已经签到过了");
        }
        int points = store.ref("sign_days").get(streak(days) % 7).i("points");
        store.insert("signins", new Row().set("uid", u.s("id")).set("date", today));
        credit(u, "每日签到", points);
        return Reply.ok("+" + points + "职豆");
    }

    private Object handsel(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row e : mine("points_log", u)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("htype_cn", e.s("htype_cn"));
            m.put("addtime", Store.format(e.l("addtime"), "yyyy-MM-dd HH:mm"));
            m.put("operate", e.s("operate"));
            m.put("points", e.s("points"));
            list.add(0, m);
        }
        return Reply.ok("ok", list);
    }

    private Set<String> signDays(Row u) {
        Set<String> days = new HashSet<>();
        for (Row s : mine("signins", u)) {
            days.add(s.s("date"));
        }
        return days;
    }

    /** Days signed in a row, up to today (or up to yesterday while today is not signed yet). */
    private static int streak(Set<String> days) {
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        for (; days.contains(d.toString()); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    private boolean taskDone(Row u, Row task) {
        switch (task.s("t_alias")) {
            case "login":
                return Store.format(u.l("last_login"), "yyyy-MM-dd").equals(LocalDate.now().toString());
            case "reg":
                return true;
            case "done_profile":
                return !u.s("companyname").isEmpty() && !u.s("contact").isEmpty() && !u.s("telephone").isEmpty();
            case "license_audit":
                return u.s("audit").equals("1");
            case "jobs":
                return !mine("postings", u).isEmpty();
            default:
                return false;
        }
    }

    /** Credits each task done and not yet rewarded (a daily task once a day, the others once). */
    private void rewardTasks(Row u) {
        String today = LocalDate.now().toString();
        for (Row t : store.ref("bean_tasks")) {
            String date = t.s("kind").equals("today") ? today : "";
            boolean rewarded = false;
            for (Row w : mine("task_rewards", u)) {
                rewarded |= w.s("task").equals(t.s("id")) && w.s("date").equals(date);
            }
            if (!rewarded && taskDone(u, t)) {
                store.insert("task_rewards", new Row().set("uid", u.s("id")).set("task", t.s("id")).set("date", date));
                credit(u, "完成任务：" + t.s("title"), t.i("points"));
            }
        }
    }

    private int todayPoints(Row u) {
        String today = LocalDate.now().toString();
        int sum = 0;
        for (Row e : mine("points_log", u)) {
            if (e.s("operate").equals("1") && Store.format(e.l("addtime"), "yyyy-MM-dd").equals(today)) {
                sum += e.i("points");
            }
        }
        return sum;
    }

    private void credit(Row u, String what, long points) {
        u.set("points", u.l("points") + points);
        store.insert("points_log", new Row().set("uid", u.s("id")).set("htype_cn", what).set("operate", "1")
                .set("points", points).set("addtime", Store.now()));
    }

    // ---- recharges and payment ----

    private Object rechconf(Request r) {
        Row conf = store.conf("recharge");
        List<Map<String, Object>> amounts = new ArrayList<>();
        for (Row p : store.ref("recharge_packages")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.i("id"));
            m.put("points", p.s("points"));
            m.put("money", p.s("money"));
            m.put("disabled", r.url(conf.s("disabled_img")));
            m.put("selection", r.url(conf.s("selection_img")));
            m.put("fracture", p.i("fracture"));
            m.put("discount_points", p.l("gift") > 0 ? "赠" + p.s("gift") + "职豆" : "");
            amounts.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("agreement", r.url("web/recharge_agreement"));
        d.put("amount", amounts);
        d.put("recharge_discount", conf.i("discount"));
        d.put("recharge_than", conf.i("than"));
        return Reply.ok("ok", d);
    }

    /** A package (amountid) or, with amountid 0, a custom amount (money) at the configured rates. */
    private Object rechargePay(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row conf = store.conf("recharge");
        Row order = new Row().set("kind", "recharge");
        if (r.get("amountid").equals("0")) {
            double money;
            try {
                money = new BigDecimal(r.get("money")).setScale(2, RoundingMode.DOWN).doubleValue();
            } catch (NumberFormatException e) {
                return Reply.fail("请输入充值金额");
            }
            if (money < conf.l("min_money") || money > conf.l("max_money")) {
                return Reply.fail("充值金额为" + conf.s("min_money") + "至" + conf.s("max_money") + "元");
            }
            order.set("money", money).set("points", (long) (money * conf.i("than")) + (long) (money * conf.i("discount")));
        } else {
            Row p = store.byId("recharge_packages", r.get("amountid"));
            if (p == null) {
                return Reply.fail("请选择充值金额");
            }
            order.set("money", p.l("money")).set("points", p.l("points") + p.l("gift"));
        }
        order.set("subject", "充值" + order.s("points") + "职豆");
        return pay(u, order, r);
    }

    /** Makes the unpaid order and answers what the app hands to Alipay or WeChat Pay. */
    private Object pay(Row u, Row order, Request r) {
        String type = r.get("paytype");
        if (!type.equals("alipay") && !type.equals("wxpay")) {
            return Reply.fail("请选择支付方式");
        }
        String sn = String.format("%s%d%03d", order.s("kind").substring(0, 1).toUpperCase(), Store.now(),
                store.table("orders").size() + 1);
        String token = UUID.randomUUID().toString().replace("-", "");
        String sign = UUID.randomUUID().toString().replace("-", "");
        order.set("sn", sn).set("uid", u.s("id")).set("paytype", type).set("pay_token", token).set("state", 0)
                .set("addtime", Store.now());
        store.insert("orders", order);
        if (type.equals("alipay")) {
            return Reply.ok("ok", "out_trade_no=" + sn + "&total_amount=" + money(order.get("money")) + "&subject="
                    + enc(order.s("subject")) + "&notify_url=" + enc(r.url("index.php?m=api&c=pay&a=notify")) + "&sign=" + sign);
        }
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", store.conf("recharge").s("wx_appid"));
        wx.put("partnerid", store.conf("recharge").s("wx_partnerid"));
        wx.put("prepayid", "wx" + sn);
        wx.put("package", "Sign=WXPay");
        wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.put("timestamp", String.valueOf(Store.now()));
        wx.put("sign", sign);
        return Reply.ok("ok", wx);
    }

    /**
     * The payment provider's notice that an order was paid (out_trade_no, trade_status
     * TRADE_SUCCESS, sign = the order's pay token, which the provider alone is given; the sign of
     * the order that the app holds is not accepted). Credits the order once.
     */
    private Object notice(Request r) {
        Row order = store.find("orders", "sn", r.get("out_trade_no"));
        if (order == null || !order.s("pay_token").equals(r.get("sign"))) {
            return Reply.fail("订单或签名有误");
        }
        if (!r.get("trade_status").equals("TRADE_SUCCESS") || order.i("state") == 1) {
            return Reply.ok("success");
        }
        order.set("state", 1).set("paytime", Store.now());
        Row u = store.byId("users", order.s("uid"));
        if (order.s("kind").equals("recharge")) {
            credit(u, "充值", order.l("points"));
        } else if (order.s("kind").equals("freight")) {
            Row inv = store.byId("invoices", order.s("invoice_id"));
            inv.set("state", inv.i("state") == 3 ? 2 : inv.get("state"));
        } else {
            Row plan = store.byId("setmeals", order.s("setmeal_id"));
            long from = u.s("setmeal_id").equals(plan.s("id")) ? Math.max(Store.now(), u.l("vip_until")) : Store.now();
            u.set("setmeal_id", plan.s("id")).set("vip_until", from + plan.l("days") * 86400);
            u.set("jobs_count", u.l("jobs_count") + plan.l("jobs_count"));
            store.insert("quota_log", new Row().set("uid", u.s("id")).set("value", "开通" + plan.s("name"))
                    .set("num", "+" + plan.s("jobs_count")).set("addtime", Store.now()));
            if (order.containsKey("invoice")) {
                Row inv = (Row) order.get("invoice");
                inv.set("money", order.get("money")).set("freight_name", "包邮").set("freight_money", 0).set("state", 2);
                order.set("invoice_id", newInvoice(u, inv).s("id"));
            }
        }
        return Reply.ok("success");
    }

    // ---- VIP plans and the posting quota ----

    private Object memberCombo(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        rewardTasks(u);
        Row plan = plan(u);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("mypropsurl", userUrl(r, store.conf("urls").s("myprops"), u));
        info.put("my_setmeal", userUrl(r, "web/orders", u));
        info.put("short_name", u.s("short_name").isEmpty() ? u.s("companyname") : u.s("short_name"));
        info.put("logo", r.url(u.s("logo")));
        info.put("servicetime", plan.i("vip") == 1 ? Store.format(u.l("vip_until"), "yyyy-MM-dd") + "到期" : "");
        info.put("setmeal_img", r.url(plan.s("img")));
        info.put("total_points", u.s("points"));
        long props = 0;
        for (Row p : mine("user_props", u)) {
            props += p.l("count");
        }
        info.put("props_count", String.valueOf(props));
        info.put("jobs_count", u.s("jobs_count"));
        info.put("audit_type", u.i("audit_type"));
        info.put("audit", u.s("audit"));
        info.put("privilege", privileges(plan, r));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("info", info);
        d.put("setmeal_explain", r.url("web/vip_explain"));
        d.put("setmeal", offers(r));
        return Reply.ok("ok", d);
    }

    private Object opetMeal(Request r) {
        if (store.auth(r) == null) {
            return Reply.notLoggedIn();
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("agreement", r.url("web/vip_agreement"));
        d.put("setmeal_explain", r.url("web/vip_explain"));
        d.put("setmeal", offers(r));
        return Reply.ok("ok", d);
    }

    /** Buys a VIP plan (setmeal_id); type 1 asks for a paper invoice with the invoice fields. */
    private Object setmealPay(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row offer = null;
        for (Row o : store.ref("vip_offers")) {
            offer = o.s("setmeal_id").equals(r.get("setmeal_id")) ? o : offer;
        }
        if (offer == null) {
            return Reply.fail("请选择会员套餐");
        }
        Row plan = store.byId("setmeals", offer.s("setmeal_id"));
        Row order = new Row().set("kind", "setmeal").set("setmeal_id", plan.s("id"))
                .set("money", Double.parseDouble(offer.s("discount_price"))).set("subject", "开通" + plan.s("name"));
        if (r.get("type").equals("1")) {
            Row inv = new Row();
            String bad = invoiceFields(r, inv);
            if (bad != null) {
                return Reply.fail(bad);
            }
            order.set("invoice", inv.set("subject", order.s("subject")));
        }
        return pay(u, order, r);
    }

    private List<Map<String, Object>> offers(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row o : store.ref("vip_offers")) {
            Row plan = store.byId("setmeals", o.s("setmeal_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", plan.s("id"));
            m.put("setmeal_name", plan.s("name"));
            m.put("expense", plan.s("price"));
            m.put("discount_price", o.s("discount_price"));
            m.put("discount_expense", o.s("discount_expense"));
            m.put("privilege", privileges(plan, r));
            list.add(m);
        }
        return list;
    }

    /** What a plan gives, one entry per nonzero plan value named in vip_privileges. */
    private List<Map<String, Object>> privileges(Row plan, Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row p : store.ref("vip_privileges")) {
            if (plan.l(p.s("key")) > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("img", r.url(p.s("img")));
                m.put("name", p.s("name").replace("N", plan.s(p.s("key"))));
                list.add(m);
            }
        }
        return list;
    }

    /** The posting quota's history: type 1 gained (registration, plans bought), 2 used (postings not paid with beans). */
    private Object postJobInfo(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> rows = new ArrayList<>();
        if (r.get("type").equals("2")) {
            for (Row p : mine("postings", u)) {
                if (p.l("cost_points") == 0) {
                    rows.add(new Row().set("value", "发布职位：" + p.s("jobs_name")).set("num", "-1").set("addtime", p.l("addtime")));
                }
            }
        } else {
            if (u.l("reg_time") > 0) {
                rows.add(new Row().set("value", "注册赠送").set("num", "+" + store.conf("new_account").s("jobs_count"))
                        .set("addtime", u.l("reg_time")));
            }
            rows.addAll(mine("quota_log", u));
        }
        rows.sort(Comparator.comparingLong(x -> -x.l("addtime")));
        int size = store.conf("paging").i("page_size");
        int from = r.get("p").matches("[1-9]\\d{0,5}") ? (Integer.parseInt(r.get("p")) - 1) * size : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row row : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", row.s("value"));
            m.put("addtime", Store.format(row.l("addtime"), "yyyy-MM-dd HH:mm"));
            m.put("num", row.s("num"));
            list.add(m);
        }
        int running = 0;
        for (Row p : mine("postings", u)) {
            running += p.s("status").equals("1") || p.s("status").equals("2") ? 1 : 0;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        d.put("jobs_count", u.s("jobs_count"));
        d.put("jobs_meanwhile", String.valueOf(Math.max(0, plan(u).i("jobs_meanwhile") - running)));
        return Reply.ok("ok", d);
    }

    // ---- invoices ----

    /** Paid recharges not on an invoice (one that is cancelled frees them). */
    private Object rechargeList(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row o : invoiceable(u)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.s("id"));
            m.put("name", o.s("subject"));
            m.put("paytime", Store.format(o.l("paytime"), "yyyy-MM-dd HH:mm"));
            m.put("pay_amount", (int) Double.parseDouble(o.s("money")));
            list.add(0, m);
        }
        return Reply.ok("ok", list);
    }

    private List<Row> invoiceable(Row u) {
        List<Row> list = new ArrayList<>();
        for (Row o : mine("orders", u)) {
            Row inv = store.byId("invoices", o.s("invoice_id"));
            if (o.s("kind").equals("recharge") && o.i("state") == 1 && (inv == null || inv.i("state") == 4)) {
                list.add(o);
            }
        }
        return list;
    }

    private Map<String, Object> invoiceOptions(boolean freight) {
        Row conf = store.conf("invoice");
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> titles = new ArrayList<>();
        for (Row t : store.ref("invoice_titles")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tid", t.i("tid"));
            m.put("title", t.s("title"));
            titles.add(m);
        }
        d.put("title_arr", titles);
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("inv_type", conf.i("inv_type"));
        type.put("inv_type_cn", conf.s("inv_type_cn"));
        d.put("invoice_type", type);
        Map<String, Object> cate = new LinkedHashMap<>();
        cate.put("cate", conf.i("cate"));
        cate.put("cate_cn", conf.s("cate_cn"));
        d.put("cate", cate);
        d.put("description", conf.s("description"));
        if (freight) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row f : store.ref("invoice_freights")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.i("id"));
                m.put("name", f.s("name"));
                list.add(m);
            }
            d.put("freight", list);
            d.put("maxmoney", conf.i("maxmoney"));
            d.put("remarks", conf.s("remarks"));
        }
        return d;
    }

    /** Reads and checks the invoice fields into inv; returns the complaint, or null when they are fine. */
    private String invoiceFields(Request r, Row inv) {
        Row title = null;
        for (Row t : store.ref("invoice_titles")) {
            title = t.s("tid").equals(r.get("tid")) ? t : title;
        }
        if (title == null) {
            return "请选择抬头类型";
        }
        String[][] checks = {{"organization", "请填写发票抬头"}, {"tax_number", "请填写税号"}, {"addressee", "请填写收件人"},
                {"mobile", "请填写联系电话"}, {"city", "请选择所在区域"}, {"address", "请填写详细地址"}};
        for (String[] c : checks) {
            if (r.get(c[0]).trim().isEmpty() && !(c[0].equals("tax_number") && title.i("tid") != 1)) {
                return c[1];
            }
            inv.set(c[0], r.get(c[0]).trim());
        }
        inv.set("tid", title.s("tid")).set("title_cn", title.s("title"));
        return null;
    }

    private Row newInvoice(Row u, Row inv) {
        Row conf = store.conf("invoice");
        inv.set("uid", u.s("id")).set("sn", "I" + Store.now() + (store.table("invoices").size() + 1))
                .set("invoice_type", conf.s("inv_type_cn")).set("cate", conf.s("cate_cn")).set("addtime", Store.now());
        return store.insert("invoices", inv);
    }

    /**
     * An invoice for the paid recharges recid: free post from maxmoney on, else the freight chosen;
     * with freight to pay it waits (state 3, status 2 with its sn), else it is being issued (state 2).
     */
    private Object invoiceSave(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> orders = new ArrayList<>();
        double total = 0;
        for (String id : r.get("recid").split(",")) {
            Row o = store.byId("orders", id.trim());
            if (o == null || !invoiceable(u).contains(o) || orders.contains(o)) {
                return Reply.fail("请选择发票金额");
            }
            orders.add(o);
            total += Double.parseDouble(o.s("money"));
        }
        Row inv = new Row();
        String bad = invoiceFields(r, inv);
        if (bad != null) {
            return Reply.fail(bad);
        }
        Row freight = store.byId("invoice_freights", r.get("freightid"));
        if (total >= store.conf("invoice").l("maxmoney")) {
            freight = new Row().set("name", "包邮").set("money", 0);
        } else if (freight == null) {
            return Reply.fail("请选择运费类型");
        }
        inv.set("money", total).set("freight_name", freight.s("name")).set("freight_money", freight.l("money"))
                .set("state", freight.l("money") > 0 ? 3 : 2);
        newInvoice(u, inv);
        for (Row o : orders) {
            o.set("invoice_id", inv.s("id"));
        }
        if (inv.i("state") == 3) {
            Map<String, Object> reply = Reply.status(2, "请支付运费");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sn", inv.s("sn"));
            reply.put("data", d);
            return reply;
        }
        return Reply.ok("申请成功");
    }

    /** Pays the freight of my invoice waiting for it (sn is its sn, or its id from the details screen). */
    private Object freightPay(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row inv = store.find("invoices", "sn", r.get("sn"));
        inv = inv == null ? store.byId("invoices", r.get("sn")) : inv;
        if (inv == null || !inv.s("uid").equals(u.s("id")) || inv.i("state") != 3) {
            return Reply.fail("该发票无需支付运费");
        }
        return pay(u, new Row().set("kind", "freight").set("invoice_id", inv.s("id")).set("money", inv.l("freight_money"))
                .set("subject", "发票运费"), r);
    }

    private Object invoiceList(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row inv : mine("invoices", u)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", inv.s("id"));
            m.put("addtime", Store.format(inv.l("addtime"), "yyyy-MM-dd HH:mm"));
            m.put("invoice_type", inv.s("invoice_type"));
            m.put("state", inv.s("state"));
            m.put("state_cn", stateName(inv));
            m.put("money", money(inv.get("money")) + "元");
            list.add(0, m);
        }
        return Reply.ok("ok", list);
    }

    private Object invoiceInfo(Request r) {
        Row u = store.auth(r);
        Row inv = store.owned("invoices", u, r.get("id"));
        if (inv == null) {
            return u == null ? Reply.notLoggedIn() : Reply.fail("发票不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", inv.s("id"));
        d.put("state", inv.i("state"));
        d.put("state_cn", stateName(inv));
        for (String key : new String[]{"freight_name", "courier_number", "invoice_type", "organization", "tax_number",
                "cate", "addressee", "mobile", "address", "city"}) {
            d.put(key, inv.s(key));
        }
        d.put("money", money(inv.get("money")) + "元");
        d.put("freight_money", inv.l("freight_money") > 0 ? money(inv.get("freight_money")) + "元" : inv.s("freight_name"));
        return Reply.ok("ok", d);
    }

    /** Cancels my invoice that is not issued yet; its recharges can be invoiced again. */
    private Object invoiceCancel(Request r) {
        Row u = store.auth(r);
        Row inv = store.owned("invoices", u, r.get("id"));
        if (inv == null) {
            return u == null ? Reply.notLoggedIn() : Reply.fail("发票不存在");
        }
        if (inv.i("state") == 1 || inv.i("state") == 4) {
            return Reply.fail(inv.i("state") == 1 ? "发票已开具，不能取消" : "发票已取消");
        }
        inv.set("state", 4);
        return Reply.ok("已取消开票");
    }

    private String stateName(Row inv) {
        Row s = store.byId("invoice_states", inv.s("state"));
        return s == null ? "" : s.s("name");
    }

    // ---- web pages: the props mall, my props, my orders ----

    private Object mallPage(Request r) {
        StringBuilder b = new StringBuilder("<ul>");
        for (Row p : store.ref("mall_props")) {
            Row prop = store.byId("props", p.s("prop_id"));
            b.append("<li><b>").append(Reply.esc(prop.s("name"))).append("</b> ").append(p.s("price")).append("职豆<br>")
                    .append(Reply.esc(p.s("intro"))).append("</li>");
        }
        b.append("</ul><button onclick=\"Native.payWx()\">充值职豆</button> <a href=\"")
                .append(Reply.esc(userUrl(r, store.conf("urls").s("myprops"), store.auth(r)))).append("\">我的道具</a>");
        return page("道具商城", b.toString());
    }

    /** My props; the page adds a "使用记录" action to the app's title bar and can start a posting. */
    private Object myPropsPage(Request r) {
        Row u = store.auth(r);
        StringBuilder b = new StringBuilder("<script>Native.addSubView(JSON.stringify({handlerInterface:'Native',"
                + "function:'addSubView',parameters:{title:'使用记录',fun:'showRecords()'}}));"
                + "function showRecords(){document.getElementById('records').style.display='block';}</script><ul>");
        if (u == null) {
            b.append("<li>请先登录</li>");
        }
        for (Row p : mine("user_props", u)) {
            b.append("<li>").append(Reply.esc(store.byId("props", p.s("prop_id")).s("name"))).append(" ×").append(p.s("count")).append("</li>");
        }
        b.append("</ul><p id=\"records\" style=\"display:none\">暂无使用记录</p>")
                .append("<button onclick=\"Native.pushPart()\">发布职位</button> <button onclick=\"Native.exit()\">返回</button>");
        return page("我的道具", b.toString());
    }

    private Object ordersPage(Request r) {
        Row u = store.auth(r);
        StringBuilder b = new StringBuilder("<ul>");
        for (Row o : mine("orders", u)) {
            b.insert(4, "<li>" + Store.format(o.l("addtime"), "yyyy-MM-dd HH:mm") + " " + Reply.esc(o.s("subject")) + " "
                    + money(o.get("money")) + "元 " + (o.i("state") == 1 ? "已支付" : "未支付") + "</li>");
        }
        return page("充值记录", u == null ? "<p>请先登录</p>" : b.append("</ul>").toString());
    }

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Reply.esc(title) + "</title></head><body>"
                + body + "</body></html>");
    }

    // ---- helpers ----

    /** My rows of a table (uid = my id), oldest first; none without a user. */
    private List<Row> mine(String table, Row u) {
        List<Row> list = new ArrayList<>();
        for (Row row : store.table(table)) {
            if (u != null && row.s("uid").equals(u.s("id"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** The plan in force: the one bought while it runs, else the basic plan. */
    private Row plan(Row u) {
        Row plan = store.byId("setmeals", u.s("setmeal_id"));
        if (plan == null || plan.i("vip") == 1 && u.l("vip_until") <= Store.now()) {
            plan = store.byId("setmeals", store.conf("new_account").s("setmeal_id"));
        }
        return plan;
    }

    /** A page URL that carries the session, so the page knows whose it is. */
    private static String userUrl(Request r, String path, Row u) {
        return r.url(path) + (u == null ? "" : "?token=" + u.s("token") + "&session_id=" + u.s("session_id"));
    }

    private static String money(Object value) {
        return String.format("%.2f", Double.parseDouble(String.valueOf(value)));
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
