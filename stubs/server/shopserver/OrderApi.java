// Stand-in shop server: the buyer's orders, logistics, comments and after-sale endpoints.
package shopserver;

import static shopserver.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

public class OrderApi {
    /** Order states in the app's numbering: orderstatus = index + 1 (the list's typeid 1-6). */
    static final List<String> STATES = Arrays.asList("unpaid", "paid", "shipped", "received", "finished", "cancelled");
    static final List<String> STATE_DESC = Arrays.asList("待付款", "待发货", "待收货", "待评价", "已完成", "已取消");
    static final List<String> RETURN_TYPES = Arrays.asList("退款", "退货退款", "换货");
    /** An order is to be paid within a day of being placed (seconds). */
    static final int WINDOW = 86400;

    static void register(ShopServer s) {
        // ---- orders ----
        s.on("Order/orderlist.html", req -> {
            String userId = req.user().get("id").getAsString();
            int typeid = req.intParam("typeid", 0);
            String key = req.param("search_key");
            List<JsonObject> list = s.rows("orders", o -> o.get("user_id").getAsString().equals(userId)
                    && !o.has("user_deleted")
                    && (typeid == 0 || STATES.indexOf(o.get("status").getAsString()) + 1 == typeid)
                    && (req.param("prom_type").isEmpty() || req.param("prom_type").equals(o.get("prom_type").getAsString()))
                    && (key.isEmpty() || o.get("order_sn").getAsString().contains(key) || goodsNameHas(o, key))
                    && o.get("consignee").getAsString().contains(req.param("consignee"))
                    && o.get("mobile").getAsString().contains(req.param("mobile"))
                    && inTime(s, o.get("add_time").getAsLong(), req));
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("add_time").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 15))) {
                JsonObject row = orderInfo(s, o);
                JsonArray goods = new JsonArray();
                int num = 0;
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    goods.add(goodsLine(o, g.getAsJsonObject()));
                    num += g.getAsJsonObject().get("goods_num").getAsInt();
                }
                row.add("goodslist", goods);
                row.addProperty("goods_num", String.valueOf(num));
                row.addProperty("paymoney", row.get("order_amount").getAsString());
                row.addProperty("time", row.get("autocanceltime").getAsString());
                row.addProperty("souce", "3");
                out.add(row);
            }
            return out;
        });
        s.on("Order/orderdetail.html", req -> {
            JsonObject o = ownOrder(s, req);
            JsonObject info = orderInfo(s, o);
            JsonArray goods = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject line = goodsLine(o, g);
                line.addProperty("rid", g.get("rec_id").getAsInt());
                JsonObject ret = activeReturn(s, o, g.get("rec_id").getAsString());
                String state = o.get("status").getAsString();
                if (ret != null) {
                    line.addProperty("status", 1);
                    line.addProperty("statusdesc", returnDesc(ret));
                } else if (Arrays.asList("paid", "shipped", "received", "finished").contains(state)) {
                    // 可申请售后;statusdesc 是货物状态,申请页把它当作 goods_status
                    line.addProperty("status", 0);
                    line.addProperty("statusdesc", state.equals("paid") ? "未发货" : state.equals("shipped") ? "已发货" : "已收货");
                } else {
                    line.addProperty("status", -1);
                    line.addProperty("statusdesc", "");
                }
                goods.add(line);
            }
            info.add("goodslist", goods);
            info.addProperty("shipping_price", o.get("shipping_price").getAsString());
            info.addProperty("invoice_price", invoiceMoney(o));
            info.addProperty("coupon_price", o.get("coupon_price").getAsString());
            info.addProperty("activity", "0.00");
            info.addProperty("integral_money", o.get("integral_money").getAsString());
            info.addProperty("pay_name", payName(s, o.get("pay_code").getAsString()));
            info.addProperty("gift_points", giftPoints(s, o));
            info.addProperty("addtime", date(o.get("add_time").getAsLong()));
            info.addProperty("paytime", date(o.get("pay_time").getAsLong()));
            JsonArray deliveries = o.getAsJsonArray("deliveries");
            info.addProperty("shippingtime", deliveries.size() == 0 ? "" : date(deliveries.get(0).getAsJsonObject().get("add_time").getAsLong()));
            info.addProperty("confirmtime", o.has("confirm_time") ? date(o.get("confirm_time").getAsLong()) : "");
            info.addProperty("user_note", o.get("user_note").getAsString());
            JsonObject address = new JsonObject();
            address.add("consignee", o.get("consignee"));
            address.add("mobile", o.get("mobile"));
            address.add("address", o.get("address"));
            JsonObject detail = new JsonObject();
            detail.add("address", address);
            detail.add("orderinfo", info);
            return detail;
        });
        s.on("Order/orderhandle.html", req -> {
            JsonObject o = ownOrder(s, req);
            String state = o.get("status").getAsString();
            switch (req.param("typeid")) {
                case "1":
                    if (!state.equals("unpaid")) {
                        throw new ShopServer.ApiError("该订单不能取消");
                    }
                    o.addProperty("status", "cancelled");
                    // 下单时扣的积分、用掉的优惠券退回
                    JsonObject user = s.find("users", "id", o.get("user_id").getAsString());
                    int points = o.get("integral").getAsInt();
                    if (points > 0) {
                        user.addProperty("pay_points", String.valueOf(user.get("pay_points").getAsInt() + points));
                        s.log(o.get("user_id").getAsString(), "points", "+" + points, "取消订单退还积分", o.get("order_sn").getAsString());
                    }
                    if (new BigDecimal(o.get("coupon_price").getAsString()).signum() > 0) {
                        for (JsonObject uc : s.rows("user_coupons", uc -> uc.get("user_id").getAsString().equals(o.get("user_id").getAsString())
                                && uc.get("status").getAsInt() == 1 && uc.get("use_time").getAsLong() == o.get("add_time").getAsLong())) {
                            uc.addProperty("status", 0);
                            uc.addProperty("use_time", 0);
                        }
                    }
                    return new ShopServer.Ok("订单已取消", null);
                case "2":
                    if (!state.equals("shipped")) {
                        throw new ShopServer.ApiError("该订单不能确认收货");
                    }
                    o.addProperty("status", "received");
                    o.addProperty("confirm_time", now());
                    return new ShopServer.Ok("已确认收货", null);
                case "3":
                    if (!state.equals("cancelled") && !state.equals("finished")) {
                        throw new ShopServer.ApiError("该订单不能删除");
                    }
                    // 买家删除只是不再列出,卖家仍能看到
                    o.addProperty("user_deleted", 1);
                    return new ShopServer.Ok("订单已删除", null);
                default:
                    throw new ShopServer.ApiError("未知操作");
            }
        });
        s.on("Cart/againorder.html", req -> {
            JsonObject o = ownOrder(s, req);
            String userId = o.get("user_id").getAsString();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject goods = s.find("goods", "id", g.get("goods_id").getAsString());
                if (goods == null) {
                    throw new ShopServer.ApiError(g.get("goods_name").getAsString() + " 已下架");
                }
                String itemId = g.get("item_id").getAsString();
                JsonObject line = null;
                for (JsonObject c : s.rows("cart", c -> c.get("user_id").getAsString().equals(userId)
                        && c.get("goods_id").getAsString().equals(g.get("goods_id").getAsString())
                        && c.get("item_id").getAsString().equals(itemId))) {
                    line = c;
                }
                int num = g.get("goods_num").getAsInt() + (line == null ? 0 : line.get("goods_num").getAsInt());
                if (num > stock(goods, itemId)) {
                    throw new ShopServer.ApiError(g.get("goods_name").getAsString() + " 库存不足");
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("id", s.nextId("cart"));
                    line.addProperty("user_id", userId);
                    line.addProperty("goods_id", g.get("goods_id").getAsInt());
                    line.addProperty("item_id", g.get("item_id").getAsInt());
                    s.table("cart").add(line);
                }
                line.addProperty("goods_num", num);
                line.addProperty("selected", 1);
            }
            return new ShopServer.Ok("已加入购物车", null);
        });
        s.on("Api/selecttime.html", req -> s.table("order_time_frames"));

        // ---- logistics ----
        s.on("Order/getshippinglist.html", req -> {
            JsonObject user = req.user();
            String ordersn = req.param("ordersn");
            // 不带订单号时列出全部包裹(首页"安吉物流")
            List<JsonObject> orders = ordersn.isEmpty()
                    ? s.rows("orders", o -> canSee(user, o, req.param("store_id")))
                    : Arrays.asList(seeOrder(s, req, user, ordersn));
            orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("add_time").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders) {
                JsonArray goods = o.getAsJsonArray("goods");
                JsonObject first = goods.get(0).getAsJsonObject();
                for (JsonElement e : o.getAsJsonArray("deliveries")) {
                    JsonObject d = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("id", d.get("id").getAsString());
                    row.addProperty("name", first.get("goods_name").getAsString() + (goods.size() > 1 ? " 等" + goods.size() + "件商品" : ""));
                    row.add("thumb", first.get("thumb"));
                    row.add("shipping_name", d.get("shipping_name"));
                    row.add("invoice_no", d.get("invoice_no"));
                    List<JsonObject> trace = orderTrace(s, o, d);
                    row.addProperty("statusdesc", trace.isEmpty() ? "待揽收" : trace.get(0).get("status").getAsString());
                    out.add(row);
                }
            }
            return out;
        });
        s.on("Order/getshipping.html", req -> {
            JsonObject user = req.user();
            String id = req.param("id");
            List<JsonObject> trace;
            if (req.param("typeid").equals("2")) {
                JsonObject r = s.find("returns", "id", id);
                if (r == null || !(r.get("user_id").getAsString().equals(user.get("id").getAsString()) || ownsStore(user, r))) {
                    throw new ShopServer.ApiError("售后单不存在");
                }
                trace = returnTrace(s, r);
                if (trace == null) {
                    throw new ShopServer.ApiError("暂无物流信息");
                }
            } else {
                JsonObject order = null;
                JsonObject delivery = null;
                for (JsonObject o : s.rows("orders", o -> (req.param("ordersn").isEmpty() || o.get("order_sn").getAsString().equals(req.param("ordersn")))
                        && canSee(user, o, req.param("store_id")))) {
                    for (JsonElement e : o.getAsJsonArray("deliveries")) {
                        if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                            order = o;
                            delivery = e.getAsJsonObject();
                        }
                    }
                }
                if (delivery == null) {
                    throw new ShopServer.ApiError("暂无物流信息");
                }
                trace = orderTrace(s, order, delivery);
            }
            JsonArray data = new JsonArray();
            for (JsonObject step : trace) {
                step.remove("status");
                data.add(step);
            }
            JsonObject shipping = new JsonObject();
            shipping.add("data", data);
            return shipping;
        });

        // ---- comments ----
        s.on("Order/commentdetail.html", req -> {
            JsonObject o = ownOrder(s, req);
            if (!o.get("status").getAsString().equals("received")) {
                throw new ShopServer.ApiError("该订单不能评价");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("is_comment").getAsInt() == 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("rid", g.get("rec_id").getAsString());
                    row.add("goods_name", g.get("goods_name"));
                    row.add("thumb", g.get("thumb"));
                    out.add(row);
                }
            }
            return out;
        });
        s.on("Order/addcomment.html", req -> {
            JsonObject o = ownOrder(s, req);
            if (!o.get("status").getAsString().equals("received")) {
                throw new ShopServer.ApiError("该订单不能评价");
            }
            List<JsonObject> lines = new ArrayList<>();
            for (String rid : req.param("rec_id").split(",")) {
                JsonObject g = goodsOf(o, rid);
                if (g == null || g.get("is_comment").getAsInt() == 1) {
                    throw new ShopServer.ApiError("没有待评价的商品");
                }
                int rank = req.intParam("ranknum" + rid, 0);
                if (rank < 1 || rank > 5) {
                    throw new ShopServer.ApiError("请为商品评分");
                }
                lines.add(g);
            }
            for (JsonObject g : lines) {
                String rid = g.get("rec_id").getAsString();
                JsonObject c = new JsonObject();
                c.addProperty("id", s.nextId("comments"));
                c.add("goods_id", g.get("goods_id"));
                c.add("order_sn", o.get("order_sn"));
                c.add("rec_id", g.get("rec_id"));
                c.add("user_id", o.get("user_id"));
                c.addProperty("rank", req.intParam("ranknum" + rid, 5));
                c.addProperty("content", req.param("content" + rid));
                JsonArray img = new JsonArray();
                req.keep("images" + rid + "[]").forEach(img::add);
                c.add("img", img);
                c.addProperty("reply", "");
                c.addProperty("add_time", now());
                s.table("comments").add(c);
                g.addProperty("is_comment", 1);
            }
            boolean all = true;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                all &= e.getAsJsonObject().get("is_comment").getAsInt() == 1;
            }
            if (all) {
                o.addProperty("status", "finished");
            }
            return new ShopServer.Ok("评价成功", null);
        });

        // ---- after-sale ----
        s.on("Order/returnapply.html", req -> {
            JsonObject[] og = returnable(s, req);
            JsonObject g = og[1];
            JsonObject out = new JsonObject();
            out.addProperty("rid", g.get("rec_id").getAsString());
            out.add("goods_name", g.get("goods_name"));
            out.add("specname", g.get("spec_key_name"));
            out.addProperty("order_amount", lineAmount(g, g.get("goods_num").getAsInt()));
            out.addProperty("goods_num", g.get("goods_num").getAsString());
            out.add("thumb", g.get("thumb"));
            return out;
        });
        s.on("api/getgoodstatus.html", req -> reasons(s, "goods_status", "good_status_desc"));
        s.on("api/getreturnmoneyreason.html", req -> reasons(s, "refund", "return_money_reason_desc"));
        s.on("api/getexchangegoodsreason.html", req -> reasons(s, "exchange", "exchange_goods_reason_desc"));
        s.on("Order/subreturnapply.html", req -> {
            JsonObject[] og = returnable(s, req);
            JsonObject o = og[0];
            JsonObject g = og[1];
            int type = req.intParam("type", 0);
            if (req.param("reason").isEmpty()) {
                throw new ShopServer.ApiError("请选择" + RETURN_TYPES.get(type).substring(0, 2) + "原因");
            }
            String goodsStatus = req.param("goods_status");
            if (goodsStatus.isEmpty()) {
                throw new ShopServer.ApiError("请选择货物状态");
            }
            int num = g.get("goods_num").getAsInt();
            if (type != 0) {
                num = req.param("num").matches("\\d+") ? Integer.parseInt(req.param("num")) : 0;
                if (num < 1 || num > g.get("goods_num").getAsInt()) {
                    throw new ShopServer.ApiError("请填写正确的数量(1-" + g.get("goods_num").getAsInt() + ")");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId("returns"));
            r.add("order_sn", o.get("order_sn"));
            r.add("rec_id", g.get("rec_id"));
            r.add("goods_id", g.get("goods_id"));
            r.add("user_id", o.get("user_id"));
            r.add("store_id", o.get("store_id"));
            r.addProperty("type", type);
            r.addProperty("reason", req.param("reason"));
            r.addProperty("describe", req.param("describe"));
            JsonArray images = new JsonArray();
            req.keep("images[]").forEach(images::add);
            r.add("images", images);
            r.addProperty("refund_money", type == 2 ? "0.00" : lineAmount(g, num));
            r.addProperty("status", 0);
            r.addProperty("shipping_code", "");
            r.addProperty("shipping_name", "");
            r.addProperty("invoice_no", "");
            r.addProperty("seller_note", "");
            r.addProperty("add_time", now());
            r.addProperty("goods_num", num);
            r.addProperty("goods_status", goodsStatus);
            s.table("returns").add(r);
            return new ShopServer.Ok("申请已提交,等待商家处理", null);
        });
        s.on("Order/refundlist.html", req -> {
            String userId = req.user().get("id").getAsString();
            int typeid = req.intParam("typeid", -1);
            String key = req.param("search_key");
            List<JsonObject> list = s.rows("returns", r -> r.get("user_id").getAsString().equals(userId)
                    && (typeid == -1 || r.get("type").getAsInt() == typeid)
                    && inTime(s, r.get("add_time").getAsLong(), req));
            list.removeIf(r -> {
                JsonObject g = goodsOf(s.find("orders", "order_sn", r.get("order_sn").getAsString()), r.get("rec_id").getAsString());
                JsonObject store = s.find("stores", "id", r.get("store_id").getAsString());
                return !(key.isEmpty() || r.get("order_sn").getAsString().contains(key) || g.get("goods_name").getAsString().contains(key))
                        || !store.get("store_name").getAsString().contains(req.param("seller_name"));
            });
            list.sort(Comparator.comparingLong((JsonObject r) -> r.get("add_time").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 15))) {
                JsonObject g = goodsOf(s.find("orders", "order_sn", r.get("order_sn").getAsString()), r.get("rec_id").getAsString());
                JsonObject store = s.find("stores", "id", r.get("store_id").getAsString());
                JsonObject row = returnFlags(r);
                row.addProperty("refundid", r.get("id").getAsInt());
                row.addProperty("type", r.get("type").getAsInt());
                row.add("goods_name", g.get("goods_name"));
                row.add("specname", g.get("spec_key_name"));
                row.add("goods_price", g.get("goods_price"));
                row.addProperty("goods_num", r.has("goods_num") ? r.get("goods_num").getAsInt() : g.get("goods_num").getAsInt());
                row.add("thumb", g.get("thumb"));
                row.add("store_name", store.get("store_name"));
                row.addProperty("store_type", "1".equals(store.get("store_type").getAsString()) ? 1 : 0);
                out.add(row);
            }
            return out;
        });
        s.on("Order/refunddetail.html", req -> {
            JsonObject r = ownReturn(s, req);
            JsonObject g = goodsOf(s.find("orders", "order_sn", r.get("order_sn").getAsString()), r.get("rec_id").getAsString());
            JsonObject row = returnFlags(r);
            row.add("goods_name", g.get("goods_name"));
            row.add("specname", g.get("spec_key_name"));
            row.add("thumb", g.get("thumb"));
            row.addProperty("receivedesc", r.has("goods_status") ? r.get("goods_status").getAsString() : "");
            row.add("reasondesc", r.get("reason"));
            row.add("refund_money", r.get("refund_money"));
            row.add("describe", r.get("describe"));
            row.add("refuse_reason", r.get("seller_note"));
            row.add("images", r.get("images"));
            row.add("invoice_no", r.get("invoice_no"));
            return row;
        });
        s.on("Order/refundcancel.html", req -> {
            JsonObject r = ownReturn(s, req);
            int status = r.get("status").getAsInt();
            if (status != 0 && !(status == 1 && r.get("type").getAsInt() != 0)) {
                throw new ShopServer.ApiError("当前状态不能取消申请");
            }
            r.addProperty("status", -1);
            return new ShopServer.Ok("已取消申请", null);
        });
        s.on("Order/deliverygoods.html", req -> {
            JsonObject user = req.user();
            JsonObject r = s.find("returns", "id", req.param("refundid"));
            JsonObject courier = s.find("couriers", "code", req.param("shipping_id"));
            if (r == null) {
                throw new ShopServer.ApiError("售后单不存在");
            }
            if (courier == null) {
                throw new ShopServer.ApiError("请选择物流公司");
            }
            if (req.param("invoice_code").isEmpty()) {
                throw new ShopServer.ApiError("请输入物流单号");
            }
            int status = r.get("status").getAsInt();
            if (r.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                // 买家寄回商品,或修改寄回的单号
                if (r.get("type").getAsInt() == 0 || (status != 1 && status != 3)) {
                    throw new ShopServer.ApiError("当前状态不能填写物流单号");
                }
                r.add("shipping_code", courier.get("code"));
                r.add("shipping_name", courier.get("name"));
                r.addProperty("invoice_no", req.param("invoice_code"));
                if (status == 1) {
                    r.addProperty("ship_time", now());
                }
                r.addProperty("status", 3);
            } else if (ownsStore(user, r)) {
                // 换货:商家收到退货后寄出新商品
                if (r.get("type").getAsInt() != 2 || status != 4 || r.has("buyer_received")) {
                    throw new ShopServer.ApiError("当前状态不能填写物流单号");
                }
                if (!r.has("seller_invoice_no")) {
                    r.addProperty("seller_ship_time", now());
                }
                r.add("seller_shipping_code", courier.get("code"));
                r.add("seller_shipping_name", courier.get("name"));
                r.addProperty("seller_invoice_no", req.param("invoice_code"));
            } else {
                throw new ShopServer.ApiError("售后单不存在");
            }
            return new ShopServer.Ok("提交成功", null);
        });
        s.on("Order/confirmreturn.html", req -> {
            JsonObject r = ownReturn(s, req);
            if (r.get("type").getAsInt() != 2 || r.get("status").getAsInt() != 4 || !r.has("seller_invoice_no") || r.has("buyer_received")) {
                throw new ShopServer.ApiError("当前状态不能确认收货");
            }
            r.addProperty("buyer_received", now());
            return new ShopServer.Ok("已确认收货", null);
        });
    }

    // ---- orders ----

    static JsonObject ownOrder(ShopServer s, ShopServer.Req req) {
        String userId = req.user().get("id").getAsString();
        JsonObject o = s.find("orders", "order_sn", req.param("ordersn"));
        if (o == null || !o.get("user_id").getAsString().equals(userId) || o.has("user_deleted")) {
            throw new ShopServer.ApiError("订单不存在");
        }
        return o;
    }

    /** The buyer's order, or one of the store's orders when the store owner asks with store_id. */
    static boolean canSee(JsonObject user, JsonObject o, String storeId) {
        if (storeId.isEmpty()) {
            return o.get("user_id").getAsString().equals(user.get("id").getAsString()) && !o.has("user_deleted");
        }
        return user.has("store_id") && user.get("store_id").getAsString().equals(storeId)
                && o.get("store_id").getAsString().equals(storeId);
    }

    /** One order: the buyer's, or its store owner's (a seller screen may name the order alone). */
    static JsonObject seeOrder(ShopServer s, ShopServer.Req req, JsonObject user, String ordersn) {
        JsonObject o = s.find("orders", "order_sn", ordersn);
        boolean owner = o != null && user.has("store_id") && user.get("store_id").getAsString().equals(o.get("store_id").getAsString());
        if (o == null || !owner && !canSee(user, o, req.param("store_id"))) {
            throw new ShopServer.ApiError("订单不存在");
        }
        return o;
    }

    /** What the order list and the detail share: status, buttons, store, amounts, group buy. */
    static JsonObject orderInfo(ShopServer s, JsonObject o) {
        String state = o.get("status").getAsString();
        boolean integral = !o.get("is_integral_order").getAsString().equals("0");
        boolean pintuan = o.get("prom_type").getAsString().equals("6");
        JsonObject store = s.find("stores", "id", o.get("store_id").getAsString());
        JsonObject info = new JsonObject();
        info.add("ordersn", o.get("order_sn"));
        info.addProperty("orderstatus", STATES.indexOf(state) + 1);
        info.addProperty("statusdesc", STATE_DESC.get(STATES.indexOf(state)));
        long payLeft = Math.max(0, o.get("add_time").getAsLong() + WINDOW - now());
        info.addProperty("autocanceltime", state.equals("unpaid") ? String.valueOf(payLeft) : "0");
        info.add("is_integral_order", o.get("is_integral_order"));
        info.add("prom_type", o.get("prom_type"));
        info.add("store_name", store.get("store_name"));
        info.addProperty("store_type", "1".equals(store.get("store_type").getAsString()) ? 1 : 0);
        // 积分订单的金额按积分显示
        info.addProperty("total_amount", integral ? o.get("integral").getAsString() : o.get("total_amount").getAsString());
        info.addProperty("order_amount", integral ? o.get("integral").getAsString() : o.get("order_amount").getAsString());
        // 拼团:买家所在的团(GoodsApi 的 "pintuan"),成团人数为商品的 prom.groupnum
        JsonArray members = new JsonArray();
        members.add(o.get("user_id"));
        long left = 0;
        int flashNum = 0;
        String group = null;
        if (pintuan) {
            String goodsId = o.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_id").getAsString();
            for (JsonObject t : s.rows("pintuan", t -> t.get("goods_id").getAsString().equals(goodsId) && t.getAsJsonArray("members").contains(o.get("user_id")))) {
                members = t.getAsJsonArray("members");
                left = Math.max(0, t.get("end_time").getAsLong() - now());
                group = t.get("id").getAsString();
            }
            JsonObject goods = s.find("goods", "id", goodsId);
            flashNum = goods != null && goods.has("prom") && goods.getAsJsonObject("prom").has("groupnum")
                    ? goods.getAsJsonObject("prom").get("groupnum").getAsInt() : members.size();
        }
        int diff = Math.max(0, flashNum - members.size());
        JsonArray ulist = new JsonArray();
        for (JsonElement m : members) {
            ulist.add(s.find("users", "id", m.getAsString()).get("photo"));
        }
        // 邀请海报的二维码是这个团的拼团页
        info.addProperty("qr_code", group == null ? ""
                : s.qr("pintuan_" + o.get("order_sn").getAsString(), ShopServer.BASE + "Mobile/User/flashsaleinfo/id/" + group + ".html"));
        info.addProperty("diff", diff);
        info.addProperty("flash_num", flashNum);
        info.addProperty("flash_end_time", (int) left);
        info.add("ulist", ulist);
        info.addProperty("pay_btn", state.equals("unpaid") ? 1 : 0);
        info.addProperty("cancel_btn", state.equals("unpaid") ? 1 : 0);
        info.addProperty("receive_btn", state.equals("shipped") ? 1 : 0);
        info.addProperty("comment_btn", state.equals("received") ? 1 : 0);
        info.addProperty("shipping_btn", o.getAsJsonArray("deliveries").size() > 0 ? 1 : 0);
        info.addProperty("again_btn", !integral && Arrays.asList("received", "finished", "cancelled").contains(state) ? 1 : 0);
        info.addProperty("del_btn", state.equals("finished") || state.equals("cancelled") ? 1 : 0);
        info.addProperty("invite_btn", pintuan && state.equals("paid") && diff > 0 && left > 0 ? 1 : 0);
        return info;
    }

    static String invoiceMoney(JsonObject o) {
        return o.get("invoice").isJsonObject() ? o.getAsJsonObject("invoice").get("invoice_money").getAsString() : "0.00";
    }

    /** The points an order gives: each of its goods' give_integral per piece; none for points or cancelled orders. */
    static String giftPoints(ShopServer s, JsonObject o) {
        int points = 0;
        if (o.get("is_integral_order").getAsString().equals("0") && !o.get("status").getAsString().equals("cancelled")) {
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject goods = s.find("goods", "id", e.getAsJsonObject().get("goods_id").getAsString());
                if (goods != null && goods.has("give_integral")) {
                    points += goods.get("give_integral").getAsInt() * e.getAsJsonObject().get("goods_num").getAsInt();
                }
            }
        }
        return String.valueOf(points);
    }

    static JsonObject goodsLine(JsonObject o, JsonObject g) {
        JsonObject line = new JsonObject();
        line.add("goods_name", g.get("goods_name"));
        line.add("specname", g.get("spec_key_name"));
        // 积分订单(只兑换一件商品)按积分显示
        line.add("price", o.get("is_integral_order").getAsString().equals("0") ? g.get("goods_price") : o.get("integral"));
        line.addProperty("goods_num", g.get("goods_num").getAsString());
        line.add("thumb", g.get("thumb"));
        return line;
    }

    static JsonObject goodsOf(JsonObject o, String recId) {
        for (JsonElement e : o.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("rec_id").getAsString().equals(recId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean goodsNameHas(JsonObject o, String key) {
        for (JsonElement e : o.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_name").getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    static int stock(JsonObject goods, String itemId) {
        for (JsonElement e : goods.getAsJsonArray("spec_prices")) {
            if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                return e.getAsJsonObject().get("store_count").getAsInt();
            }
        }
        return goods.get("store_count").getAsInt();
    }

    static String payName(ShopServer s, String code) {
        JsonObject way = s.find("pay_ways", "code", code);
        return way != null ? way.get("name").getAsString() : code.equals("balance") ? "余额支付"
                : code.equals("integral") ? "积分抵扣" : code.isEmpty() ? "未支付" : code;
    }

    /** Search filters by date (start_time / end_time "yyyy-MM-dd") and by time frame (order_time_frames id). */
    static boolean inTime(ShopServer s, long time, ShopServer.Req req) {
        try {
            if (!req.param("start_time").isEmpty() && time < day().parse(req.param("start_time")).getTime() / 1000) {
                return false;
            }
            if (!req.param("end_time").isEmpty() && time >= day().parse(req.param("end_time")).getTime() / 1000 + 86400) {
                return false;
            }
        } catch (ParseException e) {
            throw new ShopServer.ApiError("日期格式错误");
        }
        JsonObject frame = req.param("time_frame").isEmpty() ? null : s.find("order_time_frames", "id", req.param("time_frame"));
        return frame == null || time >= now() - frame.get("days").getAsLong() * 86400;
    }

    static SimpleDateFormat day() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f;
    }

    static String date(long time) {
        if (time == 0) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(time * 1000);
    }


    // ---- logistics ----

    /** A parcel's trace, newest first, from its courier, waybill and times; steps still ahead are left out. */
    static List<JsonObject> trace(long sent, String courier, String waybill, String from, String to, String receiver, long signed) {
        List<JsonObject> steps = new ArrayList<>();
        step(steps, sent, "已揽收", "【" + from + "】" + courier + " 已揽收,运单号:" + waybill);
        step(steps, sent + 4 * 3600, "运输中", "快件已从【" + from + "】发出,运输中");
        step(steps, sent + 20 * 3600, "派送中", "快件已到达【" + to + "】,派送员正在为您派件");
        if (signed > 0) {
            step(steps, Math.max(signed, sent + 20 * 3600 + 1), "已签收", "已签收,签收人:" + receiver + "。感谢使用" + courier);
        }
        steps.removeIf(st -> st.get("time").getAsLong() > now());
        for (JsonObject st : steps) {
            st.remove("time");
        }
        java.util.Collections.reverse(steps);
        return steps;
    }

    static void step(List<JsonObject> steps, long time, String status, String context) {
        JsonObject st = new JsonObject();
        st.addProperty("context", context);
        st.addProperty("ftime", date(time));
        st.addProperty("status", status);
        st.addProperty("time", time);
        steps.add(st);
    }

    static List<JsonObject> orderTrace(ShopServer s, JsonObject o, JsonObject d) {
        JsonObject store = s.find("stores", "id", o.get("store_id").getAsString());
        String state = o.get("status").getAsString();
        long sent = d.get("add_time").getAsLong();
        long signed = state.equals("received") || state.equals("finished")
                ? (o.has("confirm_time") ? o.get("confirm_time").getAsLong() : sent + 30 * 3600) : 0;
        return trace(sent, d.get("shipping_name").getAsString(), d.get("invoice_no").getAsString(),
                store.get("addr").getAsString(), o.get("address").getAsString(), o.get("consignee").getAsString(), signed);
    }

    /** The latest parcel of an after-sale: the seller's new goods of an exchange, else the buyer's return; null if none. */
    static List<JsonObject> returnTrace(ShopServer s, JsonObject r) {
        JsonObject o = s.find("orders", "order_sn", r.get("order_sn").getAsString());
        JsonObject store = s.find("stores", "id", r.get("store_id").getAsString());
        if (r.has("seller_invoice_no")) {
            long sent = r.get("seller_ship_time").getAsLong();
            return trace(sent, r.get("seller_shipping_name").getAsString(), r.get("seller_invoice_no").getAsString(),
                    store.get("addr").getAsString(), o.get("address").getAsString(), o.get("consignee").getAsString(),
                    r.has("buyer_received") ? r.get("buyer_received").getAsLong() : 0);
        }
        if (r.get("invoice_no").getAsString().isEmpty()) {
            return null;
        }
        long sent = r.has("ship_time") ? r.get("ship_time").getAsLong() : r.get("add_time").getAsLong();
        return trace(sent, r.get("shipping_name").getAsString(), r.get("invoice_no").getAsString(),
                o.get("address").getAsString(), store.get("addr").getAsString(), store.get("store_name").getAsString(),
                r.get("status").getAsInt() == 4 ? sent + 30 * 3600 : 0);
    }

    // ---- after-sale ----

    static boolean ownsStore(JsonObject user, JsonObject row) {
        return user.has("store_id") && user.get("store_id").getAsString().equals(row.get("store_id").getAsString());
    }

    static JsonObject ownReturn(ShopServer s, ShopServer.Req req) {
        String userId = req.user().get("id").getAsString();
        JsonObject r = s.find("returns", "id", req.param("refundid"));
        if (r == null || !r.get("user_id").getAsString().equals(userId)) {
            throw new ShopServer.ApiError("售后单不存在");
        }
        return r;
    }

    static JsonObject activeReturn(ShopServer s, JsonObject o, String recId) {
        for (JsonObject r : s.rows("returns", r -> r.get("order_sn").getAsString().equals(o.get("order_sn").getAsString())
                && r.get("rec_id").getAsString().equals(recId) && r.get("status").getAsInt() != -1)) {
            return r;
        }
        return null;
    }

    /** The order and goods line (by "rid") that the buyer may still ask an after-sale for. */
    static JsonObject[] returnable(ShopServer s, ShopServer.Req req) {
        String userId = req.user().get("id").getAsString();
        for (JsonObject o : s.rows("orders", o -> o.get("user_id").getAsString().equals(userId))) {
            JsonObject g = goodsOf(o, req.param("rid"));
            if (g != null) {
                if (!Arrays.asList("paid", "shipped", "received", "finished").contains(o.get("status").getAsString())
                        || !o.get("is_integral_order").getAsString().equals("0")) {
                    throw new ShopServer.ApiError("该商品不能申请售后");
                }
                if (activeReturn(s, o, g.get("rec_id").getAsString()) != null) {
                    throw new ShopServer.ApiError("该商品已申请售后");
                }
                return new JsonObject[]{o, g};
            }
        }
        throw new ShopServer.ApiError("商品不存在");
    }

    static String lineAmount(JsonObject g, int num) {
        return new BigDecimal(g.get("goods_price").getAsString()).multiply(BigDecimal.valueOf(num)).setScale(2).toPlainString();
    }

    static JsonArray reasons(ShopServer s, String kind, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject r : s.rows("after_sale_reasons", r -> r.get("kind").getAsString().equals(kind))) {
            JsonObject row = new JsonObject();
            row.add("id", r.get("id"));
            row.add(key, r.get("desc"));
            out.add(row);
        }
        return out;
    }

    /** The state of an after-sale row as the buyer reads it. */
    static String returnDesc(JsonObject r) {
        int type = r.get("type").getAsInt();
        switch (r.get("status").getAsInt()) {
            case -1:
                return "已取消";
            case 0:
                return "待商家处理";
            case 1:
                return type == 0 ? "退款成功" : "商家已同意,请寄回商品";
            case 2:
                return "商家已拒绝";
            case 3:
                return "已寄回,等待商家收货";
            default:
                if (type != 2) {
                    return "退款成功";
                }
                return r.has("buyer_received") ? "换货完成" : r.has("seller_invoice_no") ? "商家已发出新商品" : "商家已收货,等待发出新商品";
        }
    }

    /** The buyer's buttons and texts of an after-sale row. */
    static JsonObject returnFlags(JsonObject r) {
        int type = r.get("type").getAsInt();
        int status = r.get("status").getAsInt();
        boolean sellerSent = r.has("seller_invoice_no");
        JsonObject row = new JsonObject();
        String desc = returnDesc(r);
        row.addProperty("statusdesc", desc);
        row.addProperty("returndesc", RETURN_TYPES.get(type) + " " + desc);
        row.addProperty("cancel_btn", status == 0 || (status == 1 && type != 0) ? 1 : 0);
        row.addProperty("upload_btn", status == 1 && type != 0 ? 1 : 0);
        row.addProperty("update_btn", status == 3 ? 1 : 0);
        row.addProperty("receive_btn", type == 2 && status == 4 && sellerSent && !r.has("buyer_received") ? 1 : 0);
        row.addProperty("shipping_btn", status == 3 || (status == 4 && (type != 0 && !r.get("invoice_no").getAsString().isEmpty() || sellerSent)) ? 1 : 0);
        return row;
    }
}
