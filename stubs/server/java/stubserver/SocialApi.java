// Stand-in for the app's backend server: community and news (Forum, Information, Common comments,
// likes and uploads, focus, chat with customer service, Ucenter.delPost).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Action;
import stubserver.StubServer.Req;
import stubserver.Store.Article;
import stubserver.Store.Comment;
import stubserver.Store.Post;
import stubserver.Store.User;

import static stubserver.StubServer.err;
import static stubserver.StubServer.esc;
import static stubserver.StubServer.html;
import static stubserver.StubServer.imgs;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.pages;
import static stubserver.StubServer.reply;
import static stubserver.StubServer.slice;

final class SocialApi {
    private static final int PAGE = 10, USERS_PAGE = 20;

    private SocialApi() { }

    static void register(Map<String, Action> r) {
        r.put("mobile.forum.getsinglelist", SocialApi::postList);
        r.put("mobile.forum.getsingledetail", SocialApi::postDetail);
        r.put("mobile.forum.submitsingle", SocialApi::submitPost);
        r.put("mobile.ucenter.delpost", SocialApi::delPost);
        r.put("mobile.common.uploadfile", SocialApi::upload);
        r.put("mobile.common.getcommentlist", SocialApi::comments);
        r.put("mobile.common.addcomment", SocialApi::addComment);
        r.put("mobile.common.delcomment", SocialApi::delComment);
        r.put("mobile.common.opt_praise_comment", SocialApi::praise);
        r.put("mobile.common.get_praise_info", SocialApi::praiseInfo);
        r.put("mobile.public.get_praise_avatar", SocialApi::praiseAvatars);
        r.put("mobile.common.get_order_anser_list", SocialApi::faq);
        r.put("mobile.information.getzxposttype", SocialApi::newsTypes);
        r.put("mobile.information.getnoticelist", SocialApi::articleList);
        r.put("mobile.information.getnoticedetailbyid", SocialApi::articleDetail);
        r.put("mobile.focus.focus_on", SocialApi::focusOn);
        r.put("mobile.focus.index", SocialApi::following);
        r.put("mobile.focus.fans", SocialApi::fans);
        r.put("mobile.chat.post_chat", SocialApi::postChat);
        r.put("mobile.chat.get_new_chat", SocialApi::newChat);
    }

    private static List<Map<String, Object>> rows(Req r, List<Post> posts, int viewer) {
        return posts.stream().map(p -> r.s.postRow(p, viewer)).collect(Collectors.toList());
    }

    /** Modes: a user's posts (uid), the followed users' posts (type=focus), the find feed (sort); page starts at 0. */
    static Object postList(Req r) {
        int viewer = r.i("current_uid", 0), page = Math.max(r.i("page", 0), 0), size = r.i("limit", PAGE);
        if (size <= 0) size = PAGE;
        List<Post> newest = Store.newest(r.s.posts, p -> p.id), list = newest;
        Map<String, Object> data = o("list_new", new ArrayList<>(), "list_hot", new ArrayList<>());
        Map<String, Object> pageinfo = o("unset_id", "");
        if (!r.p("uid").isEmpty()) {
            int uid = r.i("uid", 0);
            User owner = r.s.user(uid);
            if (owner == null) return err(1, "用户不存在");
            list = newest.stream().filter(p -> p.uid == uid).collect(Collectors.toList());
            pageinfo.putAll(o("fans_number", "" + r.s.follows.stream().filter(f -> f[1] == uid).count(),
                    "focus_number", "" + r.s.follows.stream().filter(f -> f[0] == uid).count(),
                    "list_count", list.size(), "user_info", owner.user_info, "if_focus", r.s.follows(viewer, uid)));
        } else if (r.p("type").equals("focus")) {
            list = newest.stream().filter(p -> r.s.follows(viewer, p.uid)).collect(Collectors.toList());
        } else if (!r.p("sort").equals("time") && !r.p("sort").isEmpty()) {
            List<Post> byPraise = byCount(newest, p -> r.s.praisesOf("2", p.id).size());
            list = r.p("sort").equals("praise_num") ? byPraise : byCount(newest, p -> r.s.commentsOf("2", p.id).size());
            if (page == 0) {
                data.put("list_new", rows(r, slice(newest, 0, size), viewer));
                data.put("list_hot", rows(r, slice(byPraise, 0, size), viewer));
            }
        }
        pageinfo.putAll(o("page", page + 1, "pageall", pages(list.size(), size)));
        data.put("list", rows(r, slice(list, page, size), viewer));
        data.put("pageinfo", pageinfo);
        return reply(0, "获取成功", data);
    }

    private static List<Post> byCount(List<Post> l, java.util.function.ToIntFunction<Post> count) {
        return l.stream().sorted(Comparator.comparingInt(count).reversed()).collect(Collectors.toList());
    }

    static Object postDetail(Req r) {
        Post p = r.s.post(r.i("id", 0));
        boolean share = r.p("is_share").equals("1");
        if (p == null) return share ? html("帖子不存在", "") : err(1, "帖子不存在");
        User u = r.s.user(p.uid);
        if (share) {
            return html(u.username + "的帖子", "<p>" + esc(u.username) + " · " + esc(p.time) + "</p><p>" + esc(p.content) + "</p>" + imgs(p.img)
                    + "<p>赞 " + r.s.praisesOf("2", p.id).size() + " · 评论 " + r.s.commentsOf("2", p.id).size() + "</p>");
        }
        User me = r.who("uid");
        int viewer = me == null ? 0 : me.id;
        return ok("获取成功", "info", o("id", "" + p.id, "username", u.username, "avatar", u.avatar, "content", p.content,
                "time", p.time, "img", p.img, "img_initial", p.img, "comment_num", "" + r.s.commentsOf("2", p.id).size(),
                "num", "" + r.s.praisesOf("2", p.id).size(),
                "is_praise", r.s.praisesOf("2", p.id).stream().anyMatch(x -> x.uid == viewer)));
    }

    /** img arrives as "u1|u2|". */
    static Object submitPost(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        List<String> img = Arrays.stream(r.p("img").split("\\|")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        if (img.isEmpty()) return err(1, "请至少选择一张图片");
        Post p = new Post();
        p.id = ++r.s.seq;
        p.uid = u.id;
        p.content = r.p("content");
        p.time = Store.now();
        p.img = img;
        r.s.measure(p);
        r.s.posts.add(p);
        return ok("发布成功", "info", o("id", "" + p.id), "img", img.get(0));
    }

    static Object delPost(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        Post p = r.s.post(r.i("id", 0));
        if (p == null) return err(1, "帖子不存在");
        if (p.uid != u.id) return err(1, "只能删除自己的帖子");
        r.s.posts.remove(p);
        r.s.comments.removeIf(c -> c.type.equals("2") && c.cid == p.id);
        r.s.praises.removeIf(x -> x.type.equals("2") && x.cid == p.id);
        return ok("删除成功");
    }

    /** Parts file, file1, file2, ...: one URL each, in that order, served back under /upload/. */
    static Object upload(Req r) {
        if (r.files.isEmpty()) return err(1, "没有收到文件");
        List<String> urls = new ArrayList<>();
        r.files.values().forEach(f -> {
            String name = ++r.s.seq + (f.mime.equals("image/png") ? ".png" : ".jpg");
            r.s.uploads.put(name, f);
            urls.add(StubServer.base + "/upload/" + name);
        });
        return ok("上传成功", "url", urls);
    }

    /** Paging "next-page index" (page starts at 0); info.comment_num is the total. */
    static Object comments(Req r) {
        List<Comment> all = r.s.commentsOf(r.p("type"), r.i("id", 0));
        int page = Math.max(r.i("page", 0), 0);
        return ok("获取成功", "list", slice(all, page, PAGE).stream().map(r.s::commentRow).collect(Collectors.toList()),
                "pageinfo", o("page", page + 1, "pageall", pages(all.size(), PAGE)), "info", o("comment_num", "" + all.size()));
    }

    static Object addComment(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        if (r.s.target(r.p("type"), r.i("cid", 0)) == null) return err(1, "评论的内容不存在");
        if (r.p("content").isEmpty()) return err(1, "评论内容不能为空");
        int pid = r.i("pid", 0);
        if (pid > 0 && r.s.comment(pid) == null) return err(1, "回复的评论不存在");
        Comment c = new Comment();
        c.id = ++r.s.seq;
        c.uid = u.id;
        c.cid = r.i("cid", 0);
        c.pid = Math.max(pid, 0);
        c.type = r.p("type");
        c.content = r.p("content");
        c.time = Store.now();
        r.s.comments.add(c);
        return ok("评论成功", "id", "" + c.id);
    }

    static Object delComment(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        Comment c = r.s.comment(r.i("id", 0));
        if (c == null) return err(1, "评论不存在");
        if (c.uid != u.id) return err(1, "只能删除自己的评论");
        r.s.comments.remove(c);
        return ok("删除成功");
    }

    /** A toggle; retcode 2 when not logged in. */
    static Object praise(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        String type = r.p("type");
        int cid = r.i("id", 0);
        if (r.s.target(type, cid) == null) return err(1, "内容不存在");
        boolean liked = r.s.praises.removeIf(p -> p.uid == u.id && p.type.equals(type) && p.cid == cid);
        if (!liked) {
            Store.Praise p = new Store.Praise();
            p.id = ++r.s.seq;
            p.uid = u.id;
            p.cid = cid;
            p.type = type;
            p.time = Store.now();
            r.s.praises.add(p);
        }
        List<Map<String, Object>> likers = r.s.likers(type, cid, u.id);
        return ok(liked ? "已取消点赞" : "点赞成功", "info", o("num", "" + likers.size(), "is_praise", !liked), "praise_list", likers);
    }

    /** Who liked a post; page starts at 0, the client counts pages itself. */
    static Object praiseInfo(Req r) {
        int page = Math.max(r.i("page", 0), 0);
        String type = r.p("type").isEmpty() ? "2" : r.p("type");
        List<Map<String, Object>> all = r.s.likers(type, r.i("id", 0), r.i("uid", 0));
        return ok("获取成功", "list", slice(all, page, USERS_PAGE), "pageinfo", o("page", page + 1, "pageall", pages(all.size(), USERS_PAGE)));
    }

    static Object praiseAvatars(Req r) {
        String type = r.p("type").isEmpty() ? "0" : r.p("type");
        return ok("获取成功", "list", r.s.likers(type, r.i("id", 0), r.i("uid", 0)));
    }

    static Object faq(Req r) {
        return ok("获取成功", "list", r.s.faq.stream().map(f -> o("title", f.title, "desc", f.desc, "desc_img", f.desc_img)).collect(Collectors.toList()));
    }

    static Object newsTypes(Req r) {
        return ok("获取成功", "type_list", r.s.news_types.stream().map(t -> o("id", t.id, "type_name", t.type_name)).collect(Collectors.toList()));
    }

    /** The articles of one type (typeId), newest first; page starts at 1 and is echoed. hot_list: that type's banner articles. */
    static Object articleList(Req r) {
        String type = r.p("typeId");
        int page = Math.max(r.i("page", 1), 1), size = r.i("limit", PAGE);
        if (size <= 0) size = PAGE;
        List<Article> all = Store.newest(r.s.articles.stream().filter(a -> a.type_id.equals(type)).collect(Collectors.toList()), a -> a.id);
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Store.Banner b : r.s.banners) {
            Article a = b.type.equals("article") ? r.s.article(b.article_id) : null;
            if (a == null || !a.type_id.equals(type)) continue;
            Map<String, Object> row = r.s.articleRow(a);
            row.put("img", List.of(b.img));
            banners.add(row);
        }
        return ok("获取成功", "list", slice(all, page - 1, size).stream().map(r.s::articleRow).collect(Collectors.toList()),
                "hot_list", banners, "pageinfo", o("page", page, "pageall", pages(all.size(), size)));
    }

    static Object articleDetail(Req r) {
        Article a = r.s.article(r.i("id", 0));
        boolean share = r.p("is_share").equals("1");
        if (a == null) return share ? html("文章不存在", "") : err(1, "文章不存在");
        if (share) return html(a.title, "<p>" + esc(a.username) + " · " + esc(a.time) + "</p>" + imgs(a.img) + a.content);
        Map<String, Object> info = r.s.articleRow(a);
        info.put("is_praise", r.s.praisesOf("0", a.id).stream().anyMatch(p -> p.uid == r.i("uid", 0)));
        return ok("获取成功", "info", info);
    }

    /** A toggle: retcode 0 now following, 1 now unfollowed, -1 an error. */
    static Object focusOn(Req r) {
        User u = r.auth();
        if (u == null) return err(-1, "请先登录");
        int bid = r.i("bid", 0);
        if (r.s.user(bid) == null || bid == u.id) return err(-1, "不能关注该用户");
        if (r.s.follows.removeIf(f -> f[0] == u.id && f[1] == bid)) return err(1, "已取消关注");
        r.s.follows.add(new int[] {u.id, bid});
        return ok("关注成功");
    }

    /** Page starts at 1; the client reads pageall. */
    private static Object userList(Req r, boolean fans) {
        int owner = r.i("uid", 0), viewer = r.i("mid", owner), page = Math.max(r.i("page", 1), 1);
        List<int[]> edges = new ArrayList<>(r.s.follows);
        java.util.Collections.reverse(edges); // newest follow first
        List<Map<String, Object>> all = edges.stream().filter(f -> fans ? f[1] == owner : f[0] == owner)
                .map(f -> r.s.user(fans ? f[0] : f[1])).filter(u -> u != null).map(u -> {
                    Map<String, Object> row = r.s.userRow(u, viewer);
                    row.put("if_focus", r.s.follows(viewer, u.id) ? 1 : 0);
                    return row;
                }).collect(Collectors.toList());
        return ok("获取成功", "list", slice(all, page - 1, USERS_PAGE), "pageinfo", o("page", page, "pageall", pages(all.size(), USERS_PAGE)));
    }

    static Object following(Req r) { return userList(r, false); }

    static Object fans(Req r) { return userList(r, true); }

    private static void chat(Req r, int uid, boolean mine, String text, String img) {
        Store.Chat c = new Store.Chat();
        c.id = ++r.s.seq;
        c.uid = uid;
        c.mine = mine;
        c.text = text;
        c.img_url = img;
        c.time = Store.now();
        r.s.chats.add(c);
    }

    /** Stores the message; the stand-in service answers at once, from the FAQ when the text names one of its questions, with a notice of its reply. */
    static Object postChat(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        String text = r.p("text"), img = r.p("img_url");
        if (text.isEmpty() && img.isEmpty()) return err(1, "消息不能为空");
        chat(r, u.id, true, text, img);
        String answer = r.s.faq.stream().filter(f -> !text.isEmpty() && (f.title.contains(text) || text.contains(f.title)))
                .map(f -> f.desc).findFirst().orElse("客服已收到您的" + (text.isEmpty() ? "图片" : "消息：" + text));
        chat(r, u.id, false, answer, "");
        Store.Notice n = new Store.Notice();
        n.id = ++r.s.seq;
        n.uid = u.id;
        n.type = "2";
        n.title = "客服回复";
        n.content = answer;
        n.time = Store.now();
        r.s.notices.add(n);
        return ok("发送成功");
    }

    /** The messages after the cursor id, oldest first; data.id is the new cursor. */
    static Object newChat(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        Store.Goods g = r.s.goods(r.i("goods_id", 0));
        if (g != null) chat(r, u.id, false, "您正在咨询：" + g.goods_name + "（¥" + ShopApi.price(g) + "）", "");
        int after = r.i("id", 0);
        List<Map<String, Object>> list = r.s.chats.stream().filter(c -> c.uid == u.id && c.id > after)
                .map(c -> o("id", "" + c.id, "text", c.text, "img_url", c.img_url.isEmpty() ? List.of() : List.of(c.img_url),
                        "to_chat_id", c.mine ? "1" : "0", "time", c.time))
                .collect(Collectors.toList());
        return ok("获取成功", "list", list, "id", list.isEmpty() ? r.p("id") : list.get(list.size() - 1).get("id"));
    }
}
