// Stand-in for the app's PHP backend: what the main screen and its first tabs ask for — version
// check, the spot/* usage reports and settings, the employer's summary, the resume feed and its
// filters, the employer's postings by state, the publish eligibility — and placeholder images.
package com.cn.tordeto.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MainApi {

    private final Store store;

    MainApi(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("appsystem/getcomversion", r -> version("com", r));
        routes.put("appsystem/getuserversion", r -> version("user", r));
        routes.put("spot/option", r -> Reply.ok("ok", store.conf("option")));
        routes.put("spot/homepage", r -> spot("homepage", r));
        routes.put("spot/ad", r -> spot("ad", r));
        routes.put("spot/heartbeat", r -> spot("heartbeat", r));
        routes.put("spot/props", r -> spot("props", r));
        routes.put("personal/com_info", this::userInfo);
        routes.put("resume/index", this::home);
        routes.put("resume/getrsv", r -> filterData());
        routes.put("company/get_jobs_list", this::task);
        routes.put("company/gcprof", this::gcPr);
        routes.put("static", this::image);
    }

    /** The latest release of the employer ("com") or job-seeker ("user") app. */
    private Object version(String app, Request r) {
        Row v = store.find("versions", "app", app);
        if (v == null) {
            return Reply.fail("暂无版本信息");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"type", "versioncode", "versionname", "content"}) {
            data.put(key, v.s(key));
        }
        data.put("download", r.url(v.s("download")));
        return Reply.ok("ok", data);
    }

    /** A usage report (home page shown, ad shown or tapped, heartbeat, prop): recorded, nothing to answer. */
    private Object spot(String kind, Request r) {
        Row event = new Row().set("kind", kind).set("time", Store.now());
        event.putAll(r.fields);
        store.insert("spot_events", event);
        return Reply.ok("ok");
    }

    private Object userInfo(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row plan = plan(u);
        Map<String, Object> d = new LinkedHashMap<>();
        for (String key : new String[]{"id", "companyname", "short_name", "audit", "geval_scores", "trade", "district",
                "address", "map_x", "map_y", "contact", "contents", "lxtype", "coninformation", "telephone", "weixin"}) {
            d.put(key, u.s(key));
        }
        d.put("trade_cn", store.name("trades", u.s("trade")));
        d.put("district_cn", store.areaName(u.s("district")));
        d.put("admin_tel", store.conf("service").s("tel"));
        d.put("mall_url", r.url(store.conf("urls").s("mall")));
        d.put("setmeal_id", plan.s("id"));
        d.put("setmeal_name", plan.s("name"));
        d.put("setmeal_img", r.url(plan.s("img")));
        d.put("snstatus", u.i("snstatus"));
        d.put("lxtype_cn", store.name("contact_types", u.s("lxtype")));
        d.put("audit_type", u.i("audit_type"));
        d.put("logo", r.url(u.s("logo")));
        d.put("logoPath", u.s("logo"));
        d.put("wechat_code", r.url(u.s("wechat_code")));
        return Reply.ok("ok", d);
    }

    /** The recommended resume feed, filtered, sorted and paged (p from 1). */
    private Object home(Request r) {
        Row u = store.auth(r);
        List<Row> found = new ArrayList<>();
        for (Row resume : store.table("resumes")) {
            if (matches(resume, r)) {
                found.add(resume);
            }
        }
        Comparator<Row> byLogin = Comparator.comparingLong(x -> -x.l("last_login"));
        switch (r.get("sort")) {
            case "2":
                found.sort(Comparator.comparingLong(x -> -x.l("addtime")));
                break;
            case "3":
                found.sort(Comparator.<Row>comparingInt(x -> x.s("audit").equals("1") ? 0 : 1).thenComparing(byLogin));
                break;
            default:
                found.sort(byLogin);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row resume : store.page(found, r)) {
            list.add(resumeItem(resume, u, r));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isvip", u != null && store.isVip(u) ? 1 : 0);
        Row activity = store.conf("activity");
        Map<String, Object> act = new LinkedHashMap<>();
        act.put("status", activity.s("status"));
        act.put("small_img", r.url(activity.s("small_img")));
        act.put("act_url", r.url(activity.s("act_url")));
        data.put("activity", act);
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Row ad : store.ref("ads")) {
            if (ad.s("position").startsWith("A")) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("content", r.url(ad.s("content")));
                b.put("explain_type", ad.s("explain_type"));
                b.put("url", r.url(ad.s("url")));
                b.put("aid", ad.s("id"));
                banners.add(b);
            }
        }
        data.put("adfocus", banners);
        return Reply.ok("ok", data);
    }

    private boolean matches(Row resume, Request r) {
        String city = r.get("city");
        if (!city.isEmpty() && !city.equals("0") && !inArea(resume.s("district"), city)) {
            return false;
        }
        List<String> intention = Arrays.asList(resume.s("intention").split(","));
        for (String field : new String[]{"jobs_class", "tasks_class", "online_class"}) {
            String id = r.get(field);
            if (!id.isEmpty() && !id.equals("0") && !intendsCategory(intention, id)) {
                return false;
            }
        }
        String audit = r.get("profile_audit");
        if (audit.equals("1") && !resume.s("audit").equals("1") || audit.equals("2") && resume.s("audit").equals("1")) {
            return false;
        }
        String sex = r.get("sex");
        if (!sex.isEmpty() && !sex.equals("0") && !sex.equals(resume.s("sex"))) {
            return false;
        }
        String education = r.get("education");
        if (!education.isEmpty() && !education.equals("0") && !education.equals(resume.s("education"))) {
            return false;
        }
        String search = r.get("search").trim().toLowerCase(Locale.ROOT);
        if (!search.isEmpty()) {
            StringBuilder text = new StringBuilder(resume.s("fullname")).append(' ').append(resume.s("specialty"));
            for (String id : intention) {
                text.append(' ').append(store.name("job_categories", id));
            }
            return text.toString().toLowerCase(Locale.ROOT).contains(search);
        }
        return true;
    }

    /** Whether the resume's intended jobs include that category (or one in that category group). */
    private boolean intendsCategory(List<String> intention, String id) {
        for (String i : intention) {
            Row c = store.byId("job_categories", i);
            if (i.equals(id) || (c != null && c.s("pid").equals(id))) {
                return true;
            }
        }
        return false;
    }

    Map<String, Object> resumeItem(Row resume, Row viewer, Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", resume.s("id"));
        m.put("photo_img", r.url(resume.s("photo_img")));
        m.put("sex", resume.s("sex"));
        m.put("is_favor", viewer != null && isFavorite(viewer, resume) ? 1 : 0);
        m.put("audit", resume.s("audit"));
        m.put("fullname", resume.s("fullname"));
        m.put("addess", store.areaName(resume.s("district")));
        m.put("education_cn", store.name("educations", resume.s("education")));
        m.put("age", Store.age(resume.s("birthday")));
        m.put("height", resume.s("height"));
        m.put("last_login_cn", ago(resume.l("last_login")));
        m.put("intention", store.intentionNames(resume));
        return m;
    }

    /** The three filter tabs: intended job by type, requirements, sort order. "不限" (id 0) clears a choice. */
    private Object filterData() {
        List<Map<String, Object>> category = new ArrayList<>();
        for (Row group : store.ref("job_categories")) {
            if (group.s("pid").equals("0")) {
                List<Row> children = new ArrayList<>();
                for (Row c : store.ref("job_categories")) {
                    if (c.s("pid").equals(group.s("id"))) {
                        children.add(c);
                    }
                }
                Map<String, Object> g = option(group);
                g.put("sortkey", group.s("key"));
                g.put("child", options(children));
                category.add(g);
            }
        }
        List<Map<String, Object>> requirement = new ArrayList<>();
        for (Row group : store.ref("filter_requirements")) {
            Map<String, Object> g = option(group);
            g.put("sortKey", group.s("key"));
            g.put("child", options(store.rows(group.get("options"))));
            requirement.add(g);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("category", category);
        data.put("requirement", requirement);
        List<Map<String, Object>> sort = new ArrayList<>();
        for (Row s : store.ref("resume_sorts")) {
            sort.add(option(s));
        }
        data.put("sort", sort);
        return Reply.ok("ok", data);
    }

    private static Map<String, Object> option(Row row) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", row.i("id"));
        m.put("name", row.s("name"));
        m.put("selecteStatus", 0);
        return m;
    }

    private static List<Map<String, Object>> options(List<Row> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        Row any = new Row().set("id", 0).set("name", "不限");
        list.add(option(any));
        for (Row row : rows) {
            list.add(option(row));
        }
        return list;
    }

    /** My postings by tab: 1 待审核 (status 2), 2 进行中 (status 1), 3 已结束 (ended 3 or rejected 4); newest first. */
    private Object task(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<String> states = r.get("type").equals("1") ? Arrays.asList("2")
                : r.get("type").equals("2") ? Arrays.asList("1") : Arrays.asList("3", "4");
        List<Row> mine = new ArrayList<>();
        for (Row p : store.table("postings")) {
            if (p.s("uid").equals(u.s("id")) && states.contains(p.s("status"))) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparingLong(x -> -Math.max(x.l("addtime"), x.l("refreshtime"))));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row p : store.page(mine, r)) {
            list.add(postingItem(p));
        }
        Map<String, Object> reply = Reply.ok("ok", list);
        reply.put("mypropsurl", r.url(store.conf("urls").s("myprops")));
        return reply;
    }

    private Map<String, Object> postingItem(Row p) {
        int count = 0;
        for (Row a : store.table("applications")) {
            if (a.s("posting_id").equals(p.s("id"))) {
                count++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.s("id"));
        m.put("uid", p.s("uid"));
        m.put("jtype", p.s("jtype"));
        m.put("jobs_name", p.s("jobs_name"));
        m.put("addtime", Store.format(p.l("addtime"), "yyyy-MM-dd HH:mm:ss"));
        m.put("refreshtime", Store.format(p.l("refreshtime"), "yyyy-MM-dd HH:mm:ss"));
        m.put("stoptime", Store.format(p.l("stoptime"), "yyyy-MM-dd"));
        Row group = null;
        for (Row c : store.ref("job_categories")) {
            if (c.s("key").equals(p.s("jtype"))) {
                group = c;
            }
        }
        m.put("jtype_cn", group == null ? "" : group.s("name"));
        m.put("datewage", p.s("datewage"));
        m.put("status", p.i("status"));
        m.put("status_cn", store.name("posting_states", p.s("status")));
        m.put("count", count);
        m.put("count_cn", "已报名" + count + "人");
        m.put("refresh", p.i("refresh"));
        m.put("refresh_cn", p.i("refresh") > 0 ? "已刷新" + p.i("refresh") + "次" : "");
        m.put("prop", p.i("prop"));
        m.put("prop_cn", store.name("props", p.s("prop")));
        return m;
    }

    /**
     * Whether and how the employer may publish now: with posting quota left it is free
     * (jobs_status 1); without quota it costs beans (2), or cannot be paid for (0).
     */
    private Object gcPr(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row plan = plan(u);
        int cost = store.conf("publish").i("bean_cost");
        int quota = u.i("jobs_count");
        int points = u.i("points");
        int running = 0;
        for (Row p : store.table("postings")) {
            if (p.s("uid").equals(u.s("id")) && (p.s("status").equals("1") || p.s("status").equals("2"))) {
                running++;
            }
        }
        int jobsStatus = quota > 0 ? 1 : points >= cost ? 2 : 0;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("jobs_count", quota);
        d.put("jobs_status", jobsStatus);
        d.put("jobs_count_cn", "剩余职位数：" + quota);
        d.put("jobs_meanwhile", Math.max(0, plan.i("jobs_meanwhile") - running));
        d.put("limitcount", plan.i("jobs_meanwhile"));
        d.put("points", points);
        d.put("audit", u.i("audit"));
        d.put("release_status", u.i("release_status"));
        d.put("release_cn", u.s("release_cn"));
        d.put("status_cn", jobsStatus == 0 ? "发布职位需消耗" + cost + "个职豆，当前职豆" + points + "个"
                : jobsStatus == 2 ? "发布职位数已用完，职位审核通过后需消耗" + cost + "个职豆" : "");
        d.put("statusmsg", jobsStatus == 2 ? "是否消耗" + cost + "个职豆发布职位？" : "");
        d.put("mypropsurl", r.url(store.conf("urls").s("myprops")));
        d.put("operationurl", r.url(store.conf("urls").s("operation")));
        for (Row ad : store.ref("ads")) {
            if (ad.s("position").equals("B")) {
                Map<String, Object> pic = new LinkedHashMap<>();
                pic.put("title", ad.s("title"));
                pic.put("content", r.url(ad.s("content")));
                pic.put("url", r.url(ad.s("url")));
                pic.put("explain_type", ad.s("explain_type"));
                d.put("adpic", pic);
            }
        }
        d.put("contact", u.s("contact"));
        d.put("telephone", u.s("telephone"));
        d.put("weixin", u.s("weixin"));
        d.put("wechat_code", r.url(u.s("wechat_code")));
        d.put("wechat_name", u.s("wechat_code"));
        d.put("lxtype", u.s("lxtype"));
        d.put("lxtype_cn", store.name("contact_types", u.s("lxtype")));
        d.put("coninformation", u.s("coninformation"));
        return Reply.ok("ok", d);
    }

    /** A placeholder picture for static/NAME.png (ads, avatars, plan icons): one colour per name. */
    private Object image(Request r) {
        String name = r.path.substring(r.path.indexOf('/') + 1);
        return Reply.png(240, 120, 0x406080 + (name.hashCode() & 0x3F3F3F), "");
    }

    // ---- helpers ----

    private Row plan(Row user) {
        Row plan = store.byId("setmeals", user.s("setmeal_id"));
        return plan == null ? new Row() : plan;
    }

    private boolean isFavorite(Row user, Row resume) {
        for (Row f : store.table("favorites")) {
            if (f.s("uid").equals(user.s("id")) && f.s("resume_id").equals(resume.s("id"))) {
                return true;
            }
        }
        return false;
    }

    private boolean inArea(String districtId, String areaId) {
        for (Row a = store.byId("districts", districtId); a != null; a = store.byId("districts", a.s("pid"))) {
            if (a.s("id").equals(areaId)) {
                return true;
            }
        }
        return false;
    }

    private static String ago(long time) {
        long s = Store.now() - time;
        if (time <= 0) {
            return "";
        } else if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return s / 60 + "分钟前";
        } else if (s < 86400) {
            return s / 3600 + "小时前";
        } else if (s < 30 * 86400) {
            return s / 86400 + "天前";
        }
        return Store.format(time, "yyyy-MM-dd");
    }
}
