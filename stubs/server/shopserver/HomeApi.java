// Stand-in shop server: the home, search, categories, promotions and points shop endpoints.
package shopserver;

import static shopserver.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

/**
 * Own tables: "ads" {id, position (top: home banner, middle: banner under the channels, integral: points
 * shop), title, type, content, thumb, sort}; "search_words" {word, count} (every keyword search counts, the
 * most searched are the hot words); "promotions" {id, type (3 降价促销, 4 满减, 5 团购), name, title, end_time,
 * goods [{goods_id, price}]} beside the goods rows' own 拼团 (prom_type "6") and 砍价 (prom_type "1");
 * "turntable_prizes" {id, name, points, weight} and "turntable_log" {id, user_id, prize_id, name, add_time};
 * "image_words" {word, term} (a word of a photo's file name and the goods-name term it stands for);
 * "qr_logins" {key, status (0 waiting, 1 scanned, 2 logged in), user_id, add_time, login_time}.
 */
public class HomeApi {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        s.on("Index/index.html", req -> {
            JsonObject data = new JsonObject();
            data.add("adlist", ads(s, "top"));
            data.add("ad_banner", ads(s, "middle"));
            List<JsonObject> words = s.rows("search_words", w -> true);
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
            JsonArray hot = new JsonArray();
            for (JsonObject w : ShopServer.page(words, 1, 6)) {
                hot.add(w.get("word"));
            }
            data.add("searchlist", hot);
            List<JsonObject> rem = s.rows("goods", g -> g.get("is_recommend").getAsInt() == 1 && !isIntegral(g));
            rem.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales_sum").getAsInt()).reversed());
            JsonArray remList = new JsonArray();
            for (JsonObject g : rem) {
                remList.add(goodsRow(s, g, false));
            }
            data.add("rem_list", remList);
            JsonArray cats = new JsonArray();
            for (JsonObject c : s.rows("categories", c -> c.get("level").getAsInt() == 1)) {
                JsonObject cat = new JsonObject();
                cat.addProperty("id", c.get("id").getAsString());
                cat.add("name", c.get("name"));
                cats.add(cat);
            }
            data.add("cat_list", cats);
            return data;
        });
        // 行情：前三个一级分类在最近一笔成交那天为止的 7 天里每天卖出的件数
        s.on("Api/get_dynamic.html", req -> {
            List<JsonObject> sold = s.rows("orders", o -> !Arrays.asList("unpaid", "cancelled").contains(o.get("status").getAsString()));
            long last = 0;
            for (JsonObject o : sold) {
                last = Math.max(last, o.get("add_time").getAsLong());
            }
            List<JsonObject> cats = ShopServer.page(s.rows("categories", c -> c.get("level").getAsInt() == 1), 1, 3);
            JsonArray cate = new JsonArray();
            JsonArray date = new JsonArray();
            JsonArray series = new JsonArray();
            List<String> days = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                days.add(day(last - i * 86400L, "yyyy-MM-dd"));
                date.add(day(last - i * 86400L, "MM-dd"));
            }
            for (JsonObject c : cats) {
                cate.add(c.get("name"));
                int[] counts = new int[7];
                for (JsonObject o : sold) {
                    int d = days.indexOf(day(o.get("add_time").getAsLong(), "yyyy-MM-dd"));
                    for (JsonElement e : d < 0 ? new JsonArray() : o.getAsJsonArray("goods")) {
                        JsonObject g = s.find("goods", "id", e.getAsJsonObject().get("goods_id").getAsString());
                        if (g != null && under(s, g.get("cat_id").getAsString(), c.get("id").getAsString())) {
                            counts[d] += e.getAsJsonObject().get("goods_num").getAsInt();
                        }
                    }
                }
                JsonArray data = new JsonArray();
                for (int n : counts) {
                    data.add(n);
                }
                JsonObject line = new JsonObject();
                line.add("data", data);
                series.add(line);
            }
            JsonObject data = new JsonObject();
            data.add("cate", cate);
            data.add("date", date);
            data.add("series", series);
            return data;
        });
        s.on("Index/search_goods.html", req -> {
            String keyword = req.param("keyword").trim();
            if (!keyword.isEmpty() && req.intParam("p", 1) == 1) {
                JsonObject word = s.find("search_words", "word", keyword);
                if (word == null) {
                    word = new JsonObject();
                    word.addProperty("word", keyword);
                    word.addProperty("count", 0);
                    s.table("search_words").add(word);
                }
                word.addProperty("count", word.get("count").getAsInt() + 1);
            }
            boolean points = "2".equals(req.param("type"));
            List<JsonObject> goods = s.rows("goods", g -> matches(s, g, req, keyword));
            sort(goods, req.param("order_name"), req.param("order_sort"));
            JsonArray list = new JsonArray();
            if ("1".equals(req.param("is_store"))) {
                for (JsonObject store : ShopServer.page(stores(s, goods, keyword), req.intParam("p", 1), req.intParam("psize", 10))) {
                    list.add(storeRow(s, store, goods));
                }
            } else {
                for (JsonObject g : ShopServer.page(goods, req.intParam("p", 1), req.intParam("psize", 10))) {
                    list.add(goodsRow(s, g, points));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list1", list);
            return data;
        });
        // 筛选分类：一级分类下列出三级分类；带店铺时只列该店有商品的分类
        s.on("Goods/good_search_category.html", req -> {
            String storeId = req.param("store_id");
            boolean inStore = !storeId.isEmpty() && !"null".equals(storeId);
            JsonArray list = new JsonArray();
            for (JsonObject top : s.rows("categories", c -> c.get("level").getAsInt() == 1)) {
                JsonArray son = new JsonArray();
                for (JsonObject c : s.rows("categories", c -> c.get("level").getAsInt() == 3
                        && under(s, c.get("id").getAsString(), top.get("id").getAsString()))) {
                    String cid = c.get("id").getAsString();
                    if (inStore && s.rows("goods", g -> g.get("cat_id").getAsString().equals(cid)
                            && g.get("store_id").getAsString().equals(storeId)).isEmpty()) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("id", cid);
                    item.add("name", c.get("name"));
                    son.add(item);
                }
                if (son.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("name", top.get("name"));
                    group.add("son", son);
                    list.add(group);
                }
            }
            return list;
        });
        // 分类页：全部一级分类，及所选一级分类（cid 0 为第一个）下的二级分类和各自的三级分类
        s.on("Goods/goods_category.html", req -> {
            List<JsonObject> tops = s.rows("categories", c -> c.get("level").getAsInt() == 1);
            JsonObject selected = req.intParam("cid", 0) == 0 ? tops.get(0) : s.find("categories", "id", req.param("cid"));
            if (selected == null || selected.get("level").getAsInt() != 1) {
                throw new ShopServer.ApiError("分类不存在");
            }
            JsonArray first = new JsonArray();
            for (JsonObject c : tops) {
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                item.add("name", c.get("name"));
                first.add(item);
            }
            JsonArray second = new JsonArray();
            for (JsonObject c : children(s, selected.get("id").getAsString())) {
                JsonArray son = new JsonArray();
                for (JsonObject leaf : children(s, c.get("id").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.add("id", leaf.get("id"));
                    item.add("name", leaf.get("name"));
                    item.add("thumb", leaf.get("thumb"));
                    son.add(item);
                }
                JsonObject group = new JsonObject();
                group.add("name", c.get("name"));
                group.add("son", son);
                second.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("first", first);
            data.add("second", second);
            return data;
        });
        // 以图搜图：照片文件名里认得的词换成商品名用语，商品名称或关键词含全部用语即为相似商品
        s.on("Index/image_search.html", req -> {
            List<String> names = req.files.get("img");
            if (names == null || names.isEmpty()) {
                throw new ShopServer.ApiError("请选择图片");
            }
            String name = names.get(0).toLowerCase();
            List<String> terms = new ArrayList<>();
            for (String word : name.substring(0, name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.')).split("[^a-z]+")) {
                JsonObject known = s.find("image_words", "word", word);
                if (known != null) {
                    terms.add(known.get("term").getAsString());
                }
            }
            List<String> gids = new ArrayList<>();
            for (JsonObject g : s.rows("goods", g -> !isIntegral(g))) {
                String text = g.get("goods_name").getAsString() + " " + g.get("keywords").getAsString();
                if (!terms.isEmpty() && terms.stream().allMatch(text::contains)) {
                    gids.add(g.get("id").getAsString());
                }
            }
            if (gids.isEmpty()) {
                throw new ShopServer.ApiError("没有找到相似的商品");
            }
            return String.join(",", gids);
        });
        // 扫电脑端登录二维码：二维码地址带 key，登录的用户扫了即把这个 key 交给 App 确认
        s.on("Api/check_qr_login.html", req -> {
            JsonObject user = req.user();
            JsonObject login = s.find("qr_logins", "key", req.param("key"));
            if (login == null || login.get("status").getAsInt() == 2) {
                throw new ShopServer.ApiError("二维码已失效");
            }
            login.addProperty("status", 1);
            login.add("user_id", user.get("id"));
            return login.get("key").getAsString();
        });
        s.on("Api/qr_login.html", req -> {
            JsonObject user = req.user();
            JsonObject login = s.find("qr_logins", "key", req.param("key"));
            if (login == null || login.get("status").getAsInt() != 1
                    || !login.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                throw new ShopServer.ApiError("二维码已失效");
            }
            login.addProperty("status", 2);
            login.addProperty("login_time", now());
            return new ShopServer.Ok("电脑端登录成功", null);
        });
        s.on("Activity/index", req -> {
            JsonObject data = new JsonObject();
            for (int type = 1; type <= 5; type++) {
                List<JsonObject> all = promGoods(s, type);
                JsonObject section = section(s, type, ShopServer.page(all, 1, 6));
                section.addProperty(new String[]{"", "is_assemble", "is_bargain", "is_reduction", "is_full", "is_group"}[type],
                        all.isEmpty() ? "0" : "1");
                data.add(SECTIONS[type], section);
            }
            JsonObject luck = new JsonObject();
            JsonArray prizes = new JsonArray();
            for (JsonObject p : s.rows("turntable_prizes", p -> true)) {
                JsonObject prize = new JsonObject();
                prize.add("name", p.get("name"));
                prizes.add(prize);
            }
            luck.add("list", prizes);
            List<JsonObject> logs = s.rows("turntable_log", l -> true);
            logs.sort(Comparator.comparingLong((JsonObject l) -> l.get("add_time").getAsLong()).reversed());
            JsonArray loglist = new JsonArray();
            for (JsonObject l : ShopServer.page(logs, 1, 10)) {
                String mobile = s.find("users", "id", l.get("user_id").getAsString()).get("mobile").getAsString();
                JsonObject log = new JsonObject();
                log.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
                log.addProperty("desc", "抽中了" + l.get("name").getAsString());
                loglist.add(log);
            }
            luck.add("loglist", loglist);
            luck.addProperty("is_turntable", prizes.size() > 0 ? "1" : "0");
            data.add("luck_draw", luck);
            JsonArray coupons = new JsonArray();
            for (JsonObject c : s.rows("coupons", HomeApi::claimable)) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("cid", c.get("id").getAsString());
                coupon.add("couponprice", c.get("money"));
                coupon.addProperty("remark", "满" + (int) c.get("condition").getAsDouble());
                coupons.add(coupon);
            }
            data.add("couponlist", coupons);
            return data;
        });
        s.on("Activity/getactivelist", req -> {
            int type = req.intParam("typeid", 0);
            if (type < 1 || type > 5) {
                throw new ShopServer.ApiError("活动不存在");
            }
            JsonObject data = new JsonObject();
            data.add(SECTIONS[type], section(s, type, ShopServer.page(promGoods(s, type), req.intParam("p", 1), req.intParam("psize", 6))));
            return data;
        });
        s.on("Coupon/get_coupon", req -> {
            JsonObject user = req.user();
            JsonObject coupon = s.find("coupons", "id", req.param("cid"));
            if (coupon == null || !claimable(coupon)) {
                throw new ShopServer.ApiError("优惠券已领完或已过期");
            }
            String uid = user.get("id").getAsString();
            if (!s.rows("user_coupons", u -> u.get("user_id").getAsString().equals(uid)
                    && u.get("coupon_id").getAsString().equals(req.param("cid"))).isEmpty()) {
                throw new ShopServer.ApiError("您已领取过该优惠券");
            }
            coupon.addProperty("count", coupon.get("count").getAsInt() - 1);
            JsonObject mine = new JsonObject();
            mine.addProperty("id", s.nextId("user_coupons"));
            mine.addProperty("user_id", uid);
            mine.add("coupon_id", coupon.get("id"));
            mine.addProperty("status", 0);
            mine.addProperty("use_time", 0);
            mine.addProperty("add_time", now());
            s.table("user_coupons").add(mine);
            return new ShopServer.Ok("领取成功", null);
        });
        // 转盘：每人每天一次，按权重随机抽一个奖，积分奖加到账户并记账
        s.on("Activity/turntable", req -> {
            JsonObject user = req.user();
            String uid = user.get("id").getAsString();
            String today = day(now(), "yyyy-MM-dd");
            if (!s.rows("turntable_log", l -> l.get("user_id").getAsString().equals(uid)
                    && day(l.get("add_time").getAsLong(), "yyyy-MM-dd").equals(today)).isEmpty()) {
                throw new ShopServer.ApiError("今天的抽奖机会已用完，明天再来吧");
            }
            List<JsonObject> prizes = s.rows("turntable_prizes", p -> true);
            int total = 0;
            for (JsonObject p : prizes) {
                total += p.get("weight").getAsInt();
            }
            int draw = RANDOM.nextInt(total);
            int index = 0;
            while (draw >= prizes.get(index).get("weight").getAsInt()) {
                draw -= prizes.get(index).get("weight").getAsInt();
                index++;
            }
            JsonObject prize = prizes.get(index);
            JsonObject log = new JsonObject();
            log.addProperty("id", s.nextId("turntable_log"));
            log.addProperty("user_id", uid);
            log.add("prize_id", prize.get("id"));
            log.add("name", prize.get("name"));
            log.addProperty("add_time", now());
            s.table("turntable_log").add(log);
            int points = prize.get("points").getAsInt();
            if (points > 0) {
                user.addProperty("pay_points", String.valueOf(user.get("pay_points").getAsInt() + points));
                s.log(uid, "points", "+" + points, "转盘抽奖", null);
            }
            return index;
        });
        s.on("Index/integralshop.html", req -> {
            JsonArray ads = ads(s, "integral");
            JsonObject data = new JsonObject();
            data.add("ad", ads.size() > 0 ? ads.get(0) : null);
            return data;
        });
    }

    private static final String[] SECTIONS = {"", "flash_sale", "bargain", "reduce_buy", "prom_goods", "group_goods"};

    private static JsonArray ads(ShopServer s, String position) {
        List<JsonObject> rows = s.rows("ads", a -> a.get("position").getAsString().equals(position));
        rows.sort(Comparator.comparingInt(a -> a.get("sort").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject a : rows) {
            JsonObject ad = new JsonObject();
            ad.add("type", a.get("type"));
            ad.add("content", a.get("content"));
            ad.add("thumb", a.get("thumb"));
            list.add(ad);
        }
        return list;
    }

    static boolean isIntegral(JsonObject goods) {
        return goods.get("integral").getAsInt() > 0;
    }

    /** Whether the category cid is the ancestor category or lies under it. */
    private static boolean under(ShopServer s, String cid, String ancestor) {
        for (JsonObject c = s.find("categories", "id", cid); c != null; c = s.find("categories", "id", c.get("parent_id").getAsString())) {
            if (c.get("id").getAsString().equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> children(ShopServer s, String parentId) {
        return s.rows("categories", c -> c.get("parent_id").getAsString().equals(parentId));
    }

    private static boolean matches(ShopServer s, JsonObject g, ShopServer.Req req, String keyword) {
        String type = req.param("type");
        if (("2".equals(type) && !isIntegral(g)) || ("1".equals(type) && isIntegral(g))) {
            return false;
        }
        if (!keyword.isEmpty() && !(g.get("goods_name").getAsString() + " " + g.get("keywords").getAsString())
                .toLowerCase().contains(keyword.toLowerCase())) {
            return false;
        }
        double price = "2".equals(type) ? g.get("integral").getAsDouble() : g.get("price").getAsDouble();
        if ((!req.param("min_price").isEmpty() && price < Double.parseDouble(req.param("min_price")))
                || (!req.param("max_price").isEmpty() && price > Double.parseDouble(req.param("max_price")))) {
            return false;
        }
        String storeId = req.param("store_id");
        if (!storeId.isEmpty() && !"null".equals(storeId) && !g.get("store_id").getAsString().equals(storeId)) {
            return false;
        }
        for (String flag : new String[]{"is_recommend", "is_new"}) {
            if (!req.param(flag).isEmpty() && !g.get(flag).getAsString().equals(req.param(flag))) {
                return false;
            }
        }
        if (!req.param("gids").isEmpty() && !Arrays.asList(req.param("gids").split(",")).contains(g.get("id").getAsString())) {
            return false;
        }
        if (!req.param("cids").isEmpty()) {
            for (String cid : req.param("cids").split(",")) {
                if (under(s, g.get("cat_id").getAsString(), cid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** last_update by goods id (the newest first), the others by their field; descending unless asked "asc". */
    private static void sort(List<JsonObject> goods, String orderName, String orderSort) {
        String field;
        switch (orderName) {
            case "sales_sum":
                field = "sales_sum";
                break;
            case "shop_price":
                field = "price";
                break;
            case "integral_price":
                field = "integral";
                break;
            default:
                field = "id";
        }
        Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(field).getAsDouble());
        goods.sort("asc".equals(orderSort) ? by : by.reversed());
    }

    /** A goods as the lists show it; in the points shop the price is the points price. */
    private static JsonObject goodsRow(ShopServer s, JsonObject g, boolean points) {
        JsonObject row = new JsonObject();
        row.addProperty("gid", g.get("id").getAsString());
        row.add("goods_name", g.get("goods_name"));
        row.add("thumb", g.get("thumb"));
        row.addProperty("price", points ? g.get("integral").getAsString() : money(g.get("price").getAsDouble()));
        row.addProperty("sales_sum", g.get("sales_sum").getAsString());
        String prom = promName(s, g);
        row.addProperty("prom_name", prom);
        row.addProperty("is_activity", prom.isEmpty() ? 0 : 1);
        return row;
    }

    private static String promName(ShopServer s, JsonObject g) {
        String promType = g.has("prom_type") ? g.get("prom_type").getAsString() : "0";
        if ("6".equals(promType)) {
            return "拼团";
        }
        if ("1".equals(promType)) {
            return "砍价";
        }
        for (JsonObject p : s.rows("promotions", p -> true)) {
            for (JsonElement e : p.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("goods_id").getAsString().equals(g.get("id").getAsString())) {
                    return p.get("name").getAsString();
                }
            }
        }
        return "";
    }

    /** Stores whose name holds the keyword or that sell a matching goods, in store id order. */
    private static List<JsonObject> stores(ShopServer s, List<JsonObject> goods, String keyword) {
        Set<String> ids = new HashSet<>();
        for (JsonObject g : goods) {
            ids.add(g.get("store_id").getAsString());
        }
        return s.rows("stores", st -> ids.contains(st.get("id").getAsString())
                || (!keyword.isEmpty() && st.get("store_name").getAsString().contains(keyword)));
    }

    private static JsonObject storeRow(ShopServer s, JsonObject store, List<JsonObject> goods) {
        String sid = store.get("id").getAsString();
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject g : goods) {
            if (g.get("store_id").getAsString().equals(sid)) {
                own.add(g);
            }
        }
        if (own.isEmpty()) {
            own = s.rows("goods", g -> g.get("store_id").getAsString().equals(sid) && !isIntegral(g));
        }
        JsonObject row = new JsonObject();
        row.addProperty("sid", sid);
        row.add("store_name", store.get("store_name"));
        row.add("store_img", store.get("store_logo"));
        row.add("store_type", store.get("store_type"));
        row.add("addr", store.get("addr"));
        row.addProperty("collectcount", String.valueOf(s.rows("collections", c -> c.get("type").getAsInt() == 2
                && c.get("target_id").getAsString().equals(sid)).size()));
        JsonArray list = new JsonArray();
        for (JsonObject g : ShopServer.page(own, 1, 3)) {
            JsonObject item = new JsonObject();
            item.addProperty("gid", g.get("id").getAsString());
            item.add("thumb", g.get("thumb"));
            item.addProperty("price", money(g.get("price").getAsDouble()));
            list.add(item);
        }
        row.add("goods", list);
        return row;
    }

    /**
     * The goods of one promotion section with what its rows show: 1 拼团 and 2 砍价 come from the goods'
     * own promotion, 3-5 from the promotions table.
     */
    private static List<JsonObject> promGoods(ShopServer s, int type) {
        List<JsonObject> list = new ArrayList<>();
        if (type <= 2) {
            String promType = type == 1 ? "6" : "1";
            for (JsonObject g : s.rows("goods", g -> g.has("prom_type") && g.get("prom_type").getAsString().equals(promType))) {
                JsonObject prom = g.getAsJsonObject("prom");
                JsonObject row = activityRow(g);
                if (type == 1) {
                    row.add("price", prom.get("promprice"));
                    row.addProperty("buy_num", String.valueOf(groupSold(s, g.get("id").getAsInt())));
                } else {
                    row.add("cut_price", prom.get("endprice"));
                    row.add("goods_num", prom.get("goodsnum"));
                }
                list.add(row);
            }
            return list;
        }
        for (JsonObject p : s.rows("promotions", p -> p.get("type").getAsInt() == type)) {
            for (JsonElement e : p.getAsJsonArray("goods")) {
                JsonObject g = s.find("goods", "id", e.getAsJsonObject().get("goods_id").getAsString());
                JsonObject row = activityRow(g);
                row.add("price", e.getAsJsonObject().get("price"));
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject activityRow(JsonObject g) {
        JsonObject row = new JsonObject();
        row.addProperty("gid", g.get("id").getAsString());
        row.add("goods_name", g.get("goods_name"));
        row.add("thumb", g.get("thumb"));
        row.addProperty("costprice", money(g.get("price").getAsDouble()));
        return row;
    }

    /** Pieces sold in group-buy orders that were not cancelled. */
    private static int groupSold(ShopServer s, int goodsId) {
        int sold = 0;
        for (JsonObject o : s.rows("orders", o -> "6".equals(o.get("prom_type").getAsString())
                && !"cancelled".equals(o.get("status").getAsString()))) {
            for (JsonElement g : o.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("goods_id").getAsInt() == goodsId) {
                    sold += g.getAsJsonObject().get("goods_num").getAsInt();
                }
            }
        }
        return sold;
    }

    private static JsonObject section(ShopServer s, int type, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject section = new JsonObject();
        section.add(new String[]{"", "flashsalelist", "bargainlist", "reducebuylist", "promGoodsinfo", "groupbuylist"}[type], list);
        if (type >= 3) {
            List<JsonObject> proms = s.rows("promotions", p -> p.get("type").getAsInt() == type);
            if (type == 4) {
                section.add("title", proms.isEmpty() ? null : proms.get(0).get("title"));
            }
            if (type == 5) {
                section.addProperty("end_time", proms.isEmpty() ? 0 : Math.max(0, proms.get(0).get("end_time").getAsLong() - now()));
            }
        }
        return section;
    }

    /** A platform coupon (any store) that is running and has some left. */
    private static boolean claimable(JsonObject c) {
        return c.get("store_id").getAsInt() == 0 && c.get("count").getAsInt() > 0
                && c.get("start_time").getAsLong() <= now() && c.get("end_time").getAsLong() > now();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }


    private static String day(long time, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(time * 1000));
    }
}
