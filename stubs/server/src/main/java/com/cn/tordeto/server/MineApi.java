// Stand-in for the app's PHP backend: the "mine" side — the message lists (system messages and job
// notices, built from the account's state), contact requests and contacts for chat, inviting phone
// contacts, feedback, the share texts, and the plain web pages the app opens (agreement, help, guide,
// campaign, a shared resume).
// Tables: friend_applies (from_username, to_username, state 0 待处理 / 1 已添加 / 2 已拒绝, addtime),
// feedbacks (uid, infotype, tel, feedback, addtime), messages (uid, msgtype, totype, message, addtime).
package com.cn.tordeto.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineApi {

    private final Store store;

    MineApi(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("personal/msg_list", this::pushList);
        routes.put("member/friends_apply_list", this::applyList);
        routes.put("member/apply_state", this::applyState);
        routes.put("member/del_friends_apply", r -> delete(r, false));
        routes.put("member/del_apply_state", r -> delete(r, true));
        routes.put("member/ismobile", this::isMobile);
        routes.put("member/add_contacts", this::addContact);
        routes.put("personal/feedback", this::feedback);
        routes.put("appsystem/agreement", r -> page("agreement", r));
        routes.put("help/index", r -> page("help", r));
        // web/operation (the publishing guide) is a page of "web_pages" that WalletApi serves.
        routes.put("web/activity", r -> page("campaign", r));
        routes.put("appsystem/app_share", this::share);
        routes.put("web/resume", this::resumePage);
    }

    // ---- messages ----

    /** msgtype 1: system messages; otherwise the job notices (招聘通知 2, 求职提醒 3); newest first, paged. */
    private Object pushList(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        boolean system = r.get("msgtype").equals("1");
        List<Row> found = system ? systemMessages(u) : jobNotices(u);
        found.sort(Comparator.comparingLong(x -> -x.l("time")));
        String seenKey = "msgs_seen_" + (system ? "1" : "2");
        long seen = u.l(seenKey);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row m : store.page(found, r)) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("pmid", m.s("pmid"));
            d.put("jtype", m.s("jtype"));
            d.put("jobs_id", m.s("jobs_id"));
            d.put("totype", m.s("totype"));
            d.put("msgtype", m.s("msgtype"));
            d.put("new", m.l("time") > seen ? "1" : "0");
            d.put("msgtouid", u.s("id"));
            d.put("msgtoname", u.s("username"));
            d.put("message", m.s("message"));
            d.put("dateline", Store.format(m.l("time"), "yyyy-MM-dd HH:mm"));
            d.put("is_read", m.l("time") > seen ? "0" : "1");
            Row type = store.byId("message_types", m.s("msgtype"));
            d.put("type_cn", type == null ? "" : type.s("name"));
            list.add(d);
        }
        u.set(seenKey, Store.now());
        return Reply.ok("ok", list);
    }

    /** The welcome at registration and the messages sent to the account (e.g. feedback answered). */
    private List<Row> systemMessages(Row u) {
        List<Row> list = new ArrayList<>();
        if (u.l("reg_time") > 0) {
            list.add(message("w" + u.s("id"), "1", "1", "欢迎加入！完成实名认证后即可发布兼职。", u.l("reg_time")));
        }
        for (Row m : store.table("messages")) {
            if (m.s("uid").equals(u.s("id"))) {
                list.add(message("m" + m.s("id"), m.s("msgtype"), m.s("totype"), m.s("message"), m.l("addtime")));
            }
        }
        return list;
    }

    /**
     * One notice per posting of mine by its state (totype 4 审核中, 3 招聘中, 9 已结束, 10 未通过) and
     * one per application to it (totype 8, opens the posting).
     */
    private List<Row> jobNotices(Row u) {
        List<Row> list = new ArrayList<>();
        for (Row p : store.table("postings")) {
            if (!p.s("uid").equals(u.s("id"))) {
                continue;
            }
            String name = "「" + p.s("jobs_name") + "」";
            switch (p.s("status")) {
                case "1":
                    list.add(message("p" + p.s("id"), "2", "3", "您发布的职位" + name + "已通过审核，正在招聘中", p.l("addtime")));
                    break;
                case "2":
                    list.add(message("p" + p.s("id"), "2", "4", "您发布的职位" + name + "已提交，正在审核中", p.l("addtime")));
                    break;
                case "3":
                    long end = p.l("stoptime") > 0 ? Math.min(p.l("stoptime"), Store.now()) : p.l("addtime");
                    list.add(message("p" + p.s("id"), "2", "9", "您发布的职位" + name + "已结束招聘", end));
                    break;
                case "4":
                    list.add(message("p" + p.s("id"), "2", "10", "您发布的职位" + name + "未通过审核", p.l("addtime")));
                    break;
                default:
            }
            for (Row a : store.table("applications")) {
                if (a.s("posting_id").equals(p.s("id"))) {
                    Row resume = store.byId("resumes", a.s("resume_id"));
                    String who = resume == null ? "求职者" : resume.s("fullname");
                    list.add(message("a" + a.s("id"), "3", "8", who + "报名了您的职位" + name, a.l("addtime"))
                            .set("jobs_id", p.s("id")).set("jtype", p.s("jtype")));
                }
            }
        }
        return list;
    }

    private static Row message(String pmid, String msgtype, String totype, String text, long time) {
        return new Row().set("pmid", pmid).set("msgtype", msgtype).set("totype", totype).set("message", text).set("time", time);
    }

    // ---- contact requests and contacts ----

    /** The requests sent to me, newest first, with the sender's name and picture. */
    private Object applyList(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> mine = new ArrayList<>();
        for (Row a : store.table("friend_applies")) {
            if (a.s("to_username").equals(u.s("username"))) {
                mine.add(a);
            }
        }
        mine.sort(Comparator.comparingLong(x -> -x.l("addtime")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row a : mine) {
            String from = a.s("from_username");
            Row user = store.find("users", "username", from);
            Row resume = store.find("resumes", "username", from);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("apply_state", a.s("state"));
            d.put("apply_username", from);
            d.put("apply_uid", user != null ? user.s("id") : resume != null ? resume.s("id") : "");
            d.put("apply_fullname", displayName(user, resume, from));
            d.put("photo_img", r.url(user != null ? user.s("logo") : resume != null ? resume.s("photo_img") : ""));
            list.add(d);
        }
        return Reply.ok("ok", list);
    }

    /** Accepts (1) or refuses (2) the request that apply_username sent me. */
    private Object applyState(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row a = apply(r.get("apply_username"), u.s("username"));
        String state = r.get("state");
        if (a == null) {
            return Reply.fail("好友申请不存在");
        }
        if (!state.equals("1") && !state.equals("2")) {
            return Reply.fail("操作有误");
        }
        a.set("state", state);
        return Reply.ok(state.equals("1") ? "已添加对方为好友" : "已拒绝");
    }

    /** Deletes the request apply_username sent me, or (contact) the accepted contact either way. */
    private Object delete(Request r, boolean contact) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        String other = r.get("apply_username");
        Row a = apply(other, u.s("username"));
        if (contact && (a == null || !a.s("state").equals("1"))) {
            a = apply(u.s("username"), other);
            a = a != null && a.s("state").equals("1") ? a : null;
        }
        if (a == null) {
            return Reply.fail(contact ? "联系人不存在" : "好友申请不存在");
        }
        store.table("friend_applies").remove(a);
        return Reply.ok("删除成功");
    }

    /** Whether a phone number belongs to an account (its chat name), else the text of an SMS invite. */
    private Object isMobile(Request r) {
        if (store.auth(r) == null) {
            return Reply.notLoggedIn();
        }
        Row user = store.find("users", "mobile", r.get("mobile"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("is_mobile", user != null ? 1 : 0);
        d.put("username", user != null ? user.s("username") : "");
        Row app = store.find("versions", "app", "com");
        d.put("sms_txt", user != null ? "" : "我在用兼职招聘，一起来吧：" + r.url(app == null ? "" : app.s("download")));
        return Reply.ok("ok", d);
    }

    /** Sends a contact request to username; a refused one may be sent again. */
    private Object addContact(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        String to = r.get("username");
        if (store.find("users", "username", to) == null && store.find("resumes", "username", to) == null) {
            return Reply.fail("用户不存在");
        }
        if (to.equals(u.s("username"))) {
            return Reply.fail("不能添加自己");
        }
        Row mine = apply(u.s("username"), to);
        Row theirs = apply(to, u.s("username"));
        if (theirs != null && !theirs.s("state").equals("2") || mine != null && !mine.s("state").equals("2")) {
            return Reply.fail("已申请过好友");
        }
        if (mine == null) {
            mine = store.insert("friend_applies", new Row().set("from_username", u.s("username")).set("to_username", to));
        }
        mine.set("state", "0").set("addtime", Store.now());
        return Reply.ok("已发送邀请");
    }

    private Row apply(String from, String to) {
        for (Row a : store.table("friend_applies")) {
            if (a.s("from_username").equals(from) && a.s("to_username").equals(to)) {
                return a;
            }
        }
        return null;
    }

    private static String displayName(Row user, Row resume, String username) {
        if (resume != null) {
            return resume.s("fullname");
        }
        if (user == null) {
            return username;
        }
        String name = !user.s("short_name").isEmpty() ? user.s("short_name") : user.s("companyname");
        String mobile = user.s("mobile");
        return !name.isEmpty() ? name : mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : username;
    }

    // ---- feedback ----

    /** Keeps the feedback (category 1-4, text, optional phone); a logged-in sender gets a system message. */
    private Object feedback(Request r) {
        Row u = store.auth(r);
        String type = r.get("infotype");
        if (!type.matches("[1-4]")) {
            return Reply.fail("请选择类型");
        }
        if (r.get("feedback").trim().isEmpty()) {
            return Reply.fail("请输入反馈意见");
        }
        store.insert("feedbacks", new Row().set("uid", u == null ? "" : u.s("id")).set("infotype", type)
                .set("tel", r.get("tel")).set("feedback", r.get("feedback")).set("addtime", Store.now()));
        if (u != null) {
            store.insert("messages", new Row().set("uid", u.s("id")).set("msgtype", "1").set("totype", "1")
                    .set("message", "已收到您的意见反馈，感谢您的支持！").set("addtime", Store.now()));
        }
        return Reply.ok("提交成功，感谢您的反馈");
    }

    // ---- sharing ----

    /**
     * The share texts for WeChat, QQ and Weibo: the app's download link (url_type 5), a resume (6, aid = resume
     * id) or a posting (1 jobs, 2 tasks, 3 online; aid = posting id).
     */
    private Object share(Request r) {
        String type = r.get("url_type");
        String title;
        String content;
        String url;
        String img;
        if (type.equals("5")) {
            Row app = store.find("versions", "app", "com");
            title = "推荐一款好用的兼职招聘App";
            content = "发布兼职、查看简历、在线沟通，招人更省心";
            url = r.url(app == null ? "" : app.s("download"));
            img = r.url("static/share_app.png");
        } else if (type.equals("6")) {
            Row resume = store.byId("resumes", r.get("aid"));
            if (resume == null) {
                return Reply.fail("简历不存在");
            }
            title = resume.s("fullname") + "的简历";
            content = resume.s("specialty");
            url = r.url("web/resume?id=" + resume.s("id"));
            img = r.url(resume.s("photo_img"));
        } else {
            Row p = store.byId("postings", r.get("aid"));
            if (p == null) {
                return Reply.fail("职位不存在");
            }
            Row c = store.byId("users", p.s("uid"));
            title = p.s("jobs_name");
            content = (c == null ? "" : c.s("short_name") + "正在招聘：") + p.s("jobs_name");
            url = r.url("index.php?m=Api&c=Company&a=jobs_preview&id=" + p.s("id"));
            img = r.url(c == null ? "" : c.s("logo"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String platform : new String[]{"wx", "qq", "sina"}) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("type", platform);
            d.put("url", url);
            d.put("title", title);
            d.put("bacgimg", img);
            d.put("content", content);
            d.put("gh", "");
            d.put("wap_url", "");
            list.add(d);
        }
        return Reply.ok("ok", list);
    }

    /** A resume as a shared link shows it. */
    private Object resumePage(Request r) {
        Row resume = store.byId("resumes", r.get("id"));
        if (resume == null) {
            return Reply.html("<html><body><p>该简历已删除</p></body></html>");
        }
        List<String> jobs = new ArrayList<>();
        for (String id : resume.s("intention").split(",")) {
            Row c = store.byId("job_categories", id);
            if (c != null) {
                jobs.add(c.s("name"));
            }
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Reply.esc(resume.s("fullname"))
                + "</title></head><body><h2>" + Reply.esc(resume.s("fullname")) + "</h2><p>求职意向：" + Reply.esc(String.join("、", jobs))
                + "</p><p>" + Reply.esc(resume.s("specialty")) + "</p></body></html>");
    }

    // ---- web pages ----

    /** A page of data.json's "web_pages"; the campaign page adds the links that call the app (webplus). */
    private Object page(String id, Request r) {
        Row page = store.byId("web_pages", id);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(Reply.esc(page.s("title")))
                .append("</title></head><body><h2>").append(Reply.esc(page.s("title"))).append("</h2><p>")
                .append(Reply.esc(page.s("body"))).append("</p>");
        if (id.equals("campaign")) {
            String img = r.url(store.conf("activity").s("small_img"));
            html.append("<p><img src=\"").append(img).append("\" width=\"240\"></p>")
                    .append("<p><a href=\"javascript:webplus.startSavePhoto('").append(img).append("')\">保存图片</a></p>")
                    .append("<p><a href=\"javascript:webplus.jSbridgeNative('7','").append(r.url(store.conf("urls").s("mall")))
                    .append("')\">去道具商城</a></p>")
                    .append("<p><a href=\"javascript:webplus.webLogin()\">登录</a></p>")
                    .append("<p><a href=\"javascript:webplus.jSbridgeNative('0','')\">返回</a></p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }
}
