// Stand-in for the app's PHP backend: publishing postings — the pickers' lists (job categories,
// new-media categories by group, settlement types), the form templates, posting an offline job
// (jtype "jobs"), a new-media job ("online") or a task ("tasks"), and loading one to edit or
// republish it.
//
// Table "postings" (also read by the T1 list, `task`): id, uid, jtype, jobs_name, topclass,
// category, contents, datewage, unit, duration (days), stoptime, contact, telephone, lxtype,
// coninformation, status ("2" 审核中 when posted or edited), addtime, refresh, prop, cost_points
// (beans to be charged on approval when no posting quota was left); jobs: settlement_type, amount,
// sex, height, date ("start,end" or ""), time, district, map_x, map_y, map_cn; online: minwage,
// maxwage, small_img; tasks: task_step [{title, url, img: [uploaded paths]}].
package com.cn.tordeto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PublishApi {

    private final Store store;

    PublishApi(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("company/getcategoryjobs", this::jobType);
        routes.put("company/onlinecategory", r -> onlineType());
        routes.put("company/getpaytype", r -> payType());
        routes.put("company/jobstemplate", this::templates);
        routes.put("company/add_jobs", r -> publish("jobs", r));
        routes.put("company/add_online", r -> publish("online", r));
        routes.put("company/add_task_jobs", r -> publish("tasks", r));
        routes.put("company/get_reset_jobs", r -> load("jobs", r));
        routes.put("company/get_reset_online", r -> load("online", r));
        routes.put("company/get_jobs_task_info", r -> load("tasks", r));
    }

    // ---- pickers ----

    /** The categories of one group (jcid 497 offline jobs, 508 tasks). */
    private Object jobType(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row c : children(r.get("jcid"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.s("id"));
            m.put("parentid", c.s("pid"));
            m.put("categoryname", c.s("name"));
            list.add(m);
        }
        return list.isEmpty() ? Reply.fail("暂无分类") : Reply.ok("ok", list);
    }

    /** The new-media categories in the groups of data.json online_groups. */
    private Object onlineType() {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Row g : store.ref("online_groups")) {
            List<Map<String, Object>> value = new ArrayList<>();
            for (String id : g.s("ids").split(",")) {
                Row c = store.byId("job_categories", id.trim());
                if (c != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.s("id"));
                    m.put("parentid", c.s("pid"));
                    m.put("name", c.s("name"));
                    value.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.s("name"));
            m.put("value", value);
            groups.add(m);
        }
        return Reply.ok("ok", groups);
    }

    private Object payType() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row s : store.ref("settlement_types")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.i("id"));
            m.put("name", s.s("name"));
            m.put("unit", s.s("unit"));
            list.add(m);
        }
        return Reply.ok("ok", list);
    }

    /** The form templates of one kind of posting, in the fields the three forms read. */
    private Object templates(Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row t : store.ref("job_templates")) {
            if (t.s("jtype").equals(r.get("jtype"))) {
                Map<String, Object> m = form(t, r);
                m.put("small_name", t.s("small_img"));
                m.put("small_img", r.url(t.s("small_img")));
                list.add(m);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        d.put("count", list.size());
        return Reply.ok("ok", d);
    }

    // ---- posting ----

    /**
     * Posts a new posting, or with id edits my posting that is still in review. Status 2: the
     * company profile is incomplete; 3: no posting quota is left and too few beans to pay for one.
     */
    private Object publish(String jtype, Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        if (u.s("short_name").isEmpty() || u.s("logo").isEmpty() || u.s("contact").isEmpty()) {
            return Reply.status(2, "请先完善企业基本信息");
        }
        if (!u.s("audit").equals("1")) {
            return Reply.fail("通过实名认证后，才可发布岗位信息");
        }
        Row p = new Row();
        String error = read(jtype, r, p);
        if (error != null) {
            return Reply.fail(error);
        }
        if (!r.get("id").isEmpty()) {
            Row old = mine(u, jtype, r.get("id"));
            if (old == null || !old.s("status").equals("2")) {
                return Reply.fail("只能编辑审核中的职位");
            }
            old.putAll(p);
            old.set("stoptime", Store.now() + p.l("duration") * 86400);
            wechatCode(u, r);
            return Reply.ok("修改成功，请等待审核");
        }
        Row plan = store.byId("setmeals", u.s("setmeal_id"));
        int running = 0;
        int reserved = 0;
        for (Row o : store.table("postings")) {
            if (o.s("uid").equals(u.s("id")) && (o.s("status").equals("1") || o.s("status").equals("2"))) {
                running++;
                reserved += o.s("status").equals("2") ? o.i("cost_points") : 0;
            }
        }
        if (plan != null && running >= plan.i("jobs_meanwhile")) {
            return Reply.fail("同时招聘的职位数已达上限（" + plan.i("jobs_meanwhile") + "个）");
        }
        int cost = store.conf("publish").i("bean_cost");
        if (u.i("jobs_count") > 0) {
            u.set("jobs_count", u.i("jobs_count") - 1);
        } else if (u.i("points") - reserved >= cost) {
            p.set("cost_points", cost);
        } else {
            return Reply.status(3, "您的职豆不足！");
        }
        p.set("uid", u.s("id")).set("jtype", jtype).set("status", "2").set("addtime", Store.now())
                .set("stoptime", Store.now() + p.l("duration") * 86400).set("refresh", 0).set("prop", 0);
        store.insert("postings", p);
        wechatCode(u, r);
        return Reply.ok("发布成功，请等待审核");
    }

    /** The WeChat code is the company's: a form that sends one (its stored name) replaces it. */
    private static void wechatCode(Row u, Request r) {
        if (!r.get("wechat_name").isEmpty()) {
            u.set("wechat_code", r.get("wechat_name"));
        }
    }

    /** Reads and checks the form into the posting's fields; the first problem found, or null. */
    private String read(String jtype, Request r, Row p) {
        String topclass = r.get("topclass");
        String category = r.get("category");
        if (!jtype.equals("jobs")) {
            String[] both = r.get("jobcategory").split(",", 2);
            topclass = both[0];
            category = both.length > 1 ? both[1] : "";
        }
        Row c = store.byId("job_categories", category);
        if (c == null || !c.s("pid").equals(topclass) || !group(jtype).s("id").equals(topclass)) {
            return jtype.equals("tasks") ? "请选择任务类型" : "请选择职位类型";
        }
        p.set("topclass", topclass).set("category", category);
        if (!put(p, "jobs_name", r) || !put(p, "contents", r)) {
            return p.containsKey("jobs_name") ? "请输入工作内容" : "请输入标题";
        }
        if (jtype.equals("jobs")) {
            Row s = store.byId("settlement_types", r.get("settlement_type"));
            if (s == null) {
                return "请选择结算方式";
            }
            p.set("settlement_type", s.s("id")).set("unit", s.s("unit"));
            if (number(r.get("datewage")) <= 0 || number(r.get("amount")) < 1) {
                return number(r.get("datewage")) <= 0 ? "请输入薪资" : "请输入人数";
            }
            for (String key : new String[]{"datewage", "amount", "sex", "height", "date", "time", "map_x", "map_y", "map_cn"}) {
                p.set(key, r.get(key).trim());
            }
            if (store.byId("districts", r.get("district")) == null || p.s("map_cn").isEmpty()) {
                return "请选择工作地址";
            }
            p.set("district", r.get("district"));
        } else if (jtype.equals("online")) {
            double min = number(r.get("minwage"));
            double max = r.get("maxwage").trim().isEmpty() ? min : number(r.get("maxwage"));
            if (r.get("small_img").isEmpty()) {
                return "请上传缩略图";
            }
            if (min <= 0 || max < min) {
                return min <= 0 ? "请输入最低薪资" : "最高薪资不能低于最低薪资";
            }
            p.set("small_img", r.get("small_img")).set("minwage", r.get("minwage").trim()).set("maxwage", r.get("maxwage").trim());
            p.set("datewage", p.s("maxwage").isEmpty() ? p.s("minwage") : p.s("minwage") + "-" + p.s("maxwage"));
        } else {
            List<Row> steps = steps(r.get("task_step"));
            if (steps == null) {
                return "请填写任务步骤";
            }
            if (number(r.get("datewage")) <= 0) {
                return "请输入任务单价";
            }
            p.set("task_step", steps).set("datewage", r.get("datewage").trim());
        }
        if (number(r.get("duration")) < 1) {
            return "请选择招聘时长";
        }
        p.set("duration", r.get("duration").trim());
        if (!put(p, "contact", r) || !put(p, "telephone", r)) {
            return p.containsKey("contact") ? "请填写负责人电话号码" : "请填写负责人姓名";
        }
        Row lx = store.byId("contact_types", r.get("lxtype"));
        if (lx == null) {
            return "请选择联系方式";
        }
        boolean none = lx.s("name").equals("不需要");
        if (!none && r.get("coninformation").trim().isEmpty()) {
            return "请输入联系方式";
        }
        p.set("lxtype", lx.s("id")).set("coninformation", none ? "" : r.get("coninformation").trim());
        return null;
    }

    /** The steps sent as JSON, each with its text; null when there are none or one has no text. */
    private static List<Row> steps(String json) {
        List<Row> steps = new ArrayList<>();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement e : array) {
                Row step = BackendServer.GSON.fromJson(e, Row.class);
                if (step.s("title").trim().isEmpty()) {
                    return null;
                }
                steps.add(step);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return steps.isEmpty() ? null : steps;
    }

    // ---- loading a posting into its form ----

    private Object load(String jtype, Request r) {
        Row u = store.auth(r);
        if (u == null) {
            return Reply.notLoggedIn();
        }
        Row p = mine(u, jtype, r.get("jid"));
        if (p == null) {
            return Reply.fail("职位不存在");
        }
        Map<String, Object> d = form(p, r);
        d.put("duration", p.s("duration"));
        d.put("wechat_name", u.s("wechat_code"));
        d.put("small_name", p.s("small_img"));
        d.put("small_img", r.url(p.s("small_img")));
        if (jtype.equals("tasks")) {
            List<Map<String, Object>> steps = new ArrayList<>();
            for (Row step : store.rows(p.get("task_step"))) {
                List<String> urls = new ArrayList<>();
                List<?> img = step.get("img") instanceof List ? (List<?>) step.get("img") : new ArrayList<>();
                for (Object path : img) {
                    urls.add(r.url(String.valueOf(path)));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", step.s("title"));
                m.put("url", step.s("url"));
                m.put("img", img);
                m.put("imgPath", urls);
                steps.add(m);
            }
            d.put("task_step", steps);
        }
        return Reply.ok("ok", d);
    }

    /** A posting or template in the fields the forms read (each form reads its own names). */
    private Map<String, Object> form(Row p, Request r) {
        Map<String, Object> d = new LinkedHashMap<>();
        String categoryName = store.name("job_categories", p.s("category"));
        d.put("jobs_name", p.s("jobs_name"));
        d.put("topclass", p.s("topclass"));
        d.put("parentid", p.s("topclass"));
        d.put("category", p.s("category"));
        d.put("type_id", p.s("category"));
        d.put("category_cn", categoryName);
        d.put("category_name", categoryName);
        d.put("contents", p.s("contents"));
        d.put("content", p.s("contents"));
        for (String key : new String[]{"minwage", "maxwage", "datewage", "amount", "height", "date", "time", "district",
                "map_cn", "map_x", "map_y", "contact", "telephone", "lxtype", "coninformation"}) {
            d.put(key, p.s(key));
        }
        Row s = store.byId("settlement_types", p.s("settlement_type"));
        d.put("settlement_type", p.s("settlement_type"));
        d.put("settlement_type_cn", s == null ? "" : s.s("name"));
        d.put("unit", s == null ? "元" : s.s("unit"));
        d.put("sex", p.s("sex"));
        d.put("sex_cn", store.name("sexes", p.s("sex").isEmpty() ? "0" : p.s("sex")));
        d.put("district_cn", store.name("districts", p.s("district")));
        d.put("lxtype_cn", store.name("contact_types", p.s("lxtype")));
        return d;
    }

    // ---- helpers ----

    private Row mine(Row u, String jtype, String id) {
        Row p = store.owned("postings", u, id);
        return p != null && p.s("jtype").equals(jtype) ? p : null;
    }

    /** The top category of a kind of posting (its "key" is the jtype). */
    private Row group(String jtype) {
        for (Row c : store.ref("job_categories")) {
            if (c.s("key").equals(jtype)) {
                return c;
            }
        }
        return new Row();
    }

    private List<Row> children(String pid) {
        List<Row> list = new ArrayList<>();
        for (Row c : store.ref("job_categories")) {
            if (!pid.isEmpty() && c.s("pid").equals(pid)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Sets the trimmed field; false when it is empty. */
    private static boolean put(Row p, String key, Request r) {
        String v = r.get(key).trim();
        if (!v.isEmpty()) {
            p.set(key, v);
        }
        return !v.isEmpty();
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
