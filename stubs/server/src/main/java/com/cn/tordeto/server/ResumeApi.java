// Stand-in for the app's PHP backend: finding candidates — the city lists, the resume search, saving
// a resume (a toggle), the "discover" cards and skipping one, and a resume in full (browsed, or as an
// applicant to one of my postings) with its newest reviews (CompanyApi keeps the reviews, their
// likes and the share texts). Tables: favorites and dislikes (uid, resume_id), resume_links
// (resume_id, url), resume_images (resume_id, img).
package com.cn.tordeto.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ResumeApi {

    /** How many of the newest reviews a resume shows; the rest are on the review list. */
    private static final int PREVIEW_REVIEWS = 3;

    private final Store store;
    private final MainApi main;
    private final CompanyApi company;

    ResumeApi(Store store) {
        this.store = store;
        this.main = new MainApi(store);
        this.company = new CompanyApi(store);
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("index/get_city_list", this::cities);
        // The search takes the feed's fields and answers its list.
        routes.put("resume/search", r -> routes.get("resume/index").handle(r));
        routes.put("company/resume_favorites", this::favorite);
        routes.put("resume/finds_resumes", this::find);
        routes.put("resume/dis_like", this::skip);
        routes.put("resume/resume_info", this::browse);
        routes.put("company/get_resume_info", r -> applicant(r, "jobs"));
        routes.put("company/get_otresume", r -> applicant(r, r.get("jtype")));
    }

    /** type 2: the hot cities of data.json; otherwise every city (the second level of the districts). */
    private Object cities(Request r) {
        List<Row> found = new ArrayList<>();
        if (r.get("type").equals("2")) {
            for (Row hot : store.ref("hot_cities")) {
                found.add(store.byId("districts", hot.s("id")));
            }
        } else {
            for (Row d : store.ref("districts")) {
                if (d.i("level") == 2) {
                    found.add(d);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row c : found) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("city_id", c.s("id"));
            m.put("city_name", c.s("name"));
            list.add(m);
        }
        return Reply.ok("ok", list);
    }

    /** Saves the resume, or unsaves it when it is saved already. */
    private Object favorite(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row resume = store.byId("resumes", r.get("did"));
        if (resume == null) {
            return Reply.fail("简历不存在");
        }
        Row saved = mine("favorites", u, resume.s("id"));
        if (saved != null) {
            store.table("favorites").remove(saved);
            return Reply.ok("已取消收藏");
        }
        store.insert("favorites", new Row().set("uid", u.s("id")).set("resume_id", resume.s("id")).set("addtime", Store.now()));
        return Reply.ok("收藏成功");
    }

    /** The "discover" cards: every resume I have not skipped, the most recently active first. */
    private Object find(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> found = new ArrayList<>();
        for (Row resume : store.table("resumes")) {
            if (mine("dislikes", u, resume.s("id")) == null) {
                found.add(resume);
            }
        }
        found.sort(Comparator.comparingLong(x -> -x.l("last_login")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row resume : found) {
            Map<String, Object> m = main.resumeItem(resume, u, r);
            m.put("username", resume.s("username"));
            m.put("specialty", resume.s("specialty"));
            m.put("intention_jobs", m.remove("intention"));
            list.add(m);
        }
        return Reply.ok("ok", list);
    }

    /** A card swiped left: that resume is no longer among my cards. */
    private Object skip(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row resume = store.byId("resumes", r.get("did"));
        if (resume == null) {
            return Reply.fail("简历不存在");
        }
        if (mine("dislikes", u, resume.s("id")) == null) {
            store.insert("dislikes", new Row().set("uid", u.s("id")).set("resume_id", resume.s("id")).set("addtime", Store.now()));
        }
        return Reply.ok("已跳过");
    }

    private Object browse(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row resume = store.byId("resumes", r.get("pid"));
        return resume == null ? Reply.fail("简历不存在") : Reply.ok("ok", detail(resume, u, false, r));
    }

    /** The resume of an application (did) to one of my postings of that type, with the applicant's contacts. */
    private Object applicant(Request r, String jtype) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row a = store.byId("applications", r.get("did"));
        Row p = a == null ? null : store.byId("postings", a.s("posting_id"));
        Row resume = a == null ? null : store.byId("resumes", a.s("resume_id"));
        if (p == null || resume == null || !p.s("uid").equals(u.s("id")) || !p.s("jtype").equals(jtype)) {
            return Reply.fail("报名记录不存在");
        }
        return Reply.ok("ok", detail(resume, u, true, r));
    }

    private Map<String, Object> detail(Row resume, Row viewer, boolean applicant, Request r) {
        String id = resume.s("id");
        Map<String, Object> d = main.resumeItem(resume, viewer, r);
        d.put("uid", resume.s("uid").isEmpty() ? id : resume.s("uid"));
        d.put("username", resume.s("username"));
        d.put("avatars", d.get("photo_img"));
        d.put("background_img", d.get("photo_img"));
        d.put("specialty", resume.s("specialty"));
        d.put("authentication", resume.s("audit"));
        d.put("is_favor", String.valueOf(d.get("is_favor")));
        d.put("intention_jobs", d.remove("intention"));
        d.put("telephone", applicant ? resume.s("telephone") : "");
        d.put("weixin", applicant ? resume.s("weixin") : "");
        d.put("wechat_code", applicant ? r.url(resume.s("wechat_code")) : "");
        List<Map<String, Object>> links = new ArrayList<>();
        for (Row link : store.table("resume_links")) {
            if (link.s("resume_id").equals(id)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", link.i("id"));
                m.put("url", link.s("url"));
                links.add(m);
            }
        }
        d.put("resume_url", links);
        List<Map<String, Object>> images = new ArrayList<>();
        for (Row img : store.table("resume_images")) {
            if (img.s("resume_id").equals(id)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("img", r.url(img.s("img")));
                m.put("miximg", r.url(img.s("img")));
                images.add(m);
            }
        }
        d.put("resume_img", images);
        // Shown reviews that companies gave the candidate (evatype 2), newest first.
        List<Row> reviews = new ArrayList<>();
        Set<String> reviewers = new HashSet<>();
        double total = 0;
        for (Row e : store.table("evaluations")) {
            if (e.s("evatype").equals("2") && e.s("resume_id").equals(id) && (e.s("audit").isEmpty() || e.s("audit").equals("1"))) {
                reviews.add(e);
                reviewers.add(e.s("company_uid"));
                total += e.l("geval_scores");
            }
        }
        reviews.sort(Comparator.comparingLong(x -> -x.l("addtime")));
        d.put("geval_scores", reviews.isEmpty() ? "0" : String.valueOf(Math.round(total * 10 / reviews.size()) / 10.0));
        d.put("percount", String.valueOf(reviewers.size()));
        d.put("resevacount", String.valueOf(reviews.size()));
        List<Map<String, Object>> newest = new ArrayList<>();
        for (Row e : reviews.subList(0, Math.min(PREVIEW_REVIEWS, reviews.size()))) {
            newest.add(company.item(e, viewer, r));
        }
        d.put("evaluation", newest);
        return d;
    }

    /** The user's row of that table (favorites, dislikes) for the resume, or null. */
    private Row mine(String table, Row user, String resumeId) {
        for (Row row : store.table(table)) {
            if (row.s("uid").equals(user.s("id")) && row.s("resume_id").equals(resumeId)) {
                return row;
            }
        }
        return null;
    }
}
