// Stand-in for the app's backend server: the shop (goods/Goods, Lottery, Trade, Address,
// Ucenter.myOrderDetail). Payment is a placeholder: orders stay unpaid.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Action;
import stubserver.StubServer.Req;
import stubserver.Store.Goods;
import stubserver.Store.Order;
import stubserver.Store.Stock;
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

final class ShopApi {
    private ShopApi() { }

    static void register(Map<String, Action> r) {
        r.put("mobile.goods.get_goodsbannner", ShopApi::home);
        r.put("mobile.goods.get_new_goods_list", ShopApi::newGoods);
        r.put("mobile.goods.get_type_goods_list", ShopApi::typeGoods);
        r.put("mobile.goods.get_brand_list", ShopApi::brands);
        r.put("mobile.goods.get_goods_info", ShopApi::goodsInfo);
        r.put("mobile.goods.get_goods_stock_new", ShopApi::stock);
        r.put("mobile.goods.get_goods_detail", ShopApi::goodsPage);
        r.put("mobile.lottery.lottery_info", ShopApi::lotteryInfo);
        r.put("mobile.lottery.member_join", ShopApi::join);
        r.put("mobile.trade.car_add", ShopApi::cartSet);
        r.put("mobile.trade.car_list", ShopApi::cartList);
        r.put("mobile.trade.car_del", ShopApi::cartDel);
        r.put("mobile.trade.orderdone", ShopApi::orderDone);
        r.put("mobile.trade.cardone", ShopApi::carDone);
        r.put("mobile.ucenter.myorderdetail", ShopApi::orderDetail);
        r.put("mobile.address.info", ShopApi::address);
        r.put("mobile.address.save", ShopApi::saveAddress);
    }

    /** The lowest stock price, a whole number. */
    static int price(Goods g) { return g.stock.stream().mapToInt(s -> s.price).min().orElse(0); }
    static int stockOf(Goods g) { return g.stock.stream().mapToInt(s -> s.num).sum(); }
    private static List<String> first(List<String> l) { return l.isEmpty() ? l : List.of(l.get(0)); }

    /** A goods tile; type and img let a lone tile pass as a row banner too. */
    private static Map<String, Object> tile(Goods g, String type) {
        return o("id", "" + g.id, "goods_name", g.goods_name, "first_img", first(g.img), "img", first(g.img), "price", "" + price(g),
                "stock", "" + stockOf(g), "sale_type", g.sale_type, "sale_time", g.sale_time, "type", type, "on_type", type);
    }

    private static List<List<Map<String, Object>>> pairs(List<Goods> gs, String type) {
        List<List<Map<String, Object>>> rows = new ArrayList<>();
        for (int i = 0; i < gs.size(); i += 2) rows.add(gs.subList(i, Math.min(i + 2, gs.size())).stream().map(g -> tile(g, type)).collect(Collectors.toList()));
        return rows;
    }

    /**
     * Rows per page: the app's limit counts goods, two to a row. Page starts at 1 and is echoed;
     * "before" pages came from elsewhere (the shop feed's first page), so these count on after them.
     */
    private static Object rowsPage(Req r, List<List<Map<String, Object>>> rows, int before) {
        int page = Math.max(r.i("page", 1), 1 + before), size = Math.max(r.i("limit", 20) / 2, 1);
        return ok("获取成功", "_list", slice(rows, page - 1 - before, size), "pageinfo", o("page", page, "pageall", before + pages(rows.size(), size), "unset_id", ""));
    }

    private static List<Goods> newest(Req r) { return Store.newest(r.s.goods, g -> g.id); }

    static Object home(Req r) {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Store.Banner b : r.s.banners) {
            Goods g = r.s.goods(b.goods_id);
            Store.Lottery l = r.s.lotteries.stream().filter(x -> x.id == b.id).findFirst().orElse(null);
            if (b.type.equals("banner") && g != null) {
                banners.add(o("img", b.img, "type", "banner", "goods_id", "" + g.id, "id", "" + g.id, "goods_name", g.goods_name,
                        "price", "" + price(g), "stock", "" + stockOf(g), "sale_type", "" + g.sale_type, "sale_time", g.sale_time));
            } else if (b.type.equals("lottery") && l != null) {
                banners.add(o("img", b.img, "type", "lottery", "goods_id", "", "id", "" + l.id, "goods_name", l.title,
                        "price", "0", "stock", "1", "sale_type", "1", "sale_time", ""));
            }
        }
        List<Map<String, Object>> strip = newest(r).stream().filter(g -> g.types.contains("recommend")).map(g -> tile(g, "recommend")).collect(Collectors.toList());
        List<Map<String, Object>> cells = r.s.categories.stream().map(c -> o("name", c.name, "img_url", List.of(c.img_url), "type", c.type)).collect(Collectors.toList());
        return ok("获取成功", "list", banners, "_list", strip, "list_list", cells);
    }

    /**
     * The shop feed's first page: per category a banner row, then its goods in pairs (the app draws
     * a one-item row as a banner), each goods once. When goods are left, a "find" banner ends it and
     * load more brings them (type "find" with unset_id, the goods shown here, from page 2).
     */
    static Object newGoods(Req r) {
        List<List<Map<String, Object>>> rows = new ArrayList<>();
        List<Goods> left = newest(r);
        List<String> shown = new ArrayList<>();
        for (Store.Category c : r.s.categories) {
            List<Goods> gs = left.stream().filter(g -> g.types.contains(c.type)).collect(Collectors.toList());
            gs = gs.subList(0, gs.size() / 2 * 2);
            if (c.type.equals("brand") || gs.isEmpty()) continue;
            rows.add(List.of(o("type", c.type, "on_type", c.type, "img", List.of(c.img_url), "goods_name", c.name)));
            rows.addAll(pairs(gs, c.type));
            left.removeAll(gs);
            gs.forEach(g -> shown.add("" + g.id));
        }
        if (!left.isEmpty()) rows.add(List.of(o("type", "find", "on_type", "find", "img", List.of(StubServer.base + "/img/find.png"), "goods_name", "发现")));
        return ok("获取成功", "_list", rows, "pageinfo", o("page", 1, "pageall", left.isEmpty() ? 1 : 2, "unset_id", String.join(",", shown)));
    }

    /**
     * By type ("find" all, "brand" with brand_id, else goods listed under that type), or a search by
     * goods_name when no type is sent. unset_id (the shop feed's load more) leaves out the goods its
     * first page showed, and these pages count on from 2.
     */
    static Object typeGoods(Req r) {
        String type = r.p("type"), name = r.p("goods_name").toLowerCase(Locale.ROOT);
        List<String> unset = r.p("unset_id").isEmpty() ? List.of() : List.of(r.p("unset_id").split(","));
        List<Goods> gs = newest(r).stream().filter(g -> !unset.contains("" + g.id) && (type.isEmpty() ? g.goods_name.toLowerCase(Locale.ROOT).contains(name)
                : type.equals("find") || (type.equals("brand") ? g.brand_id == r.i("brand_id", 0) : g.types.contains(type))))
                .collect(Collectors.toList());
        return rowsPage(r, pairs(gs, type.isEmpty() ? "search" : type), unset.isEmpty() ? 0 : 1);
    }

    static Object brands(Req r) {
        int page = Math.max(r.i("page", 1), 1), size = Math.max(r.i("limit", 32), 1);
        String name = r.p("brand_name").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> all = r.s.brands.stream().filter(b -> b.brand_name.toLowerCase(Locale.ROOT).contains(name)).map(ShopApi::brand).collect(Collectors.toList());
        List<Map<String, Object>> hot = r.s.brands.stream().filter(b -> b.hot).map(ShopApi::brand).collect(Collectors.toList());
        return ok("获取成功", "hot_list", hot, "list", slice(all, page - 1, size), "pageinfo", o("page", page, "pageall", pages(all.size(), size)));
    }

    private static Map<String, Object> brand(Store.Brand b) { return o("id", "" + b.id, "brand_name", b.brand_name, "brand_img", List.of(b.brand_img)); }

    static Object goodsInfo(Req r) {
        Goods g = r.s.goods(r.i("id", 0));
        if (g == null) return err(1, "商品不存在");
        return ok("获取成功", "info", o("id", "" + g.id, "goods_name", g.goods_name, "price", "" + price(g), "desc_img", g.desc_img,
                "new_sale", g.new_sale, "size_type", g.size_type, "is_limit", g.is_limit, "img", g.img, "img_initial", g.img));
    }

    static Object stock(Req r) {
        Goods g = r.s.goods(r.i("goods_id", 0));
        if (g == null) return err(1, "商品不存在");
        List<Map<String, Object>> rows = g.stock.stream().map(s -> o("id", "" + s.id, "style_id", "" + s.style_id, "attr_id", "" + s.attr_id,
                "num", "" + s.num, "price", "" + s.price, "aneme", r.s.optName(r.s.attrs, s.attr_id), "gsname", r.s.optName(r.s.styles, s.style_id),
                "img", first(g.img))).collect(Collectors.toList());
        return ok("获取成功", "list", rows,
                "attr_arr", options(r.s.attrs, g.stock.stream().map(s -> s.attr_id).collect(Collectors.toList())),
                "style_arr", options(r.s.styles, g.stock.stream().map(s -> s.style_id).collect(Collectors.toList())));
    }

    private static List<Map<String, Object>> options(List<Store.Option> all, List<Integer> used) {
        return all.stream().filter(x -> used.contains(x.id)).map(x -> o("id", "" + x.id, "name", x.name)).collect(Collectors.toList());
    }

    static Object goodsPage(Req r) {
        Goods g = r.s.goods(r.i("id", 0));
        if (g == null) return html("商品不存在", "");
        return html(g.goods_name, "<p>¥" + price(g) + (g.sale_type == 2 ? " · 预售 " + esc(g.sale_time) : "") + "</p>" + imgs(g.img)
                + (g.desc_img.isEmpty() ? "" : imgs(List.of(g.desc_img))));
    }

    private static Store.Lottery lottery(Req r) { return r.s.lotteries.stream().filter(l -> l.id == r.i("id", 0)).findFirst().orElse(null); }

    /** is_end "1": the draw is open to join (the app joins on "1"); otherwise member_list holds the winning numbers. */
    static Object lotteryInfo(Req r) {
        Store.Lottery l = lottery(r);
        if (l == null) return err(1, "活动不存在");
        return ok("获取成功", "info", o("title", l.title, "desc_img", l.desc_img, "is_end", l.is_end, "l_desc", l.l_desc,
                "my_lottery", l.codes.getOrDefault(r.i("uid", 0), ""), "img", l.img, "img_initial", l.img),
                "member_list", l.numbers.stream().map(n -> o("number", n)).collect(Collectors.toList()));
    }

    /** A new code, or retcode 3 with the old one when already joined. */
    static Object join(Req r) {
        Store.Lottery l = lottery(r);
        User u = r.who("uid");
        if (u == null) return err(2, "请先登录");
        if (l == null) return err(1, "活动不存在");
        if (l.codes.containsKey(u.id)) return reply(3, "您已参与过本次抽奖", o("info", o("number", l.codes.get(u.id))));
        if (!l.is_end.equals("1")) return err(1, "本次抽奖已结束");
        String code;
        do { code = String.format("%08d", Store.RND.nextInt(100000000)); } while (l.codes.containsValue(code));
        l.codes.put(u.id, code);
        return ok("参与成功", "info", o("number", code));
    }

    private static LinkedHashMap<Integer, Integer> cart(Req r, User u) { return r.s.carts.computeIfAbsent(u.id, k -> new LinkedHashMap<>()); }

    /** Pairs product_id[i] with num[i] from comma lists; null when they do not match. */
    private static int[][] lines(String pids, String nums) {
        String[] p = pids.split(","), n = nums.split(",");
        if (pids.isEmpty() || p.length != n.length) return null;
        int[][] out = new int[p.length][];
        try {
            for (int i = 0; i < p.length; i++) out[i] = new int[] {Integer.parseInt(p[i].trim()), Integer.parseInt(n[i].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
        return out;
    }

    /** The first problem with these lines, or null. */
    private static String checkLines(Req r, int[][] lines) {
        if (lines == null) return "参数错误";
        for (int[] l : lines) {
            Stock s = r.s.stock(l[0]);
            if (s == null) return "商品不存在";
            if (l[1] < 1) return "数量不正确";
            if (l[1] > s.num) return "库存不足";
            if (r.s.goodsOf(s).sale_type == 2) return "商品未发售";
        }
        return null;
    }

    /** Sets the quantity of each product (comma lists), adding it when absent; empty lists (the cart's edit left unchanged) set nothing. */
    static Object cartSet(Req r) {
        User u = r.who("uid");
        if (u == null) return err(2, "请先登录");
        if (r.p("product_id").isEmpty() && r.p("num").isEmpty()) return ok("购物车未修改");
        int[][] lines = lines(r.p("product_id"), r.p("num"));
        String bad = checkLines(r, lines);
        if (bad != null) return err(1, bad);
        for (int[] l : lines) cart(r, u).put(l[0], l[1]);
        return ok("已加入购物车");
    }

    static Object cartList(Req r) {
        User u = r.who("uid");
        if (u == null) return err(2, "请先登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        cart(r, u).forEach((pid, n) -> {
            Stock s = r.s.stock(pid);
            Goods g = s == null ? null : r.s.goodsOf(s);
            if (g != null) rows.add(o("product_id", "" + pid, "goods_id", "" + g.id, "title", g.goods_name, "img", first(g.img),
                    "attr_name", r.s.optName(r.s.attrs, s.attr_id), "style_name", r.s.optName(r.s.styles, s.style_id),
                    "unit_fee", "" + s.price, "amount", "" + n, "total_fee", "" + s.price * n, "num", "" + s.num));
        });
        return ok("获取成功", "list", rows);
    }

    static Object cartDel(Req r) {
        User u = r.who("uid");
        if (u == null) return err(2, "请先登录");
        for (String p : r.p("product_id").split(",")) {
            try { cart(r, u).remove(Integer.parseInt(p.trim())); } catch (NumberFormatException ignored) { }
        }
        return ok("删除成功");
    }

    static Object orderDone(Req r) { return order(r, lines(r.p("product_id"), r.p("amount")), false); }

    static Object carDone(Req r) { return order(r, lines(r.p("product_id"), r.p("num")), true); }

    /** Stores an unpaid order, notices its owner (type 3, content = order id) and answers the payment info for pay_type. */
    private static Object order(Req r, int[][] lines, boolean fromCart) {
        User u = r.who("uid");
        if (u == null) return err(2, "请先登录");
        String bad = checkLines(r, lines);
        if (bad != null) return err(1, bad);
        if (r.p("reciever").isEmpty() || r.p("telphone").isEmpty() || r.p("details").isEmpty()) return err(1, "请填写收货信息");
        String pay = r.p("pay_type");
        if (!pay.equals("1") && !pay.equals("2")) return err(1, "请选择支付方式");
        Order ord = new Order();
        ord.id = ++r.s.seq;
        ord.uid = u.id;
        ord.time = Store.now();
        ord.sn = ord.time.replaceAll("\\D", "") + ord.id;
        ord.receiver = r.p("reciever");
        ord.telphone = r.p("telphone");
        ord.details = r.p("details");
        ord.remark = r.p("remark");
        for (int[] l : lines) {
            int price = r.s.stock(l[0]).price;
            ord.lines.add(new int[] {l[0], l[1], price});
            ord.total_fee += price * l[1];
            if (fromCart) cart(r, u).remove(l[0]);
        }
        r.s.orders.add(ord);
        Store.Notice n = new Store.Notice();
        n.id = ++r.s.seq;
        n.uid = u.id;
        n.type = "3";
        n.title = "订单已提交";
        n.content = "" + ord.id;
        n.time = ord.time;
        r.s.notices.add(n);
        String title = r.s.goodsOf(r.s.stock(lines[0][0])).goods_name;
        String info;
        if (pay.equals("1")) {
            info = "out_trade_no=" + ord.sn + "&subject=" + title + "&total_fee=" + ord.total_fee;
        } else {
            String nonce = Store.hex(8), ts = "" + System.currentTimeMillis() / 1000, prepay = "wx" + ord.sn;
            info = StubServer.GSON.toJson(o("appid", "stub-appid", "partnerid", "stub-partner", "prepayid", prepay, "noncestr", nonce,
                    "timestamp", ts, "package", "Sign=WXPay", "packageValue", "Sign=WXPay", "sign", Store.sha256(prepay + nonce + ts)));
        }
        return ok("订单已提交", "info", info, "paymethod", Integer.parseInt(pay));
    }

    static Object orderDetail(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        Order ord = r.s.orders.stream().filter(x -> x.id == r.i("id", 0) && x.uid == u.id).findFirst().orElse(null);
        if (ord == null) return err(1, "订单不存在");
        Stock s = r.s.stock(ord.lines.get(0)[0]);
        Goods g = r.s.goodsOf(s);
        return ok("获取成功", "info", o("id", "" + ord.id, "sn", ord.sn, "total_fee", "" + ord.total_fee, "img", first(g.img),
                "title", g.goods_name + (ord.lines.size() > 1 ? " 等" + ord.lines.size() + "件商品" : ""),
                "aneme", r.s.optName(r.s.attrs, s.attr_id), "gsname", r.s.optName(r.s.styles, s.style_id),
                "amount", "" + ord.lines.stream().mapToInt(l -> l[1]).sum(), "status", ord.status, "status_text", ord.status_text,
                "time", ord.time, "pay_time", ord.pay_time, "delivery_time", "", "logistic_sn", "",
                "receiver", ord.receiver, "telphone", ord.telphone, "details", ord.details,
                "delivery_list", List.of(o("text", "订单已提交，等待付款", "time", ord.time))));
    }

    private static Map<String, Object> addrinfo(User u) {
        String full = u.order_address + u.order_detailaddress;
        return o("reciever", u.order_receiver, "telphone", u.order_mobile, "details", full, "__details", full, "_details", full);
    }

    /** retcode 1 when no address is saved yet. */
    static Object address(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        if (u.order_receiver.isEmpty()) return err(1, "还没有收货地址");
        return ok("获取成功", "addrinfo", addrinfo(u));
    }

    /** The save of AddModifyAddress: name, tel, address (uid, token). */
    static Object saveAddress(Req r) {
        User u = r.auth();
        if (u == null) return err(2, "请先登录");
        if (r.p("name").isEmpty() || r.p("tel").isEmpty() || r.p("address").isEmpty()) return err(1, "请填写完整的收货信息");
        u.order_receiver = r.p("name");
        u.order_mobile = r.p("tel");
        u.order_address = "";
        u.order_detailaddress = r.p("address");
        return ok("保存成功", "addrinfo", addrinfo(u));
    }
}
