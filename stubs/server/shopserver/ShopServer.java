// Stand-in for the app's shop server, which can't be had: a small HTTP server on 127.0.0.1 that answers
// the ApiServer endpoints the jobs call, from in-memory state seeded from data.json beside this file.
// Answers are {"errcode":"1"|"0"|"-1","message":...,"data":...}; errcode "1" is success, "-1" a missing login.
// It also serves the files whose addresses it hands out (uploads, pictures, QR codes, the update); other paths are 404.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopServer {
    public static final int PORT = 8360;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    /** What every picture of the seed data shows: one plain grey square. */
    private static final byte[] PLACEHOLDER = png(120, (x, y) -> 0xDDDDDD);

    /** The whole state: one JSON object per data.json, changed in place by the endpoints. */
    public final JsonObject db;
    /** The SMS stand-in: the last code sent to each mobile number (also printed on the console). */
    public final Map<String, String> sms = new HashMap<>();
    /** The files it serves, by path: seed pictures, uploads, QR codes and the update package. */
    public final Map<String, byte[]> files = new HashMap<>();
    private int uploads;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    public interface Handler {
        Object handle(Req req);
    }

    /** An answer with errcode "0" (or "-1" when the user must log in) and the given message. */
    public static class ApiError extends RuntimeException {
        final String errcode;

        public ApiError(String message) {
            this("0", message);
        }

        ApiError(String errcode, String message) {
            super(message);
            this.errcode = errcode;
        }
    }

    /** A successful answer that carries its own message. */
    public static class Ok {
        final String message;
        final Object data;

        public Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    public ShopServer(int port) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/shopserver/data.json")), StandardCharsets.UTF_8);
        db = GSON.fromJson(seed, JsonObject.class);
        for (Matcher m = Pattern.compile(Pattern.quote(BASE) + "(img/[^\"]+)").matcher(seed); m.find(); ) {
            files.put(m.group(1), PLACEHOLDER);
        }
        AccountApi.register(this);
        HomeApi.register(this);
        ForumApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        MineApi.register(this);
        SellerApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        new ShopServer(PORT);
        System.out.println("stand-in shop server on " + BASE);
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req(this, ex);
        JsonObject answer = new JsonObject();
        synchronized (this) {
            Handler handler = routes.get(req.path);
            if (handler == null) {
                byte[] file = files.get(req.path);
                String type = URLConnection.guessContentTypeFromName(req.path);
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(file == null ? new byte[0] : file);
                }
                return;
            }
            try {
                Object data = handler.handle(req);
                answer.addProperty("errcode", "1");
                if (data instanceof Ok) {
                    answer.addProperty("message", ((Ok) data).message);
                    data = ((Ok) data).data;
                } else {
                    answer.addProperty("message", "操作成功");
                }
                answer.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                answer.addProperty("errcode", e.errcode);
                answer.addProperty("message", e.getMessage());
            }
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- files ----

    /** Serves a file at this path from now on; its address. */
    public String serve(String path, byte[] bytes) {
        files.put(path, bytes);
        return BASE + path;
    }

    /** The address of a QR code image (img/qr/name.png) that holds the link. */
    public String qr(String name, String link) {
        try {
            BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
            return serve("img/qr/" + name + ".png", png(300, (x, y) -> m.get(x, y) ? 0 : 0xFFFFFF));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A square PNG image whose pixel (x, y) has the colour rgb(x, y). */
    static byte[] png(int size, IntBinaryOperator rgb) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, rgb.applyAsInt(x, y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- state helpers shared by the endpoint files ----

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    public JsonObject find(String table, String key, String value) {
        List<JsonObject> list = rows(table, r -> r.has(key) && r.get(key).getAsString().equals(value));
        return list.isEmpty() ? null : list.get(0);
    }

    /** The next free numeric id of a table. */
    public int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A change of a user's money ("money") or points ("points"), as the account_log table records it. */
    public JsonObject log(String userId, String kind, String change, String desc, String orderSn) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId("account_log"));
        row.addProperty("user_id", userId);
        row.addProperty("kind", kind);
        row.addProperty("change", change);
        row.addProperty("desc", desc);
        row.addProperty("order_sn", orderSn);
        row.addProperty("add_time", now());
        table("account_log").add(row);
        return row;
    }

    /** One page of a list: page numbers start at 1. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A request's parameters (query, form or multipart text) and uploaded files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, List<String>> files = new HashMap<>();
        private final Map<String, List<byte[]>> contents = new HashMap<>();
        private final ShopServer server;

        Req(ShopServer server, HttpExchange ex) throws IOException {
            this.server = server;
            path = ex.getRequestURI().getPath().substring(1);
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            return v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** Keeps the files sent under this field, each at an address of its own; their addresses. */
        public List<String> keep(String field) {
            List<String> addresses = new ArrayList<>();
            for (int i = 0; i < files.getOrDefault(field, new ArrayList<>()).size(); i++) {
                String name = files.get(field).get(i).replaceAll("[^\\w.-]", "_");
                addresses.add(server.serve("img/upload/" + ++server.uploads + "/" + name, contents.get(field).get(i)));
            }
            return addresses;
        }

        /** The logged-in user named by the token parameter. */
        public JsonObject user() {
            String userId = server.db.getAsJsonObject("tokens").has(param("token"))
                    ? server.db.getAsJsonObject("tokens").get(param("token")).getAsString() : null;
            JsonObject user = userId == null ? null : server.find("users", "id", userId);
            if (user == null) {
                throw new ApiError("-1", "请先登录");
            }
            return user;
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // a repeated key (an array field such as cart_ids[]) keeps all its values, joined by ","
                    params.merge(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (a, b) -> a + "," + b);
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4, part.length() - 2);
                String name = between(head, "name=\"");
                String filename = between(head, "filename=\"");
                if (filename != null) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(filename);
                    contents.computeIfAbsent(name, k -> new ArrayList<>()).add(value.getBytes(StandardCharsets.ISO_8859_1));
                } else if (name != null) {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String between(String s, String start) {
            int i = s.indexOf(start);
            return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
