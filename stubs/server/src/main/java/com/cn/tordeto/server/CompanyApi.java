// Stand-in for the app's PHP backend: the company's own side — reviews (received from candidates,
// sent to candidates, a candidate's reviews), likes, replies and reports; the company page and its
// open postings; the company profile and short name; file uploads; personal and company
// verification with the real-person check.
//
// Table "evaluations": evatype "1" a candidate's review of a company, "2" a company's review of a
// candidate; company_uid, resume_id, posting_id, geval_scores (1-5), geval_category (tag ids of
// data.json evaluation_tags, comma separated), comment, audit ("1" shown, "0" waiting, "3"
// rejected; none = shown), addtime, reply, reply_time. Likes: "evaluation_likes" (uid, eid).
package com.cn.tordeto.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class CompanyApi {

    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern USCC = Pattern.compile("^[0-9A-Z]{18}$");

    private final Store store;

    CompanyApi(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("company/comevaluation", this::allCompanyComment);
        routes.put("company/companyevaluation", this::receivedComment);
        routes.put("company/resumeevaluation", this::resumeComment);
        routes.put("company/com_likes", this::like);
        routes.put("company/comreply", this::reply);
        routes.put("appsystem/evalreport", r -> Reply.ok("ok", reportTypes()));
        routes.put("appsystem/addevalreport", this::report);
        routes.put("companyprofile/index", this::companyInfo);
        routes.put("companyprofile/jobslist", this::jobList);
        routes.put("personal/edit_com_profile", this::updateInfo);
        routes.put("personal/edit_short_name", this::editShortName);
        routes.put("upload/upload", this::upload);
        BackendServer.Handler placeholder = routes.get("static");
        // An uploaded file is served as it was sent; other static paths stay placeholders.
        routes.put("static", r -> {
            Row file = store.find("uploads", "name", r.path);
            return file != null ? Reply.bytes(file.s("type"), (byte[]) file.get("bytes")) : placeholder.handle(r);
        });
        routes.put("companyprofile/audit_list", this::auditList);
        routes.put("companyprofile/get_audit", this::auditDetail);
        routes.put("companyprofile/edit_audit", this::editAudit);
        routes.put("companyprofile/getalitoken", this::aliToken);
        routes.put("companyprofile/describeverify", this::describeVerify);
    }

    // ---- reviews ----

    /** Reviews I received (evatype 1, waiting and rejected ones too) or sent (2), with the header of my rating. */
    private Object allCompanyComment(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> received = reviews("1", "company_uid", u.s("id"), false);
        List<Row> sent = reviews("2", "company_uid", u.s("id"), false);
        Map<String, Object> d = header(reviews("1", "company_uid", u.s("id"), true), "company");
        d.put("comevacount", received.size());
        d.put("resevacount", sent.size());
        d.put("evaluation", items(store.page(r.get("evatype").equals("2") ? sent : received, r), u, r));
        return Reply.ok("ok", d);
    }

    /** The shown reviews I received. */
    private Object receivedComment(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> shown = reviews("1", "company_uid", u.s("id"), true);
        Map<String, Object> d = header(shown, "company");
        d.put("comevacount", shown.size());
        d.put("evaluation", items(store.page(shown, r), u, r));
        return Reply.ok("ok", d);
    }

    /** The shown reviews companies gave a candidate (personal_uid: the resume's uid, or its id). */
    private Object resumeComment(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row resume = store.find("resumes", "uid", r.get("personal_uid"));
        resume = resume != null ? resume : store.find("resumes", "id", r.get("personal_uid"));
        if (resume == null) {
            return Reply.fail("简历不存在");
        }
        List<Row> shown = reviews("2", "resume_id", resume.s("id"), true);
        Map<String, Object> d = header(shown, "resume");
        d.put("resevacount", shown.size());
        d.put("evaluation", items(store.page(shown, r), u, r));
        return Reply.ok("ok", d);
    }

    /** Likes a review, or takes the like back when I had liked it. */
    private Object like(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        if (store.find("evaluations", "id", r.get("eid")) == null) {
            return Reply.fail("评价不存在");
        }
        Row mine = liked(u.s("id"), r.get("eid"));
        Map<String, Object> d = new LinkedHashMap<>();
        if (mine != null) {
            store.table("evaluation_likes").remove(mine);
            d.put("is_likes", 0);
            return Reply.ok("已取消点赞", d);
        }
        store.insert("evaluation_likes", new Row().set("uid", u.s("id")).set("eid", r.get("eid")).set("addtime", Store.now()));
        d.put("is_likes", 1);
        return Reply.ok("点赞成功", d);
    }

    /** Answers a review my company received, once. */
    private Object reply(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row e = store.find("evaluations", "id", r.get("eid"));
        if (e == null || !e.s("evatype").equals("1") || !e.s("company_uid").equals(u.s("id"))) {
            return Reply.fail("只能回复企业收到的评价");
        }
        if (!e.s("reply").isEmpty()) {
            return Reply.fail("该评价已回复");
        }
        if (r.get("content").trim().isEmpty()) {
            return Reply.fail("请输入回复内容");
        }
        e.set("reply", r.get("content").trim()).set("reply_time", Store.now());
        return Reply.ok("回复成功");
    }

    private List<Map<String, Object>> reportTypes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row t : store.ref("report_types")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.i("id"));
            m.put("value", t.s("name"));
            list.add(m);
        }
        return list;
    }

    private Object report(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        if (store.byId("report_types", r.get("report_type")) == null) {
            return Reply.fail("请选择举报类型");
        }
        if (store.find("evaluations", "id", r.get("evaluation_id")) == null) {
            return Reply.fail("评价不存在");
        }
        if (r.get("content").trim().isEmpty()) {
            return Reply.fail("请输入详细内容");
        }
        for (Row old : store.table("reports")) {
            if (old.s("uid").equals(u.s("id")) && old.s("evaluation_id").equals(r.get("evaluation_id"))) {
                return Reply.fail("您已举报过该评价，请等待处理");
            }
        }
        Row report = new Row().set("uid", u.s("id")).set("addtime", Store.now());
        for (String key : new String[]{"type", "report_type", "evaluation_id", "tel", "content", "img"}) {
            report.set(key, r.get(key).trim());
        }
        store.insert("reports", report);
        return Reply.ok("提交成功");
    }

    /** Reviews of that kind whose field has that value, newest first; only the shown ones when asked. */
    private List<Row> reviews(String evatype, String field, String value, boolean shownOnly) {
        List<Row> list = new ArrayList<>();
        for (Row e : store.table("evaluations")) {
            boolean shown = e.s("audit").isEmpty() || e.s("audit").equals("1");
            if (e.s("evatype").equals(evatype) && e.s(field).equals(value) && (shown || !shownOnly)) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingLong(x -> -x.l("addtime")));
        return list;
    }

    /** The average score (one decimal) and the count of each tag of that target over the reviews. */
    private Map<String, Object> header(List<Row> reviews, String target) {
        double sum = 0;
        for (Row e : reviews) {
            sum += e.l("geval_scores");
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Row tag : store.ref("evaluation_tags")) {
            if (tag.s("target").equals(target)) {
                int n = 0;
                for (Row e : reviews) {
                    n += tagIds(e).contains(tag.s("id")) ? 1 : 0;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("c_id", tag.i("id"));
                m.put("c_name", tag.s("name"));
                m.put("c_num", n);
                m.put("is_geval", n > 0 ? 1 : 0);
                tags.add(m);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("geval_scores", reviews.isEmpty() ? 0 : Math.round(sum * 10 / reviews.size()) / 10.0);
        d.put("category_geval", tags);
        return d;
    }

    private List<Map<String, Object>> items(List<Row> reviews, Row viewer, Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row e : reviews) {
            list.add(item(e, viewer, r));
        }
        return list;
    }

    /** One review as the lists show it: who wrote it, score, tags, the posting, likes and the answer. */
    Map<String, Object> item(Row e, Row viewer, Request r) {
        Row company = store.find("users", "id", e.s("company_uid"));
        company = company == null ? new Row() : company;
        Row resume = store.byId("resumes", e.s("resume_id"));
        resume = resume == null ? new Row() : resume;
        boolean byCandidate = e.s("evatype").equals("1");
        int likes = 0;
        for (Row l : store.table("evaluation_likes")) {
            likes += l.s("eid").equals(e.s("id")) ? 1 : 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.s("id"));
        m.put("evatype", e.s("evatype"));
        m.put("is_like", liked(viewer.s("id"), e.s("id")) != null ? 1 : 0);
        m.put("like_num", likes);
        m.put("comment_nickname", byCandidate ? resume.s("fullname") : company.s("short_name"));
        m.put("comment_avatars", r.url(byCandidate ? resume.s("photo_img") : company.s("logo")));
        m.put("reply_nickname", byCandidate ? company.s("short_name") : resume.s("fullname"));
        m.put("reply_avatars", r.url(byCandidate ? company.s("logo") : resume.s("photo_img")));
        m.put("addtime", Store.format(e.l("addtime"), "yyyy-MM-dd"));
        m.put("geval_scores", e.i("geval_scores"));
        List<String> tags = new ArrayList<>();
        for (String id : tagIds(e)) {
            Row tag = store.byId("evaluation_tags", id);
            if (tag != null) {
                tags.add(tag.s("name"));
            }
        }
        m.put("geval_category_cn", tags);
        m.put("comment", e.s("comment"));
        Row p = store.find("postings", "id", e.s("posting_id"));
        if (p != null) {
            m.put("jobs_id", p.s("id"));
            m.put("jobs_name", p.s("jobs_name"));
            m.put("jtype", p.s("jtype"));
            m.put("datewage", p.s("datewage"));
            m.put("unit", store.unit(p));
        }
        m.put("response_content", e.s("reply"));
        m.put("reply_status", e.s("reply").isEmpty() ? 0 : 1);
        return m;
    }

    private List<String> tagIds(Row e) {
        List<String> ids = new ArrayList<>();
        for (String id : e.s("geval_category").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private Row liked(String uid, String eid) {
        for (Row l : store.table("evaluation_likes")) {
            if (l.s("uid").equals(uid) && l.s("eid").equals(eid)) {
                return l;
            }
        }
        return null;
    }

    // ---- company page and open postings ----

    private Object companyInfo(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> open = openPostings(u);
        List<Row> shown = reviews("1", "company_uid", u.s("id"), true);
        Map<String, Object> d = header(shown, "company");
        d.put("geval_scores", String.valueOf(d.get("geval_scores")));
        d.put("id", u.s("id"));
        d.put("short_name", u.s("short_name"));
        d.put("company_logo", r.url(u.s("logo")));
        d.put("audit_type", u.i("audit_type"));
        d.put("company_audit", u.s("audit"));
        d.put("company_audit_cn", store.name("audit_states", u.s("audit")));
        d.put("contents", u.s("contents"));
        d.put("address", u.s("address").isEmpty() ? "" : store.areaName(u.s("district")) + u.s("address"));
        d.put("map_x", u.s("map_x"));
        d.put("map_y", u.s("map_y"));
        d.put("jobscount", open.size());
        d.put("comevacount", shown.size());
        d.put("percount", String.valueOf(shown.size()));
        d.put("list", postingItems(open.subList(0, Math.min(3, open.size())), u));
        d.put("evaluation", items(shown.subList(0, Math.min(3, shown.size())), u, r));
        return Reply.ok("ok", d);
    }

    private Object jobList(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Row> open = openPostings(u);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("jobscount", open.size());
        d.put("list", postingItems(store.page(open, r), u));
        return Reply.ok("ok", d);
    }

    /** My postings that are recruiting now (status 1), newest first. */
    private List<Row> openPostings(Row u) {
        List<Row> open = new ArrayList<>();
        for (Row p : store.table("postings")) {
            if (p.s("uid").equals(u.s("id")) && p.s("status").equals("1")) {
                open.add(p);
            }
        }
        open.sort(Comparator.comparingLong(x -> -Math.max(x.l("addtime"), x.l("refreshtime"))));
        return open;
    }

    private List<Map<String, Object>> postingItems(List<Row> postings, Row u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row p : postings) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("jobs_id", p.s("id"));
            m.put("uid", p.s("uid"));
            m.put("jtype", p.s("jtype"));
            m.put("jtype_cn", store.groupName(p.s("jtype")));
            m.put("jobs_name", p.s("jobs_name"));
            m.put("stoptime", Store.format(p.l("stoptime"), "yyyy-MM-dd") + "截止");
            m.put("sedate", Store.format(p.l("addtime"), "MM.dd") + "-" + Store.format(p.l("stoptime"), "MM.dd"));
            m.put("district_cn", store.areaName(p.s("district").isEmpty() ? u.s("district") : p.s("district")));
            m.put("wage", p.s("datewage"));
            m.put("datewage", p.s("datewage"));
            m.put("unit", store.unit(p));
            m.put("company_audit", u.s("audit"));
            m.put("company_audit_cn", store.name("audit_states", u.s("audit")));
            list.add(m);
        }
        return list;
    }

    // ---- company profile ----

    private Object updateInfo(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        String shortName = u.i("audit_type") > 0 ? u.s("short_name") : r.get("short_name").trim();
        if (shortName.isEmpty()) {
            return Reply.fail("请输入公司简称");
        }
        if (r.get("logo").isEmpty()) {
            return Reply.fail("请上传logo");
        }
        if (r.get("contact").trim().isEmpty()) {
            return Reply.fail("请填写招聘联系人");
        }
        if (store.byId("contact_types", r.get("lxtype")) == null) {
            return Reply.fail("请选择联系方式");
        }
        boolean none = store.name("contact_types", r.get("lxtype")).equals("不需要");
        if (!none && r.get("coninformation").trim().isEmpty()) {
            return Reply.fail("请完善联系方式");
        }
        if (!r.get("trade").isEmpty() && store.byId("trades", r.get("trade")) == null
                || !r.get("district").isEmpty() && store.byId("districts", r.get("district")) == null) {
            return Reply.fail("行业或地区有误");
        }
        u.set("short_name", shortName).set("logo", r.get("logo")).set("contact", r.get("contact").trim())
                .set("lxtype", r.get("lxtype")).set("coninformation", none ? "" : r.get("coninformation").trim());
        for (String key : new String[]{"trade", "district", "address", "contents"}) {
            u.set(key, r.get(key).trim());
        }
        // The form sends back the code's URL as loaded, or the stored name of a new upload.
        if (!r.get("wechat_code").isEmpty()) {
            u.set("wechat_code", r.get("wechat_code").replace(r.base, ""));
        }
        return Reply.ok("保存成功");
    }

    /** A verified company may change its short name once. */
    private Object editShortName(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        if (r.get("short_name").trim().isEmpty()) {
            return Reply.fail("请输入简称");
        }
        if (u.i("snstatus") != 0) {
            return Reply.fail("简称只能修改一次");
        }
        u.set("short_name", r.get("short_name").trim()).set("snstatus", 1);
        return Reply.ok("修改成功");
    }

    /** Keeps an uploaded file (the part "file"; "filename" names its use) and serves it under static/upload/. */
    private Object upload(Request r) {
        Row u = r.get("token").isEmpty() ? null : store.find("users", "token", r.get("token"));
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Multipart.Part part = r.files.get("file");
        if (part == null || part.bytes.length == 0) {
            return Reply.fail("请选择要上传的文件");
        }
        String kind = r.get("filename").replaceAll("[^a-z_]", "");
        Row file = store.insert("uploads", new Row().set("uid", u.s("id")).set("kind", kind)
                .set("type", part.contentType == null ? "application/octet-stream" : part.contentType).set("bytes", part.bytes));
        String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : "";
        file.set("name", "static/upload/" + (kind.isEmpty() ? "default" : kind) + "/" + file.s("id") + ext.replaceAll("[^.a-zA-Z0-9]", ""));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("save_name", file.s("name"));
        d.put("show_path", r.url(file.s("name")));
        return Reply.ok("上传成功", d);
    }

    // ---- verification ----

    /** My personal and company verification states, whether the profile is complete, and whether a real-person check is left today. */
    private Object auditList(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row conf = store.conf("verification");
        Row personal = audit(u, "2");
        Row company = audit(u, "1");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("audit", personal.i("audit"));
        p.put("audit_cn", store.name("audit_states", personal.s("audit")));
        p.put("real_name", personal.s("real_name"));
        p.put("content", conf.s("personal_content"));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("audit", company.i("audit"));
        c.put("audit_cn", store.name("audit_states", company.s("audit")));
        c.put("companyname", company.s("companyname"));
        c.put("content", conf.s("company_content"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("personal", p);
        d.put("enterprise", c);
        putChecks(d, u);
        return Reply.ok("ok", d);
    }

    /** My verification of one type (audit_type 2 personal, 1 company), with the images as URLs and as stored paths. */
    private Object auditDetail(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        String type = r.get("audit_type").equals("1") ? "1" : "2";
        Row a = audit(u, type);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("audit_type", Integer.parseInt(type));
        d.put("audit", a.i("audit"));
        d.put("audit_cn", store.name("audit_states", a.s("audit")));
        for (String key : new String[]{"companyname", "uscc", "real_name", "id_card", "reason_msg"}) {
            d.put(key, a.s(key));
        }
        String[][] images = {{"cardImgis", "cardImgisPath"}, {"cardImgthe", "cardImgthePath"},
                {"cardImghold", "cardImgholdPath"}, {"certificate_img", "certificatePath"}};
        for (String[] img : images) {
            d.put(img[0], r.url(a.s(img[0])));
            d.put(img[1], a.s(img[0]));
        }
        putChecks(d, u);
        return Reply.ok("ok", d);
    }

    /**
     * Submits a verification: personal (audit_type 2) is passed at once after a passed real-person
     * check, otherwise it waits for review; company (1) needs a passed personal one and waits for
     * review. An ID card or credit code that another account verified answers status 2 with the
     * address to appeal to.
     */
    private Object editAudit(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        boolean company = r.get("audit_type").equals("1");
        Row a = audit(u, company ? "1" : "2");
        if (a.s("audit").equals("1") || a.s("audit").equals("2")) {
            return Reply.fail(a.s("audit").equals("1") ? "已认证通过，无需重复提交" : "认证审核中，请勿重复提交");
        }
        if (company && !audit(u, "2").s("audit").equals("1")) {
            return Reply.fail("请先进行个人认证");
        }
        if (company && r.get("companyname").trim().isEmpty()) {
            return Reply.fail("请填写企业名称");
        }
        if (company && !USCC.matcher(r.get("uscc").trim()).matches()) {
            return Reply.fail("请填写正确的统一社会信用代码");
        }
        if (r.get("real_name").trim().isEmpty()) {
            return Reply.fail("请填写真实姓名");
        }
        if (!ID_CARD.matcher(r.get("id_card").trim()).matches()) {
            return Reply.fail("请填写正确的身份证号");
        }
        if (!image(u, a, "cardImgis", r) || !image(u, a, "cardImgthe", r) || !company && !image(u, a, "cardImghold", r)) {
            return Reply.fail("请上传身份证照片");
        }
        if (company && !image(u, a, "certificate_img", r)) {
            return Reply.fail("请上传营业执照");
        }
        String key = company ? "uscc" : "id_card";
        for (Row other : store.table("audits")) {
            if (!other.s("uid").equals(u.s("id")) && other.s("audit_type").equals(a.s("audit_type"))
                    && other.s("audit").equals("1") && other.s(key).equalsIgnoreCase(r.get(key).trim())) {
                Map<String, Object> reply = Reply.status(2, company ? "该企业已被其他账号认证，如有疑问请发送材料至："
                        : "该身份证已被其他账号认证，如有疑问请发送材料至：");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("email", store.conf("verification").s("email"));
                reply.put("data", d);
                return reply;
            }
        }
        for (String field : new String[]{"companyname", "uscc", "real_name", "id_card", "cardImgis", "cardImgthe", "cardImghold", "certificate_img"}) {
            a.set(field, r.get(field).trim());
        }
        boolean passed = !company && u.l("face_verified") > 0;
        a.set("audit", passed ? "1" : "2").set("reason_msg", "").set("addtime", Store.now());
        if (!store.table("audits").contains(a)) {
            store.insert("audits", a);
        }
        if (!company) {
            u.set("audit_type", 2).set("audit", a.s("audit"));
        }
        return Reply.ok(passed ? "认证成功" : "提交成功，请等待审核");
    }

    /** Starts a real-person check (st "1": personal), a limited number a day. */
    private Object aliToken(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        if (checksToday(u) >= store.conf("verification").i("daily_limit")) {
            return Reply.fail("今日提交认证次数已达上限");
        }
        // The check token is made here from a hash of the user id and the clock, with no call to
        // an outside verification service.
        String token = store.hash(u.s("id") + ":" + System.nanoTime()).substring(0, 32);
        store.insert("face_checks", new Row().set("uid", u.s("id")).set("st", r.get("st")).set("token", token).set("time", Store.now()));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("verifyToken", token);
        return Reply.ok("ok", d);
    }

    /** Records the result of my last real-person check: the verification service passes every check it started. */
    private Object describeVerify(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row last = null;
        for (Row check : store.table("face_checks")) {
            if (check.s("uid").equals(u.s("id"))) {
                last = check;
            }
        }
        if (last == null || last.containsKey("done")) {
            return Reply.fail("请先完成人脸认证");
        }
        // This stub marks the latest unfinished check as passed without reading any result; a real
        // verification service would report a pass or a fail.
        last.set("done", Store.now());
        u.set("face_verified", Store.now());
        return Reply.ok("人脸认证成功，请完善认证资料");
    }

    /** The user's verification of that type, or an empty one (audit 0) not yet in the table. */
    private Row audit(Row u, String type) {
        for (Row a : store.table("audits")) {
            if (a.s("uid").equals(u.s("id")) && a.s("audit_type").equals(type)) {
                return a;
            }
        }
        return new Row().set("uid", u.s("id")).set("audit_type", type).set("audit", "0");
    }

    /** flge: the profile has a short name, logo and contact; verify_status: a real-person check is left today. */
    private void putChecks(Map<String, Object> d, Row u) {
        int left = Math.max(0, store.conf("verification").i("daily_limit") - checksToday(u));
        d.put("second", left);
        d.put("verify_status", left > 0 ? 1 : 0);
        d.put("flge", u.s("short_name").isEmpty() || u.s("logo").isEmpty() || u.s("contact").isEmpty() ? 0 : 1);
    }

    private int checksToday(Row u) {
        String today = Store.format(Store.now(), "yyyy-MM-dd");
        int n = 0;
        for (Row check : store.table("face_checks")) {
            n += check.s("uid").equals(u.s("id")) && Store.format(check.l("time"), "yyyy-MM-dd").equals(today) ? 1 : 0;
        }
        return n;
    }

    /** Whether the field names a file this user uploaded, or the one a rejected submission already has. */
    private boolean image(Row u, Row audit, String field, Request r) {
        String path = r.get(field);
        Row file = path.isEmpty() ? null : store.find("uploads", "name", path);
        return file != null && file.s("uid").equals(u.s("id")) || !path.isEmpty() && path.equals(audit.s(field));
    }
}
