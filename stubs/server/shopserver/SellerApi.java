// Stand-in shop server: the seller's side endpoints (store orders and shipments, after-sale handling,
// reviews, sales analysis and rank), for the user who owns an approved store.
package shopserver;

import static shopserver.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class SellerApi {
    /** Orders that count as sales: paid and not cancelled. */
    static final List<String> SOLD = Arrays.asList("paid", "shipped", "received", "finished");
    static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject o) -> o.get("add_time").getAsLong()).reversed();

    static void register(ShopServer s) {
        // ---- orders ----
        // order_status:"0" 待付款,"1" 待发货,"3" 待确认(已发货),"4" 已完成;空 = 全部
        s.on("Order/storeorderlist.html", req -> {
            String store = storeId(req);
            String status = req.param("order_status");
            String key = req.param("search_key");
            List<JsonObject> list = s.rows("orders", o -> o.get("store_id").getAsString().equals(store)
                    && (status.isEmpty() || String.valueOf(statusCode(o)).equals(status))
                    && (key.isEmpty() || o.get("order_sn").getAsString().contains(key) || OrderApi.goodsNameHas(o, key))
                    && o.get("consignee").getAsString().contains(req.param("consignee"))
                    && o.get("mobile").getAsString().contains(req.param("mobile"))
                    && OrderApi.inTime(s, o.get("add_time").getAsLong(), req));
            list.sort(NEWEST);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 15))) {
                JsonObject row = new JsonObject();
                row.add("order_sn", o.get("order_sn"));
                row.addProperty("store_id", o.get("store_id").getAsInt());
                row.addProperty("order_status_desc", statusDesc(o));
                row.add("total_amount", o.get("total_amount"));
                int num = 0;
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    num += g.getAsJsonObject().get("goods_num").getAsInt();
                }
                row.addProperty("goods_num", String.valueOf(num));
                row.addProperty("send_btn", o.get("status").getAsString().equals("paid") ? 1 : 0);
                row.addProperty("comment_btn", commented(o) ? 1 : 0);
                row.addProperty("shipping_btn", o.getAsJsonArray("deliveries").size() > 0 ? 1 : 0);
                row.add("order_goods", orderGoods(o));
                out.add(row);
            }
            return out;
        });
        s.on("Order/storeorderdetailed.html", req -> {
            JsonObject o = storeOrder(s, req, req.param("ordersn"));
            String state = o.get("status").getAsString();
            JsonObject d = new JsonObject();
            d.add("order_sn", o.get("order_sn"));
            d.addProperty("order_status", statusCode(o));
            d.addProperty("order_status_desc", statusDesc(o));
            for (String k : new String[]{"consignee", "mobile", "address", "total_amount", "shipping_price", "coupon_price",
                    "integral_money", "order_amount", "user_note"}) {
                d.add(k, o.get(k));
            }
            d.addProperty("invoice_money", OrderApi.invoiceMoney(o));
            d.addProperty("user_money", "0.00");
            d.addProperty("gift_points", OrderApi.giftPoints(s, o));
            d.addProperty("add_time", OrderApi.date(o.get("add_time").getAsLong()));
            d.addProperty("pay_time", OrderApi.date(o.get("pay_time").getAsLong()));
            JsonArray deliveries = o.getAsJsonArray("deliveries");
            d.addProperty("shipping_time", deliveries.size() == 0 ? "" : OrderApi.date(deliveries.get(0).getAsJsonObject().get("add_time").getAsLong()));
            d.addProperty("confirm_time", o.has("confirm_time") ? OrderApi.date(o.get("confirm_time").getAsLong()) : "");
            // 待发货可发货,已发货可再加一个包裹
            d.addProperty("add_shipping_btn", state.equals("paid") || state.equals("shipped") ? 1 : 0);
            d.addProperty("shipping_btn", deliveries.size() > 0 ? 1 : 0);
            d.addProperty("comment_btn", commented(o) ? 1 : 0);
            d.add("order_goods", orderGoods(o));
            return d;
        });
        // delivery_type 1:发货(加一个包裹,待发货的订单变为已发货);2:修改 delivery_id 的包裹,不带 id 时修改订单的物流(第一个包裹)
        s.on("Order/storeshippingedit.html", req -> {
            JsonObject o = storeOrder(s, req, req.param("order_sn"));
            JsonObject courier = s.find("couriers", "code", req.param("shipping_code"));
            if (courier == null) {
                throw new ShopServer.ApiError("请选择物流公司");
            }
            if (req.param("shipping_number").isEmpty()) {
                throw new ShopServer.ApiError("请输入物流单号");
            }
            String state = o.get("status").getAsString();
            JsonArray deliveries = o.getAsJsonArray("deliveries");
            JsonObject d = null;
            boolean send = req.param("delivery_type").equals("1");
            if (send) {
                if (!state.equals("paid") && !state.equals("shipped")) {
                    throw new ShopServer.ApiError("该订单不能发货");
                }
                int id = 0;
                for (JsonObject other : s.rows("orders", x -> true)) {
                    for (JsonElement e : other.getAsJsonArray("deliveries")) {
                        id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                    }
                }
                d = new JsonObject();
                d.addProperty("id", id + 1);
                d.addProperty("add_time", now());
                deliveries.add(d);
                o.addProperty("status", "shipped");
            } else if (req.param("delivery_id").isEmpty()) {
                if (deliveries.size() == 0) {
                    throw new ShopServer.ApiError("该订单还没有发货");
                }
                d = deliveries.get(0).getAsJsonObject();
                o.add("shipping_code", courier.get("code"));
                o.add("shipping_name", courier.get("name"));
            } else {
                for (JsonElement e : deliveries) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(req.param("delivery_id"))) {
                        d = e.getAsJsonObject();
                    }
                }
                if (d == null) {
                    throw new ShopServer.ApiError("物流记录不存在");
                }
            }
            d.add("shipping_code", courier.get("code"));
            d.add("shipping_name", courier.get("name"));
            d.addProperty("invoice_no", req.param("shipping_number"));
            return new ShopServer.Ok(send ? "发货成功" : "修改成功", deliveries);
        });

        // ---- after-sale ----
        s.on("Order/storereturngoods.html", req -> {
            String store = storeId(req);
            int typeid = req.intParam("typeid", -1);
            String key = req.param("search_key");
            String storeName = s.find("stores", "id", store).get("store_name").getAsString();
            List<JsonObject> list = s.rows("returns", r -> r.get("store_id").getAsString().equals(store)
                    && (typeid == -1 || r.get("type").getAsInt() == typeid)
                    && (key.isEmpty() || r.get("order_sn").getAsString().contains(key) || goods(s, r).get("goods_name").getAsString().contains(key))
                    && storeName.contains(req.param("seller_name"))
                    && OrderApi.inTime(s, r.get("add_time").getAsLong(), req));
            list.sort(NEWEST);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 15))) {
                out.add(returnRow(s, r));
            }
            return out;
        });
        s.on("Order/returngoodsdetails.html", req -> returnDetail(s, storeReturn(s, req)));
        // typeid 1 同意,2 拒绝(带理由),3 确认收到退货;仅退款在同意时、退货退款在收到退货时把钱退回买家余额
        s.on("Order/returngoodsaction.html", req -> {
            JsonObject r = storeReturn(s, req);
            int type = r.get("type").getAsInt();
            int status = r.get("status").getAsInt();
            String message;
            switch (req.param("typeid")) {
                case "1":
                    if (status != 0) {
                        throw new ShopServer.ApiError("该申请已处理");
                    }
                    r.addProperty("status", 1);
                    if (type == 0) {
                        refund(s, r);
                    }
                    message = type == 0 ? "已同意,退款已退回买家余额" : "已同意该申请";
                    break;
                case "2":
                    if (status != 0) {
                        throw new ShopServer.ApiError("该申请已处理");
                    }
                    if (req.param("reason").isEmpty()) {
                        throw new ShopServer.ApiError("请输入拒绝理由");
                    }
                    r.addProperty("status", 2);
                    r.addProperty("seller_note", req.param("reason"));
                    message = "已拒绝该申请";
                    break;
                case "3":
                    if (status != 3) {
                        throw new ShopServer.ApiError("买家还没有寄回商品");
                    }
                    r.addProperty("status", 4);
                    if (type == 1) {
                        refund(s, r);
                    }
                    message = "已确认收到退货";
                    break;
                default:
                    throw new ShopServer.ApiError("未知操作");
            }
            return new ShopServer.Ok(message, returnDetail(s, r));
        });

        // ---- reviews of the store's goods ----
        s.on("Store/storeevaluatelist.html", req -> {
            String store = storeId(req);
            String sn = req.param("order_sn");
            List<JsonObject> list = s.rows("comments", c -> ofStore(s, c, store)
                    && (sn.isEmpty() || sn.equals(c.get("order_sn").getAsString())));
            list.sort(NEWEST);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 15))) {
                JsonObject user = s.find("users", "id", c.get("user_id").getAsString());
                JsonObject order = s.find("orders", "order_sn", c.get("order_sn").getAsString());
                JsonObject line = order == null ? null : OrderApi.goodsOf(order, c.get("rec_id").getAsString());
                String reply = c.get("reply").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("comment_id", c.get("id").getAsString());
                row.add("order_sn", c.get("order_sn"));
                row.add("head_pic", user.get("photo"));
                row.add("username", user.get("nickname"));
                row.addProperty("goods_rank", c.get("rank").getAsInt());
                row.addProperty("add_time", OrderApi.date(c.get("add_time").getAsLong()));
                row.addProperty("specname", line == null ? "" : line.get("spec_key_name").getAsString());
                row.add("content", c.get("content"));
                JsonArray replies = new JsonArray();
                if (!reply.isEmpty()) {
                    JsonObject r = new JsonObject();
                    r.addProperty("addtime", c.has("reply_time") ? OrderApi.date(c.get("reply_time").getAsLong()) : "");
                    r.addProperty("content", reply);
                    replies.add(r);
                }
                row.add("reply", replies);
                row.add("thumb", c.get("img"));
                row.addProperty("select_order_btn", order == null ? 0 : 1);
                row.addProperty("reply_btn", reply.isEmpty() ? 1 : 0);
                row.addProperty("delete_btn", 1);
                out.add(row);
            }
            return out;
        });
        s.on("Store/evaluatereply.html", req -> {
            JsonObject c = storeComment(s, req, req.param("comment_id"));
            if (!c.get("reply").getAsString().isEmpty()) {
                throw new ShopServer.ApiError("该评价已回复");
            }
            if (req.param("content").isEmpty()) {
                throw new ShopServer.ApiError("请输入回复内容");
            }
            c.addProperty("reply", req.param("content"));
            c.addProperty("reply_time", now());
            return "回复成功";
        });
        // comment_id 可以是逗号分开的多个 id
        s.on("Store/storeevaluatedelete.html", req -> {
            List<JsonObject> gone = new ArrayList<>();
            for (String id : req.param("comment_id").split(",")) {
                gone.add(storeComment(s, req, id));
            }
            for (JsonObject c : gone) {
                s.table("comments").remove(c);
            }
            return "删除成功";
        });

        // ---- sales analysis and rank: the store's paid orders, by add_time ----
        s.on("Api/getprovincelist.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.rows("regions", r -> r.get("level").getAsInt() == 1)) {
                JsonObject row = new JsonObject();
                row.add("id", r.get("id"));
                row.add("name", r.get("name"));
                out.add(row);
            }
            return out;
        });
        // year/month/day 选定一天、一月或一年;都没有(week=1)时为近7天
        s.on("Store/storesellerdata.html", req -> {
            BigDecimal total = BigDecimal.ZERO;
            List<JsonObject> sold = sold(s, req);
            for (JsonObject o : sold) {
                total = total.add(new BigDecimal(o.get("total_amount").getAsString()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("year_month", req.param("year").isEmpty() ? "近7天" : format(
                    req.param("month").isEmpty() ? "yyyy" : req.param("day").isEmpty() ? "yyyy-MM" : "yyyy-MM-dd", period(req)[0]));
            data.addProperty("order_count", String.valueOf(sold.size()));
            data.addProperty("order_total_money", total.setScale(2).toPlainString());
            return data;
        });
        // 按天分组(只选了年时按月),新的在前
        s.on("Store/storesellerdatadetailed.html", req -> {
            String pattern = req.param("month").isEmpty() && !req.param("year").isEmpty() ? "yyyy-MM" : "yyyy-MM-dd";
            Map<String, BigDecimal[]> groups = new LinkedHashMap<>();
            for (JsonObject o : sold(s, req)) {
                BigDecimal[] g = groups.computeIfAbsent(format(pattern, o.get("add_time").getAsLong()),
                        k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                g[0] = g[0].add(new BigDecimal(o.get("total_amount").getAsString()));
                g[1] = g[1].add(BigDecimal.ONE);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, BigDecimal[]> e : groups.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("pay_date", e.getKey());
                row.addProperty("total_amount", e.getValue()[0].setScale(2).toPlainString());
                row.addProperty("count", e.getValue()[1].toPlainString());
                list.add(row);
            }
            return ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 10));
        });
        // 一个分组(day = 分组的 pay_date)里的订单
        s.on("Store/storesellerdataorder.html", req -> {
            String store = storeId(req);
            String day = req.param("day");
            List<JsonObject> list = s.rows("orders", o -> sale(o, store, req.param("province"))
                    && format("yyyy-MM-dd", o.get("add_time").getAsLong()).startsWith(day));
            list.sort(NEWEST);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list) {
                JsonObject row = new JsonObject();
                row.add("order_sn", o.get("order_sn"));
                row.add("total_amount", o.get("total_amount"));
                out.add(row);
            }
            return out;
        });
        // 本店商品的销量排行(截至现在),按收货省份
        s.on("Store/sellerranking.html", req -> {
            String store = storeId(req);
            Map<String, Integer> sales = new LinkedHashMap<>();
            for (JsonObject o : s.rows("orders", o -> sale(o, store, req.param("province")))) {
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    sales.merge(g.get("goods_id").getAsString(), g.get("goods_num").getAsInt(), Integer::sum);
                }
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(sales.entrySet());
            ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : ShopServer.page(ranked, req.intParam("p", 1), req.intParam("psize", 10))) {
                JsonObject goods = s.find("goods", "id", e.getKey());
                JsonObject row = new JsonObject();
                row.add("goods_name", goods.get("goods_name"));
                row.add("thumb", goods.get("thumb"));
                row.addProperty("price", goods.get("price").getAsString());
                row.addProperty("goods_num_desc", "销量:" + e.getValue() + "件");
                out.add(row);
            }
            return out;
        });
    }

    /** The store of the logged-in user; only an approved shop owner may use the seller's side. */
    static String storeId(ShopServer.Req req) {
        JsonObject user = req.user();
        if (!user.has("supplier_status") || !user.get("supplier_status").getAsString().equals("1") || !user.has("store_id")) {
            throw new ShopServer.ApiError("您还不是入驻商家");
        }
        return user.get("store_id").getAsString();
    }

    static JsonObject storeOrder(ShopServer s, ShopServer.Req req, String orderSn) {
        String store = storeId(req);
        JsonObject o = s.find("orders", "order_sn", orderSn);
        if (o == null || !o.get("store_id").getAsString().equals(store)) {
            throw new ShopServer.ApiError("订单不存在");
        }
        return o;
    }

    /** The seller's numbering of order states (the app's order_status filter). */
    static int statusCode(JsonObject o) {
        switch (o.get("status").getAsString()) {
            case "unpaid":
                return 0;
            case "paid":
                return 1;
            case "shipped":
                return 3;
            case "received":
            case "finished":
                return 4;
            default:
                return 5;
        }
    }

    static String statusDesc(JsonObject o) {
        switch (o.get("status").getAsString()) {
            case "unpaid":
                return "待付款";
            case "paid":
                return "待发货";
            case "shipped":
                return "待确认收货";
            case "received":
                return "已收货";
            case "finished":
                return "已完成";
            default:
                return "已取消";
        }
    }

    static boolean commented(JsonObject o) {
        for (JsonElement g : o.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("is_comment").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    static JsonArray orderGoods(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("goods_id", g.get("goods_id").getAsInt());
            line.add("goods_name", g.get("goods_name"));
            line.add("spec_key_name", g.get("spec_key_name"));
            line.add("goods_price", g.get("goods_price"));
            line.addProperty("goods_num", g.get("goods_num").getAsString());
            line.add("thumb_img", g.get("thumb"));
            out.add(line);
        }
        return out;
    }

    // ---- after-sale ----

    static JsonObject storeReturn(ShopServer s, ShopServer.Req req) {
        String store = storeId(req);
        JsonObject r = s.find("returns", "id", req.param("refundid"));
        if (r == null || !r.get("store_id").getAsString().equals(store)) {
            throw new ShopServer.ApiError("售后单不存在");
        }
        return r;
    }

    /** The order's goods line that an after-sale is about. */
    static JsonObject goods(ShopServer s, JsonObject r) {
        return OrderApi.goodsOf(s.find("orders", "order_sn", r.get("order_sn").getAsString()), r.get("rec_id").getAsString());
    }

    static String returnStatus(JsonObject r) {
        int type = r.get("type").getAsInt();
        switch (r.get("status").getAsInt()) {
            case -1:
                return "买家已取消";
            case 0:
                return "待处理";
            case 1:
                return type == 0 ? "已退款" : "已同意,待买家寄回";
            case 2:
                return "已拒绝";
            case 3:
                return "买家已寄回,待收货";
            default:
                if (type != 2) {
                    return "已退款";
                }
                return r.has("buyer_received") ? "换货完成" : r.has("seller_invoice_no") ? "新商品已发出" : "已收到退货,待发出新商品";
        }
    }

    /** A row of the seller's after-sale list: goods, type and the seller's buttons. */
    static JsonObject returnRow(ShopServer s, JsonObject r) {
        JsonObject g = goods(s, r);
        int type = r.get("type").getAsInt();
        int status = r.get("status").getAsInt();
        // 换货:收到退货后商家寄出新商品(上传),买家收到前可修改单号
        boolean exchangeOpen = type == 2 && status == 4 && !r.has("buyer_received");
        JsonObject row = new JsonObject();
        row.addProperty("id", r.get("id").getAsInt());
        row.add("order_sn", r.get("order_sn"));
        row.addProperty("typename", OrderApi.RETURN_TYPES.get(type));
        row.add("goods_name", g.get("goods_name"));
        row.add("spec_key_name", g.get("spec_key_name"));
        row.add("goods_price", g.get("goods_price"));
        row.addProperty("goods_num", r.has("goods_num") ? r.get("goods_num").getAsInt() : g.get("goods_num").getAsInt());
        row.add("thumb", g.get("thumb"));
        row.addProperty("agree_btn", status == 0 ? 1 : 0);
        row.addProperty("refuse_btn", status == 0 ? 1 : 0);
        row.addProperty("receive_btn", status == 3 ? 1 : 0);
        row.addProperty("shipping_btn", status >= 3 && (!r.get("invoice_no").getAsString().isEmpty() || r.has("seller_invoice_no")) ? 1 : 0);
        row.addProperty("upload_btn", exchangeOpen && !r.has("seller_invoice_no") ? 1 : 0);
        row.addProperty("update_btn", exchangeOpen && r.has("seller_invoice_no") ? 1 : 0);
        return row;
    }

    static JsonObject returnDetail(ShopServer s, JsonObject r) {
        JsonObject row = returnRow(s, r);
        row.addProperty("return_sn", String.format("TH%08d", r.get("id").getAsInt()));
        row.addProperty("status", r.get("status").getAsInt());
        row.addProperty("statusdesc", returnStatus(r));
        row.addProperty("returndesc", row.get("typename").getAsString());
        row.addProperty("receivedesc", r.has("goods_status") ? r.get("goods_status").getAsString() : "");
        row.add("reason", r.get("reason"));
        row.add("refund_money", r.get("refund_money"));
        row.add("describe", r.get("describe"));
        row.addProperty("store_id", r.get("store_id").getAsString());
        row.addProperty("goods_id", r.get("goods_id").getAsInt());
        row.addProperty("invoice_no", r.has("seller_invoice_no") ? r.get("seller_invoice_no").getAsString() : r.get("invoice_no").getAsString());
        return row;
    }

    /** Pays the after-sale's money back to the buyer's balance, with its account log row. */
    static void refund(ShopServer s, JsonObject r) {
        JsonObject buyer = s.find("users", "id", r.get("user_id").getAsString());
        BigDecimal money = new BigDecimal(r.get("refund_money").getAsString());
        buyer.addProperty("user_money", new BigDecimal(buyer.get("user_money").getAsString()).add(money).setScale(2).toPlainString());
        s.log(r.get("user_id").getAsString(), "money", "+" + money.setScale(2).toPlainString(), "售后退款",
                r.get("order_sn").getAsString());
    }

    // ---- reviews ----

    static boolean ofStore(ShopServer s, JsonObject c, String store) {
        JsonObject goods = s.find("goods", "id", c.get("goods_id").getAsString());
        return goods != null && goods.get("store_id").getAsString().equals(store);
    }

    static JsonObject storeComment(ShopServer s, ShopServer.Req req, String id) {
        JsonObject c = s.find("comments", "id", id);
        if (c == null || !ofStore(s, c, storeId(req))) {
            throw new ShopServer.ApiError("评价不存在");
        }
        return c;
    }

    // ---- sales ----

    static boolean sale(JsonObject o, String store, String province) {
        return o.get("store_id").getAsString().equals(store) && SOLD.contains(o.get("status").getAsString())
                && (province.isEmpty() || province.equals("0") || province.equals(o.get("province").getAsString()));
    }

    /** The store's sales in the asked province and period, newest first. */
    static List<JsonObject> sold(ShopServer s, ShopServer.Req req) {
        String store = storeId(req);
        long[] period = period(req);
        List<JsonObject> list = s.rows("orders", o -> sale(o, store, req.param("province"))
                && o.get("add_time").getAsLong() >= period[0] && o.get("add_time").getAsLong() < period[1]);
        list.sort(NEWEST);
        return list;
    }

    /** {from, to} (unix seconds) of the asked day, month or year, or of the last 7 days. */
    static long[] period(ShopServer.Req req) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        c.clear();
        String year = req.param("year"), month = req.param("month"), day = req.param("day");
        if (year.isEmpty()) {
            Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            c.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            c.add(Calendar.DAY_OF_MONTH, 1);
            long to = c.getTimeInMillis() / 1000;
            c.add(Calendar.DAY_OF_MONTH, -7);
            return new long[]{c.getTimeInMillis() / 1000, to};
        }
        int field = month.isEmpty() ? Calendar.YEAR : day.isEmpty() ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        c.set(Integer.parseInt(year), month.isEmpty() ? 0 : Integer.parseInt(month) - 1, day.isEmpty() ? 1 : Integer.parseInt(day));
        long from = c.getTimeInMillis() / 1000;
        c.add(field, 1);
        return new long[]{from, c.getTimeInMillis() / 1000};
    }

    static String format(String pattern, long time) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(time * 1000);
    }
}
