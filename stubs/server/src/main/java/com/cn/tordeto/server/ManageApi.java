// Stand-in for the app's PHP backend: managing my postings and their applicants — end or delete a
// posting, its applicants by tab and the decisions on them, an applicant's sign-up details, the
// posting's details and preview page, and rating a worker and reading that rating.
// Table "applications": posting_id, resume_id, state, pay_state, comp_eval_state, apply_content,
// addtime. state is is_reply for offline jobs (0 待录用, 1 录用, 2 不合适, 3 取消, 4 未到岗, 5 已到岗,
// then pay_state 0 待结算 / 1 结算 and comp_eval_state 1 once rated) and the task state for tasks and
// online jobs (0 待录用, 5 已录取, 1 已完成, 2 未完成, 3 已评价, 4 不合适, 6 取消). A rating is a row of
// "evaluations" (see CompanyApi) with evatype "2" and the application_id it rates.
package com.cn.tordeto.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ManageApi {

    private final Store store;

    ManageApi(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("company/jobs_delete", this::delete);
        routes.put("company/jobs_close", r -> close(r, false));
        routes.put("company/online_close", r -> close(r, true));
        routes.put("company/get_jobs_info", this::applicants);
        routes.put("company/gcotinfo", this::applicants);
        routes.put("company/get_online_tasks_info", this::applicants);
        routes.put("company/jobs_info", this::details);
        routes.put("company/jobs_preview", this::preview);
        routes.put("company/per_job_apply_label", r -> decide(r, true));
        routes.put("company/per_online_tasks_label", r -> decide(r, false));
        routes.put("company/gotapply", this::signUp);
        routes.put("company/gjobsapply", this::signUp);
        routes.put("personal/get_usergeval", r -> tags());
        routes.put("company/add_userevaluation", this::rate);
        routes.put("company/get_userevaluation", this::rating);
    }

    /** Deletes my ended (or rejected) posting. */
    private Object delete(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row p = store.owned("postings", u, r.get("jobs_id"));
        if (p == null) {
            return Reply.fail("兼职不存在");
        }
        if (!p.s("status").equals("3") && !p.s("status").equals("4")) {
            return Reply.fail("只能删除已结束的兼职");
        }
        store.table("postings").remove(p);
        return Reply.ok("删除成功");
    }

    /** Ends my running posting: jobs_close for offline jobs and tasks, online_close for online jobs. */
    private Object close(Request r, boolean online) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row p = store.owned("postings", u, r.get("id"));
        if (p == null || p.s("jtype").equals("online") != online) {
            return Reply.fail("兼职不存在");
        }
        if (!p.s("status").equals("1")) {
            return Reply.fail("该兼职不在招聘中");
        }
        p.set("status", "3").set("stoptime", Store.now());
        return Reply.ok("已结束招聘");
    }

    /** A posting with its applicants of one tab (status), paged; num = applicants waiting for a decision. */
    private Object applicants(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row p = store.owned("postings", u, r.get("id").isEmpty() ? r.get("jid") : r.get("id"));
        if (p == null) {
            return Reply.fail("兼职不存在");
        }
        boolean jobs = p.s("jtype").equals("jobs");
        List<Row> all = applications(p);
        List<Row> shown = new ArrayList<>();
        int waiting = 0;
        for (Row a : all) {
            waiting += a.s("state").equals("0") ? 1 : 0;
            if (inTab(a, jobs, r.get("status"))) {
                shown.add(a);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row a : store.page(shown, r)) {
            list.add(applicant(a, jobs, r));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (String key : new String[]{"id", "uid", "jobs_name", "jtype", "datewage"}) {
            d.put(key, p.s(key));
        }
        d.put("jtype_cn", store.groupName(p.s("jtype")));
        d.put("stoptime", Store.format(p.l("stoptime"), "yyyy-MM-dd"));
        d.put("addtime", Store.format(p.l("addtime"), "yyyy-MM-dd HH:mm:ss"));
        d.put("status", p.i("status"));
        d.put("status_cn", store.name("posting_states", p.s("status")));
        d.put("prop", p.i("prop"));
        d.put("prop_cn", store.name("props", p.s("prop")));
        d.put("tcount", all.size());
        d.put("total_count", "共" + all.size() + "人报名");
        d.put("preview_url", previewUrl(p, r));
        d.put("num", String.valueOf(waiting));
        d.put("apply_list", list);
        return Reply.ok("ok", d);
    }

    /** Tabs: jobs 1 全部, 2 待录用, 3 已录取, 4 待结算, 5 已完成; tasks and online 1 全部, 2 待录用, 3 待确认, 4 已完成. */
    private static boolean inTab(Row a, boolean jobs, String tab) {
        String s = a.s("state");
        switch (tab) {
            case "2":
                return s.equals("0");
            case "3":
                return s.equals(jobs ? "1" : "5");
            case "4":
                return jobs ? s.equals("5") && a.i("pay_state") == 0 : s.equals("1") || s.equals("3");
            case "5":
                return jobs && s.equals("5") && a.i("pay_state") == 1;
            default:
                return true;
        }
    }

    private Map<String, Object> applicant(Row a, boolean jobs, Request r) {
        Row res = resume(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("did", a.s("id"));
        m.put("resume_id", res.s("id"));
        m.put("username", res.s("username"));
        m.put("fullname", res.s("fullname"));
        m.put("resume_name", res.s("fullname"));
        m.put("avatar", r.url(res.s("photo_img")));
        m.put("photo_img", r.url(res.s("photo_img")));
        m.put("sex", res.s("sex"));
        m.put("city_cn", store.areaName(res.s("district")));
        m.put("education_cn", store.name("educations", res.s("education")));
        m.put("age", Store.age(res.s("birthday")));
        m.put("height", res.s("height"));
        m.put("telephone", res.s("telephone"));
        m.put("apply_addtime", Store.format(a.l("addtime"), "yyyy-MM-dd HH:mm"));
        m.put("reply_status", stateName(a, jobs));
        m.put("state", a.s("state"));
        m.put("is_reply", a.s("state"));
        m.put("pay_state", String.valueOf(a.i("pay_state")));
        m.put("comp_eval_state", String.valueOf(a.i("comp_eval_state")));
        return m;
    }

    /** My posting as a job seeker would see it (the "职位预览" of an offline job). */
    private Object details(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row p = store.owned("postings", u, r.get("jid"));
        if (p == null) {
            return Reply.fail("兼职不存在");
        }
        List<Row> reviews = new ArrayList<>();
        for (Row e : store.table("evaluations")) {
            if (e.s("evatype").equals("1") && e.s("company_uid").equals(u.s("id")) && e.s("audit").matches("1?")) {
                reviews.add(e);
            }
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Row t : store.ref("evaluation_tags")) {
            if (t.s("target").equals("company")) {
                int n = 0;
                for (Row e : reviews) {
                    n += Arrays.asList(e.s("geval_category").split(",")).contains(t.s("id")) ? 1 : 0;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("c_name", t.s("name"));
                m.put("c_num", n);
                tags.add(m);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (String key : new String[]{"jobs_name", "datewage", "map_x", "map_y", "amount", "height", "contents",
                "map_cn", "contact", "telephone", "coninformation"}) {
            d.put(key, p.s(key));
        }
        d.put("audit_type", u.i("audit_type"));
        d.put("category_cn", store.name("job_categories", p.s("category")));
        d.put("district_cn", store.areaName(p.s("district")));
        d.put("sedate", range(p.s("date")));
        d.put("g_date", range(p.s("date")));
        d.put("g_time", range(p.s("time")));
        d.put("unit", store.unit(p));
        d.put("settlement_type_cn", store.name("settlement_types", p.s("settlement_type")));
        d.put("prop", p.s("prop"));
        d.put("refresh", p.i("refresh") > 0 ? "1" : "0");
        d.put("sex_cn", store.name("sexes", p.s("sex").isEmpty() ? "0" : p.s("sex")));
        d.put("company_logo", r.url(u.s("logo")));
        d.put("companyname", u.s("companyname"));
        d.put("company_geval_scores", u.s("geval_scores"));
        d.put("percount", String.valueOf(reviews.size()));
        d.put("lxtype_cn", store.name("contact_types", p.s("lxtype")));
        d.put("category_geval", tags);
        return Reply.ok("ok", d);
    }

    /** The web page of a posting that the preview screen and the shared links show. */
    private Object preview(Request r) {
        Row p = store.byId("postings", r.get("id"));
        if (p == null) {
            return Reply.html("<html><body><p>该职位已删除</p></body></html>");
        }
        Row c = store.byId("users", p.s("uid"));
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + esc(p.s("jobs_name")) + "</title></head><body>"
                + "<h2>" + esc(p.s("jobs_name")) + "</h2><p>" + esc(store.groupName(p.s("jtype"))) + " · " + esc(p.s("datewage")) + "元</p>"
                + "<p>" + esc(p.s("contents")) + "</p><p>" + esc(c == null ? "" : c.s("companyname")) + "</p></body></html>");
    }

    /**
     * A decision on an applicant: offline jobs (updateJob) 1 录用 or 2 不合适 while waiting, 4 未到岗
     * or 5 已到岗 once hired; tasks and online (editTO) 5 录取 or 4 不合适 while waiting, 1 确认完成 or
     * 2 未完成 once taken on.
     */
    private Object decide(Request r, boolean jobs) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row a = application(u, r.get("did"));
        if (a == null || jobs != posting(a).s("jtype").equals("jobs")) {
            return Reply.fail("报名记录不存在");
        }
        String label = r.get("label");
        String from = jobs ? (label.matches("[12]") ? "0" : label.matches("[45]") ? "1" : null)
                : (label.matches("[45]") ? "0" : label.matches("[12]") ? "5" : null);
        if (from == null) {
            return Reply.fail("操作有误");
        }
        if (!a.s("state").equals(from)) {
            return Reply.fail("当前状态不能进行此操作");
        }
        a.set("state", label).set("reply_time", Store.now());
        return Reply.ok("状态已更新：" + stateName(a, jobs));
    }

    /** An applicant's sign-up details (gotapply for tasks and online, gjobsapply for offline jobs). */
    private Object signUp(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row a = application(u, r.get("did"));
        if (a == null) {
            return Reply.fail("报名记录不存在");
        }
        boolean jobs = posting(a).s("jtype").equals("jobs");
        Row res = resume(a);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("did", a.s("id"));
        d.put("resume_id", res.s("id"));
        d.put("personal_uid", res.s("uid").isEmpty() ? res.s("id") : res.s("uid"));
        d.put("jobs_id", a.s("posting_id"));
        for (String key : new String[]{"username", "fullname", "sex", "telephone", "weixin"}) {
            d.put(key, res.s(key));
        }
        d.put("avatar", r.url(res.s("photo_img")));
        d.put("sex_cn", store.name("sexes", res.s("sex")));
        d.put("age", Store.age(res.s("birthday")));
        d.put("addess", store.areaName(res.s("district")));
        d.put("education_cn", store.name("educations", res.s("education")));
        d.put("height_cn", res.s("height"));
        d.put("wechat_code", r.url(res.s("wechat_code")));
        d.put("authentication", res.s("audit").equals("1") ? 1 : 0);
        d.put("intention", store.intentionNames(res));
        d.put("apply_content", a.s("apply_content"));
        d.put("apply_addtime", Store.format(a.l("addtime"), "yyyy-MM-dd HH:mm"));
        d.put("reply_status", stateName(a, jobs));
        d.put("state", a.i("state"));
        d.put("is_reply", a.i("state"));
        d.put("pay_state", a.i("pay_state"));
        d.put("comp_eval_state", a.i("comp_eval_state"));
        return Reply.ok("ok", d);
    }

    /** The tags for rating a worker: good ones (4-5 stars) and bad ones (1-3 stars). */
    private Object tags() {
        List<Map<String, Object>> good = new ArrayList<>();
        List<Map<String, Object>> bad = new ArrayList<>();
        for (Row t : store.ref("evaluation_tags")) {
            if (t.s("target").equals("resume")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.i("id"));
                m.put("value", t.s("name"));
                (t.i("good") == 1 ? good : bad).add(m);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("difference", bad);
        d.put("good", good);
        return Reply.ok("ok", d);
    }

    /** Rates the worker of an application that is done (tasks state 1; jobs paid and not yet rated). */
    private Object rate(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row a = application(u, r.get("did"));
        if (a == null) {
            return Reply.fail("报名记录不存在");
        }
        Row p = posting(a);
        boolean jobs = p.s("jtype").equals("jobs");
        if (jobs ? !a.s("state").equals("5") || a.i("pay_state") != 1 || a.i("comp_eval_state") != 0 : !a.s("state").equals("1")) {
            return Reply.fail(review(a) != null ? "已评价过了" : "完成后才能评价");
        }
        double score;
        try {
            score = Double.parseDouble(r.get("geval_scores"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 5) {
            return Reply.fail("请评价");
        }
        List<String> ids = Arrays.asList(r.get("geval_category").split(","));
        for (String id : ids) {
            Row t = store.byId("evaluation_tags", id);
            if (t == null || !t.s("target").equals("resume") || t.i("good") != (score > 3 ? 1 : 0)) {
                return Reply.fail("选择标签");
            }
        }
        if (r.get("comment").trim().isEmpty()) {
            return Reply.fail("请输入评论内容");
        }
        store.insert("evaluations", new Row().set("evatype", "2").set("company_uid", u.s("id")).set("resume_id", a.s("resume_id"))
                .set("posting_id", p.s("id")).set("application_id", a.s("id")).set("geval_scores", score)
                .set("geval_category", String.join(",", ids)).set("comment", r.get("comment").trim()).set("audit", "1")
                .set("addtime", Store.now()));
        if (jobs) {
            a.set("comp_eval_state", 1);
        } else {
            a.set("state", "3");
        }
        return Reply.ok("评价成功");
    }

    /** The rating I gave the worker of an application, with its likes and the worker's reply. */
    private Object rating(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row a = application(u, r.get("did"));
        Row v = a == null ? null : review(a);
        if (v == null) {
            return Reply.fail("暂无评价");
        }
        Row p = posting(a);
        Row res = resume(a);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String id : v.s("geval_category").split(",")) {
            Row t = store.byId("evaluation_tags", id);
            if (t != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.s("id"));
                m.put("value", t.s("name"));
                m.put("c_num", "");
                m.put("is_dis", 1);
                tags.add(m);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", v.s("id"));
        int likes = 0;
        boolean liked = false;
        for (Row l : store.table("evaluation_likes")) {
            likes += l.s("eid").equals(v.s("id")) ? 1 : 0;
            liked |= l.s("eid").equals(v.s("id")) && l.s("uid").equals(u.s("id"));
        }
        d.put("is_like", liked ? 1 : 0);
        d.put("evatype", "2");
        d.put("comment_avatars", r.url(u.s("logo")));
        d.put("comment_nickname", u.s("short_name").isEmpty() ? u.s("companyname") : u.s("short_name"));
        d.put("addtime", Store.format(v.l("addtime"), "yyyy-MM-dd HH:mm"));
        d.put("comment", v.s("comment"));
        d.put("like_num", String.valueOf(likes));
        d.put("geval_scores", v.get("geval_scores"));
        d.put("resume_geval", tags);
        d.put("reply_avatars", r.url(res.s("photo_img")));
        d.put("reply_nickname", res.s("fullname"));
        d.put("jobs_name", p.s("jobs_name"));
        d.put("datewage", p.s("datewage"));
        d.put("unit", store.unit(p));
        d.put("response_content", v.s("reply"));
        return Reply.ok("ok", d);
    }

    // ---- helpers ----

    /** An application to one of my postings, or null. */
    private Row application(Row user, String did) {
        Row a = store.byId("applications", did);
        return a != null && store.owned("postings", user, a.s("posting_id")) != null ? a : null;
    }

    private Row posting(Row application) {
        Row p = store.byId("postings", application.s("posting_id"));
        return p == null ? new Row() : p;
    }

    private Row resume(Row application) {
        Row res = store.byId("resumes", application.s("resume_id"));
        return res == null ? new Row() : res;
    }

    /** The applications of a posting, newest first. */
    private List<Row> applications(Row posting) {
        List<Row> list = new ArrayList<>();
        for (Row a : store.table("applications")) {
            if (a.s("posting_id").equals(posting.s("id"))) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong(x -> -x.l("addtime")));
        return list;
    }

    /** The review I (the company) wrote about the worker of an application, or null. */
    private Row review(Row application) {
        for (Row v : store.table("evaluations")) {
            if (v.s("evatype").equals("2") && v.s("application_id").equals(application.s("id"))) {
                return v;
            }
        }
        return null;
    }

    /** The state's name (data.json apply_states_jobs / apply_states_tasks); a worker at a job is then 待结算 or 已完成. */
    private String stateName(Row a, boolean jobs) {
        if (jobs && a.s("state").equals("5")) {
            return a.i("pay_state") == 1 ? "已完成" : "待结算";
        }
        return store.conf(jobs ? "apply_states_jobs" : "apply_states_tasks").s(a.s("state"));
    }

    private String previewUrl(Row posting, Request r) {
        return r.url("index.php?m=Api&c=Company&a=jobs_preview&id=" + posting.s("id"));
    }

    /** "start,end" as "start至end"; none is 不限. */
    private static String range(String value) {
        return value.isEmpty() ? "不限" : value.replace(",", "至");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
