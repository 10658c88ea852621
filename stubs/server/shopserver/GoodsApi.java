// Stand-in shop server: the goods detail, store, group buy, bargain and points order endpoints.
package shopserver;

import static shopserver.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Goods rows may carry a promotion: prom_type "6" 拼团 (prom: promprice, groupnum, buylimit) with its open
 * groups in "pintuan" {id, goods_id, kt_user_id, members [user ids], end_time}; prom_type "1" 砍价 (prom:
 * endprice, goodsnum) with "bargains" {id, user_id, goods_id, item_id, goods_num, goods_price, end_price,
 * bar_price (current), status "0" running / "1" reached / "3" ordered, add_time, end_time} and their cuts in
 * "bargain_log" {id, bar_id, user_id, price, add_time}. integral > 0 makes a points goods. Optional: give_integral
 * (points an order gives per piece), is_send "1" with ratedesc (its 返利 text), video (address).
 */
public class GoodsApi {

    static void register(ShopServer s) {
        s.on("Goods/goods_info.html", req -> detail(s, req));
        s.on("Goods/getgoodsdetail.html", req -> detail(s, req));
        s.on("Goods/collect.html", req -> {
            JsonObject user = req.user();
            String tid = req.param("tid");
            String id = req.param("id");
            if (s.find("2".equals(tid) ? "stores" : "goods", "id", id) == null) {
                throw new ShopServer.ApiError("2".equals(tid) ? "店铺不存在" : "商品不存在");
            }
            List<JsonObject> old = s.rows("collections", r -> r.get("user_id").getAsString().equals(uid(user))
                    && r.get("type").getAsString().equals(tid) && r.get("target_id").getAsString().equals(id));
            if (!old.isEmpty()) {
                s.table("collections").remove(old.get(0));
                return new ShopServer.Ok("已取消收藏", null);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("collections"));
            row.addProperty("user_id", uid(user));
            row.addProperty("type", Integer.parseInt(tid));
            row.addProperty("target_id", Integer.parseInt(id));
            row.addProperty("add_time", now());
            s.table("collections").add(row);
            return new ShopServer.Ok("收藏成功", null);
        });
        s.on("Goods/droppednotice.html", req -> {
            JsonObject goods = goods(s, req.param("goods_id"));
            double price;
            try {
                price = Double.parseDouble(req.param("notice_price"));
            } catch (NumberFormatException e) {
                throw new ShopServer.ApiError("请输入正确的价格");
            }
            if (price <= 0 || price >= goods.get("price").getAsDouble()) {
                throw new ShopServer.ApiError("期望价格须低于当前价格");
            }
            List<JsonObject> old = s.rows("price_notices", r -> r.get("goods_id").getAsString().equals(req.param("goods_id"))
                    && r.get("mobile").getAsString().equals(req.param("mobile")));
            JsonObject row = old.isEmpty() ? new JsonObject() : old.get(0);
            if (old.isEmpty()) {
                row.addProperty("id", s.nextId("price_notices"));
                row.addProperty("goods_id", goods.get("id").getAsInt());
                row.addProperty("mobile", req.param("mobile"));
                s.table("price_notices").add(row);
            }
            row.addProperty("notice_price", money(price));
            row.addProperty("add_time", now());
            return new ShopServer.Ok("设置成功，降到" + money(price) + "元时短信通知您", null);
        });
        s.on("Goods/getgoodsspec.html", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : goods(s, req.param("gid")).getAsJsonArray("specs")) {
                JsonObject group = new JsonObject();
                group.add("name", e.getAsJsonObject().get("name"));
                JsonArray items = new JsonArray();
                for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("item_id", i.getAsJsonObject().get("id").getAsString());
                    item.add("item", i.getAsJsonObject().get("item"));
                    items.add(item);
                }
                group.add("spec", items);
                list.add(group);
            }
            return list;
        });
        s.on("Goods/getgoodsitem.html", req -> {
            JsonObject goods = goods(s, req.param("gid"));
            JsonObject item = specByKey(goods, req.param("spec_ids"));
            JsonObject bean = new JsonObject();
            bean.addProperty("gid", goods.get("id").getAsString());
            bean.addProperty("item_id", item == null ? "0" : item.get("item_id").getAsString());
            bean.addProperty("prom_type", promType(goods));
            bean.addProperty("goodssn", String.format("AJG%06d", goods.get("id").getAsInt()));
            bean.add("thumb", goods.get("thumb"));
            double price = item == null ? goods.get("price").getAsDouble() : item.get("price").getAsDouble();
            bean.addProperty("price", isIntegral(goods) ? goods.get("integral").getAsDouble() : price);
            bean.addProperty("store_count", (item == null ? goods : item).get("store_count").getAsString());
            bean.add("prom", prom(s, goods, price));
            return bean;
        });
        s.on("Cart/cartadd.html", req -> {
            JsonObject user = req.user();
            JsonObject goods = goods(s, req.param("goods_id"));
            JsonObject item = item(goods, req.param("item_id"));
            int num = req.intParam("goods_num", 1);
            if (num < 1) {
                throw new ShopServer.ApiError("请选择购买数量");
            }
            int itemId = item == null ? 0 : item.get("item_id").getAsInt();
            List<JsonObject> old = s.rows("cart", r -> r.get("user_id").getAsString().equals(uid(user))
                    && r.get("goods_id").getAsInt() == goods.get("id").getAsInt() && r.get("item_id").getAsInt() == itemId);
            int had = old.isEmpty() ? 0 : old.get(0).get("goods_num").getAsInt();
            if (had + num > (item == null ? goods : item).get("store_count").getAsInt()) {
                throw new ShopServer.ApiError("库存不足");
            }
            JsonObject row = old.isEmpty() ? new JsonObject() : old.get(0);
            if (old.isEmpty()) {
                row.addProperty("id", s.nextId("cart"));
                row.addProperty("user_id", uid(user));
                row.addProperty("goods_id", goods.get("id").getAsInt());
                row.addProperty("item_id", itemId);
                s.table("cart").add(row);
            }
            row.addProperty("goods_num", had + num);
            row.addProperty("selected", 1);
            JsonObject data = new JsonObject();
            data.addProperty("cart_num", s.rows("cart", r -> r.get("user_id").getAsString().equals(uid(user))).size());
            return new ShopServer.Ok("加入购物车成功", data);
        });
        s.on("Cart/cartgoodspec.html", req -> {
            JsonObject user = req.user();
            JsonObject row = s.find("cart", "id", req.param("id"));
            if (row == null || !row.get("user_id").getAsString().equals(uid(user))) {
                throw new ShopServer.ApiError("购物车里没有这件商品");
            }
            JsonObject goods = goods(s, row.get("goods_id").getAsString());
            JsonObject item = item(goods, req.param("spec_ids"));
            int itemId = item == null ? 0 : item.get("item_id").getAsInt();
            List<JsonObject> same = s.rows("cart", r -> r != row && r.get("user_id").getAsString().equals(uid(user))
                    && r.get("goods_id").getAsInt() == goods.get("id").getAsInt() && r.get("item_id").getAsInt() == itemId);
            int num = row.get("goods_num").getAsInt() + (same.isEmpty() ? 0 : same.get(0).get("goods_num").getAsInt());
            if (num > (item == null ? goods : item).get("store_count").getAsInt()) {
                throw new ShopServer.ApiError("库存不足");
            }
            // 同规格已在购物车里的并成一条
            if (!same.isEmpty()) {
                s.table("cart").remove(same.get(0));
            }
            row.addProperty("item_id", itemId);
            row.addProperty("goods_num", num);
            return new ShopServer.Ok("规格已修改", null);
        });
        s.on("Goods/getcommentlist.html", req -> {
            String gid = goods(s, req.param("gid")).get("id").getAsString();
            List<JsonObject> all = s.rows("comments", r -> r.get("goods_id").getAsString().equals(gid));
            all.sort(Comparator.comparingLong((JsonObject r) -> r.get("add_time").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : ShopServer.page(all, req.intParam("p", 1), req.intParam("psize", 15))) {
                JsonObject row = comment(s, c);
                row.addProperty("rank", c.get("rank").getAsInt());
                JsonObject reply = null;
                if (!c.get("reply").getAsString().isEmpty()) {
                    reply = new JsonObject();
                    reply.addProperty("addtime", date(c.has("reply_time") ? c.get("reply_time").getAsLong() : c.get("add_time").getAsLong()));
                    reply.add("content", c.get("reply"));
                }
                row.add("reply", reply == null ? JsonNull.INSTANCE : reply);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("commentlist", list);
            data.addProperty("commenttext", "共" + all.size() + "条评价");
            return data;
        });
        s.on("Store/getstore.html", req -> {
            JsonObject store = s.find("stores", "id", req.param("sid"));
            if (store == null) {
                throw new ShopServer.ApiError("店铺不存在");
            }
            String sid = store.get("id").getAsString();
            JsonObject data = new JsonObject();
            data.add("store_name", store.get("store_name"));
            data.add("store_img", store.get("store_logo"));
            data.addProperty("store_type", "1".equals(store.get("store_type").getAsString()) ? 1 : 0);
            data.add("address", store.get("addr"));
            data.addProperty("collectcount", collectors(s, 2, sid));
            data.addProperty("is_collect", collected(s, req, 2, sid) ? 1 : 0);
            data.addProperty("sel_template", store.has("sel_template") ? store.get("sel_template").getAsInt() : 1);
            JsonArray images = new JsonArray();
            if (store.has("images")) {
                for (JsonElement e : store.getAsJsonArray("images")) {
                    JsonObject img = new JsonObject();
                    img.add("img", e);
                    images.add(img);
                }
            }
            data.add("images", images);
            // 推荐商品在上，其余按销量排在下面
            List<JsonObject> goods = s.rows("goods", g -> g.get("store_id").getAsString().equals(sid) && !isIntegral(g));
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales_sum").getAsInt()).reversed());
            JsonArray one = new JsonArray();
            JsonArray two = new JsonArray();
            for (JsonObject g : goods) {
                JsonObject row = new JsonObject();
                row.addProperty("gid", g.get("id").getAsInt());
                row.add("goods_name", g.get("goods_name"));
                row.add("thumb", g.get("thumb"));
                row.addProperty("price", money(g.get("price").getAsDouble()));
                if (g.get("is_recommend").getAsInt() == 1) {
                    row.add("remark", g.get("keywords"));
                    one.add(row);
                } else {
                    two.add(row);
                }
            }
            data.add("recom_one", one);
            data.add("recom_two", two);
            return data;
        });
        s.on("Goods/flashsalelist.html", req -> {
            JsonObject goods = goods(s, req.param("gid"));
            String uid = s.db.getAsJsonObject("tokens").has(req.param("token"))
                    ? s.db.getAsJsonObject("tokens").get(req.param("token")).getAsString() : "";
            // 没有拼团活动的商品没有团
            int size = "6".equals(promType(goods)) ? groupSize(goods) : 0;
            List<JsonObject> open = s.rows("pintuan", t -> t.get("goods_id").getAsString().equals(goods.get("id").getAsString())
                    && t.getAsJsonArray("members").size() < size && t.get("end_time").getAsLong() > now());
            JsonArray list = new JsonArray();
            for (JsonObject t : ShopServer.page(open, req.intParam("p", 1), req.intParam("psize", 10))) {
                JsonObject leader = s.find("users", "id", t.get("kt_user_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", t.get("id"));
                row.addProperty("kt_user_id", t.get("kt_user_id").getAsInt());
                row.addProperty("is_already", t.getAsJsonArray("members").contains(new JsonPrimitive(uid)) ? 1 : 0);
                row.add("nickname", leader.get("nickname"));
                row.addProperty("diff", size - t.getAsJsonArray("members").size());
                row.addProperty("end_time", String.valueOf(t.get("end_time").getAsLong() - now()));
                JsonArray photos = new JsonArray();
                for (JsonElement m : t.getAsJsonArray("members")) {
                    photos.add(s.find("users", "id", m.getAsString()).get("photo"));
                }
                row.add("list", photos);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", open.size());
            data.add("flashsalelist", list);
            return data;
        });
        s.on("Goods/bargain.html", req -> {
            JsonObject user = req.user();
            JsonObject goods = goods(s, req.param("gid"));
            if (!"1".equals(promType(goods))) {
                throw new ShopServer.ApiError("该商品没有砍价活动");
            }
            JsonObject item = item(goods, req.param("item_id"));
            int itemId = item == null ? 0 : item.get("item_id").getAsInt();
            JsonObject data = new JsonObject();
            // 同一商品同一规格正在砍的，回到那一次
            for (JsonObject b : s.rows("bargains", b -> b.get("user_id").getAsString().equals(uid(user))
                    && b.get("goods_id").getAsInt() == goods.get("id").getAsInt() && b.get("item_id").getAsInt() == itemId)) {
                if ("0".equals(status(b))) {
                    data.addProperty("bar_id", b.get("id").getAsString());
                    return new ShopServer.Ok("您已发起过砍价", data);
                }
            }
            JsonObject bar = new JsonObject();
            bar.addProperty("id", s.nextId("bargains"));
            bar.addProperty("user_id", uid(user));
            bar.addProperty("goods_id", goods.get("id").getAsInt());
            bar.addProperty("item_id", itemId);
            bar.addProperty("goods_num", 1);
            double price = (item == null ? goods : item).get("price").getAsDouble();
            bar.addProperty("goods_price", money(price));
            bar.addProperty("end_price", goods.getAsJsonObject("prom").get("endprice").getAsString());
            bar.addProperty("bar_price", money(price));
            bar.addProperty("status", "0");
            bar.addProperty("add_time", now());
            bar.addProperty("end_time", now() + 24 * 3600);
            s.table("bargains").add(bar);
            // 发起人先砍一刀：可砍差价的一成
            cut(s, bar, uid(user), (price - bar.get("end_price").getAsDouble()) / 10);
            data.addProperty("bar_id", bar.get("id").getAsString());
            return new ShopServer.Ok("砍价已发起", data);
        });
        s.on("Goods/bargaininfo.html", req -> {
            JsonObject bar = bargain(s, req);
            JsonObject goods = goods(s, bar.get("goods_id").getAsString());
            JsonObject item = item(goods, bar.get("item_id").getAsString());
            JsonObject info = new JsonObject();
            info.addProperty("id", bar.get("id").getAsString());
            info.addProperty("gid", goods.get("id").getAsString());
            info.add("goods_name", goods.get("goods_name"));
            info.add("thumb", goods.get("thumb"));
            info.addProperty("spec_key_name", item == null ? "" : item.get("key_name").getAsString());
            info.addProperty("goods_num", bar.get("goods_num").getAsString());
            info.addProperty("buy_num", String.valueOf(s.rows("bargains", b -> b.get("goods_id").getAsInt() == goods.get("id").getAsInt()
                    && !"0".equals(status(b)) && !"2".equals(status(b))).size()));
            info.addProperty("status", status(bar));
            info.add("goods_price", bar.get("goods_price"));
            // 进行中：bar_price 为可砍至的价格，price 为还能砍掉的金额；砍成后 bar_price 为成交价
            if ("0".equals(status(bar))) {
                info.add("bar_price", bar.get("end_price"));
                info.addProperty("price", money(bar.get("bar_price").getAsDouble() - bar.get("end_price").getAsDouble()));
            } else {
                info.add("bar_price", bar.get("bar_price"));
                info.addProperty("price", "0.00");
            }
            info.addProperty("end_time", String.valueOf(Math.max(0, bar.get("end_time").getAsLong() - now())));
            return info;
        });
        s.on("Goods/getbargainlog.html", req -> {
            String id = bargain(s, req).get("id").getAsString();
            List<JsonObject> logs = s.rows("bargain_log", l -> l.get("bar_id").getAsString().equals(id));
            JsonArray list = new JsonArray();
            for (JsonObject l : ShopServer.page(logs, req.intParam("p", 1), 20)) {
                JsonObject u = s.find("users", "id", l.get("user_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("nickname", u.get("nickname"));
                row.add("photo", u.get("photo"));
                row.add("price", l.get("price"));
                list.add(row);
            }
            return list;
        });
        s.on("Order/bargainlist.html", req -> {
            String uid = uid(req.user());
            List<JsonObject> mine = s.rows("bargains", b -> b.get("user_id").getAsString().equals(uid));
            mine.sort(Comparator.comparingLong((JsonObject b) -> b.get("add_time").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject b : ShopServer.page(mine, req.intParam("p", 1), req.intParam("psize", 15))) {
                JsonObject goods = goods(s, b.get("goods_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("barid", b.get("id").getAsInt());
                row.addProperty("gid", goods.get("id").getAsInt());
                row.addProperty("goods_num", b.get("goods_num").getAsInt());
                row.add("goods_name", goods.get("goods_name"));
                row.add("thumb", goods.get("thumb"));
                row.add("goods_price", b.get("goods_price"));
                row.add("bar_price", b.get("bar_price"));
                row.addProperty("status", status(b));
                String barid = b.get("id").getAsString();
                row.addProperty("qr_code", s.qr("bargain_" + barid, ShopServer.BASE + "Mobile/User/bargaininfo/id/" + barid + ".html"));
                list.add(row);
            }
            return list;
        });
        s.on("Cart/integral.html", req -> {
            JsonObject user = req.user();
            JsonObject goods = integralGoods(s, req.param("goods_id"));
            JsonObject item = item(goods, req.param("item_id"));
            List<JsonObject> addresses = s.rows("addresses", a -> a.get("user_id").getAsString().equals(uid(user)));
            addresses.sort(Comparator.comparingInt((JsonObject a) -> -a.get("is_default").getAsInt()));
            JsonObject data = new JsonObject();
            if (!addresses.isEmpty()) {
                JsonObject a = addresses.get(0);
                data.addProperty("address_id", a.get("id").getAsInt());
                data.addProperty("address", fullAddress(s, a));
                data.add("consignee", a.get("consignee"));
                data.add("mobile", a.get("mobile"));
            }
            data.add("goods_name", goods.get("goods_name"));
            data.addProperty("integral_price", goods.get("integral").getAsString());
            data.add("thumb", goods.get("thumb"));
            data.addProperty("key_name", item == null ? "" : item.get("key_name").getAsString());
            return data;
        });
        s.on("Cart/integralexchange.html", req -> {
            JsonObject user = req.user();
            JsonObject goods = integralGoods(s, req.param("goods_id"));
            JsonObject item = item(goods, req.param("item_id"));
            JsonObject address = CartApi.address(s, user, req.param("address_id"));
            if (user.get("paypwd").getAsString().isEmpty()) {
                throw new ShopServer.ApiError("请先设置支付密码");
            }
            if (!user.get("paypwd").getAsString().equals(req.param("pay_password"))) {
                throw new ShopServer.ApiError("支付密码错误");
            }
            int points = goods.get("integral").getAsInt();
            if (user.get("pay_points").getAsInt() < points) {
                throw new ShopServer.ApiError("积分不足");
            }
            JsonObject stock = item == null ? goods : item;
            if (stock.get("store_count").getAsInt() < 1) {
                throw new ShopServer.ApiError("库存不足");
            }
            sell(goods, item, 1);
            user.addProperty("pay_points", String.valueOf(user.get("pay_points").getAsInt() - points));
            int orderId = 0;
            for (JsonObject o : s.rows("orders", o -> true)) {
                orderId = Math.max(orderId, o.get("order_id").getAsInt());
            }
            String sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", orderId + 1);
            s.log(uid(user), "points", "-" + points, "积分兑换", sn);
            s.table("orders").add(integralOrder(s, user, goods, item, address, orderId + 1, sn, req.param("user_note"),
                    CartApi.giveTime(s, req)));
            return new ShopServer.Ok("兑换成功", null);
        });
    }

    /** Sold pieces leave the stock of the goods (and of their spec) and count in the goods' sales. */
    static void sell(JsonObject goods, JsonObject item, int num) {
        if (item != null) {
            item.addProperty("store_count", item.get("store_count").getAsInt() - num);
        }
        goods.addProperty("store_count", goods.get("store_count").getAsInt() - num);
        goods.addProperty("sales_sum", goods.get("sales_sum").getAsInt() + num);
    }

    /** Goods detail: one answer that the screen splits into its rows. */
    private static Object detail(ShopServer s, ShopServer.Req req) {
        JsonObject goods = goods(s, req.param("gid"));
        String gid = goods.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("gid", gid);
        info.add("goods_name", goods.get("goods_name"));
        info.add("thumb", goods.get("thumb"));
        info.addProperty("video", goods.has("video") ? goods.get("video").getAsString() : "");
        info.addProperty("remark", goods.has("remark") ? goods.get("remark").getAsString() : "");
        // 积分商品的价格栏显示所需积分
        info.addProperty("price", isIntegral(goods) ? goods.get("integral").getAsString() : money(goods.get("price").getAsDouble()));
        info.addProperty("sales_sum", goods.get("sales_sum").getAsString());
        info.addProperty("store_count", goods.get("store_count").getAsString());
        info.addProperty("integral_type", isIntegral(goods) ? "2" : "1");
        info.addProperty("prom_type", promType(goods));
        info.add("prom", prom(s, goods, goods.get("price").getAsDouble()));
        info.add("ladder", goods.has("ladder") ? goods.get("ladder") : new JsonArray());
        info.addProperty("is_send", goods.has("is_send") ? goods.get("is_send").getAsString() : "0");
        info.addProperty("ratedesc", goods.has("ratedesc") ? goods.get("ratedesc").getAsString() : "");
        JsonObject data = new JsonObject();
        data.add("goodsinfo", info);
        data.add("goodsimage", goods.get("images"));
        List<JsonObject> comments = s.rows("comments", c -> c.get("goods_id").getAsString().equals(gid));
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("add_time").getAsLong()).reversed());
        data.addProperty("commentcount", String.valueOf(comments.size()));
        if (comments.isEmpty()) {
            data.add("comment", JsonNull.INSTANCE);
        } else {
            JsonObject c = comment(s, comments.get(0));
            c.addProperty("rank", comments.get(0).get("rank").getAsString());
            data.add("comment", c);
        }
        data.add("goods_attr", attrs(goods.getAsJsonArray("attrs")));
        data.add("sale_attr", attrs(s.table("sale_attrs")));
        JsonObject store = s.find("stores", "id", goods.get("store_id").getAsString());
        JsonObject card = new JsonObject();
        card.addProperty("sid", store.get("id").getAsString());
        card.add("type", store.get("store_type"));
        card.add("store_name", store.get("store_name"));
        card.add("store_img", store.get("store_logo"));
        card.add("address", store.get("addr"));
        card.addProperty("collectcount", String.valueOf(collectors(s, 2, store.get("id").getAsString())));
        data.add("store", card);
        data.addProperty("content", "data:text/html;charset=utf-8;base64,"
                + Base64.getEncoder().encodeToString(goods.get("content").getAsString().getBytes(StandardCharsets.UTF_8)));
        data.addProperty("is_collect", collected(s, req, 1, gid) ? 1 : 0);
        return data;
    }

    /** The points exchange order: paid at once with points, waiting to be shipped. */
    private static JsonObject integralOrder(ShopServer s, JsonObject user, JsonObject goods, JsonObject item,
                                            JsonObject address, int orderId, String sn, String note, String giveTime) {
        int recId = 0;
        for (JsonObject o : s.rows("orders", o -> true)) {
            for (JsonElement g : o.getAsJsonArray("goods")) {
                recId = Math.max(recId, g.getAsJsonObject().get("rec_id").getAsInt());
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("rec_id", recId + 1);
        line.addProperty("goods_id", goods.get("id").getAsInt());
        line.addProperty("item_id", item == null ? 0 : item.get("item_id").getAsInt());
        line.add("goods_name", goods.get("goods_name"));
        line.addProperty("spec_key_name", item == null ? "" : item.get("key_name").getAsString());
        line.add("thumb", goods.get("thumb"));
        line.addProperty("goods_price", "0.00");
        line.addProperty("goods_num", 1);
        line.addProperty("is_comment", 0);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("order_sn", sn);
        order.addProperty("master_order_sn", "M" + sn);
        order.addProperty("user_id", uid(user));
        order.addProperty("store_id", goods.get("store_id").getAsInt());
        order.addProperty("status", "paid");
        order.addProperty("prom_type", "0");
        order.addProperty("is_integral_order", "2");
        order.add("goods", lines);
        order.add("consignee", address.get("consignee"));
        order.add("mobile", address.get("mobile"));
        order.add("province", address.get("province"));
        order.add("city", address.get("city"));
        order.add("district", address.get("district"));
        order.addProperty("address", fullAddress(s, address));
        order.addProperty("shipping_code", "");
        order.addProperty("shipping_name", "");
        order.addProperty("shipping_price", "0.00");
        order.addProperty("goods_price", "0.00");
        order.addProperty("coupon_price", "0.00");
        order.addProperty("integral", goods.get("integral").getAsInt());
        order.addProperty("integral_money", "0.00");
        order.addProperty("total_amount", "0.00");
        order.addProperty("order_amount", "0.00");
        order.addProperty("user_note", note);
        order.add("invoice", JsonNull.INSTANCE);
        order.addProperty("give_time", giveTime);
        order.addProperty("add_time", now());
        order.addProperty("pay_time", now());
        order.addProperty("pay_code", "integral");
        order.add("deliveries", new JsonArray());
        return order;
    }

    static JsonObject goods(ShopServer s, String id) {
        JsonObject goods = s.find("goods", "id", id);
        if (goods == null) {
            throw new ShopServer.ApiError("商品不存在");
        }
        return goods;
    }

    private static JsonObject integralGoods(ShopServer s, String id) {
        JsonObject goods = goods(s, id);
        if (!isIntegral(goods)) {
            throw new ShopServer.ApiError("该商品不能用积分兑换");
        }
        return goods;
    }

    static boolean isIntegral(JsonObject goods) {
        return goods.get("integral").getAsInt() > 0;
    }

    static String promType(JsonObject goods) {
        return goods.has("prom_type") ? goods.get("prom_type").getAsString() : "0";
    }

    /** The promotion as the app reads it, priced for one spec; null when the goods has none. */
    private static JsonElement prom(ShopServer s, JsonObject goods, double price) {
        if (!goods.has("prom")) {
            return JsonNull.INSTANCE;
        }
        JsonObject prom = goods.getAsJsonObject("prom").deepCopy();
        int id = goods.get("id").getAsInt();
        if ("6".equals(promType(goods))) {
            // 各规格的拼团价随规格差价变动；已拼件数来自拼团订单
            double off = goods.get("price").getAsDouble() - prom.get("promprice").getAsDouble();
            prom.addProperty("promprice", money(price - off));
            int sold = 0;
            for (JsonObject o : s.rows("orders", o -> "6".equals(o.get("prom_type").getAsString()) && !"cancelled".equals(o.get("status").getAsString()))) {
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    if (g.getAsJsonObject().get("goods_id").getAsInt() == id) {
                        sold += g.getAsJsonObject().get("goods_num").getAsInt();
                    }
                }
            }
            prom.addProperty("buynum", String.valueOf(sold));
        } else if ("1".equals(promType(goods))) {
            prom.addProperty("buynum", String.valueOf(s.rows("bargains", b -> b.get("goods_id").getAsInt() == id
                    && !"0".equals(status(b)) && !"2".equals(status(b))).size()));
        }
        return prom;
    }

    private static int groupSize(JsonObject goods) {
        return goods.getAsJsonObject("prom").get("groupnum").getAsInt();
    }

    /** The spec_prices row whose key holds exactly these item ids (in any order); null for a goods without specs. */
    private static JsonObject specByKey(JsonObject goods, String specIds) {
        if (goods.getAsJsonArray("spec_prices").size() == 0) {
            return null;
        }
        Set<String> want = new HashSet<>(Arrays.asList(specIds.split("_")));
        for (JsonElement e : goods.getAsJsonArray("spec_prices")) {
            if (new HashSet<>(Arrays.asList(e.getAsJsonObject().get("key").getAsString().split("_"))).equals(want)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError("该规格不存在");
    }

    /** The spec_prices row of an item id; null for a goods without specs. */
    private static JsonObject item(JsonObject goods, String itemId) {
        if (goods.getAsJsonArray("spec_prices").size() == 0) {
            return null;
        }
        for (JsonElement e : goods.getAsJsonArray("spec_prices")) {
            if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError("请选择规格");
    }

    private static JsonObject bargain(ShopServer s, ShopServer.Req req) {
        String uid = uid(req.user());
        JsonObject bar = s.find("bargains", "id", req.param("id"));
        if (bar == null || !bar.get("user_id").getAsString().equals(uid)) {
            throw new ShopServer.ApiError("砍价不存在");
        }
        return bar;
    }

    /** A running bargain whose time is up counts as ended ("2"). */
    private static String status(JsonObject bar) {
        String status = bar.get("status").getAsString();
        return "0".equals(status) && bar.get("end_time").getAsLong() <= now() ? "2" : status;
    }

    /** One cut, never below the end price; reaching it completes the bargain. */
    static void cut(ShopServer s, JsonObject bar, String userId, double amount) {
        double current = bar.get("bar_price").getAsDouble();
        double end = bar.get("end_price").getAsDouble();
        double price = Math.min(Math.round(amount * 100) / 100.0, current - end);
        bar.addProperty("bar_price", money(current - price));
        if (current - price <= end) {
            bar.addProperty("status", "1");
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", s.nextId("bargain_log"));
        log.addProperty("bar_id", bar.get("id").getAsInt());
        log.addProperty("user_id", userId);
        log.addProperty("price", money(price));
        log.addProperty("add_time", now());
        s.table("bargain_log").add(log);
    }

    /** A review as the detail and the list show it: the reviewer, the date, the spec bought. */
    private static JsonObject comment(ShopServer s, JsonObject c) {
        JsonObject u = s.find("users", "id", c.get("user_id").getAsString());
        JsonObject row = new JsonObject();
        row.add("photo", u.get("photo"));
        row.add("nickname", u.get("nickname"));
        row.addProperty("addtime", date(c.get("add_time").getAsLong()));
        String spec = "";
        JsonObject order = s.find("orders", "order_sn", c.get("order_sn").getAsString());
        if (order != null) {
            for (JsonElement g : order.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("rec_id").getAsString().equals(c.get("rec_id").getAsString())) {
                    spec = g.getAsJsonObject().get("spec_key_name").getAsString();
                }
            }
        }
        row.addProperty("specname", spec);
        row.add("content", c.get("content"));
        row.add("img", c.get("img"));
        return row;
    }

    private static JsonArray attrs(JsonArray rows) {
        JsonArray list = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject attr = new JsonObject();
            attr.add("attr_name", e.getAsJsonObject().get("name"));
            attr.add("attr_value", e.getAsJsonObject().get("value"));
            list.add(attr);
        }
        return list;
    }

    private static int collectors(ShopServer s, int type, String id) {
        return s.rows("collections", r -> r.get("type").getAsInt() == type && r.get("target_id").getAsString().equals(id)).size();
    }

    /** Whether the caller (if logged in) has collected it; guests may look without a token. */
    private static boolean collected(ShopServer s, ShopServer.Req req, int type, String id) {
        JsonElement uid = s.db.getAsJsonObject("tokens").get(req.param("token"));
        return uid != null && s.rows("collections", r -> r.get("user_id").getAsString().equals(uid.getAsString())
                && r.get("type").getAsInt() == type && r.get("target_id").getAsString().equals(id)).size() > 0;
    }

    static String fullAddress(ShopServer s, JsonObject a) {
        List<String> parts = new ArrayList<>();
        for (String key : new String[]{"province", "city", "district"}) {
            JsonObject region = s.find("regions", "id", a.get(key).getAsString());
            if (region != null) {
                parts.add(region.get("name").getAsString());
            }
        }
        parts.add(a.get("address").getAsString());
        return String.join(" ", parts);
    }

    private static String uid(JsonObject user) {
        return user.get("id").getAsString();
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }


    private static String date(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(time * 1000));
    }
}
