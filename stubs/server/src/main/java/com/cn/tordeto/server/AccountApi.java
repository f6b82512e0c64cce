// Stand-in for the app's PHP backend: accounts and sessions — log in (password or QQ/WeChat/Weibo
// openid), SMS codes, registration, binding a phone to a third-party login, password reset and
// change, changing the bound phone, log out — plus the slider-check page and the image captcha.
package com.cn.tordeto.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class AccountApi {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String[] PLATFORMS = {"qq", "wx", "sina"};

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("member/islogin", this::isLogin);
        routes.put("member/login", this::login);
        routes.put("member/oauth_com_reg", this::thirdLogin);
        routes.put("member/reg_send_sms", this::sendCode);
        routes.put("member/mobile_oauth", this::bindPhone);
        routes.put("member/register", this::reg);
        routes.put("member/user_getpass", this::getPass);
        routes.put("personal/per_security_pwd", this::updatePwd);
        routes.put("personal/per_security_mobile_auth", this::oldPhone);
        routes.put("personal/per_security_mobile", this::newPhone);
        routes.put("member/logout", this::outLogin);
        routes.put("appsystem/verification", this::verificationPage);
        routes.put("member/captcha", this::captcha);
    }

    private Object isLogin(Request r) {
        return store.auth(r) != null ? Reply.ok("已登录") : Reply.notLoggedIn();
    }

    private Object login(Request r) {
        Row user = store.find("users", "mobile", r.get("mobile"));
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!user.s("password").equals(store.hash(r.get("password")))) {
            return Reply.fail("手机号或密码错误");
        }
        return Reply.ok("登录成功", startSession(user, r));
    }

    private Object thirdLogin(Request r) {
        String platform = platform(r.get("type"));
        if (platform == null || r.get("openid").isEmpty()) {
            return Reply.fail("授权信息有误");
        }
        Row user = store.find("users", "openid_" + platform, r.get("openid"));
        if (user == null) {
            // The app opens the bind-phone screen on 301.
            return Reply.status(301, "请绑定手机号");
        }
        return Reply.ok("登录成功", startSession(user, r));
    }

    /** sendCode (reg, gsou_reg, getpass) and sendCodeTo (editpwd, savemobile for the logged-in user). */
    private Object sendCode(Request r) {
        String mobile = r.get("mobile");
        String type = r.get("sms_type");
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        Row owner = store.find("users", "mobile", mobile);
        switch (type) {
            case "reg":
            case "gsou_reg":
                if (!store.useSlide(r.get("ali_sessionId"), r.get("ali_token"), r.get("ali_sig"))) {
                    return Reply.fail("人机验证失败，请重新验证");
                }
                break;
            case "getpass":
                if (owner == null) {
                    return Reply.fail("该手机号未注册");
                }
                break;
            case "editpwd":
            case "savemobile":
                Row user = store.auth(r);
                if (user == null) {
                    return Reply.notLoggedIn();
                }
                if (type.equals("editpwd") && owner != user) {
                    return Reply.fail("手机号与当前账号不一致");
                }
                if (type.equals("savemobile") && owner != null) {
                    return Reply.fail("该手机号已被绑定");
                }
                break;
            default:
                return Reply.fail("短信类型错误");
        }
        // data is the code's session id, which reg and getPass send back as session_id.
        return Reply.ok("验证码已发送", store.sendSms(mobile, type).s("sid"));
    }

    private Object bindPhone(Request r) {
        String platform = platform(r.get("type"));
        String mobile = r.get("mobile");
        String openid = r.get("openid");
        if (platform == null || openid.isEmpty()) {
            return Reply.fail("授权信息有误");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        if (store.find("users", "openid_" + platform, openid) != null) {
            return Reply.fail("该账号已绑定手机号");
        }
        Row user = store.find("users", "mobile", mobile);
        if (user != null && !user.s("openid_" + platform).isEmpty()) {
            return Reply.fail("该手机号已绑定其他账号");
        }
        if (!store.useCode(mobile, "gsou_reg", r.get("mobile_vcode"), "")) {
            return Reply.fail("验证码错误或已过期");
        }
        if (user == null) {
            // The account has no password of its own; it is reached through the third-party login.
            user = store.newUser(mobile, Long.toHexString(System.nanoTime()));
            user.set("reg_channel", r.get("reg_channel")).set("share_channel", r.get("share_channel")).set("incode", r.get("incode"));
            user.set("contact", r.get("nickName")).set("logo", r.get("avatars"));
        }
        user.set("openid_" + platform, openid);
        return Reply.ok("绑定成功", startSession(user, r));
    }

    private Object reg(Request r) {
        String mobile = r.get("mobile");
        String password = r.get("password");
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        if (store.find("users", "mobile", mobile) != null) {
            return Reply.fail("该手机号已注册，请直接登录");
        }
        if (password.length() < 6 || password.length() > 16) {
            return Reply.fail("请输入6至16位密码");
        }
        if (r.get("session_id").isEmpty() || !store.useCode(mobile, "reg", r.get("mobile_vcode"), r.get("session_id"))) {
            return Reply.fail("验证码错误或已过期");
        }
        Row user = store.newUser(mobile, password);
        user.set("reg_channel", r.get("reg_channel")).set("share_channel", r.get("share_channel"))
                .set("incode", r.get("incode")).set("deviceid", r.get("deviceid"));
        return Reply.ok("注册成功");
    }

    private Object getPass(Request r) {
        String mobile = r.get("mobile");
        Row user = store.find("users", "mobile", mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        String password = r.get("password");
        if (password.length() < 6 || password.length() > 16) {
            return Reply.fail("请输入6至16位密码");
        }
        if (r.get("session_id").isEmpty() || !store.useCode(mobile, "getpass", r.get("mobile_vcode"), r.get("session_id"))) {
            return Reply.fail("验证码错误或已过期");
        }
        user.set("password", store.hash(password));
        store.endSession(user);
        return Reply.ok("密码重置成功，请重新登录");
    }

    private Object updatePwd(Request r) {
        Row user = store.auth(r);
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String password = r.get("password");
        if (password.length() < 6 || password.length() > 16) {
            return Reply.fail("请输入6至16位密码");
        }
        if (!store.useCode(user.s("mobile"), "editpwd", r.get("mobile_vcode"), "")) {
            return Reply.fail("验证码错误或已过期");
        }
        user.set("password", store.hash(password));
        store.endSession(user);
        return Reply.ok("密码修改成功，请重新登录");
    }

    private Object oldPhone(Request r) {
        Row user = store.auth(r);
        if (user == null) {
            return Reply.notLoggedIn();
        }
        if (!store.useCode(user.s("mobile"), "editpwd", r.get("mobile_vcode"), "")) {
            return Reply.fail("验证码错误或已过期");
        }
        user.set("old_mobile_checked", Store.now());
        return Reply.ok("验证成功");
    }

    private Object newPhone(Request r) {
        Row user = store.auth(r);
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String mobile = r.get("mobile");
        if (Store.now() - user.l("old_mobile_checked") > 30 * 60) {
            return Reply.fail("请先验证原手机号");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        if (store.find("users", "mobile", mobile) != null) {
            return Reply.fail("该手机号已被绑定");
        }
        if (!store.useCode(mobile, "savemobile", r.get("mobile_vcode"), "")) {
            return Reply.fail("验证码错误或已过期");
        }
        user.set("mobile", mobile).remove("old_mobile_checked");
        return Reply.ok("手机号修改成功");
    }

    private Object outLogin(Request r) {
        Row user = store.auth(r);
        if (user == null) {
            return Reply.notLoggedIn();
        }
        store.endSession(user);
        return Reply.ok("退出成功");
    }

    /**
     * The slider check loaded in a WebView by the register and bind-phone screens. Dragging the
     * slider to the end hands the passed check to the app through its "webplus" bridge.
     */
    private Object verificationPage(Request r) {
        String ticket = BackendServer.GSON.toJson(store.passSlide());
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>人机验证</title></head>"
                + "<body style=\"margin:0;font-size:14px;text-align:center\">"
                + "<p id=\"tip\">请按住滑块，拖动到最右边</p>"
                + "<input id=\"slider\" type=\"range\" min=\"0\" max=\"100\" value=\"0\" style=\"width:90%\">"
                + "<script>\nvar slide = " + ticket + ";\n"
                + "var slider = document.getElementById('slider');\n"
                + "slider.onchange = function () {\n"
                + "  if (slider.value < 100) { slider.value = 0; return; }\n"
                + "  slider.disabled = true;\n"
                + "  document.getElementById('tip').innerHTML = '验证通过';\n"
                + "  if (window.webplus) { window.webplus.getSlideData(JSON.stringify(slide)); }\n"
                + "};\n</script></body></html>");
    }

    /** The picture captcha of the register and bind-phone screens: four random digits. */
    private Object captcha(Request r) {
        String digits = String.format("%04d", (int) (Math.random() * 10000));
        return Reply.png(120, 44, 0xE8EEF7, digits);
    }

    private Map<String, Object> startSession(Row user, Request r) {
        store.newSession(user);
        if (!r.get("pushid").isEmpty()) {
            user.set("pushid", r.get("pushid"));
        }
        if (!r.get("deviceid").isEmpty()) {
            user.set("deviceid", r.get("deviceid"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user.s("token"));
        data.put("session_id", user.s("session_id"));
        data.put("userid", user.s("id"));
        data.put("username", user.s("username"));
        data.put("usersig", user.s("usersig"));
        data.put("mobile", user.s("mobile"));
        return data;
    }

    private static String platform(String type) {
        for (String p : PLATFORMS) {
            if (p.equals(type)) {
                return p;
            }
        }
        return null;
    }
}
