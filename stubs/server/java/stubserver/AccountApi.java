// Stand-in for the app's backend server: accounts (Public, Api/Sms), the user centre (Ucenter:
// profile, points, feedback, messages and notices) and Common.save_user_info.
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Action;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import static stubserver.StubServer.err;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.pages;
import static stubserver.StubServer.slice;

final class AccountApi {
    private static final int PAGE = 10;

    private AccountApi() { }

    static void register(Map<String, Action> r) {
        r.put("mobile.public.code", AccountApi::code);
        r.put("mobile.public.check_code", AccountApi::checkCode);
        r.put("api.sms.send", AccountApi::sendSms);
        r.put("mobile.public.doregister", AccountApi::doRegister);
        r.put("mobile.public.resetpwd", AccountApi::resetPwd);
        r.put("mobile.public.login", AccountApi::login);
        r.put("mobile.public.authlogin", AccountApi::authLogin);
        r.put("mobile.ucenter.apptime_up", AccountApi::apptimeUp);
        r.put("mobile.ucenter.submitinfo", AccountApi::submitInfo);
        r.put("mobile.ucenter.myscore", AccountApi::myScore);
        r.put("mobile.ucenter.feedback", AccountApi::feedback);
        r.put("mobile.common.save_user_info", AccountApi::saveUserInfo);
        r.put("mobile.ucenter.getallcomment_new", AccountApi::commentMessages);
        r.put("mobile.ucenter.getallpraise_new", AccountApi::praiseMessages);
        r.put("mobile.ucenter.getallnotice", AccountApi::notices);
        r.put("mobile.ucenter.delmessage", AccountApi::delMessage);
        r.put("mobile.ucenter.getdetailnotice", AccountApi::noticeDetail);
    }

    /** The captcha image for the random key sent as "mobile". */
    static Object code(Req r) throws Exception {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789", code = "";
        for (int i = 0; i < 4; i++) code += chars.charAt(Store.RND.nextInt(chars.length()));
        r.s.captchas.put(r.p("mobile"), code);
        StubServer.log("[captcha] key " + r.p("mobile") + " code " + code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1A237E));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 14, 29);
        g.dispose();
        return new Raw("image/png", StubServer.png(img));
    }

    private static boolean captchaOk(Req r, String key) {
        String c = r.s.captchas.get(key);
        return c != null && c.equalsIgnoreCase(r.p("code"));
    }

    static Object checkCode(Req r) { return captchaOk(r, r.p("mobile")) ? ok("验证成功") : err(1, "图形验证码错误"); }

    static Object sendSms(Req r) {
        String phone = r.p("mobile"), mode = r.p("mode");
        if (!phone.matches("1\\d{10}")) return err(1, "请输入正确的手机号");
        if (!captchaOk(r, r.p("rand_code"))) return err(1, "图形验证码错误");
        boolean known = r.s.byMobile(phone) != null;
        if (mode.equals("2") && known) return err(1, "该手机号已注册");
        if (mode.equals("1") && !known) return err(1, "该手机号未注册");
        if (!mode.equals("1") && !mode.equals("2")) return err(1, "未知的短信类型");
        String code = String.format("%06d", Store.RND.nextInt(1000000));
        r.s.smsCodes.put(phone + ":" + mode, code);
        // The code only goes to the server log, so a tester reads it there, whereas a real SMS
        // endpoint texts it to the phone.
        StubServer.log("[sms] " + phone + " mode " + mode + " code " + code);
        return ok("验证码已发送");
    }

    /** The checks that register (mode 2) and password reset (mode 1) share; null when all pass. */
    private static Object checkNewPassword(Req r, String mode) {
        String pw = r.p("password");
        if (pw.isEmpty()) return err(1, "请输入密码");
        if (!pw.equals(r.p("repassword"))) return err(1, "两次输入的密码不一致");
        if (!r.p("verify").equals(r.s.smsCodes.get(r.p("mobile") + ":" + mode))) return err(1, "短信验证码错误");
        r.s.smsCodes.remove(r.p("mobile") + ":" + mode);
        return null;
    }

    static Object doRegister(Req r) {
        String phone = r.p("mobile");
        if (!phone.matches("1\\d{10}")) return err(1, "请输入正确的手机号");
        if (r.s.byMobile(phone) != null) return err(1, "该手机号已注册");
        Object bad = checkNewPassword(r, "2");
        if (bad != null) return bad;
        User u = new User();
        u.id = ++r.s.seq;
        u.mobile = phone;
        u.username = r.p("username").isEmpty() ? phone : r.p("username");
        u.avatar = StubServer.base + "/img/avatar.png";
        Store.setPassword(u, r.p("password"));
        r.s.users.add(u);
        return ok("注册成功");
    }

    static Object resetPwd(Req r) {
        User u = r.s.byMobile(r.p("mobile"));
        if (u == null) return err(1, "该手机号未注册");
        Object bad = checkNewPassword(r, "1");
        if (bad != null) return bad;
        Store.setPassword(u, r.p("password"));
        return ok("密码已重置");
    }

    /** Starts a session (cookie PHPSESSID) and answers data.info. */
    private static Object signIn(Req r, User u) {
        if (u.token == null) u.token = Store.hex(16);
        String sid = Store.hex(16);
        r.s.sessions.put(sid, u.id);
        r.cookies.add("PHPSESSID=" + sid + "; Path=/");
        return ok("登录成功", "info", r.s.info(u));
    }

    static Object login(Req r) {
        User u = r.s.byMobile(r.p("mobile"));
        return u != null && Store.checkPassword(u, r.p("password")) ? signIn(r, u) : err(1, "手机号或密码错误");
    }

    static Object authLogin(Req r) {
        String auth = r.p("auth"), openid = r.p("openid");
        if (auth.isEmpty() || openid.isEmpty()) return err(1, "授权信息不完整");
        User u = r.s.users.stream().filter(x -> auth.equals(x.auth) && openid.equals(x.openid)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.id = ++r.s.seq;
            u.auth = auth;
            u.openid = openid;
            u.username = r.p("username").isEmpty() ? auth + "用户" + u.id : r.p("username");
            u.avatar = r.p("avatar").isEmpty() ? StubServer.base + "/img/avatar.png" : r.p("avatar");
            r.s.users.add(u);
        }
        return signIn(r, u);
    }

    static Object apptimeUp(Req r) {
        User u = r.s.user(r.i("uid", 0));
        if (u == null) return err(1, "用户不存在");
        u.apptime = Store.now();
        u.app_version = r.p("app_version");
        StubServer.log("[apptime_up] uid " + u.id + " version " + u.app_version + " at " + u.apptime);
        return ok("已记录");
    }

    static Object submitInfo(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        u.order_receiver = r.p("order_receiver");
        u.order_mobile = r.p("order_mobile");
        u.order_address = r.p("order_address");
        u.order_detailaddress = r.p("order_detailaddress");
        return ok("保存成功", "info", r.s.info(u));
    }

    /** Sent with no parameters: the session cookie of the login names the user. */
    static Object myScore(Req r) {
        Integer id = r.s.sessions.get(r.sid);
        User u = id == null ? null : r.s.user(id);
        if (u == null) return err(2, "请先登录");
        return ok("获取成功", "info", o("score", "" + u.score, "scoreadd", "" + u.scoreadd, "scoredec", "" + u.scoredec));
    }

    static Object feedback(Req r) {
        User u = r.who("uid");
        if (u == null) return err(2, "请先登录");
        if (r.p("content").isEmpty()) return err(1, "请填写反馈内容");
        r.s.feedback.add(new String[] {"" + u.id, r.p("content"), Store.now()});
        return ok("感谢您的反馈");
    }

    static Object saveUserInfo(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        if (r.params.containsKey("username")) {
            if (r.p("username").isEmpty()) return err(1, "昵称不能为空");
            u.username = r.p("username");
        }
        if (r.params.containsKey("user_info")) u.user_info = r.p("user_info");
        if (!r.p("avatar").isEmpty()) u.avatar = r.p("avatar");
        return ok("修改成功", "info", r.s.info(u));
    }

    /** Paging "next-page index": page starts at 0, pageinfo.page is the number of pages now loaded. */
    private static Object messages(Req r, java.util.function.Function<User, List<Map<String, Object>>> rows) {
        User u = r.who("uid");
        if (u == null) return err(2, "请先登录");
        int page = Math.max(r.i("page", 0), 0);
        List<Map<String, Object>> all = rows.apply(u);
        if (page == 0) u.seen = Store.now();
        return ok("获取成功", "list", slice(all, page, PAGE), "pageinfo", o("page", page + 1, "pageall", pages(all.size(), PAGE)));
    }

    static Object commentMessages(Req r) {
        return messages(r, u -> r.s.commentMessages(u).stream()
                .map(c -> r.s.messageRow(u, c.type, c.cid, c.id, c.uid, c.content, c.time, "" + c.pid, "" + c.id))
                .collect(Collectors.toList()));
    }

    static Object praiseMessages(Req r) {
        return messages(r, u -> r.s.praiseMessages(u).stream()
                .map(p -> r.s.messageRow(u, p.type, p.cid, p.id, p.uid, "", p.time, "0", "" + p.id))
                .collect(Collectors.toList()));
    }

    static Object notices(Req r) {
        return messages(r, u -> r.s.noticesOf(u).stream()
                .map(n -> o("id", "" + n.id, "time", n.time, "title", n.title, "content", n.content, "type", n.type, "img", n.img))
                .collect(Collectors.toList()));
    }

    /** classid 1 a notice, 2 a comment message, 3 a like message. */
    static Object delMessage(Req r) {
        User u = r.who("uid");
        if (u == null) return err(2, "请先登录");
        int id = r.i("id", 0);
        String cls = r.p("classid");
        boolean mine = cls.equals("1") ? r.s.noticesOf(u).stream().anyMatch(n -> n.id == id)
                : cls.equals("2") ? r.s.commentMessages(u).stream().anyMatch(c -> c.id == id)
                : cls.equals("3") && r.s.praiseMessages(u).stream().anyMatch(p -> p.id == id);
        if (!mine) return err(1, "消息不存在");
        u.hidden.add(cls + ":" + id);
        return ok("删除成功");
    }

    static Object noticeDetail(Req r) {
        Store.Notice n = r.s.notices.stream().filter(x -> x.id == r.i("id", 0)).findFirst().orElse(null);
        if (n == null) return err(1, "通知不存在");
        return ok("获取成功", "info", o("id", "" + n.id, "title", n.title, "content", n.content, "time", n.time, "img", n.img));
    }
}
