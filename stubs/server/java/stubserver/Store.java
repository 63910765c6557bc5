// Stand-in for the app's backend server: the in-memory store, seeded from seed.json, and the
// row shapes that several modules reply with.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static stubserver.StubServer.o;

final class Store {
    static final SecureRandom RND = new SecureRandom();

    static class User {
        int id, score, scoreadd, scoredec;
        String mobile = "", username = "", avatar = "", user_info = "", status = "1", password;
        String auth = "", openid = "", salt, hash, token, apptime = "", app_version = "", seen = "";
        String order_receiver = "", order_mobile = "", order_address = "", order_detailaddress = "";
        Set<String> hidden = new HashSet<>(); // deleted messages, "classid:id"
    }
    static class Post { int id, uid, bl_width, bl_height; String content = "", time; List<String> img = new ArrayList<>(); }
    static class Comment { int id, uid, cid, pid; String type, content, time; }
    static class Praise { int id, uid, cid; String type, time; }
    static class Article { int id, uid; String type_id, title, content, goods_name = "", username = "", time; List<String> img; }
    static class Notice { int id, uid; String type = "1", title = "", content = "", time; List<String> img = new ArrayList<>(); }
    static class NewsType { String id, type_name; }
    static class Faq { String title, desc, desc_img; }
    static class Option { int id; String name; }
    static class Brand { int id; String brand_name, brand_img; boolean hot; }
    static class Stock { int id, style_id, attr_id, num, price; }
    static class Goods {
        int id, brand_id, sale_type = 1;
        String goods_name, desc_img = "", sale_time = "", new_sale = "1", size_type = "0", is_limit = "0";
        List<String> img, types = new ArrayList<>();
        List<Stock> stock = new ArrayList<>();
    }
    static class Category { String name, type, img_url; }
    static class Banner { String type, img; int goods_id, id, article_id; }
    static class Lottery { int id; String title, desc_img, l_desc, is_end; List<String> img, numbers = new ArrayList<>(); Map<Integer, String> codes = new LinkedHashMap<>(); }
    static class Order { int id, uid, total_fee; String sn, status = "1", status_text = "待付款", time, pay_time = "", receiver, telphone, details, remark; List<int[]> lines = new ArrayList<>(); }
    static class Chat { int id, uid; boolean mine; String text, img_url, time; }
    static class Upload { byte[] data; String mime; }

    // Seeded: the keys of seed.json.
    List<User> users = new ArrayList<>();
    List<int[]> follows = new ArrayList<>(); // [follower, followed]
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Praise> praises = new ArrayList<>();
    List<NewsType> news_types = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Faq> faq = new ArrayList<>();
    List<Option> styles = new ArrayList<>(), attrs = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Lottery> lotteries = new ArrayList<>();
    // Made at run time. Seeded ids stay below 1000.
    transient int seq = 1000;
    transient Map<String, String> captchas = new HashMap<>(), smsCodes = new HashMap<>();
    transient Map<String, Integer> sessions = new HashMap<>();
    transient Map<Integer, LinkedHashMap<Integer, Integer>> carts = new HashMap<>();
    transient List<Order> orders = new ArrayList<>();
    transient List<Chat> chats = new ArrayList<>();
    transient List<String[]> feedback = new ArrayList<>();
    transient Map<String, Upload> uploads = new HashMap<>();

    static Store load(String json) {
        Store s = StubServer.GSON.fromJson(json.replace("http://app.example/", StubServer.base + "/"), Store.class);
        for (User u : s.users) { setPassword(u, u.password); u.password = null; }
        for (Post p : s.posts) s.measure(p);
        return s;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String hex(int bytes) { byte[] b = new byte[bytes]; RND.nextBytes(b); return HexFormat.of().formatHex(b); }
    static String sha256(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
    static void setPassword(User u, String pw) { u.salt = hex(16); u.hash = sha256(u.salt + pw); }
    static boolean checkPassword(User u, String pw) { return u.hash != null && u.hash.equals(sha256(u.salt + pw)); }

    User user(int id) { return users.stream().filter(u -> u.id == id).findFirst().orElse(null); }
    User byMobile(String m) { return m.isEmpty() ? null : users.stream().filter(u -> m.equals(u.mobile)).findFirst().orElse(null); }
    User byToken(String t) { return users.stream().filter(u -> t.equals(u.token)).findFirst().orElse(null); }
    Post post(int id) { return posts.stream().filter(p -> p.id == id).findFirst().orElse(null); }
    Article article(int id) { return articles.stream().filter(a -> a.id == id).findFirst().orElse(null); }
    Comment comment(int id) { return comments.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    Goods goods(int id) { return goods.stream().filter(g -> g.id == id).findFirst().orElse(null); }
    Stock stock(int pid) { return goods.stream().flatMap(g -> g.stock.stream()).filter(s -> s.id == pid).findFirst().orElse(null); }
    Goods goodsOf(Stock s) { return goods.stream().filter(g -> g.stock.contains(s)).findFirst().orElse(null); }
    String optName(List<Option> l, int id) { return l.stream().filter(x -> x.id == id).map(x -> x.name).findFirst().orElse(""); }
    boolean follows(int a, int b) { return follows.stream().anyMatch(f -> f[0] == a && f[1] == b); }

    /** Newest first: ids grow with time. */
    static <T> List<T> newest(List<T> l, java.util.function.ToIntFunction<T> id) {
        return l.stream().sorted(Comparator.comparingInt(id).reversed()).collect(Collectors.toList());
    }
    List<Comment> commentsOf(String type, int cid) { return newest(comments.stream().filter(c -> c.type.equals(type) && c.cid == cid).collect(Collectors.toList()), c -> c.id); }
    List<Praise> praisesOf(String type, int cid) { return newest(praises.stream().filter(p -> p.type.equals(type) && p.cid == cid).collect(Collectors.toList()), p -> p.id); }

    /** The post ("2") or article ("0") a comment or like points at, or null. */
    Object target(String type, int cid) { return "2".equals(type) ? post(cid) : "0".equals(type) ? article(cid) : null; }
    int owner(String type, int cid) {
        Object t = target(type, cid);
        return t instanceof Post ? ((Post) t).uid : t instanceof Article ? ((Article) t).uid : 0;
    }

    /** Size of a post's first image: read from an upload, else the size of the generated pictures. */
    void measure(Post p) {
        p.bl_width = StubServer.IMG_W; p.bl_height = StubServer.IMG_H;
        String url = p.img.isEmpty() ? "" : p.img.get(0);
        Upload up = uploads.get(url.substring(url.lastIndexOf('/') + 1));
        if (url.contains("/upload/") && up != null) {
            try {
                BufferedImage bi = ImageIO.read(new ByteArrayInputStream(up.data));
                if (bi != null) { p.bl_width = bi.getWidth(); p.bl_height = bi.getHeight(); }
            } catch (Exception ignored) { }
        }
    }

    Map<String, Object> userRow(User u, int viewer) {
        return o("id", "" + u.id, "uid", "" + u.id, "username", u.username, "avatar", u.avatar,
                "is_focus", follows(viewer, u.id) ? 1 : 0, "mutual_focus", follows(u.id, viewer) ? 1 : 0);
    }
    List<Map<String, Object>> likers(String type, int cid, int viewer) {
        return praisesOf(type, cid).stream().map(p -> userRow(user(p.uid), viewer)).collect(Collectors.toList());
    }

    Map<String, Object> commentRow(Comment c) {
        User u = user(c.uid);
        Comment parent = c.pid > 0 ? comment(c.pid) : null;
        return o("id", "" + c.id, "uid", "" + c.uid, "username", u.username, "avatar", u.avatar, "content", c.content,
                "posttime", c.time, "pid", "" + c.pid, "cid", "" + c.cid, "type", c.type,
                "recontent", parent == null ? "" : "回复" + user(parent.uid).username);
    }

    Map<String, Object> postRow(Post p, int viewer) {
        User u = user(p.uid);
        List<Comment> cs = commentsOf("2", p.id);
        List<Map<String, Object>> likes = likers("2", p.id, viewer);
        return o("id", "" + p.id, "uid", "" + p.uid, "username", u.username, "avatar", u.avatar, "posttime", p.time,
                "content", p.content, "type", "2", "img", p.img, "img_initial", p.img,
                "bl_width", p.bl_width, "bl_height", p.bl_height,
                "is_focus", follows(viewer, p.uid) ? 1 : 0,
                "nutual_focus", follows(viewer, p.uid) && follows(p.uid, viewer) ? 1 : 0,
                "is_parsed", likes.stream().anyMatch(l -> l.get("id").equals("" + viewer)),
                "praise_num", "" + likes.size(), "parsed_list", likes,
                "comment_num", "" + cs.size(),
                "comment_list", cs.stream().limit(5).map(this::commentRow).collect(Collectors.toList()));
    }

    String typeName(String typeId) { return news_types.stream().filter(t -> t.id.equals(typeId)).map(t -> t.type_name).findFirst().orElse(""); }

    Map<String, Object> articleRow(Article a) {
        return o("id", "" + a.id, "title", a.title, "content", a.content, "goods_name", a.goods_name,
                "img", a.img, "img_initial", a.img, "time", a.time, "username", a.username,
                "type_name", typeName(a.type_id), "comment_num", "" + commentsOf("0", a.id).size());
    }

    // Messages: other users' comments and likes on u's posts and articles, and replies to u's
    // comments; system notices. Deleted ones are kept in u.hidden.
    List<Comment> commentMessages(User u) {
        return newest(comments.stream().filter(c -> c.uid != u.id && !u.hidden.contains("2:" + c.id)
                && (owner(c.type, c.cid) == u.id || c.pid > 0 && comment(c.pid) != null && comment(c.pid).uid == u.id))
                .collect(Collectors.toList()), c -> c.id);
    }
    List<Praise> praiseMessages(User u) {
        return newest(praises.stream().filter(p -> p.uid != u.id && !u.hidden.contains("3:" + p.id) && owner(p.type, p.cid) == u.id)
                .collect(Collectors.toList()), p -> p.id);
    }
    List<Notice> noticesOf(User u) {
        return newest(notices.stream().filter(n -> (n.uid == 0 || n.uid == u.id) && !u.hidden.contains("1:" + n.id))
                .collect(Collectors.toList()), n -> n.id);
    }
    String hasMsg(User u) {
        boolean any = commentMessages(u).stream().anyMatch(c -> c.time.compareTo(u.seen) > 0)
                || praiseMessages(u).stream().anyMatch(p -> p.time.compareTo(u.seen) > 0)
                || noticesOf(u).stream().anyMatch(n -> n.time.compareTo(u.seen) > 0);
        return any ? "1" : "0";
    }

    Map<String, Object> messageRow(User u, String type, int cid, int id, int actor, String content, String time, String pid, String mid) {
        Object t = target(type, cid);
        Map<String, Object> info = t instanceof Post ? postRow((Post) t, u.id)
                : o("id", "" + cid, "title", ((Article) t).title, "content", ((Article) t).content, "img", ((Article) t).img);
        @SuppressWarnings("unchecked") List<String> img = (List<String>) info.get("img");
        User a = user(actor);
        return o("id", "" + id, "username", a.username, "avatar", a.avatar, "content", content, "posttime", time,
                "img", img.isEmpty() ? img : List.of(img.get(0)), "pid", pid, "type", type, "cid", "" + cid,
                "mid", mid, "_info", info);
    }

    Map<String, Object> info(User u) {
        return o("id", "" + u.id, "username", u.username, "avatar", u.avatar, "token", u.token, "user_info", u.user_info,
                "status", u.status, "has_msg", hasMsg(u), "order_receiver", u.order_receiver, "order_mobile", u.order_mobile,
                "order_address", u.order_address, "order_detailaddress", u.order_detailaddress);
    }
}
