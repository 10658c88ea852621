// Stand-in shop server: the account endpoints (SMS code, register, login, reset password, user info,
// articles, version check, open shop, settings, invite code, change phone).
package shopserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AccountApi {
    /** The key the app encrypts the mobile number with when it asks for an SMS code. */
    static final String SMS_KEY = "YOUR_AES_KEY_16B";

    private static final Random RANDOM = new Random();

    static void register(ShopServer s) throws IOException {
        s.on("Api/send_validate_code.html", req -> {
            String mobile = decrypt(req.param("mobile"));
            boolean known = s.find("users", "mobile", mobile) != null;
            // 1 注册、6 更换手机的新号码：号码不能已注册
            if (("1".equals(req.param("scene")) || "6".equals(req.param("scene"))) && known) {
                throw new ShopServer.ApiError("该手机号已注册");
            }
            if ("3".equals(req.param("scene")) && !known) {
                throw new ShopServer.ApiError("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.sms.put(mobile, code);
            // The code is only printed to the server console; no text message goes out, though the
            // reply says it was sent.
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
            user.addProperty("reg_time", ShopServer.now());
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
        // 版本的下载地址上是 data.json 旁的安装包 anjigou.apk
        s.serve(s.db.getAsJsonObject("version").get("url").getAsString().substring(ShopServer.BASE.length()),
                Files.readAllBytes(Paths.get("stubs/server/shopserver/anjigou.apk")));

        // 开店申请：公司类型、提交申请（申请记在 store_applies，用户的 supplier_status 变为 "0" 审核中）
        s.on("Api/get_company_cate.html", req -> s.table("company_cates"));
        s.on("User/store_apply.html", req -> {
            JsonObject user = req.user();
            String status = user.has("supplier_status") ? user.get("supplier_status").getAsString() : "";
            if ("0".equals(status)) {
                throw new ShopServer.ApiError("您的开店申请正在审核中");
            }
            if ("1".equals(status)) {
                throw new ShopServer.ApiError("您已开通店铺");
            }
            if (req.param("company_name").trim().isEmpty()) {
                throw new ShopServer.ApiError("请填写公司名称");
            }
            if (s.find("company_cates", "id", req.param("company_type")) == null) {
                throw new ShopServer.ApiError("请选择公司类型");
            }
            if (req.param("contact_number").trim().isEmpty()) {
                throw new ShopServer.ApiError("请填写联系电话");
            }
            if (!req.files.containsKey("business_img") || !req.files.containsKey("taxpayer_img")) {
                throw new ShopServer.ApiError("请上传营业执照和纳税人证明");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", s.nextId("store_applies"));
            apply.addProperty("user_id", user.get("id").getAsString());
            for (String key : new String[]{"company_name", "province", "city", "district", "address", "company_type",
                    "company_mobile", "company_scale", "contact", "contact_number", "email", "business_number", "business_scope"}) {
                apply.addProperty(key, req.param(key));
            }
            apply.addProperty("business_img", upload(req, "business_img"));
            apply.addProperty("taxpayer_img", upload(req, "taxpayer_img"));
            apply.addProperty("status", "0");
            apply.addProperty("add_time", ShopServer.now());
            s.table("store_applies").add(apply);
            user.addProperty("supplier_status", "0");
            return new ShopServer.Ok("提交成功，请等待审核", null);
        });

        // 设置：同一路径两种表单，multipart 带 pic 为换头像，普通表单带 nickname 为改昵称
        s.on("User/edit_basic_info.html", req -> {
            JsonObject user = req.user();
            if (req.files.containsKey("pic")) {
                user.addProperty("photo", upload(req, "pic"));
            } else {
                String nickname = req.param("nickname").trim();
                if (nickname.isEmpty()) {
                    throw new ShopServer.ApiError("请输入昵称");
                }
                user.addProperty("nickname", nickname);
            }
            return new ShopServer.Ok("修改成功", null);
        });

        // 我的邀请码：每个用户一个固定的 6 位邀请码（invite_code，第一次要时生成）；
        // 二维码图片里是注册链接 Mobile/User/sign_in/tcode/<邀请码>.html
        s.on("User/get_invite_qrcode.html", req -> {
            JsonObject user = req.user();
            if (!user.has("invite_code")) {
                String code;
                do {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < 6; i++) {
                        b.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
                    }
                    code = b.toString();
                } while (s.find("users", "invite_code", code) != null);
                user.addProperty("invite_code", code);
            }
            String tcode = user.get("invite_code").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("tcode", tcode);
            data.addProperty("qr_code", s.qr("invite_" + tcode, ShopServer.BASE + "Mobile/User/sign_in/tcode/" + tcode + ".html"));
            return data;
        });

        // 更换绑定手机：原手机的验证码（场景 5），新手机未注册且验证码正确（场景 6）
        s.on("User/change_mobile.html", req -> {
            JsonObject user = req.user();
            String old = user.get("mobile").getAsString();
            String mobile = req.param("mobile");
            if (req.param("oldcode").isEmpty() || !req.param("oldcode").equals(s.sms.get(old))) {
                throw new ShopServer.ApiError("原手机验证码错误");
            }
            if (s.find("users", "mobile", mobile) != null) {
                throw new ShopServer.ApiError("该手机号已注册");
            }
            checkCode(s, mobile, req.param("code"));
            s.sms.remove(old);
            user.addProperty("mobile", mobile);
            return new ShopServer.Ok("手机号已更换", null);
        });
    }

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** The address at which the server keeps the request's file of this field. */
    static String upload(ShopServer.Req req, String field) {
        return req.keep(field).get(0);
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
