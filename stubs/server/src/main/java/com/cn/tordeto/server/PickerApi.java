// Stand-in for the app's PHP backend: inviting a candidate to one of my postings, my saved resumes,
// and the reference lists the app's pickers show (districts, trades, recruiting durations and
// contact types, payment methods).
package com.cn.tordeto.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PickerApi {

    private final Store store;

    PickerApi(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("company/get_apply_list", this::applyList);
        routes.put("resume/resume_interview", this::inter);
        routes.put("personal/get_resume_favorites", this::coll);
        routes.put("personal/del_resume_favorites", this::deleColl);
        routes.put("company/getcategorydistrict", this::choseCity);
        routes.put("company/contact_duration", this::contactDuration);
        routes.put("pay/getpaytypelist", this::payTypeSelect);
        routes.put("index/get_trade", r -> trades());
    }

    /** My running postings of one kind (jtype), each marked when the resume (pid) already applied or was invited. */
    private Object applyList(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        if (store.byId("resumes", r.get("pid")) == null) {
            return Reply.fail("简历不存在");
        }
        List<Row> mine = new ArrayList<>();
        for (Row p : store.table("postings")) {
            if (p.s("uid").equals(u.s("id")) && p.s("jtype").equals(r.get("jtype")) && p.s("status").equals("1")) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparingLong(x -> -x.l("addtime")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row p : store.page(mine, r)) {
            String state = state(p.s("id"), r.get("pid"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.s("id"));
            m.put("jobs_name", p.s("jobs_name"));
            m.put("apply_status", state.isEmpty() ? "1" : "0");
            m.put("status_cn", state);
            list.add(m);
        }
        return Reply.ok("ok", list);
    }

    /** "已报名" when the resume applied to the posting, "已邀请" when it was invited, else "". */
    private String state(String postingId, String resumeId) {
        for (Row a : store.table("applications")) {
            if (a.s("posting_id").equals(postingId) && a.s("resume_id").equals(resumeId)) {
                return "已报名";
            }
        }
        for (Row i : store.table("invites")) {
            if (i.s("posting_id").equals(postingId) && i.s("resume_id").equals(resumeId)) {
                return "已邀请";
            }
        }
        return "";
    }

    /** Invites the resume (pid) to apply for my running posting jid. */
    private Object inter(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row p = store.byId("postings", r.get("jid"));
        if (store.byId("resumes", r.get("pid")) == null) {
            return Reply.fail("简历不存在");
        }
        if (p == null || !p.s("uid").equals(u.s("id")) || !p.s("jtype").equals(r.get("jtype")) || !p.s("status").equals("1")) {
            return Reply.fail("该职位不在招聘中");
        }
        String state = state(p.s("id"), r.get("pid"));
        if (!state.isEmpty()) {
            return Reply.fail("该求职者" + state);
        }
        store.insert("invites", new Row().set("uid", u.s("id")).set("posting_id", p.s("id")).set("resume_id", r.get("pid"))
                .set("jtype", p.s("jtype")).set("addtime", Store.now()));
        return Reply.ok("邀请成功");
    }

    /** My saved resumes, newest first, paged; did is the id of the saving. */
    private Object coll(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> mine = new ArrayList<>();
        for (Row f : store.table("favorites")) {
            if (f.s("uid").equals(u.s("id")) && store.byId("resumes", f.s("resume_id")) != null) {
                mine.add(f);
            }
        }
        mine.sort(Comparator.comparingLong(x -> -x.l("addtime")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row f : store.page(mine, r)) {
            Row resume = store.byId("resumes", f.s("resume_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("did", f.s("id"));
            m.put("resume_id", resume.s("id"));
            m.put("sex", resume.s("sex"));
            m.put("avatars", r.url(resume.s("photo_img")));
            m.put("fullname", resume.s("fullname"));
            m.put("addess", store.areaName(resume.s("district")));
            m.put("education_cn", store.name("educations", resume.s("education")));
            m.put("age", Store.age(resume.s("birthday")));
            m.put("height", resume.s("height"));
            m.put("intention_jobs", store.intentionNames(resume));
            list.add(m);
        }
        return Reply.ok("ok", list);
    }

    private Object deleColl(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row f = store.owned("favorites", u, r.get("did"));
        if (f == null) {
            return Reply.fail("该收藏不存在");
        }
        store.table("favorites").remove(f);
        return Reply.ok("已取消收藏");
    }

    /** The areas under cid ("0" = provinces); isx "1" when an area has areas under it. */
    private Object choseCity(Request r) {
        String cid = r.get("cid").isEmpty() ? "0" : r.get("cid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row a : store.ref("districts")) {
            if (a.s("pid").equals(cid)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("city_name", a.s("name"));
                m.put("city_id", a.s("id"));
                m.put("isx", children(a.s("id")) ? "1" : "0");
                list.add(m);
            }
        }
        return list.isEmpty() ? Reply.fail("暂无下级地区") : Reply.ok("ok", list);
    }

    private boolean children(String id) {
        for (Row a : store.ref("districts")) {
            if (a.s("pid").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The recruiting durations (with the longest a non-VIP may choose) and the contact types. */
    private Object contactDuration(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row conf = store.conf("recruit_duration");
        List<Map<String, Object>> days = new ArrayList<>();
        for (Object d : (List<?>) conf.get("days")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("endday", ((Number) d).intValue());
            days.add(m);
        }
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (Row c : store.ref("contact_types")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c.s("name"));
            m.put("id", c.i("id"));
            contacts.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isvip", store.isVip(u) ? 1 : 0);
        d.put("vip_duration", conf.i("vip"));
        d.put("duration", conf.i("free"));
        d.put("enddaylist", days);
        d.put("contact_information", contacts);
        return Reply.ok("ok", d);
    }

    /** Every payment method with its state (status 1 = can be used now). */
    private Object payTypeSelect(Request r) {
        if (store.auth(r) == null) {
            return Reply.notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row p : store.ref("pay_types")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", p.s("name"));
            m.put("icon_img", r.url(p.s("icon_img")));
            m.put("paytype", p.s("paytype"));
            m.put("status", p.i("status"));
            list.add(m);
        }
        return Reply.ok("ok", list);
    }

    private Object trades() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row t : store.ref("trades")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.s("id"));
            m.put("value", t.s("name"));
            list.add(m);
        }
        return Reply.ok("ok", list);
    }
}
