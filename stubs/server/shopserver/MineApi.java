// Stand-in shop server: the Mine (counts, coupons, collections, money, messages, team) endpoints.
package shopserver;

import com.google.gson.JsonObject;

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
            basic.addProperty("collect_count", String.valueOf(s.rows("collections", r -> r.get("user_id").getAsString().equals(id)).size()));
            JsonObject info = new JsonObject();
            info.add("basic", basic);
            return info;
        });
    }
}
