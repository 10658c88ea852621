// Stand-in shop server: the cart, checkout (write order, place order, invoice, shipping, send time),
// payment, trade password and address / region endpoints.
package shopserver;

import static shopserver.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the cart, checkout, payment, password and address endpoints by registering handlers on
 * the ShopServer, each of which reads and changes JSON rows in the server's tables. Cart handlers
 * turn every cart row into an Item, which is the goods plus its matching spec price, and answer
 * with totals(). Checkout handlers build a Bill from items() and bill(); its amounts are kept in
 * cents and become yuan strings only in the response. submitcart stores the request per user so
 * that selectaddressmoney can rebuild the same bill. placeorder writes one order per store and
 * spreads the coupon and points over those orders, and Payment/getCode settles unpaid orders from
 * the balance or returns a payment bean.
 */
public class CartApi {
    /** 1 point pays 10 cents (10 points = 1 yuan). */
    static final int CENTS_PER_POINT = 10;

    /** One line of a checkout: a cart row, or the goods bought at once. */
    static class Item {
        JsonObject goods;
        JsonObject spec;
        int num;
        JsonObject cartRow;
        JsonObject bargain;
        Long promPrice;

        long price() {
            return promPrice != null ? promPrice : cents(spec != null ? spec.get("price") : goods.get("price"));
        }

        int stock() {
            return (spec != null ? spec : goods).get("store_count").getAsInt();
        }

        String storeId() {
            return goods.get("store_id").getAsString();
        }
    }

    /** The amounts of a checkout (in cents), per store in the order of its lines. */
    static class Bill {
        final Map<String, List<Item>> stores = new LinkedHashMap<>();
        final Map<String, Long> goodsFee = new HashMap<>();
        final Map<String, Long> invoiceMoney = new HashMap<>();
        long goods, shipping, invoice, couponMoney, pointsMoney;
        JsonObject userCoupon, invoiceType;
        String couponStore = "";
        int points;
        boolean usePoints;

        long total() {
            return goods + shipping * stores.size() + invoice;
        }

        long toPay() {
            return total() - couponMoney - (usePoints ? pointsMoney : 0);
        }
    }

    static void register(ShopServer s) {
        // the goods of each user's last order page: selectaddressmoney is sent with the address only
        Map<String, ShopServer.Req> checkouts = new HashMap<>();

        // ---- cart ----
        s.on("Cart/cartlist.html", req -> {
            String uid = id(req.user());
            JsonObject data = totals(s, uid);
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonObject row : cart(s, uid)) {
                Item i = item(s, row);
                JsonObject store = stores.computeIfAbsent(i.storeId(), k -> {
                    JsonObject st = s.find("stores", "id", k);
                    JsonObject o = new JsonObject();
                    o.addProperty("store_id", st.get("id").getAsInt());
                    o.add("store_name", st.get("store_name"));
                    o.addProperty("store_type", "1".equals(st.get("store_type").getAsString()) ? 1 : 0);
                    o.addProperty("selected", 1);
                    o.add("cartList", new JsonArray());
                    return o;
                });
                JsonObject line = new JsonObject();
                line.add("id", row.get("id"));
                line.add("goods_id", i.goods.get("id"));
                line.add("goods_name", i.goods.get("goods_name"));
                line.addProperty("spec_key_name", i.spec == null ? "" : i.spec.get("key_name").getAsString());
                line.add("thumb", i.goods.get("thumb"));
                line.addProperty("member_goods_price", yuan(i.price()));
                line.addProperty("goods_num", i.num);
                line.addProperty("cartlimit", i.stock());
                line.addProperty("selected", row.get("selected").getAsInt());
                if (row.get("selected").getAsInt() != 1) {
                    store.addProperty("selected", 0);
                }
                store.getAsJsonArray("cartList").add(line);
            }
            JsonArray list = new JsonArray();
            stores.values().forEach(list::add);
            data.add("store_goods", list);
            return data;
        });
        s.on("Cart/cartselected.html", req -> {
            String uid = id(req.user());
            JsonObject row = null;
            for (String id : req.param("cart_ids").split(",")) {
                row = cartRow(s, uid, id);
                row.addProperty("selected", 1 - row.get("selected").getAsInt());
            }
            String store = item(s, row).storeId();
            boolean all = true;
            for (JsonObject r : cart(s, uid)) {
                all &= !item(s, r).storeId().equals(store) || r.get("selected").getAsInt() == 1;
            }
            JsonObject data = totals(s, uid);
            data.addProperty("store_selected", all ? "1" : "0");
            return data;
        });
        s.on("Cart/cartallselected.html", req -> {
            String uid = id(req.user());
            String sid = req.param("sid");
            for (JsonObject row : cart(s, uid)) {
                if ("0".equals(sid) || item(s, row).storeId().equals(sid)) {
                    row.addProperty("selected", "1".equals(req.param("is_selected")) ? 1 : 0);
                }
            }
            return totals(s, uid);
        });
        s.on("Cart/changenum.html", req -> {
            String uid = id(req.user());
            JsonObject row = cartRow(s, uid, req.param("id"));
            Item i = item(s, row);
            int num = req.intParam("goods_num", 1);
            if (num < 1) {
                throw new ShopServer.ApiError("购买数量至少为1");
            }
            if (num > i.stock()) {
                throw new ShopServer.ApiError("库存不足");
            }
            row.addProperty("goods_num", num);
            JsonObject data = totals(s, uid);
            data.addProperty("member_goods_price", yuan(i.price()));
            return data;
        });
        s.on("Cart/delete.html", req -> {
            String uid = id(req.user());
            for (JsonObject row : cartRows(s, uid, req.param("cart_ids[]"))) {
                s.table("cart").remove(row);
            }
            return new ShopServer.Ok("删除成功", null);
        });
        s.on("Cart/movefavorites.html", req -> {
            String uid = id(req.user());
            for (JsonObject row : cartRows(s, uid, req.param("cart_ids[]"))) {
                String goodsId = row.get("goods_id").getAsString();
                if (s.rows("collections", c -> c.get("user_id").getAsString().equals(uid) && c.get("type").getAsInt() == 1
                        && c.get("target_id").getAsString().equals(goodsId)).isEmpty()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", s.nextId("collections"));
                    c.addProperty("user_id", uid);
                    c.addProperty("type", 1);
                    c.addProperty("target_id", Integer.parseInt(goodsId));
                    c.addProperty("add_time", now());
                    s.table("collections").add(c);
                }
                s.table("cart").remove(row);
            }
            return new ShopServer.Ok("已移入收藏夹", null);
        });

        // ---- write and place an order ----
        s.on("Cart/submitcart.html", req -> {
            JsonObject user = req.user();
            Bill b = bill(s, user, req);
            checkouts.put(id(user), req);
            JsonObject data = new JsonObject();
            data.addProperty("total_fee", yuan(b.total()));
            int count = 0;
            JsonArray stores = new JsonArray();
            for (Map.Entry<String, List<Item>> e : b.stores.entrySet()) {
                JsonArray goods = new JsonArray();
                for (Item i : e.getValue()) {
                    JsonObject g = new JsonObject();
                    g.add("thumb", i.goods.get("thumb"));
                    g.add("goods_name", i.goods.get("goods_name"));
                    g.addProperty("spec_key_name", i.spec == null ? "" : i.spec.get("key_name").getAsString());
                    g.addProperty("goods_price", yuan(i.price()));
                    g.addProperty("goods_num", String.valueOf(i.num));
                    goods.add(g);
                    count += i.num;
                }
                JsonObject cartList = new JsonObject();
                cartList.addProperty("goods_fee", yuan(b.goodsFee.get(e.getKey())));
                cartList.add("goods", goods);
                JsonObject store = new JsonObject();
                store.addProperty("store_id", e.getKey());
                store.add("store_name", s.find("stores", "id", e.getKey()).get("store_name"));
                store.addProperty("remark", "");
                store.add("shipping_name", JsonNull.INSTANCE);
                store.addProperty("shippingprice", yuan(b.shipping));
                store.add("cartList", cartList);
                stores.add(store);
            }
            data.addProperty("cartGoodsTotalNum", String.valueOf(count));
            data.addProperty("pay_points", String.valueOf(b.points));
            data.addProperty("pay_points_money", yuan(b.pointsMoney));
            data.addProperty("flash_num", "0");
            if ("pintuan".equals(req.param("action"))) {
                // 拼团：开团人和自己的头像，自己开团时还空一个位置
                JsonObject opener = s.find("users", "id", req.param("uid"));
                JsonArray heads = new JsonArray();
                if (opener != null) {
                    heads.add(opener.get("photo"));
                }
                heads.add(user.get("photo"));
                data.add("user_tximg", heads);
                data.addProperty("flash_num", opener == null ? "1" : "0");
            }
            JsonObject def = null;
            for (JsonObject a : s.rows("addresses", a -> a.get("user_id").getAsString().equals(id(user)))) {
                if (a.get("is_default").getAsInt() == 1) {
                    def = new JsonObject();
                    def.add("address_id", a.get("id"));
                    def.add("consignee", a.get("consignee"));
                    def.add("mobile", a.get("mobile"));
                    def.addProperty("address", fullAddress(s, a));
                }
            }
            data.add("default_address", def == null ? JsonNull.INSTANCE : def);
            data.add("store", stores);
            JsonArray coupons = new JsonArray();
            for (JsonObject uc : s.rows("user_coupons", uc -> fits(s, b, uc, user))) {
                JsonObject c = s.find("coupons", "id", uc.get("coupon_id").getAsString());
                JsonObject mc = new JsonObject();
                mc.addProperty("id", uc.get("id").getAsString());
                mc.add("title", c.get("name"));
                mc.add("money", c.get("money"));
                mc.addProperty("need", "满" + c.get("condition").getAsString() + "元可用");
                mc.addProperty("usetype", "0".equals(c.get("store_id").getAsString()) ? "全场通用"
                        : s.find("stores", "id", c.get("store_id").getAsString()).get("store_name").getAsString() + "可用");
                coupons.add(mc);
            }
            data.add("userCartCouponList", coupons);
            return data;
        });
        s.on("Cart/selectaddressmoney.html", req -> {
            JsonObject user = req.user();
            address(s, user, req.param("address_id"));
            if (!checkouts.containsKey(id(user))) {
                throw new ShopServer.ApiError("请先确认订单");
            }
            Bill b = bill(s, user, checkouts.get(id(user)));
            JsonArray list = new JsonArray();
            for (String store : b.stores.keySet()) {
                JsonObject m = new JsonObject();
                m.addProperty("store_id", store);
                m.addProperty("shipping_price", yuan(b.shipping));
                m.addProperty("store_money", yuan(b.goodsFee.get(store)));
                list.add(m);
            }
            return list;
        });
        s.on("Cart/AsyncUpdateCart.html", req -> {
            Bill b = bill(s, req.user(), req);
            JsonObject data = new JsonObject();
            data.addProperty("money", yuan(b.toPay()));
            data.addProperty("pay_points", String.valueOf(b.points));
            data.addProperty("pay_points_money", yuan(b.pointsMoney));
            data.addProperty("invoice_money", yuan(b.invoice));
            data.addProperty("mj_money", 0);
            return data;
        });
        s.on("Cart/placeorder.html", req -> {
            JsonObject user = req.user();
            String uid = id(user);
            JsonObject address = address(s, user, req.param("address_id"));
            Bill b = bill(s, user, req);
            // 应付为 0（积分全额抵扣）时带支付密码，下单即付清
            boolean paid = !req.param("payPwd").isEmpty() && b.toPay() == 0;
            if (paid && !req.param("payPwd").equals(user.get("paypwd").getAsString())) {
                throw new ShopServer.ApiError("支付密码错误");
            }
            Map<String, String> notes = perStore(req.param("user_note"), "user_note");
            Map<String, String> couriers = perStore(req.param("shipping_name"), "shippingName");
            String giveTime = giveTime(s, req);
            long now = now();
            String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
            int orderId = 0;
            int recId = 0;
            for (JsonObject o : s.rows("orders", o -> true)) {
                orderId = Math.max(orderId, o.get("order_id").getAsInt());
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    recId = Math.max(recId, g.getAsJsonObject().get("rec_id").getAsInt());
                }
            }
            String master = "M" + date + String.format("%04d", orderId + 1);
            long pointsMoneyLeft = b.usePoints ? b.pointsMoney : 0;
            int pointsLeft = b.usePoints ? b.points : 0;
            int pointsUsed = 0;
            long pay = 0;
            for (Map.Entry<String, List<Item>> e : b.stores.entrySet()) {
                String store = e.getKey();
                JsonObject o = new JsonObject();
                o.addProperty("order_id", ++orderId);
                o.addProperty("order_sn", date + String.format("%04d", orderId));
                o.addProperty("master_order_sn", master);
                o.addProperty("user_id", uid);
                o.addProperty("store_id", Integer.parseInt(store));
                o.addProperty("status", paid ? "paid" : "unpaid");
                o.addProperty("prom_type", "pintuan".equals(req.param("action")) ? "6" : "0");
                o.addProperty("is_integral_order", "0");
                JsonArray goods = new JsonArray();
                for (Item i : e.getValue()) {
                    JsonObject g = new JsonObject();
                    g.addProperty("rec_id", ++recId);
                    g.addProperty("goods_id", i.goods.get("id").getAsInt());
                    g.addProperty("item_id", i.spec == null ? 0 : i.spec.get("item_id").getAsInt());
                    g.add("goods_name", i.goods.get("goods_name"));
                    g.addProperty("spec_key_name", i.spec == null ? "" : i.spec.get("key_name").getAsString());
                    g.add("thumb", i.goods.get("thumb"));
                    g.addProperty("goods_price", yuan(i.price()));
                    g.addProperty("goods_num", i.num);
                    g.addProperty("is_comment", 0);
                    goods.add(g);
                    if (paid) {
                        GoodsApi.sell(i.goods, i.spec, i.num);
                    }
                    if (i.cartRow != null) {
                        s.table("cart").remove(i.cartRow);
                    }
                    if (i.bargain != null) {
                        i.bargain.addProperty("status", "3");
                    }
                    if ("pintuan".equals(req.param("action"))) {
                        joinGroup(s, uid, i.goods, req.param("uid"));
                    }
                }
                o.add("goods", goods);
                for (String k : new String[]{"consignee", "mobile", "province", "city", "district"}) {
                    o.add(k, address.get(k));
                }
                o.addProperty("address", fullAddress(s, address));
                JsonObject courier = s.find("couriers", "name", couriers.getOrDefault(store, ""));
                if (courier == null) {
                    courier = cheapestCourier(s);
                }
                o.add("shipping_code", courier.get("code"));
                o.add("shipping_name", courier.get("name"));
                o.addProperty("shipping_price", yuan(b.shipping));
                long goodsFee = b.goodsFee.get(store);
                long invoice = b.invoiceMoney.getOrDefault(store, 0L);
                long total = goodsFee + b.shipping + invoice;
                long coupon = store.equals(b.couponStore) ? b.couponMoney : 0;
                long integralMoney = Math.min(pointsMoneyLeft, total - coupon);
                int integral = (int) Math.min(pointsLeft, (integralMoney + CENTS_PER_POINT - 1) / CENTS_PER_POINT);
                pointsMoneyLeft -= integralMoney;
                pointsLeft -= integral;
                pointsUsed += integral;
                o.addProperty("goods_price", yuan(goodsFee));
                o.addProperty("coupon_price", yuan(coupon));
                o.addProperty("integral", integral);
                o.addProperty("integral_money", yuan(integralMoney));
                o.addProperty("total_amount", yuan(total));
                o.addProperty("order_amount", yuan(total - coupon - integralMoney));
                pay += total - coupon - integralMoney;
                o.addProperty("user_note", notes.getOrDefault(store, ""));
                if (b.invoiceType == null) {
                    o.add("invoice", JsonNull.INSTANCE);
                } else {
                    JsonObject inv = new JsonObject();
                    for (String k : new String[]{"invoice_title_type", "invoice_type", "invoice_title", "taxpayer", "company_address",
                            "company_tel", "company_open_bank", "company_bank_num", "invoice_content"}) {
                        inv.addProperty(k, req.param(k));
                    }
                    inv.add("invoice_rate", b.invoiceType.get("invoice_rate"));
                    inv.addProperty("invoice_money", yuan(invoice));
                    o.add("invoice", inv);
                }
                o.addProperty("give_time", giveTime);
                o.addProperty("add_time", now);
                o.addProperty("pay_time", paid ? now : 0);
                o.addProperty("pay_code", paid ? "integral" : "");
                o.add("deliveries", new JsonArray());
                s.table("orders").add(o);
            }
            if (b.userCoupon != null) {
                b.userCoupon.addProperty("status", 1);
                b.userCoupon.addProperty("use_time", now);
            }
            if (pointsUsed > 0) {
                user.addProperty("pay_points", String.valueOf(user.get("pay_points").getAsInt() - pointsUsed));
                s.log(uid, "points", "-" + pointsUsed, "积分抵扣", master);
            }
            JsonObject data = new JsonObject();
            data.addProperty("ordersn", master);
            data.addProperty("money", yuan(pay));
            data.addProperty("time", String.valueOf(OrderApi.WINDOW));
            data.addProperty("source", "1");
            return data;
        });
        s.on("Api/getshippinglist.html", req -> s.table("couriers"));
        s.on("Api/timeset.html", req -> s.table("send_times"));
        s.on("Api/invoice.html", req -> s.db.get("invoice_types"));

        // ---- pay ----
        s.on("Cart/pay_way.html", req -> s.table("pay_ways"));
        s.on("Payment/getCode.html", req -> {
            JsonObject user = req.user();
            String sn = req.param("ordersn");
            String key = "1".equals(req.param("is_master_order")) ? "master_order_sn" : "order_sn";
            List<JsonObject> orders = s.rows("orders", o -> o.get("user_id").getAsString().equals(id(user))
                    && o.get(key).getAsString().equals(sn) && "unpaid".equals(o.get("status").getAsString()));
            if (orders.isEmpty()) {
                throw new ShopServer.ApiError("订单不存在或无需支付");
            }
            long amount = 0;
            for (JsonObject o : orders) {
                amount += cents(o.get("order_amount"));
            }
            switch (req.param("pay_code")) {
                case "usermoney":
                    if (user.get("paypwd").getAsString().isEmpty()) {
                        throw new ShopServer.ApiError("请先设置支付密码");
                    }
                    if (!user.get("paypwd").getAsString().equals(req.param("pay_password"))) {
                        throw new ShopServer.ApiError("支付密码错误");
                    }
                    long balance = cents(user.get("user_money"));
                    if (balance < amount) {
                        throw new ShopServer.ApiError("余额不足");
                    }
                    List<Item> sold = new ArrayList<>();
                    for (JsonObject o : orders) {
                        for (JsonElement e : o.getAsJsonArray("goods")) {
                            JsonObject g = e.getAsJsonObject();
                            Item i = item(s, g.get("goods_id").getAsString(), g.get("item_id").getAsString(), g.get("goods_num").getAsInt());
                            if (i.num > i.stock()) {
                                throw new ShopServer.ApiError(i.goods.get("goods_name").getAsString() + " 库存不足");
                            }
                            sold.add(i);
                        }
                    }
                    sold.forEach(i -> GoodsApi.sell(i.goods, i.spec, i.num));
                    user.addProperty("user_money", yuan(balance - amount));
                    s.log(id(user), "money", "-" + yuan(amount), "订单支付", sn);
                    for (JsonObject o : orders) {
                        o.addProperty("status", "paid");
                        o.addProperty("pay_time", now());
                        o.addProperty("pay_code", "balance");
                    }
                    return new ShopServer.Ok("支付完成", null);
                case "alipayapp":
                case "appwxpay":
                    return payBean(req.param("pay_code"), sn, yuan(amount));
                default:
                    throw new ShopServer.ApiError("请选择支付方式");
            }
        });

        // ---- trade password (scene 7) and login password (scene 4) ----
        s.on("User/edit_pass.html", req -> {
            JsonObject user = req.user();
            String scene = req.param("scene");
            if ("7".equals(scene)) {
                if (!req.param("password").matches("\\d{6}")) {
                    throw new ShopServer.ApiError("支付密码为6位数字");
                }
                if (!req.param("password").equals(req.param("repassword"))) {
                    throw new ShopServer.ApiError("两次输入的密码不一致");
                }
            } else if ("4".equals(scene)) {
                AccountApi.checkPasswords(req);
            } else {
                throw new ShopServer.ApiError("参数错误");
            }
            AccountApi.checkCode(s, user.get("mobile").getAsString(), req.param("code"));
            user.addProperty("7".equals(scene) ? "paypwd" : "password", req.param("password"));
            return new ShopServer.Ok("修改成功", null);
        });

        // ---- addresses and regions ----
        s.on("User/address_list.html", req -> {
            String uid = id(req.user());
            List<JsonObject> rows = s.rows("addresses", a -> a.get("user_id").getAsString().equals(uid));
            rows.sort((a, b) -> b.get("is_default").getAsInt() - a.get("is_default").getAsInt());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : ShopServer.page(rows, req.intParam("p", 1), 20)) {
                JsonObject o = new JsonObject();
                o.add("address_id", a.get("id"));
                o.add("consignee", a.get("consignee"));
                o.add("mobile", a.get("mobile"));
                o.addProperty("address", fullAddress(s, a));
                o.add("is_default", a.get("is_default"));
                list.add(o);
            }
            return list;
        });
        s.on("User/address_info.html", req -> {
            JsonObject a = address(s, req.user(), req.param("address_id"));
            JsonObject o = new JsonObject();
            o.add("address_id", a.get("id"));
            o.add("consignee", a.get("consignee"));
            o.add("mobile", a.get("mobile"));
            o.addProperty("province", regionName(s, a.get("province")));
            o.addProperty("city", regionName(s, a.get("city")));
            o.addProperty("district", regionName(s, a.get("district")));
            o.add("address", a.get("address"));
            o.add("is_default", a.get("is_default"));
            return o;
        });
        s.on("User/address_handle.html", req -> {
            JsonObject user = req.user();
            String uid = id(user);
            String act = req.param("act");
            JsonObject a = "create".equals(act) ? new JsonObject() : address(s, user, req.param("address_id"));
            if ("del".equals(act)) {
                s.table("addresses").remove(a);
                List<JsonObject> rest = s.rows("addresses", r -> r.get("user_id").getAsString().equals(uid));
                if (a.get("is_default").getAsInt() == 1 && !rest.isEmpty()) {
                    rest.get(0).addProperty("is_default", 1);
                }
                return new ShopServer.Ok("删除成功", null);
            }
            if (req.param("consignee").isEmpty()) {
                throw new ShopServer.ApiError("请输入收货人");
            }
            if (!req.param("mobile").matches("1\\d{10}")) {
                throw new ShopServer.ApiError("手机号格式错误");
            }
            JsonObject province = region(s, req.param("province"), "0");
            JsonObject city = province == null ? null : region(s, req.param("city"), id(province));
            JsonObject district = city == null ? null : region(s, req.param("district"), id(city));
            if (district == null) {
                throw new ShopServer.ApiError("请选择所在地区");
            }
            if (req.param("address").isEmpty()) {
                throw new ShopServer.ApiError("请输入详细地址");
            }
            List<JsonObject> mine = s.rows("addresses", r -> r.get("user_id").getAsString().equals(uid) && r != a);
            if ("create".equals(act)) {
                a.addProperty("id", s.nextId("addresses"));
                a.addProperty("user_id", uid);
                s.table("addresses").add(a);
            }
            a.addProperty("consignee", req.param("consignee"));
            a.addProperty("mobile", req.param("mobile"));
            a.add("province", province.get("id"));
            a.add("city", city.get("id"));
            a.add("district", district.get("id"));
            a.addProperty("address", req.param("address"));
            // 第一个地址总是默认地址
            boolean def = "1".equals(req.param("is_default")) || mine.isEmpty();
            if (def) {
                mine.forEach(r -> r.addProperty("is_default", 0));
            }
            a.addProperty("is_default", def ? 1 : 0);
            return new ShopServer.Ok("保存成功", null);
        });
        s.on("User/auto_get_address.html", req -> {
            req.user();
            String text = req.param("addr");
            Matcher m = Pattern.compile("1\\d{10}").matcher(text);
            String mobile = m.find() ? m.group() : "";
            String consignee = "";
            String address = "";
            JsonObject[] found = new JsonObject[3];
            for (String part : (mobile.isEmpty() ? text : text.replace(mobile, " ")).trim().split("[\\s,，]+")) {
                int[] at = {0};
                JsonObject province = found[0] == null ? startRegion(s, part, "0", at) : null;
                if (province == null) {
                    if (consignee.isEmpty()) {
                        consignee = part;
                    }
                    continue;
                }
                found[0] = province;
                List<JsonObject> cities = s.rows("regions", r -> r.get("parent_id").getAsString().equals(id(province)));
                found[1] = startRegion(s, part, id(province), at);
                if (found[1] == null && cities.size() == 1) {
                    found[1] = cities.get(0); // 直辖市：省、市同名，只写一次
                }
                found[2] = found[1] == null ? null : startRegion(s, part, id(found[1]), at);
                address = part.substring(at[0]);
            }
            JsonObject o = new JsonObject();
            o.addProperty("consignee", consignee);
            o.addProperty("mobile", mobile);
            o.addProperty("province", found[0] == null ? "" : found[0].get("name").getAsString());
            o.addProperty("city", found[1] == null ? "" : found[1].get("name").getAsString());
            o.addProperty("district", found[2] == null ? "" : found[2].get("name").getAsString());
            o.addProperty("address", address);
            return o;
        });
        s.on("Api/regionlist.html", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : s.rows("regions", r -> r.get("parent_id").getAsInt() == 0)) {
                JsonArray cities = new JsonArray();
                for (JsonObject c : s.rows("regions", r -> r.get("parent_id").getAsString().equals(id(p)))) {
                    JsonArray districts = new JsonArray();
                    for (JsonObject d : s.rows("regions", r -> r.get("parent_id").getAsString().equals(id(c)))) {
                        districts.add(idName(d));
                    }
                    JsonObject city = idName(c);
                    city.add("districtlist", districts);
                    cities.add(city);
                }
                JsonObject province = idName(p);
                province.add("citylist", cities);
                list.add(province);
            }
            return list;
        });
    }

    // ---- helpers ----

    static String id(JsonObject row) {
        return row.get("id").getAsString();
    }


    static long cents(JsonElement money) {
        return Math.round(money.getAsDouble() * 100);
    }

    static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }

    static List<JsonObject> cart(ShopServer s, String uid) {
        return s.rows("cart", r -> r.get("user_id").getAsString().equals(uid));
    }

    static JsonObject cartRow(ShopServer s, String uid, String id) {
        for (JsonObject row : cart(s, uid)) {
            if (id(row).equals(id)) {
                return row;
            }
        }
        throw new ShopServer.ApiError("购物车中没有该商品");
    }

    static List<JsonObject> cartRows(ShopServer s, String uid, String ids) {
        if (ids.isEmpty()) {
            throw new ShopServer.ApiError("请选择商品");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids.split(",")) {
            rows.add(cartRow(s, uid, id));
        }
        return rows;
    }

    static Item item(ShopServer s, JsonObject cartRow) {
        Item i = item(s, cartRow.get("goods_id").getAsString(), cartRow.get("item_id").getAsString(), cartRow.get("goods_num").getAsInt());
        i.cartRow = cartRow;
        return i;
    }

    static Item item(ShopServer s, String goodsId, String itemId, int num) {
        Item i = new Item();
        i.goods = s.find("goods", "id", goodsId);
        if (i.goods == null) {
            throw new ShopServer.ApiError("商品不存在");
        }
        for (JsonElement e : i.goods.getAsJsonArray("spec_prices")) {
            if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                i.spec = e.getAsJsonObject();
            }
        }
        if (i.spec == null && i.goods.getAsJsonArray("spec_prices").size() > 0) {
            throw new ShopServer.ApiError("请选择商品规格");
        }
        i.num = num;
        return i;
    }

    /** The cart's totals: selected money and pieces, all pieces, and whether every line is selected. */
    static JsonObject totals(ShopServer s, String uid) {
        long money = 0;
        int num = 0;
        int all = 0;
        boolean allSelected = true;
        List<JsonObject> rows = cart(s, uid);
        for (JsonObject row : rows) {
            Item i = item(s, row);
            all += i.num;
            if (row.get("selected").getAsInt() == 1) {
                num += i.num;
                money += i.price() * i.num;
            } else {
                allSelected = false;
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("cart_total_money", yuan(money));
        t.addProperty("cart_total_num", String.valueOf(num));
        t.addProperty("cart_all_num", String.valueOf(all));
        t.addProperty("all_selected", allSelected && !rows.isEmpty() ? 1 : 0);
        return t;
    }

    /** The lines of a checkout: the selected cart lines, or the goods_id/item_id/goods_num bought at once. */
    static List<Item> items(ShopServer s, JsonObject user, ShopServer.Req req) {
        List<Item> items = new ArrayList<>();
        if (req.param("goods_id").isEmpty()) {
            for (JsonObject row : cart(s, id(user))) {
                if (row.get("selected").getAsInt() == 1) {
                    items.add(item(s, row));
                }
            }
            if (items.isEmpty()) {
                throw new ShopServer.ApiError("请选择要结算的商品");
            }
        } else {
            JsonObject bargain = null;
            if ("kanjia".equals(req.param("action"))) {
                bargain = s.find("bargains", "id", req.param("bar_id"));
                if (bargain == null || !bargain.get("user_id").getAsString().equals(id(user))) {
                    throw new ShopServer.ApiError("砍价不存在");
                }
                if ("3".equals(bargain.get("status").getAsString())) {
                    throw new ShopServer.ApiError("该砍价已下单");
                }
            }
            // 砍价页不传规格：用砍价时的规格
            String itemId = bargain != null && req.param("item_id").isEmpty() ? bargain.get("item_id").getAsString() : req.param("item_id");
            Item i = item(s, req.param("goods_id"), itemId, req.intParam("goods_num", 1));
            if (bargain != null) {
                i.bargain = bargain;
                i.promPrice = cents(bargain.get("bar_price"));
            } else if ("pintuan".equals(req.param("action")) && "6".equals(GoodsApi.promType(i.goods))) {
                // 拼团价：各规格按同样的差价优惠
                i.promPrice = i.price() - cents(i.goods.get("price")) + cents(i.goods.getAsJsonObject("prom").get("promprice"));
            }
            items.add(i);
        }
        for (Item i : items) {
            if (i.num > i.stock()) {
                throw new ShopServer.ApiError(i.goods.get("goods_name").getAsString() + " 库存不足");
            }
        }
        return items;
    }

    /** The amounts of a checkout with the request's coupon_id, invoice_type and points (integral_on / pay_points). */
    static Bill bill(ShopServer s, JsonObject user, ShopServer.Req req) {
        Bill b = new Bill();
        for (Item i : items(s, user, req)) {
            b.stores.computeIfAbsent(i.storeId(), k -> new ArrayList<>()).add(i);
            b.goodsFee.merge(i.storeId(), i.price() * i.num, Long::sum);
            b.goods += i.price() * i.num;
        }
        b.shipping = cents(cheapestCourier(s).get("price"));
        if (!req.param("coupon_id").isEmpty()) {
            b.userCoupon = s.find("user_coupons", "id", req.param("coupon_id"));
            if (b.userCoupon == null || !fits(s, b, b.userCoupon, user)) {
                throw new ShopServer.ApiError("该优惠券不可用");
            }
            JsonObject c = s.find("coupons", "id", b.userCoupon.get("coupon_id").getAsString());
            String store = c.get("store_id").getAsString();
            b.couponStore = "0".equals(store) ? b.stores.keySet().iterator().next() : store;
            b.couponMoney = cents(c.get("money"));
        }
        if ("1".equals(req.param("is_taxpayer"))) {
            for (JsonElement e : s.db.getAsJsonObject("invoice_types").getAsJsonArray("invoice_type")) {
                if (id(e.getAsJsonObject()).equals(req.param("invoice_type"))) {
                    b.invoiceType = e.getAsJsonObject();
                }
            }
            if (b.invoiceType == null) {
                throw new ShopServer.ApiError("请选择发票类型");
            }
            double rate = b.invoiceType.get("invoice_rate").getAsDouble();
            for (String store : b.stores.keySet()) {
                long tax = Math.round(b.goodsFee.get(store) * rate / 100);
                b.invoiceMoney.put(store, tax);
                b.invoice += tax;
            }
        }
        long rest = b.total() - b.couponMoney;
        b.points = (int) Math.min(user.get("pay_points").getAsInt(), (rest + CENTS_PER_POINT - 1) / CENTS_PER_POINT);
        b.pointsMoney = Math.min((long) b.points * CENTS_PER_POINT, rest);
        String points = req.param("pay_points");
        b.usePoints = "1".equals(req.param("integral_on")) || !points.isEmpty() && !"0".equals(points);
        return b;
    }

    /** Whether the user's unused coupon is valid now and its condition is met by the goods it covers. */
    static boolean fits(ShopServer s, Bill b, JsonObject userCoupon, JsonObject user) {
        if (!userCoupon.get("user_id").getAsString().equals(id(user)) || userCoupon.get("status").getAsInt() != 0) {
            return false;
        }
        JsonObject c = s.find("coupons", "id", userCoupon.get("coupon_id").getAsString());
        String store = c.get("store_id").getAsString();
        long base = "0".equals(store) ? b.goods : b.goodsFee.getOrDefault(store, 0L);
        return c.get("start_time").getAsLong() <= now() && now() < c.get("end_time").getAsLong()
                && base > 0 && cents(c.get("condition")) <= base;
    }

    /** A group-buy order joins the open group of the opener uid, or opens a new one. */
    static void joinGroup(ShopServer s, String uid, JsonObject goods, String opener) {
        for (JsonObject t : s.rows("pintuan", t -> t.get("goods_id").getAsString().equals(id(goods))
                && t.get("kt_user_id").getAsString().equals(opener) && t.get("end_time").getAsLong() > now())) {
            t.getAsJsonArray("members").add(uid);
            return;
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", s.nextId("pintuan"));
        t.addProperty("goods_id", goods.get("id").getAsInt());
        t.addProperty("kt_user_id", uid);
        JsonArray members = new JsonArray();
        members.add(uid);
        t.add("members", members);
        t.addProperty("end_time", now() + 24 * 3600);
        s.table("pintuan").add(t);
    }

    static JsonObject cheapestCourier(ShopServer s) {
        JsonObject best = null;
        for (JsonObject c : s.rows("couriers", c -> true)) {
            if (best == null || cents(c.get("price")) < cents(best.get("price"))) {
                best = c;
            }
        }
        return best;
    }

    /** store_id → value from the app's JSON list of {store_id, key}. */
    static Map<String, String> perStore(String json, String key) {
        Map<String, String> map = new HashMap<>();
        if (!json.isEmpty()) {
            for (JsonElement e : ShopServer.GSON.fromJson(json, JsonArray.class)) {
                map.put(e.getAsJsonObject().get("store_id").getAsString(), e.getAsJsonObject().get(key).getAsString());
            }
        }
        return map;
    }

    /** The chosen delivery time's description, "" when none was chosen. */
    static String giveTime(ShopServer s, ShopServer.Req req) {
        JsonObject sendTime = s.find("send_times", "id", req.param("give_goods_time"));
        return sendTime == null ? "" : sendTime.get("give_time_desc").getAsString();
    }


    static JsonObject address(ShopServer s, JsonObject user, String addressId) {
        JsonObject a = s.find("addresses", "id", addressId);
        if (a == null || !a.get("user_id").getAsString().equals(id(user))) {
            throw new ShopServer.ApiError("请选择收货地址");
        }
        return a;
    }

    static String regionName(ShopServer s, JsonElement id) {
        JsonObject r = s.find("regions", "id", id.getAsString());
        return r == null ? "" : r.get("name").getAsString();
    }

    /** "浙江省 湖州市 安吉县 递铺街道昌硕东路1号" */
    static String fullAddress(ShopServer s, JsonObject a) {
        return regionName(s, a.get("province")) + " " + regionName(s, a.get("city")) + " "
                + regionName(s, a.get("district")) + " " + a.get("address").getAsString();
    }

    static JsonObject region(ShopServer s, String name, String parentId) {
        List<JsonObject> list = s.rows("regions", r -> r.get("name").getAsString().equals(name)
                && r.get("parent_id").getAsString().equals(parentId));
        return list.isEmpty() ? null : list.get(0);
    }

    /** The region under parentId whose name (or the name without 省/市/区/县) starts text at at[0]; at[0] moves past it. */
    static JsonObject startRegion(ShopServer s, String text, String parentId, int[] at) {
        for (JsonObject r : s.rows("regions", r -> r.get("parent_id").getAsString().equals(parentId))) {
            String name = r.get("name").getAsString();
            String shortName = name.length() > 2 ? name.substring(0, name.length() - 1) : name;
            for (String n : new String[]{name, shortName}) {
                if (text.startsWith(n, at[0])) {
                    at[0] += n.length();
                    return r;
                }
            }
        }
        return null;
    }

    static JsonObject idName(JsonObject region) {
        JsonObject o = new JsonObject();
        o.add("id", region.get("id"));
        o.add("name", region.get("name"));
        return o;
    }

    /** What the app's pay classes hand to Alipay / WeChat Pay; whether it is paid is the billing stand-in's answer. */
    static JsonObject payBean(String code, String sn, String amount) {
        JsonObject data = new JsonObject();
        if ("alipayapp".equals(code)) {
            // In real Alipay app payments, out_trade_no and total_amount travel inside a
            // biz_content JSON parameter and the string carries an RSA signature computed by the
            // server. Here they are top-level parameters, the app id is a placeholder and sign is
            // fixed text, so Alipay cannot verify this string.
            data.addProperty("alipay", "app_id=YOUR_ALIPAY_APPID&method=alipay.trade.app.pay&out_trade_no=" + sn
                    + "&total_amount=" + amount + "&sign=stand-in");
        } else {
            data.addProperty("appid", "YOUR_WEIXIN_APPID");
            data.addProperty("partnerid", "stand-in");
            // Real WeChat Pay hands out prepayid from its unified-order call. Here it is built
            // locally as "wx" plus the order number, partnerid and sign are fixed text, and the
            // appid is a placeholder, so WeChat cannot verify these values.
            data.addProperty("prepayid", "wx" + sn);
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", String.valueOf(now()));
            data.addProperty("sign", "stand-in");
            data.addProperty("packageStr", "Sign=WXPay");
        }
        return data;
    }
}
