// Stand-in shop server: the account endpoints (SMS code, register, login, reset password, user info,
// articles, version check).
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AccountApi {
    /** The key the app encrypts the mobile number with when it asks for an SMS code. */
    static final String SMS_KEY = "YOUR_AES_KEY_16B";

    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        s.on("Api/send_validate_code.html", req -> {
            String mobile = decrypt(req.param("mobile"));
            boolean known = s.find("users", "mobile", mobile) != null;
            if ("1".equals(req.param("scene")) && known) {
                throw new ShopServer.ApiError("该手机号已注册");
            }
            if ("3".equals(req.param("scene")) && !known) {
                throw new ShopServer.ApiError("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.sms.put(mobile, code);
            System.out.println("[SMS] " + mobile + ": " + code);
            return new ShopServer.Ok("验证码已发送", null);
        });
        s.on("Api/register.html", req -> {
            String mobile = req.param("mobile");
            checkCode(s, mobile, req.param("code"));
            checkPasswords(req);
            if (s.find("users", "mobile", mobile) != null) {
                throw new ShopServer.ApiError("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(s.nextId("users")));
            user.addProperty("mobile", mobile);
            user.addProperty("password", req.param("password"));
            user.addProperty("nickname", mobile);
            user.addProperty("photo", "");
            user.addProperty("sex", "0");
            user.addProperty("paypwd", "");
            user.addProperty("user_money", "0.00");
            user.addProperty("frozen_money", "0.00");
            user.addProperty("pay_points", "0");
            user.addProperty("tcode", req.param("tcode"));
            s.table("users").add(user);
            return new ShopServer.Ok("注册成功", null);
        });
        s.on("Api/login.html", req -> {
            JsonObject user = s.find("users", "mobile", req.param("username"));
            if (user == null) {
                throw new ShopServer.ApiError("账号不存在");
            }
            if (!user.get("password").getAsString().equals(req.param("password"))) {
                throw new ShopServer.ApiError("密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.db.getAsJsonObject("tokens").addProperty(token, user.get("id").getAsString());
            return new ShopServer.Ok("登录成功", token);
        });
        s.on("Api/forget_pass.html", req -> {
            JsonObject user = s.find("users", "mobile", req.param("mobile"));
            if (user == null) {
                throw new ShopServer.ApiError("该手机号未注册");
            }
            checkCode(s, req.param("mobile"), req.param("code"));
            checkPasswords(req);
            user.addProperty("password", req.param("password"));
            return new ShopServer.Ok("密码已重置", null);
        });
        s.on("Index/getarticledetail.html", req -> {
            JsonObject article = s.find("articles", "id", req.param("id"));
            if (article == null) {
                throw new ShopServer.ApiError("文章不存在");
            }
            return article;
        });
        s.on("Api/check_version.html", req -> s.db.get("version"));
    }

    /** A code is good once: the last one sent to that number. */
    static void checkCode(ShopServer s, String mobile, String code) {
        if (code.isEmpty() || !code.equals(s.sms.get(mobile))) {
            throw new ShopServer.ApiError("验证码错误");
        }
        s.sms.remove(mobile);
    }

    static void checkPasswords(ShopServer.Req req) {
        if (req.param("password").length() < 6) {
            throw new ShopServer.ApiError("密码至少6位");
        }
        if (!req.param("password").equals(req.param("repassword"))) {
            throw new ShopServer.ApiError("两次输入的密码不一致");
        }
    }

    static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SMS_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ShopServer.ApiError("手机号格式错误");
        }
    }
}
