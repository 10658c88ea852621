// Stand-in shop server: the forum, personal homepage, follows, ask-to-buy and information endpoints.
package shopserver;

import static shopserver.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ForumApi {

    static void register(ShopServer s) {
        // ---- 以商会友：帖子 forum_posts {id, uid, cat_id, title, content, images[], zans[user ids], click_num, add_time},
        // 分类 forum_cats {cid, name}，评论 forum_comments {id, post_id, pid ("0" 为一级评论), user_id, content, add_time}
        s.on("Index/getbusiness.html", req -> {
            JsonObject data = new JsonObject();
            data.add("catlist", catlist(s, true));
            return data;
        });
        s.on("Index/getbusinesslist.html", req -> {
            JsonObject viewer = viewer(s, req);
            String typeid = req.param("typeid");
            String uid = "1".equals(typeid) ? req.param("uid") : "2".equals(typeid) ? id(req.user()) : "";
            String cid = req.param("cid");
            String keyword = req.param("keyword");
            List<JsonObject> list = s.rows("forum_posts", r -> (uid.isEmpty() || str(r, "uid").equals(uid))
                    && (cid.isEmpty() || cid.equals("0") || cid.equals("null") || str(r, "cat_id").equals(cid))
                    && (keyword.isEmpty() || str(r, "title").contains(keyword) || str(r, "content").contains(keyword)));
            list.sort(newestFirst());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject post : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 15))) {
                out.add(post(s, post, viewer));
            }
            return out;
        });
        s.on("Index/businessdetail.html", req -> {
            JsonObject post = post(s, req.param("id"));
            post.addProperty("click_num", post.get("click_num").getAsInt() + 1);
            JsonObject data = new JsonObject();
            data.add("business", post(s, post, viewer(s, req)));
            data.addProperty("commentcount", String.valueOf(comments(s, str(post, "id")).size()));
            return data;
        });
        s.on("Index/clickup.html", req -> {
            String me = id(req.user());
            JsonArray zans = post(s, req.param("id")).getAsJsonArray("zans");
            for (int i = 0; i < zans.size(); i++) {
                if (zans.get(i).getAsString().equals(me)) {
                    zans.remove(i);
                    return new ShopServer.Ok("已取消点赞", null);
                }
            }
            zans.add(me);
            return new ShopServer.Ok("点赞成功", null);
        });
        s.on("Index/follow.html", req -> {
            String me = id(req.user());
            String to = req.param("to_id");
            if (s.find("users", "id", to) == null) {
                throw new ShopServer.ApiError("用户不存在");
            }
            if (to.equals(me)) {
                throw new ShopServer.ApiError("不能关注自己");
            }
            JsonObject follow = follow(s, me, to);
            if (follow != null) {
                s.table("follows").remove(follow);
                return new ShopServer.Ok("已取消关注", null);
            }
            follow = new JsonObject();
            follow.addProperty("id", s.nextId("follows"));
            follow.addProperty("user_id", me);
            follow.addProperty("to_id", to);
            follow.addProperty("add_time", now());
            s.table("follows").add(follow);
            return new ShopServer.Ok("关注成功", null);
        });
        s.on("Index/getcommentlist.html", req -> {
            String postId = str(post(s, req.param("id")), "id");
            List<JsonObject> top = s.rows("forum_comments", r -> str(r, "post_id").equals(postId) && str(r, "pid").equals("0"));
            top.sort(newestFirst());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : ShopServer.page(top, req.intParam("p", 1), req.intParam("psize", 15))) {
                JsonObject row = comment(s, c);
                JsonArray sublist = new JsonArray();
                for (JsonObject reply : replies(s, str(c, "id"))) {
                    sublist.add(reply(s, reply));
                }
                row.add("sublist", sublist);
                out.add(row);
            }
            return out;
        });
        s.on("Index/getreply.html", req -> {
            JsonObject root = s.find("forum_comments", "id", req.param("id"));
            if (root == null) {
                throw new ShopServer.ApiError("评论不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject reply : ShopServer.page(replies(s, str(root, "id")), req.intParam("p", 1), req.intParam("psize", 15))) {
                out.add(reply(s, reply));
            }
            return out;
        });
        s.on("Index/comment.html", req -> {
            String me = id(req.user());
            JsonObject post = post(s, req.param("id"));
            String content = req.param("content").trim();
            if (content.isEmpty()) {
                throw new ShopServer.ApiError("请输入评论内容");
            }
            String pid = req.param("cid");
            if (pid.isEmpty()) {
                pid = "0";
            } else {
                JsonObject parent = s.find("forum_comments", "id", pid);
                if (parent == null || !str(parent, "post_id").equals(str(post, "id"))) {
                    throw new ShopServer.ApiError("评论不存在");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.nextId("forum_comments")));
            c.addProperty("post_id", str(post, "id"));
            c.addProperty("pid", pid);
            c.addProperty("user_id", me);
            c.addProperty("content", content);
            c.addProperty("add_time", now());
            s.table("forum_comments").add(c);
            return new ShopServer.Ok("评论成功", null);
        });

        // ---- 个人主页：typeid 1 看 uid 的帖子，2 看自己的；follows {id, user_id, to_id, add_time}
        s.on("Index/getuserbusiness.html", req -> {
            JsonObject viewer = viewer(s, req);
            JsonObject user = req.param("uid").isEmpty() ? req.user() : s.find("users", "id", req.param("uid"));
            if (user == null) {
                throw new ShopServer.ApiError("用户不存在");
            }
            String uid = id(user);
            JsonObject data = new JsonObject();
            data.add("nickname", user.get("nickname"));
            data.add("photo", user.get("photo"));
            data.addProperty("is_follow", viewer != null && follow(s, id(viewer), uid) != null ? "1" : "0");
            data.addProperty("business", String.valueOf(s.rows("forum_posts", r -> str(r, "uid").equals(uid)).size()));
            data.addProperty("fans", String.valueOf(s.rows("follows", r -> str(r, "to_id").equals(uid)).size()));
            data.addProperty("follow", String.valueOf(s.rows("follows", r -> str(r, "user_id").equals(uid)).size()));
            data.add("catlist", catlist(s, true));
            return data;
        });
        s.on("Index/fans.html", req -> {
            String me = id(req.user());
            // typeid 0 我关注的人，1 我的粉丝
            boolean fans = "1".equals(req.param("typeid"));
            List<JsonObject> list = s.rows("follows", r -> str(r, fans ? "to_id" : "user_id").equals(me));
            list.sort(newestFirst());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 10))) {
                JsonObject user = s.find("users", "id", str(f, fans ? "user_id" : "to_id"));
                JsonObject row = new JsonObject();
                row.addProperty("uid", id(user));
                row.add("photo", user.get("photo"));
                row.add("nickname", user.get("nickname"));
                row.addProperty("is_follow", follow(s, me, id(user)) != null ? "1" : "0");
                out.add(row);
            }
            return out;
        });
        s.on("Index/delbusiness.html", req -> {
            JsonObject post = myPost(s, req.user(), req.param("id"));
            s.table("forum_posts").remove(post);
            for (JsonObject c : comments(s, str(post, "id"))) {
                s.table("forum_comments").remove(c);
            }
            return new ShopServer.Ok("删除成功", null);
        });
        s.on("Index/showbusiness.html", req -> {
            JsonObject me = req.user();
            JsonObject data = new JsonObject();
            data.add("catlist", catlist(s, false));
            if (!req.param("id").isEmpty()) {
                JsonObject post = myPost(s, me, req.param("id"));
                JsonObject business = new JsonObject();
                for (String key : new String[]{"cat_id", "title", "content", "images"}) {
                    business.add(key, post.get(key));
                }
                data.add("business", business);
            }
            return data;
        });
        s.on("Index/businesssubmit.html", req -> {
            JsonObject me = req.user();
            String title = req.param("title").trim();
            String content = req.param("content").trim();
            if (title.isEmpty()) {
                throw new ShopServer.ApiError("请输入标题");
            }
            if (s.find("forum_cats", "cid", req.param("cat_id")) == null) {
                throw new ShopServer.ApiError("请选择分类");
            }
            if (content.isEmpty()) {
                throw new ShopServer.ApiError("请输入内容");
            }
            JsonObject post;
            if (req.param("id").isEmpty()) {
                post = new JsonObject();
                post.addProperty("id", String.valueOf(s.nextId("forum_posts")));
                post.addProperty("uid", id(me));
                post.add("zans", new JsonArray());
                post.addProperty("click_num", 0);
                post.addProperty("add_time", now());
                s.table("forum_posts").add(post);
            } else {
                post = myPost(s, me, req.param("id"));
            }
            post.addProperty("cat_id", req.param("cat_id"));
            post.addProperty("title", title);
            post.addProperty("content", content);
            post.add("images", images(req));
            return new ShopServer.Ok(req.param("id").isEmpty() ? "发布成功" : "修改成功", null);
        });

        // ---- 求购 req_buys {id, user_id, title, cat_id (一级商品分类), texture_id, goods_num, goods_price, contact,
        // contact_number, content, images[], status ("0" 待审核, "1" 已通过, "2" 已拒绝), add_time}：大家只看到已通过的
        s.on("Index/req_buy.html", req -> {
            String me = req.param("token").isEmpty() ? null : id(req.user());
            String keyword = req.param("keyword");
            List<JsonObject> list = s.rows("req_buys", r -> (me == null ? str(r, "status").equals("1") : str(r, "user_id").equals(me))
                    && (keyword.isEmpty() || str(r, "title").contains(keyword) || str(r, "content").contains(keyword)));
            list.sort(newestFirst());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 20))) {
                JsonObject user = s.find("users", "id", str(r, "user_id"));
                JsonObject row = new JsonObject();
                row.add("id", r.get("id"));
                row.add("name", r.get("title"));
                row.add("content", r.get("content"));
                row.addProperty("thumb", thumb(r));
                row.addProperty("addtime", date(r));
                row.add("nickname", user.get("nickname"));
                row.add("photo", user.get("photo"));
                row.add("status", r.get("status"));
                out.add(row);
            }
            return out;
        });
        s.on("Index/req_buy_detail.html", req -> {
            JsonObject r = s.find("req_buys", "id", req.param("id"));
            if (r == null) {
                throw new ShopServer.ApiError("求购信息不存在");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"title", "goods_num", "goods_price", "contact", "contact_number", "content"}) {
                data.add(key, r.get(key));
            }
            data.add("cat_name", s.find("categories", "id", str(r, "cat_id")).get("name"));
            data.addProperty("addtime", date(r));
            return data;
        });
        s.on("Index/del_req_buy.html", req -> {
            s.table("req_buys").remove(myReqBuy(s, req.user(), req.param("req_id")));
            return new ShopServer.Ok("删除成功", null);
        });
        s.on("Index/show_req_buy.html", req -> {
            JsonObject data = new JsonObject();
            JsonArray cats = new JsonArray();
            for (JsonObject c : s.rows("categories", r -> r.get("level").getAsInt() == 1)) {
                JsonObject cat = new JsonObject();
                cat.add("id", c.get("id"));
                cat.add("name", c.get("name"));
                cats.add(cat);
            }
            data.add("cat_list", cats);
            if (!req.param("req_id").isEmpty()) {
                JsonObject r = myReqBuy(s, req.user(), req.param("req_id"));
                JsonObject reqBuy = new JsonObject();
                for (String key : new String[]{"cat_id", "texture_id", "title", "goods_num", "goods_price", "contact",
                        "contact_number", "content", "images"}) {
                    reqBuy.add(key, r.get(key));
                }
                data.add("req_buy", reqBuy);
            }
            return data;
        });
        s.on("Index/reqbuy_submit.html", req -> {
            JsonObject me = req.user();
            String[][] required = {{"title", "请输入求购标题"}, {"cat_id", "请选择分类"}, {"goods_num", "请输入求购数量"},
                    {"contact", "请输入联系人"}, {"contact_number", "请输入联系电话"}};
            for (String[] field : required) {
                if (req.param(field[0]).trim().isEmpty()) {
                    throw new ShopServer.ApiError(field[1]);
                }
            }
            if (s.rows("categories", r -> str(r, "id").equals(req.param("cat_id")) && r.get("level").getAsInt() == 1).isEmpty()) {
                throw new ShopServer.ApiError("请选择分类");
            }
            if (images(req).size() == 0) {
                throw new ShopServer.ApiError("请选择图片");
            }
            JsonObject r;
            if (req.param("req_id").isEmpty()) {
                r = new JsonObject();
                r.addProperty("id", s.nextId("req_buys"));
                r.addProperty("user_id", id(me));
                r.addProperty("add_time", now());
                s.table("req_buys").add(r);
            } else {
                r = myReqBuy(s, me, req.param("req_id"));
            }
            r.addProperty("title", req.param("title").trim());
            r.addProperty("cat_id", Integer.parseInt(req.param("cat_id")));
            r.addProperty("texture_id", req.param("texture_id").isEmpty() ? 0 : Integer.parseInt(req.param("texture_id")));
            for (String key : new String[]{"goods_num", "goods_price", "contact", "contact_number", "content"}) {
                r.addProperty(key, req.param(key).trim());
            }
            r.add("images", images(req));
            // 新发布和修改过的都要重新审核
            r.addProperty("status", "0");
            return new ShopServer.Ok(req.param("req_id").isEmpty() ? "发布成功，等待审核" : "修改成功，等待审核", null);
        });

        // ---- 资讯/文章列表：articles 表按 cat_id 分（5 椅业资讯，1 创客风采，2 帮助中心，3 关于我们）
        s.on("Index/getarticlelist.html", req -> {
            String cat = req.param("cat_id");
            String keyword = req.param("keyword").equals("null") ? "" : req.param("keyword");
            List<JsonObject> list = s.rows("articles", r -> r.has("cat_id") && str(r, "cat_id").equals(cat)
                    && (keyword.isEmpty() || str(r, "title").contains(keyword)));
            list.sort(newestFirst());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : ShopServer.page(list, req.intParam("p", 1), req.intParam("psize", 10))) {
                JsonObject row = new JsonObject();
                row.add("id", a.get("id"));
                row.add("title", a.get("title"));
                row.addProperty("subtitle", a.has("subtitle") ? str(a, "subtitle") : "");
                row.addProperty("thumb", a.has("thumb") ? str(a, "thumb") : "");
                row.addProperty("addtime", date(a));
                out.add(row);
            }
            return out;
        });
    }

    /** The logged-in user if the request carries a known token, else null (lists a guest may see). */
    private static JsonObject viewer(ShopServer s, ShopServer.Req req) {
        return s.db.getAsJsonObject("tokens").has(req.param("token")) ? req.user() : null;
    }

    private static JsonArray catlist(ShopServer s, boolean withAll) {
        JsonArray list = new JsonArray();
        if (withAll) {
            JsonObject all = new JsonObject();
            all.addProperty("cid", "0");
            all.addProperty("name", "全部");
            list.add(all);
        }
        for (JsonElement cat : s.table("forum_cats")) {
            list.add(cat);
        }
        return list;
    }

    private static JsonObject post(ShopServer s, String id) {
        JsonObject post = s.find("forum_posts", "id", id);
        if (post == null) {
            throw new ShopServer.ApiError("帖子不存在");
        }
        return post;
    }

    private static JsonObject myPost(ShopServer s, JsonObject me, String id) {
        JsonObject post = post(s, id);
        if (!str(post, "uid").equals(id(me))) {
            throw new ShopServer.ApiError("只能修改自己的帖子");
        }
        return post;
    }

    private static JsonObject myReqBuy(ShopServer s, JsonObject me, String id) {
        JsonObject r = s.find("req_buys", "id", id);
        if (r == null || !str(r, "user_id").equals(id(me))) {
            throw new ShopServer.ApiError("求购信息不存在");
        }
        return r;
    }

    /** A post as BusinessList reads it, with the viewer's like and follow flags. */
    private static JsonObject post(ShopServer s, JsonObject post, JsonObject viewer) {
        JsonObject author = s.find("users", "id", str(post, "uid"));
        String me = viewer == null ? "" : id(viewer);
        JsonArray zans = post.getAsJsonArray("zans");
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "uid", "title", "content", "images"}) {
            row.add(key, post.get(key));
        }
        row.addProperty("thumb", thumb(post));
        row.addProperty("addtime", date(post));
        row.add("cat_name", s.find("forum_cats", "cid", str(post, "cat_id")).get("name"));
        row.add("photo", author.get("photo"));
        row.add("nickname", author.get("nickname"));
        row.addProperty("comment_num", String.valueOf(comments(s, str(post, "id")).size()));
        row.addProperty("click_num", str(post, "click_num"));
        row.addProperty("zan_num", zans.size());
        row.addProperty("is_zan", zans.contains(new JsonPrimitive(me)) ? "1" : "0");
        row.addProperty("is_follow", viewer != null && follow(s, me, str(post, "uid")) != null ? "1" : "0");
        row.addProperty("is_me", str(post, "uid").equals(me) ? "1" : "0");
        return row;
    }

    private static List<JsonObject> comments(ShopServer s, String postId) {
        return s.rows("forum_comments", r -> str(r, "post_id").equals(postId));
    }

    /** Every reply in the thread under a first-level comment, oldest first. */
    private static List<JsonObject> replies(ShopServer s, String rootId) {
        List<JsonObject> list = s.rows("forum_comments", r -> !str(r, "pid").equals("0") && str(root(s, r), "id").equals(rootId));
        list.sort(newestFirst().reversed());
        return list;
    }

    private static JsonObject root(ShopServer s, JsonObject c) {
        while (!str(c, "pid").equals("0")) {
            c = s.find("forum_comments", "id", str(c, "pid"));
        }
        return c;
    }

    private static JsonObject comment(ShopServer s, JsonObject c) {
        JsonObject user = s.find("users", "id", str(c, "user_id"));
        JsonObject row = new JsonObject();
        row.add("cid", c.get("id"));
        row.add("photo", user.get("photo"));
        row.add("nickname", user.get("nickname"));
        row.add("content", c.get("content"));
        row.addProperty("addtime", date(c));
        return row;
    }

    private static JsonObject reply(ShopServer s, JsonObject c) {
        JsonObject row = comment(s, c);
        JsonObject to = s.find("users", "id", str(s.find("forum_comments", "id", str(c, "pid")), "user_id"));
        row.add("to_name", to.get("nickname"));
        return row;
    }

    private static JsonObject follow(ShopServer s, String userId, String toId) {
        List<JsonObject> list = s.rows("follows", r -> str(r, "user_id").equals(userId) && str(r, "to_id").equals(toId));
        return list.isEmpty() ? null : list.get(0);
    }

    /** The uploaded images[] files, kept as addresses of this server. */
    private static JsonArray images(ShopServer.Req req) {
        JsonArray images = new JsonArray();
        req.keep("images[]").forEach(images::add);
        return images;
    }

    private static String thumb(JsonObject row) {
        JsonArray images = row.getAsJsonArray("images");
        return images.size() > 0 ? images.get(0).getAsString() : "";
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject r) -> r.has("add_time") ? r.get("add_time").getAsLong() : 0)
                .thenComparingLong(r -> r.get("id").getAsLong()).reversed();
    }

    private static String date(JsonObject row) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(row.get("add_time").getAsLong() * 1000));
    }


    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static String str(JsonObject row, String key) {
        return row.get(key).getAsString();
    }
}
