// Stand-in shop server: the Mine (counts, coupons, collections, money, messages, team) endpoints.
package shopserver;

import static shopserver.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class MineApi {

    static void register(ShopServer s) {
        s.on("User/user_info.html", req -> {
            JsonObject user = req.user();
            JsonObject basic = new JsonObject();
            for (String key : new String[]{"nickname", "photo", "sex", "mobile", "user_money", "frozen_money", "pay_points"}) {
                basic.add(key, user.get(key));
            }
            String id = user.get("id").getAsString();
            basic.addProperty("is_pay_passwd", user.get("paypwd").getAsString().isEmpty() ? "0" : "1");
            basic.addProperty("collect_count", count(s, "collections", r -> is(r, "user_id", id)));
            basic.addProperty("coupon_count", count(s, "user_coupons", r -> is(r, "user_id", id) && couponState(s, r).equals("0")));
            basic.addProperty("notice_count", count(s, "messages", r -> is(r, "user_id", id) && is(r, "is_read", "0")));
            basic.addProperty("not_pay_count", count(s, "orders", r -> is(r, "user_id", id) && is(r, "status", "unpaid")));
            basic.addProperty("not_shipping_count", count(s, "orders", r -> is(r, "user_id", id) && is(r, "status", "paid")));
            basic.addProperty("not_confirm_count", count(s, "orders", r -> is(r, "user_id", id) && is(r, "status", "shipped")));
            basic.addProperty("not_comment_count", count(s, "orders", r -> is(r, "user_id", id) && is(r, "status", "received")));
            basic.addProperty("after_sale_count", count(s, "returns", r -> is(r, "user_id", id) && openReturn(r)));
            JsonObject info = new JsonObject();
            info.add("basic", basic);
            // 开过店（申请过）的用户才有 supplier：审核状态和自己店铺的订单/售后计数
            if (user.has("supplier_status")) {
                String store = user.has("store_id") ? user.get("store_id").getAsString() : "";
                JsonObject supplier = new JsonObject();
                supplier.add("supplier_status", user.get("supplier_status"));
                supplier.addProperty("not_pay_count", count(s, "orders", r -> is(r, "store_id", store) && is(r, "status", "unpaid")));
                supplier.addProperty("not_shipping_count", count(s, "orders", r -> is(r, "store_id", store) && is(r, "status", "paid")));
                supplier.addProperty("not_confirm_count", count(s, "orders", r -> is(r, "store_id", store) && is(r, "status", "shipped")));
                supplier.addProperty("finish_count", count(s, "orders", r -> is(r, "store_id", store)
                        && (is(r, "status", "received") || is(r, "status", "finished"))));
                supplier.addProperty("after_sale_count", count(s, "returns", r -> is(r, "store_id", store) && openReturn(r)));
                info.add("supplier", supplier);
            }
            return info;
        });

        // 我的优惠券：tid 0 未使用 / 1 已使用 / 2 已失效
        s.on("User/my_coupon.html", req -> {
            String id = req.user().get("id").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject uc : s.rows("user_coupons", r -> is(r, "user_id", id) && couponState(s, r).equals(req.param("tid")))) {
                JsonObject c = s.find("coupons", "id", uc.get("coupon_id").getAsString());
                JsonObject store = s.find("stores", "id", c.get("store_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", uc.get("id"));
                row.add("title", c.get("name"));
                row.add("money", c.get("money"));
                row.addProperty("need", "满" + c.get("condition").getAsString() + "元可用");
                row.addProperty("usetype", store == null ? "全场通用" : "限" + store.get("store_name").getAsString() + "使用");
                list.add(row);
            }
            return list;
        });

        // 我的收藏：tid 1 商品 / 2 店铺，id 是商品或店铺的 id
        s.on("User/my_collection.html", req -> {
            String id = req.user().get("id").getAsString();
            String tid = req.param("tid");
            List<JsonObject> rows = s.rows("collections", r -> is(r, "user_id", id) && is(r, "type", tid));
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("add_time").getAsLong()).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : rows) {
                String target = r.get("target_id").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(target));
                row.addProperty("collect_count", count(s, "collections", c -> is(c, "type", tid) && is(c, "target_id", target)));
                if ("1".equals(tid)) {
                    JsonObject g = s.find("goods", "id", target);
                    row.add("title", g.get("goods_name"));
                    row.add("thumb", g.get("thumb"));
                    row.addProperty("price", money(g.get("price").getAsString()));
                    row.addProperty("store_type", "");
                    row.addProperty("addr", "");
                } else {
                    JsonObject st = s.find("stores", "id", target);
                    row.add("title", st.get("store_name"));
                    row.add("thumb", st.get("store_logo"));
                    row.addProperty("price", "");
                    row.add("store_type", st.get("store_type"));
                    row.add("addr", st.get("addr"));
                }
                list.add(row);
            }
            return list;
        });

        // 删除收藏：is_all 1 删这一类的全部，否则删 itemid 里的（商品或店铺 id，多个以 "," 连接）
        s.on("User/mycollectionalldelete.html", req -> {
            String id = req.user().get("id").getAsString();
            String type = req.param("type_id");
            List<String> items = Arrays.asList(req.param("itemid").split(","));
            if (!"1".equals(req.param("is_all")) && req.param("itemid").isEmpty()) {
                throw new ShopServer.ApiError("请选择要删除的收藏");
            }
            List<JsonObject> gone = s.rows("collections", r -> is(r, "user_id", id) && is(r, "type", type)
                    && ("1".equals(req.param("is_all")) || items.contains(r.get("target_id").getAsString())));
            for (JsonObject r : gone) {
                s.table("collections").remove(r);
            }
            return new ShopServer.Ok("删除成功", null);
        });

        // 账户明细：tid 0 余额记录 / 5 提现记录 / 1 积分收入 / 2 积分支出
        s.on("User/account_log.html", req -> {
            String id = req.user().get("id").getAsString();
            String tid = req.param("tid");
            List<JsonObject> rows = s.rows("account_log", r -> {
                if (!is(r, "user_id", id)) {
                    return false;
                }
                boolean money = is(r, "kind", "money");
                boolean earned = !r.get("change").getAsString().startsWith("-");
                switch (tid) {
                    case "0":
                        return money;
                    case "5":
                        return money && is(r, "tid", "5");
                    case "1":
                        return !money && earned;
                    case "2":
                        return !money && !earned;
                    default:
                        return false;
                }
            });
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("add_time").getAsLong())
                    .thenComparingInt(r -> r.get("id").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject r : ShopServer.page(rows, req.intParam("p", 1), req.intParam("psize", 10))) {
                boolean money = is(r, "kind", "money");
                JsonObject row = new JsonObject();
                row.add("desc", r.get("desc"));
                row.addProperty("change_time", time(r.get("add_time").getAsLong()));
                row.addProperty("user_money", money ? r.get("change").getAsString() : "0.00");
                row.addProperty("pay_points", money ? "0" : r.get("change").getAsString());
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        // 充值：记一笔待支付的充值单，返回调起支付宝/微信的参数；付款结果由支付方（计费替身）决定
        s.on("Payment/getPay.html", req -> {
            JsonObject user = req.user();
            BigDecimal amount = amount(req.param("account"), "请输入正确的充值金额");
            String code = req.param("pay_code");
            if (!"alipayapp".equals(code) && !"appwxpay".equals(code)) {
                throw new ShopServer.ApiError("暂不支持该支付方式");
            }
            String sn = "CZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.nextId("recharges");
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId("recharges"));
            r.addProperty("order_sn", sn);
            r.add("user_id", user.get("id"));
            r.addProperty("account", amount.toPlainString());
            r.addProperty("pay_code", code);
            r.addProperty("pay_status", 0);
            r.addProperty("add_time", now());
            s.table("recharges").add(r);
            return CartApi.payBean(code, sn, amount.toPlainString());
        });

        s.on("User/withdrawtype.html", req -> {
            req.user();
            return s.db.get("withdraw_types");
        });

        // 提现：typeid 是提现方式在 withdrawtype 列表里的位置；钱从余额转到冻结，等审核打款
        s.on("User/withdraw.html", req -> {
            JsonObject user = req.user();
            JsonArray types = s.db.getAsJsonArray("withdraw_types");
            int typeId = req.param("typeid").matches("\\d+") ? Integer.parseInt(req.param("typeid")) : -1;
            if (typeId < 0 || typeId >= types.size()) {
                throw new ShopServer.ApiError("请选择提现方式");
            }
            String way = types.get(typeId).getAsString();
            if (way.contains("银行") && req.param("bank_name").isEmpty()) {
                throw new ShopServer.ApiError("请输入开户银行");
            }
            if (req.param("bank_card").isEmpty() || req.param("realname").isEmpty()) {
                throw new ShopServer.ApiError("请填写提现账号和真实姓名");
            }
            if (user.get("paypwd").getAsString().isEmpty()) {
                throw new ShopServer.ApiError("请先设置支付密码");
            }
            if (!user.get("paypwd").getAsString().equals(req.param("password"))) {
                throw new ShopServer.ApiError("支付密码错误");
            }
            BigDecimal amount = amount(req.param("money"), "请输入正确的提现金额");
            BigDecimal balance = new BigDecimal(user.get("user_money").getAsString());
            if (amount.compareTo(balance) > 0) {
                throw new ShopServer.ApiError("可提现余额不足");
            }
            user.addProperty("user_money", balance.subtract(amount).setScale(2).toPlainString());
            user.addProperty("frozen_money", new BigDecimal(user.get("frozen_money").getAsString()).add(amount).setScale(2).toPlainString());
            JsonObject w = new JsonObject();
            w.addProperty("id", s.nextId("withdrawals"));
            w.add("user_id", user.get("id"));
            w.addProperty("typeid", typeId);
            w.addProperty("way", way);
            w.addProperty("bank_name", req.param("bank_name"));
            w.addProperty("bank_card", req.param("bank_card"));
            w.addProperty("realname", req.param("realname"));
            w.addProperty("money", amount.setScale(2).toPlainString());
            w.addProperty("status", 0);
            w.addProperty("add_time", now());
            s.table("withdrawals").add(w);
            s.log(user.get("id").getAsString(), "money", "-" + amount.setScale(2).toPlainString(), "提现申请（" + way + "）", null)
                    .addProperty("tid", 5);
            return new ShopServer.Ok("提现申请已提交", null);
        });

        // 我的消息：tid 1 系统通知 / 2 互动消息
        s.on("User/my_message.html", req -> {
            String id = req.user().get("id").getAsString();
            List<JsonObject> rows = s.rows("messages", r -> is(r, "user_id", id) && is(r, "type", req.param("tid")));
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("add_time").getAsLong()).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : ShopServer.page(rows, req.intParam("p", 1), req.intParam("psize", 10))) {
                JsonObject row = new JsonObject();
                row.addProperty("mid", r.get("id").getAsString());
                for (String key : new String[]{"title", "content", "photo", "is_read", "item_type", "item_id", "uid"}) {
                    row.addProperty(key, r.get(key).getAsString());
                }
                row.addProperty("send_time", time(r.get("add_time").getAsLong()));
                list.add(row);
            }
            return list;
        });
        s.on("User/read_message.html", req -> {
            message(s, req).addProperty("is_read", "1");
            return null;
        });
        s.on("User/delmessage.html", req -> {
            s.table("messages").remove(message(s, req));
            return new ShopServer.Ok("删除成功", null);
        });

        // 我的团队：用我的邀请码（invite_code）注册的用户；收益：他们的订单给我的分佣（rebate_log）
        s.on("User/my_team.html", req -> {
            JsonObject user = req.user();
            String code = user.has("invite_code") ? user.get("invite_code").getAsString() : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : s.rows("users", r -> code != null && is(r, "tcode", code))) {
                String mid = m.get("id").getAsString();
                BigDecimal sum = BigDecimal.ZERO.setScale(2);
                for (JsonObject r : s.rows("rebate_log", r -> is(r, "user_id", user.get("id").getAsString()) && is(r, "buy_user_id", mid))) {
                    sum = sum.add(new BigDecimal(r.get("money").getAsString()));
                }
                JsonObject row = new JsonObject();
                row.add("head_pic", m.get("photo"));
                row.add("nickname", m.get("nickname"));
                row.addProperty("reg_time", m.has("reg_time") ? time(m.get("reg_time").getAsLong()) : "");
                row.addProperty("distribut_money", sum.toPlainString());
                list.add(row);
            }
            return list;
        });
        s.on("User/my_profit.html", req -> {
            String id = req.user().get("id").getAsString();
            String uid = req.param("uid");
            List<JsonObject> rows = s.rows("rebate_log", r -> is(r, "user_id", id)
                    && (uid.isEmpty() || "0".equals(uid) || is(r, "buy_user_id", uid)));
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("add_time").getAsLong()).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : rows) {
                JsonObject row = new JsonObject();
                row.add("order_sn", r.get("order_sn"));
                row.add("nickname", s.find("users", "id", r.get("buy_user_id").getAsString()).get("nickname"));
                row.add("order_amount", r.get("order_amount"));
                row.add("distribut_money", r.get("money"));
                row.add("goods", r.get("goods"));
                list.add(row);
            }
            return list;
        });
    }

    /** "1" 已使用 (user_coupons.status 1), "2" 已失效 once the coupon's end_time has passed, else "0" 未使用. */
    static String couponState(ShopServer s, JsonObject userCoupon) {
        if (is(userCoupon, "status", "1")) {
            return "1";
        }
        return now() < s.find("coupons", "id", userCoupon.get("coupon_id").getAsString()).get("end_time").getAsLong() ? "0" : "2";
    }

    /** The user's own message named by the "mid" parameter. */
    private static JsonObject message(ShopServer s, ShopServer.Req req) {
        String id = req.user().get("id").getAsString();
        JsonObject m = s.find("messages", "id", req.param("mid"));
        if (m == null || !is(m, "user_id", id)) {
            throw new ShopServer.ApiError("消息不存在");
        }
        return m;
    }

    /** After-sales still in progress: applied, agreed, or sent back by the buyer. */
    private static boolean openReturn(JsonObject r) {
        return Arrays.asList("0", "1", "3").contains(r.get("status").getAsString());
    }

    private static boolean is(JsonObject row, String key, String value) {
        JsonElement e = row.get(key);
        return e != null && !e.isJsonNull() && e.getAsString().equals(value);
    }

    private static String count(ShopServer s, String table, Predicate<JsonObject> filter) {
        return String.valueOf(s.rows(table, filter).size());
    }

    /** A positive amount of money with at most two decimals. */
    private static BigDecimal amount(String text, String error) {
        if (!text.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(text).signum() <= 0) {
            throw new ShopServer.ApiError(error);
        }
        return new BigDecimal(text).setScale(2);
    }

    private static String money(String price) {
        return new BigDecimal(price).setScale(2).toPlainString();
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

}
