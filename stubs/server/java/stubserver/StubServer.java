package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own server (the park platform behind RequestHelper's base URLs) and for
 * the door cloud that DoorSdkClient calls. It listens on the loopback interface only and answers
 * from the data it holds: the collections of a JSON data file handed at start, plus whatever the
 * app saves while it runs. Payments from outside (recharges, orders paid by WeChat or Alipay) are
 * never reported as made; park-card payments and transfers only move the balance the data gives.
 * <p>
 * Routes: POST /mobile (form field json, dispatched on its namespace), POST /&lt;path&gt; and
 * /pay/&lt;path&gt; (form fields, dispatched on the path), POST /mobile/fileUpload2 and
 * .../servlet/uploadAttachmentServlet (multipart), GET /files/&lt;id&gt; (uploaded files), and the
 * door cloud's /doormaster/connection and /doormaster/users/userinfo/rid.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PAGE_SIZE = 10;
    /** Parameters that never select or describe an item. */
    private static final Set<String> SYSTEM_PARAMS = new HashSet<>(Arrays.asList(
            "openKey", "opneKey", "namespace", "pageNumber", "searchKey", "sign", "nonce_str", "version",
            "versionCode", "usertype", "platformCode", "lng", "lat", "requestType", "use_overly", "osVersion",
            "deviceType", "token", "appVersion", "deviceName", "json", "isOpen"));

    private static HttpServer server;
    private static ExecutorService executor;
    private static Map<String, JsonArray> lists = new HashMap<>();
    private static Map<String, JsonObject> objects = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    /** A service form's uploads (their id, name and url) by the attachmentGUID they were sent with. */
    private static final Map<String, JsonArray> attached = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Set<String> verified = new HashSet<>();
    private static final Set<String> doorClients = new HashSet<>();
    /** Sessions (cookie JSESSIONID) to user ids; a login answer opens one. */
    private static final Map<String, String> sessions = new HashMap<>();
    private static String opened;
    private static long nextId = 1000;

    private StubServer() {
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with the data file's contents; returns the port. */
    public static synchronized int start(int port, String dataFile) throws IOException {
        stop();
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", StubServer::exchange);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The verification code last "sent by SMS" to a phone (also printed on standard output). */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** What the park's staff do at the desk (an order used up): sets a field of every item of a collection. */
    public static synchronized void setAll(String collection, String field, String value) {
        for (JsonElement item : list(collection)) {
            item.getAsJsonObject().addProperty(field, value);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8688, args.length > 1 ? args[1] : null);
        System.out.println("stub server on http://127.0.0.1:" + port);
    }

    private static void load(String dataFile) throws IOException {
        lists = new HashMap<>();
        objects = new HashMap<>();
        files.clear();
        attached.clear();
        codes.clear();
        verified.clear();
        doorClients.clear();
        sessions.clear();
        nextId = 1000;
        if (dataFile == null) {
            return;
        }
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    JsonArray items = e.getValue().getAsJsonArray();
                    for (JsonElement item : items) {
                        if (s(item.getAsJsonObject(), "id").matches("\\d{1,15}")) {
                            nextId = Math.max(nextId, Long.parseLong(s(item.getAsJsonObject(), "id")));
                        }
                    }
                    lists.put(e.getKey(), items);
                } else {
                    objects.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
        }
        if (objects.containsKey("files")) {
            for (Map.Entry<String, JsonElement> e : objects.get("files").entrySet()) {
                files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        for (JsonArray items : lists.values()) {
            for (JsonElement item : items) {
                if (!item.getAsJsonObject().has("id")) {
                    item.getAsJsonObject().addProperty("id", newId());
                }
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String host = ex.getRequestHeaders().getFirst("Host");
            host = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
            if (path.startsWith("/files/")) {
                byte[] data;
                synchronized (StubServer.class) {
                    data = files.get(path.substring(7));
                }
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            JsonElement answer;
            String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie")).replaceAll(".*JSESSIONID=([^;]*).*", "$1");
            synchronized (StubServer.class) {
                opened = null;
                if (path.startsWith("/doormaster/")) {
                    answer = doorCloud(path, body, ex.getRequestURI().getQuery());
                } else if (type != null && type.startsWith("multipart/")) {
                    answer = upload(body, type, host, path.endsWith("/servlet/uploadAttachmentServlet"));
                } else {
                    JsonObject params = formParams(new String(body, StandardCharsets.UTF_8));
                    formParams(ex.getRequestURI().getRawQuery(), params);
                    answer = dispatch(path, params, host, cookie);
                }
                if (opened != null) {
                    ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + opened + "; Path=/");
                }
            }
            send(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain;charset=UTF-8");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Form fields; a body "json={...}" whose JSON was not percent-encoded (Retrofit) is taken as is. */
    private static JsonObject formParams(String body) {
        JsonObject params = new JsonObject();
        if (body.startsWith("json={")) {
            params.addProperty("json", body.substring(5));
            return params;
        }
        formParams(body, params);
        return params;
    }

    private static void formParams(String body, JsonObject params) {
        if (body == null || body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            try {
                params.addProperty(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                params.addProperty(key, eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
    }

    // ---------------------------------------------------------------- dispatch

    private static JsonElement dispatch(String path, JsonObject params, String host, String session) {
        String key = path.startsWith("/pay/") ? path.substring(4) : path;
        if (key.length() > 1 && key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        if (key.equals("/mobile") && params.has("json")) {
            JsonObject json = JsonParser.parseString(s(params, "json")).getAsJsonObject();
            if (json.has("iq")) {
                JsonObject iq = json.getAsJsonObject("iq");
                json = iq.has("query") ? iq.getAsJsonObject("query") : new JsonObject();
                json.add("namespace", iq.get("namespace"));
            }
            params = json;
            key = s(json, "namespace");
        }
        String[] op = OPS.get(key);
        if (params.has("titleColumn")) {
            // a filled service form is titled by the value of its title column
            params.addProperty("title", s(params, s(params, "titleColumn")));
        }
        if (op == null && params.has("tblName")) {
            op = OPS.get("/mobile/form/saveForm");
        }
        if (op == null) {
            System.out.println("stub server: no operation " + key + " " + params);
            return error("-99", "未知操作: " + key);
        }
        JsonObject user = null;
        String openKey = params.has("openKey") ? s(params, "openKey") : s(params, "opneKey");
        if (!openKey.isEmpty()) {
            JsonObject k;
            try {
                k = JsonParser.parseString(new String(Base64.getDecoder().decode(openKey.replace(' ', '+')), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return error("-400", "登录已失效，请重新登录");
            }
            if (!s(k, "username").isEmpty()) {
                user = userBy("username", s(k, "username"));
                if (user == null || !s(user, "password").equals(s(k, "password"))) {
                    return error("-400", "登录已失效，请重新登录");
                }
            }
        }
        if (openKey.isEmpty() && params.has("enterpriseId")) {
            // a service form (FormSubmitHelper) carries no openKey; it names its author by user id
            user = userBy("id", s(params, "enterpriseId"));
        }
        if (openKey.isEmpty() && user == null) {
            // calls that carry no openKey (the lost-and-found lists) are known by their login's session
            user = userBy("id", sessions.getOrDefault(session, ""));
        }
        return new Op(op, params, user, host).run();
    }

    private static JsonObject error(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", code);
        out.addProperty("errorMessage", message);
        out.addProperty("return_code", code);
        out.addProperty("return_msg", message);
        return out;
    }

    private static JsonObject ok() {
        return error("0", "");
    }

    // ---------------------------------------------------------------- store helpers

    private static String newId() {
        return String.valueOf(++nextId);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonArray list(String entity) {
        return lists.computeIfAbsent(entity, k -> new JsonArray());
    }

    private static JsonObject find(String entity, String field, String value) {
        for (JsonElement e : list(entity)) {
            if (s(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userBy(String field, String value) {
        return value.isEmpty() ? null : find("user", field, value);
    }

    private static void merge(JsonObject into, JsonObject from) {
        if (from != null) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** A user as other people and screens see it: no password. */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("paypassword");
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- uploads and door cloud

    private static JsonElement upload(byte[] body, String type, String host, boolean formServlet) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<String> ids = new ArrayList<>();
        JsonArray docs = new JsonArray();
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) {
                continue;
            }
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String id = newId();
            files.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
            ids.add(id);
            JsonObject doc = new JsonObject();
            doc.addProperty("id", id);
            doc.addProperty("name", new String(part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            doc.addProperty("url", host + "/files/" + id);
            docs.add(doc);
        }
        Matcher guid = Pattern.compile("\"attachmentGUID\":\"([^\"]+)\"").matcher(text);
        if (formServlet && guid.find()) {
            attached.put(guid.group(1), docs);
        }
        if (ids.isEmpty()) {
            return formServlet ? wrap(error("-99", "没有文件")) : error("-99", "没有文件");
        }
        List<String> urls = new ArrayList<>();
        for (String id : ids) {
            urls.add(host + "/files/" + id);
        }
        JsonObject out = ok();
        out.addProperty("id", String.join(",", ids));
        out.addProperty("url", String.join(",", urls));
        return formServlet ? wrap(out) : out;
    }

    private static JsonObject wrap(JsonObject query) {
        JsonObject iq = new JsonObject();
        iq.add("query", query);
        JsonObject out = new JsonObject();
        out.add("iq", iq);
        return out;
    }

    /** The door cloud: log in with the door account the park server hands out, then list readers. */
    private static JsonElement doorCloud(String path, byte[] body, String query) {
        JsonObject out = new JsonObject();
        if (path.endsWith("/connection")) {
            JsonObject login = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject account = find("doorUser", "username", s(login, "username"));
            if (account == null || !s(account, "pws").equals(s(login, "password"))) {
                out.addProperty("ret", 1);
                return out;
            }
            String clientId = digits(16);
            doorClients.add(clientId);
            JsonObject data = new JsonObject();
            data.addProperty("client_id", clientId);
            out.addProperty("ret", 0);
            out.add("data", data);
            return out;
        }
        JsonObject q = new JsonObject();
        formParams(query, q);
        if (!doorClients.contains(s(q, "client_id"))) {
            out.addProperty("ret", 1);
            return out;
        }
        out.addProperty("ret", 0);
        out.add("data", list("doorDevice").deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- operations

    /** One request being answered: the table row for its operation, its parameters and its user. */
    private static final class Op {
        final String action;
        final List<String> tokens = new ArrayList<>();
        final JsonObject p;
        final JsonObject user;
        final String host;
        boolean mine;
        /** The operation is signed by its sender (a shop order): it needs no logged-in user. */
        boolean open;
        /** With mine=entity: the entity whose caller-owned children (by pid) select the items. */
        String mineVia;
        String idParam = "id";
        /** A parameter value that stands for "all" in this operation (all=0): it filters nothing. */
        String allValue;
        final Set<String> used = new HashSet<>();

        Op(String[] row, JsonObject params, JsonObject user, String host) {
            this.action = row[0];
            this.p = params;
            this.user = user;
            this.host = host;
            for (int i = 1; i < row.length; i++) {
                String t = row[i];
                if (t.equals("mine")) {
                    mine = true;
                } else if (t.startsWith("mine?")) {
                    mine = "1".equals(s(params, t.substring(5)));
                    used.add(t.substring(5));
                } else if (t.equals("open")) {
                    open = true;
                } else if (t.startsWith("mine=")) {
                    mine = true;
                    mineVia = t.substring(5);
                } else if (t.startsWith("id=")) {
                    idParam = t.substring(3);
                    used.add(idParam);
                } else if (t.startsWith("all=")) {
                    allValue = t.substring(4);
                } else {
                    if (t.contains("<")) {
                        used.add(t.substring(t.indexOf('<') + 1));
                    } else if (t.startsWith("~")) {
                        used.add(t.substring(1));
                    }
                    tokens.add(t);
                }
            }
        }

        String param(String name) {
            return s(p, name);
        }

        JsonElement run() {
            boolean needsUser = mine || (!open && NEEDS_USER.contains(action));
            if (needsUser && user == null) {
                return error("-400", "请先登录");
            }
            switch (action) {
                case "list": return read();
                case "save": return save(tokens.get(0), false);
                case "pay": return save(tokens.get(0), true);
                case "del": return delete();
                case "set": return change();
                case "toggle": return toggle();
                case "count": return count();
                case "me": apply(user, 0); return ok();
                case "ok": return ok();
                default: return Special.run(this);
            }
        }

        /** Answers with every list, item and object the row names. */
        JsonObject read() {
            JsonObject out = ok();
            String child = null;
            List<String> counts = new ArrayList<>();
            for (String t : tokens) {
                if (t.startsWith("#") || t.startsWith("?")) {
                    counts.add(t);
                } else if (t.startsWith("@")) {
                    merge(out, objects.get(t.substring(1)));
                } else if (t.startsWith("^")) {
                    child = t.substring(1);
                } else if (t.contains(":")) {
                    String field = t.substring(0, t.indexOf(':'));
                    String entity = t.substring(t.indexOf(':') + 1).replace("!", "");
                    String zeros = entity.contains("|") ? entity.substring(entity.indexOf('|') + 1) : "";
                    entity = entity.replace("|" + zeros, "");
                    JsonObject item;
                    if (entity.equals("me")) {
                        item = user == null ? null : publicUser(user);
                    } else if (!param(idParam).isEmpty()) {
                        item = find(entity, "id", param(idParam));
                        if (item == null) {
                            return error("-99", "数据不存在");
                        }
                    } else {
                        JsonArray all = filtered(entity);
                        item = all.size() == 0 ? null : all.get(0).getAsJsonObject();
                    }
                    if (item == null && !zeros.isEmpty()) {
                        item = new JsonObject();
                        for (String f : zeros.split(",")) {
                            item.addProperty(f, "0.00");
                        }
                    }
                    if (item == null && t.endsWith("!")) {
                        return error("-99", "数据不存在");
                    } else if (field.equals("*")) {
                        merge(out, item);
                    } else if (item != null) {
                        out.add(field, item.deepCopy());
                    }
                } else if (t.startsWith("!") && t.contains("=")) {
                    out.add(t.substring(1, t.indexOf('=')), filtered(t.substring(t.indexOf('=') + 1)));
                } else if (t.contains("=") && isValue(t.substring(t.indexOf('=') + 1))) {
                    out.add(t.substring(0, t.indexOf('=')), value(out, t.substring(t.indexOf('=') + 1)));
                } else if (t.contains("=") && !t.contains("<")) {
                    out.add(t.substring(0, t.indexOf('=')), page(filtered(t.substring(t.indexOf('=') + 1))));
                }
            }
            for (String t : counts) {
                if (tokens.stream().anyMatch(k -> k.startsWith("*:"))) {
                    count(out, t);
                }
            }
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                JsonArray items = new JsonArray();
                if (e.getValue().isJsonArray()) {
                    items = e.getValue().getAsJsonArray();
                } else if (e.getValue().isJsonObject()) {
                    items.add(e.getValue());
                }
                for (JsonElement item : items) {
                    for (String t : counts) {
                        count(item.getAsJsonObject(), t);
                    }
                }
            }
            if (child != null) {
                String field = child.substring(0, child.indexOf('='));
                String entity = child.substring(child.indexOf('=') + 1);
                for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        for (JsonElement item : e.getValue().getAsJsonArray()) {
                            JsonArray kids = new JsonArray();
                            for (JsonElement k : list(entity)) {
                                if (s(k.getAsJsonObject(), "pid").equals(s(item.getAsJsonObject(), "id"))) {
                                    kids.add(k.deepCopy());
                                }
                            }
                            item.getAsJsonObject().add(field, kids);
                        }
                    }
                }
            }
            return out;
        }

        /** #f=entity: how many entity items have this item as pid (#f=$g: how many entries its g lists); ?f=entity: "1" if the caller has one. */
        void count(JsonObject item, String t) {
            String from = t.substring(t.indexOf('=') + 1);
            if (from.startsWith("$")) {
                // the comma-separated entries of the item's own field (as StringUtils.splitNonEmpty splits them)
                item.addProperty(t.substring(1, t.indexOf('=')), String.valueOf(Arrays.stream(s(item, from.substring(1)).split(",")).filter(w -> !w.isEmpty()).count()));
                return;
            }
            int n = 0;
            for (JsonElement e : list(from)) {
                JsonObject k = e.getAsJsonObject();
                if (s(k, "pid").equals(s(item, "id")) && (t.startsWith("#") || s(k, "userid").equals(s(user, "id")))) {
                    n++;
                }
            }
            item.addProperty(t.substring(1, t.indexOf('=')), t.startsWith("#") ? String.valueOf(n) : n > 0 ? "1" : "0");
        }

        /** True when the caller has an item of the entity whose pid is this item's id. */
        boolean callerHas(JsonObject item, String entity) {
            for (JsonElement e : list(entity)) {
                JsonObject k = e.getAsJsonObject();
                if (s(k, "pid").equals(s(item, "id")) && s(k, "userid").equals(s(user, "id"))) {
                    return true;
                }
            }
            return false;
        }

        /** Items of an entity that match this request: owner, k&lt;p links, same-named parameters, searchKey. */
        JsonArray filtered(String entity) {
            JsonArray out = new JsonArray();
            String search = param("searchKey");
            for (JsonElement e : list(entity)) {
                JsonObject item = e.getAsJsonObject();
                if (mine && (mineVia == null ? !s(item, "userid").equals(s(user, "id")) : !callerHas(item, mineVia))) {
                    continue;
                }
                if (matches(item) && (search.isEmpty() || item.toString().contains(search))) {
                    out.add(item.deepCopy());
                }
            }
            return out;
        }

        boolean matches(JsonObject item) {
            for (String t : tokens) {
                int lt = t.indexOf('<');
                if (lt > 0 && !param(t.substring(lt + 1)).isEmpty()
                        && !s(item, t.substring(0, lt)).equals(param(t.substring(lt + 1)))) {
                    return false;
                }
                if (t.startsWith("~") && !param(t.substring(1)).isEmpty()
                        && s(item, t.substring(1)).compareTo(param(t.substring(1))) >= 0) {
                    return false;
                }
            }
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                String k = e.getKey();
                if (SYSTEM_PARAMS.contains(k) || used.contains(k) || k.equals(idParam) || isConstant(k)
                        || !item.has(k) || s(p, k).isEmpty() || s(p, k).equals(allValue)) {
                    continue;
                }
                if (!s(item, k).equals(s(p, k))) {
                    return false;
                }
            }
            return true;
        }

        JsonArray page(JsonArray all) {
            int n;
            try {
                n = cursor() ? 1 : Integer.parseInt(param("pageNumber"));
            } catch (NumberFormatException e) {
                return all;
            }
            JsonArray out = new JsonArray();
            for (int i = (n - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), n * PAGE_SIZE); i++) {
                out.add(all.get(i));
            }
            return out;
        }

        /** True when a ~k cursor is sent: the items before it are the next page. */
        boolean cursor() {
            return tokens.stream().anyMatch(t -> t.startsWith("~") && !param(t.substring(1)).isEmpty());
        }

        /** Stores what the app sent, stamped with its id, author and time; pay rows also make the order to pay. */
        JsonObject save(String entity, boolean pay) {
            JsonObject item = new JsonObject();
            item.addProperty("userid", s(user, "id"));
            item.addProperty("username", s(user, "username"));
            item.addProperty("nickname", s(user, "nickname"));
            item.addProperty("headIcon", s(user, "headerIcon"));
            item.addProperty("headerIcon", s(user, "headerIcon"));
            item.addProperty("userimg", s(user, "headerIcon"));
            item.addProperty("createtime", now());
            item.addProperty("create_time", now());
            item.addProperty("date", now());
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                String k = e.getKey();
                if (!SYSTEM_PARAMS.contains(k) && !isConstant(k) && !k.equals("id") && !used.contains(k)) {
                    String url = e.getValue().isJsonPrimitive() ? Special.fileUrl(e.getValue().getAsString(), host) : null;
                    item.add(k, url == null || url.equals(e.getValue().getAsString()) ? e.getValue().deepCopy() : new JsonPrimitive(url));
                }
            }
            String id = newId();
            item.addProperty("id", id);
            apply(item, 0);
            JsonObject out = ok();
            if (pay) {
                String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + digits(6);
                item.addProperty("out_trade_no", tradeNo);
                item.addProperty("order_id", tradeNo);
                item.addProperty("pay_status", "0");
                JsonObject config = objects.get("payConfig");
                out.addProperty("out_trade_no", tradeNo);
                out.addProperty("order_id", tradeNo);
                // orderInfo carries only the trade number, fee and entity name and no signature,
                // unlike the signed order string a payment service's app SDK takes.
                out.addProperty("orderInfo", "out_trade_no=" + tradeNo + "&total_fee=" + param("total_fee")
                        + "&subject=" + entity);
                out.addProperty("appid", s(config, "appid"));
                out.addProperty("mch_id", s(config, "mch_id"));
                // prepay_id, nonce_str and sign are random digits: no payment order stands behind
                // them, and sign is not computed from the other fields with a merchant key, as the
                // payment service's app-payment sign is.
                out.addProperty("prepay_id", "wx" + digits(20));
                out.addProperty("nonce_str", digits(16));
                out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                out.addProperty("packageValue", "Sign=WXPay");
                out.addProperty("sign", digits(32));
                JsonObject data = new JsonObject();
                data.addProperty("order_id", tradeNo);
                out.add("data", data);
            }
            JsonArray all = list(entity);
            JsonArray fresh = new JsonArray();
            fresh.add(item);
            fresh.addAll(all);
            lists.put(entity, fresh);
            out.addProperty("id", id);
            out.addProperty("businessId", id);
            return out;
        }

        /** Applies the row's k=v values and k&lt;p copies (all but the first skipLinks links) to an item. */
        void apply(JsonObject item, int skipLinks) {
            for (String t : tokens) {
                int lt = t.indexOf('<');
                int eq = t.indexOf('=');
                if (lt > 0 && (eq < 0 || lt < eq)) {
                    if (skipLinks-- <= 0) {
                        item.addProperty(t.substring(0, lt), param(t.substring(lt + 1)));
                    }
                } else if (eq > 0) {
                    item.add(t.substring(0, eq), value(item, t.substring(eq + 1)));
                }
            }
        }

        /**
         * A row's value: $f the item's own field f, [$f] its words as a list ([] an empty one),
         * entity.f[k=p] field f of the entity's item whose k is parameter p, me.f the caller's
         * field f, else the text itself.
         */
        JsonElement value(JsonObject item, String v) {
            if (v.startsWith("[")) {
                JsonArray words = new JsonArray();
                for (String w : v.length() > 2 ? s(item, v.substring(2, v.length() - 1)).split(" ") : new String[0]) {
                    words.add(w);
                }
                return words;
            }
            Matcher m = LOOKUP.matcher(v);
            JsonObject from = v.startsWith("$") ? item : !m.matches() ? null
                    : m.group(1).equals("me") ? user : m.group(3) == null ? null : find(m.group(1), m.group(3), param(m.group(4)));
            String field = v.startsWith("$") ? v.substring(1) : m.matches() ? m.group(2) : null;
            if (field == null) {
                return new JsonPrimitive(v);
            }
            return from != null && from.has(field) ? from.get(field).deepCopy() : new JsonPrimitive("");
        }

        /** The item the row's first k&lt;p link, or else the id parameter, points at. */
        JsonObject target(String entity) {
            for (String t : tokens) {
                int lt = t.indexOf('<');
                if (lt > 0) {
                    return find(entity, t.substring(0, lt), param(t.substring(lt + 1)));
                }
            }
            return find(entity, "id", param(idParam));
        }

        JsonObject delete() {
            String entity = tokens.get(0);
            tokens.remove(0);
            if (entity.contains("/")) {
                // "a/b/c": the request's type 1, 2, 3 names what goes (a topic, a comment, a reply)
                String[] kinds = entity.split("/");
                entity = kinds[param("type").matches("[1-9]") ? Math.min(Integer.parseInt(param("type")), kinds.length) - 1 : 0];
            }
            JsonObject item = target(entity);
            if (item == null) {
                return error("-99", "数据不存在");
            }
            if (!s(item, "userid").isEmpty() && user != null && !s(item, "userid").equals(s(user, "id"))) {
                return error("-99", "无权删除");
            }
            list(entity).remove(item);
            return ok();
        }

        JsonObject change() {
            String entity = tokens.remove(0);
            JsonObject item = target(entity);
            if (item == null) {
                return error("-99", "数据不存在");
            }
            boolean linked = false;
            for (String t : tokens) {
                linked |= t.indexOf('<') > 0;
            }
            apply(item, linked ? 1 : 0);
            return ok();
        }

        /**
         * Follow/unfollow rows "entity flag=on k&lt;p": the flag parameter at "on" adds this user's link,
         * else removes it; a flag of "-" flips the link.
         */
        JsonObject toggle() {
            String entity = tokens.remove(0);
            String flag = tokens.remove(0);
            boolean existed = false;
            JsonObject link = new JsonObject();
            link.addProperty("userid", s(user, "id"));
            apply(link, 0);
            for (Iterator<JsonElement> it = list(entity).iterator(); it.hasNext(); ) {
                JsonObject item = it.next().getAsJsonObject();
                boolean same = true;
                for (Map.Entry<String, JsonElement> e : link.entrySet()) {
                    same &= s(item, e.getKey()).equals(e.getValue().getAsString());
                }
                if (same) {
                    it.remove();
                    existed = true;
                }
            }
            if (flag.equals("-") ? !existed : param(flag.substring(0, flag.indexOf('='))).equals(flag.substring(flag.indexOf('=') + 1))) {
                link.addProperty("id", newId());
                link.addProperty("username", s(user, "username"));
                link.addProperty("nickname", s(user, "nickname"));
                link.addProperty("headerIcon", s(user, "headerIcon"));
                link.addProperty("userimg", s(user, "headerIcon"));
                link.addProperty("createtime", now());
                list(entity).add(link);
            }
            return ok();
        }

        JsonObject count() {
            JsonObject item = find(tokens.get(0), "id", param(idParam));
            if (item != null) {
                String field = tokens.get(1);
                int n = s(item, field).matches("\\d+") ? Integer.parseInt(s(item, field)) : 0;
                item.addProperty(field, String.valueOf(n + 1));
            }
            return ok();
        }
    }

    /** entity.f[k=p] or me.f (see Op.value). */
    private static final Pattern LOOKUP = Pattern.compile("(\\w+)\\.(\\w+)(?:\\[(\\w+)=(\\w+)])?");

    private static boolean isValue(String v) {
        return v.startsWith("$") || v.startsWith("[") || LOOKUP.matcher(v).matches();
    }

    private static boolean isConstant(String name) {
        return name.matches("[A-Z0-9_]+") || name.contains("URL");
    }

    private static final Set<String> NEEDS_USER = new HashSet<>(Arrays.asList(
            "save", "saveEach", "form", "evaluate", "pay", "del", "set", "toggle", "me", "updatePwd", "personInfo", "doorUser", "signIn", "payToken", "createCard", "checkPayPwd",
            "updatePayPwd", "transferTicket", "busQr", "transfer", "forgetPayPwd", "order", "bindEnterprise", "setDefault", "defaultAddress",
            "share", "exchange", "addAddress"));

    /** Operations whose answer needs more than storing and reading items. */
    private static final class Special {
        static JsonElement run(Op op) {
            JsonObject p = op.p;
            JsonObject user = op.user;
            switch (op.action) {
                case "saveEach": {
                    // One item per element of the JSON array the request sends in the named field.
                    for (JsonElement e : new JsonParser().parse(s(p, op.tokens.get(1))).getAsJsonArray()) {
                        JsonObject item = e.getAsJsonObject();
                        item.addProperty("userid", s(user, "id"));
                        item.addProperty("username", s(user, "username"));
                        item.addProperty("userIco", s(user, "headerIcon"));
                        item.addProperty("bookRes", s(item, "res_name"));
                        item.addProperty("commenttime", now());
                        item.addProperty("id", newId());
                        list(op.tokens.get(0)).add(item);
                    }
                    if (op.tokens.size() > 2) {
                        // entity:param names the item the comments are about; it takes the row's k=v values.
                        String[] about = op.tokens.get(2).split(":");
                        JsonObject item = find(about[0], "id", s(p, about[1]));
                        if (item != null) {
                            op.apply(item, 0);
                        }
                    }
                    return ok();
                }
                case "form": {
                    // A filled service form shows as its form's columns, each with the value sent under its
                    // columnName (an attachment column: the files uploaded with the GUID sent).
                    JsonObject out = op.save(op.tokens.get(0), false);
                    JsonObject form = find("form", "id", s(p, "faceId"));
                    JsonArray columns = form != null && form.get("columns") instanceof JsonArray ? form.getAsJsonArray("columns").deepCopy() : new JsonArray();
                    for (JsonElement c : columns) {
                        String value = s(p, s(c.getAsJsonObject(), "columnName"));
                        c.getAsJsonObject().addProperty("values", value);
                        if (attached.containsKey(value)) {
                            c.getAsJsonObject().add("attachment", attached.get(value).deepCopy());
                        }
                    }
                    find(op.tokens.get(0), "id", s(out, "id")).add("columns", columns);
                    return out;
                }
                case "evaluate": {
                    // A rating; the submitted form it rates (its cid) shows the level and the comment.
                    JsonObject out = op.save(op.tokens.get(0), false);
                    JsonObject report = find("formReport", "cid", s(p, "id"));
                    if (report != null) {
                        report.addProperty("level", s(p, "level"));
                        report.addProperty("cmtContent", s(p, "content"));
                        report.addProperty("cmtTime", now());
                    }
                    return out;
                }
                case "order": {
                    // A booking: an order to pay whose details are the booked items (the JSON array
                    // in "sources"), each to be used with its own code; it costs their qty times price.
                    JsonObject out = op.save(op.tokens.get(0), true);
                    JsonArray details = JsonParser.parseString(s(p, "sources")).getAsJsonArray();
                    BigDecimal total = BigDecimal.ZERO;
                    for (JsonElement e : details) {
                        e.getAsJsonObject().addProperty("status_code", "1");
                        e.getAsJsonObject().addProperty("qrcode", digits(12));
                        total = total.add(new BigDecimal(s(e.getAsJsonObject(), "price").isEmpty() ? "0" : s(e.getAsJsonObject(), "price"))
                                .multiply(new BigDecimal(s(e.getAsJsonObject(), "qty").isEmpty() ? "1" : s(e.getAsJsonObject(), "qty"))));
                    }
                    JsonObject order = find(op.tokens.get(0), "id", s(out, "id"));
                    order.add("details", details);
                    order.addProperty("res_name", details.size() > 0 ? s(details.get(0).getAsJsonObject(), "title") : "");
                    for (String k : new String[]{"total_price", "totalPrice", "realPay"}) {
                        order.addProperty(k, total.toPlainString());
                    }
                    return out;
                }
                case "login": {
                    JsonObject found = userBy("username", s(p, "username"));
                    if (found == null) {
                        found = userBy("phone", s(p, "phoneNo"));
                    }
                    if (found == null) {
                        return error("-1", "用户不存在");
                    }
                    if (!s(found, "password").equals(s(p, "password"))) {
                        return error("-1", "用户名或密码错误");
                    }
                    return loginAnswer(found);
                }
                case "register": {
                    String phone = s(p, "phone");
                    String code = s(p, "verifyCode");
                    if (!verified.contains(phone + "|1") && (code.isEmpty() || !code.equals(codes.get(phone)))) {
                        return error("-1", "请先验证手机号");
                    }
                    if (userBy("username", s(p, "username")) != null || userBy("phone", phone) != null) {
                        return error("-1", "该用户已注册");
                    }
                    if (!s(p, "nickname").isEmpty() && userBy("nickname", s(p, "nickname")) != null) {
                        return error("-10", "昵称已被使用");
                    }
                    JsonObject created = new JsonObject();
                    created.addProperty("id", newId());
                    for (String k : new String[]{"username", "password", "phone", "nickname", "gender", "parkscode", "token"}) {
                        created.addProperty(k, s(p, k));
                    }
                    created.addProperty("headerIcon", fileUrl(s(p, "headerIcon"), op.host));
                    created.addProperty("usertype", "2");
                    list("user").add(created);
                    verified.remove(phone + "|1");
                    return loginAnswer(created);
                }
                case "sendCode": {
                    String phone = s(p, "phoneNo");
                    String type = s(p, "type");
                    boolean known = userBy("phone", phone) != null || userBy("username", phone) != null;
                    if (phone.isEmpty()) {
                        return error("-1", "请输入手机号");
                    }
                    if ("1".equals(type) && known) {
                        return error("-1", "该手机号已注册");
                    }
                    if (("2".equals(type) || "3".equals(type)) && !known) {
                        return error("-1", "该手机号未注册");
                    }
                    String code = digits(6);
                    codes.put(phone, code);
                    System.out.println("stub server: SMS to " + phone + ": " + code);
                    return ok();
                }
                case "checkCode": {
                    String phone = s(p, "phoneNo");
                    if (s(p, "code").isEmpty() || !s(p, "code").equals(codes.get(phone))) {
                        return error("-1", "验证码错误");
                    }
                    verified.add(phone + "|" + s(p, "type"));
                    return ok();
                }
                case "forgetPwd": {
                    String phone = s(p, "phoneNo");
                    JsonObject found = userBy("phone", phone);
                    if (found == null) {
                        found = userBy("username", phone);
                    }
                    if (found == null || !verified.remove(phone + "|2")) {
                        return error("-1", "请先验证手机号");
                    }
                    found.addProperty("password", s(p, "newPassword"));
                    return ok();
                }
                case "updatePwd":
                    if (!s(user, "password").equals(s(p, "oldpassword"))) {
                        return error("-1", "原密码错误");
                    }
                    user.addProperty("password", s(p, "newpassword"));
                    return ok();
                case "changePark": {
                    if (user != null) {
                        user.addProperty("parkscode", s(p, "parkscode"));
                    }
                    JsonObject out = ok();
                    out.addProperty("isShowChange", s(user, "isShowChange"));
                    return out;
                }
                case "personInfo": {
                    String nick = s(p, "nickname");
                    JsonObject other = userBy("nickname", nick);
                    if (other != null && other != user) {
                        return error("-10", "昵称已被使用");
                    }
                    if (!nick.isEmpty()) {
                        user.addProperty("nickname", nick);
                    }
                    if (!s(p, "headerIcon").isEmpty()) {
                        user.addProperty("headerIcon", fileUrl(s(p, "headerIcon"), op.host));
                    }
                    return loginAnswer(user);
                }
                case "sso": {
                    JsonObject found = userBy("phone", s(p, "mobile"));
                    if (found == null) {
                        return error("-1", "用户不存在");
                    }
                    JsonObject out = ok();
                    out.addProperty("username", s(found, "username"));
                    out.addProperty("password", s(found, "password"));
                    return out;
                }
                case "checkUser": {
                    JsonObject found = userBy("username", s(p, "username"));
                    if (found == null) {
                        return error("-1", "用户不存在");
                    }
                    JsonObject out = ok();
                    out.addProperty("to_userid", s(found, "id"));
                    out.addProperty("to_username", s(found, "username"));
                    out.addProperty("to_nickname", s(found, "nickname"));
                    out.addProperty("to_userimage", s(found, "headerIcon"));
                    out.addProperty("to_card_no", s(found, "card_no"));
                    out.addProperty("max_transfer_amount", s(objects.get("payConfig"), "max_transfer_amount"));
                    return out;
                }
                case "doorUser": {
                    JsonObject account = find("doorUser", "userid", s(user, "id"));
                    if (account == null) {
                        account = new JsonObject();
                        account.addProperty("id", newId());
                        account.addProperty("userid", s(user, "id"));
                        account.addProperty("username", s(user, "username"));
                        account.addProperty("pws", digits(8));
                        list("doorUser").add(account);
                    }
                    JsonObject out = ok();
                    out.addProperty("username", s(account, "username"));
                    out.addProperty("pws", s(account, "pws"));
                    return out;
                }
                case "signIn": {
                    String today = now().substring(0, 10);
                    if (today.equals(s(user, "sign_date"))) {
                        return error("-1", "今天已经签到");
                    }
                    long score = cents(s(objects.get("pointmall"), "sign_score"));
                    int days = s(user, "sign_days").isEmpty() ? 0 : Integer.parseInt(s(user, "sign_days"));
                    user.addProperty("sign_date", today);
                    user.addProperty("is_sign", "1");
                    user.addProperty("sign_days", String.valueOf(days + 1));
                    points(user, score, "签到");
                    JsonObject out = ok();
                    out.addProperty("score", String.valueOf(score));
                    out.addProperty("sign_days", String.valueOf(days + 1));
                    return out;
                }
                case "share": {
                    long score = cents(s(objects.get("pointmall"), "share_score"));
                    points(user, score, "分享");
                    JsonObject out = ok();
                    out.addProperty("score", String.valueOf(score));
                    return out;
                }
                case "exchange": {
                    // Goods cost their points times the count; the order shows the goods and the address.
                    JsonObject goods = find("pointGoods", "id", s(p, "business_id"));
                    if (goods == null) {
                        return error("-99", "数据不存在");
                    }
                    long cost = cents(s(p, "num")) * cents(s(goods, "sumIntegral"));
                    if (cost > cents(s(user, "integral"))) {
                        return error("-99", "积分不足");
                    }
                    JsonObject out = op.save(op.tokens.get(0), true);
                    JsonObject order = find(op.tokens.get(0), "id", s(out, "id"));
                    for (String k : new String[]{"title", "imgs", "sumIntegral", "needPrice", "consum_type", "leaveDesc"}) {
                        order.addProperty(k, s(goods, k));
                    }
                    order.addProperty("buy_count", s(p, "num"));
                    if ("1".equals(s(goods, "consum_type"))) {
                        order.addProperty("qrcode", digits(12)); // goods used in the park: a code to show there
                    }
                    order.addProperty("integral", String.valueOf(cost));
                    order.addProperty("total_fee", new BigDecimal(s(goods, "needPrice").isEmpty() ? "0" : s(goods, "needPrice"))
                            .multiply(new BigDecimal(cents(s(p, "num")))).toPlainString());
                    if (find("address", "id", s(p, "address_id")) != null) {
                        order.add("address_info", find("address", "id", s(p, "address_id")).deepCopy());
                    }
                    if (cost > 0) {
                        points(user, -cost, s(goods, "title"));
                    }
                    return out;
                }
                case "payToken": {
                    JsonObject out = ok();
                    out.addProperty("access_token", digits(18));
                    out.addProperty("balance", s(user, "balance"));
                    return out;
                }
                case "createCard": {
                    if (!s(user, "card_no").isEmpty()) {
                        return error("-1", "已开通园区卡");
                    }
                    String card = "8" + digits(15);
                    user.addProperty("card_no", card);
                    user.addProperty("cardNo", card);
                    user.addProperty("paypassword", s(p, "paypassword"));
                    user.addProperty("maxPay", s(p, "maxpay"));
                    user.addProperty("max_pay", s(p, "maxpay"));
                    user.addProperty("isOpenCard", "1");
                    JsonObject out = ok();
                    out.addProperty("cardNo", card);
                    return out;
                }
                case "checkPayPwd":
                    return s(user, "paypassword").equals(s(p, "paypassword")) && !s(p, "paypassword").isEmpty()
                            ? ok() : error("-2", "支付密码错误");
                case "updatePayPwd":
                    if (!s(user, "paypassword").equals(s(p, "oldpaypassword"))) {
                        return error("-2", "支付密码错误");
                    }
                    user.addProperty("paypassword", s(p, "newpaypassword"));
                    return ok();
                case "forgetPayPwd":
                    if (s(p, "verifiCode").isEmpty() || !s(p, "verifiCode").equals(codes.get(s(p, "phoneNo")))) {
                        return error("-1", "验证码错误");
                    }
                    user.addProperty("paypassword", s(p, "newpaypassword"));
                    return ok();
                case "cardPay": {
                    // A pending order (cardOrder) is paid by the holder whose pay code it was made
                    // for; a scanned order or seller amount by the card member_id names. "limit"
                    // rows pay without the password only up to the holder's maxPay.
                    JsonObject order = find("cardOrder", "order_id", s(p, "order_id"));
                    JsonObject payer = order != null && !s(order, "userid").isEmpty()
                            ? userBy("id", s(order, "userid")) : userBy("card_no", s(p, "member_id"));
                    String fee = order != null ? s(order, "actual_fee") : s(p, "total_fee");
                    if (payer == null || s(payer, "card_no").isEmpty()) {
                        return error("-99", "园区卡不存在");
                    }
                    if (order != null && "1".equals(s(order, "status"))) {
                        return error("-99", "订单已支付");
                    }
                    boolean signed = signedWith(p, s(payer, "paypassword"));
                    if (!op.tokens.contains("limit") && !signed) {
                        return error("-2", "支付密码错误");
                    }
                    if (op.tokens.contains("limit") && cents(fee) > cents(s(payer, "maxPay")) && !signed) {
                        return error("1", "请输入支付密码");
                    }
                    if (!move(payer, null, fee, s(order, "mch_name"), s(order, "detail"))) {
                        return error("-99", "余额不足");
                    }
                    if (order != null) {
                        order.addProperty("status", "1");
                    }
                    JsonObject out = ok();
                    out.addProperty("order_id", s(p, "order_id"));
                    out.addProperty("advert_data", s(order, "advert_data"));
                    return out;
                }
                case "transfer": {
                    JsonObject to = userBy("id", s(p, "to_userid"));
                    if (to == null || s(to, "card_no").isEmpty()) {
                        return error("-101", "对方未开通园区卡");
                    }
                    if (!signedWith(p, s(user, "paypassword"))) {
                        return error("-2", "支付密码错误");
                    }
                    if (!move(user, to, s(p, "total_fee"), s(to, "nickname"), s(p, "mark"))) {
                        return error("-99", "余额不足");
                    }
                    if (find("transferUser", "to_userid", s(to, "id")) == null) {
                        JsonObject payee = new JsonObject();
                        payee.addProperty("id", newId());
                        payee.addProperty("userid", s(user, "id"));
                        payee.addProperty("to_userid", s(to, "id"));
                        payee.addProperty("to_username", s(to, "username"));
                        payee.addProperty("to_nickname", s(to, "nickname"));
                        payee.addProperty("to_card_no", s(to, "card_no"));
                        payee.addProperty("to_userimage", s(to, "headerIcon"));
                        list("transferUser").add(payee);
                    }
                    JsonObject out = ok();
                    out.addProperty("transfer_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + digits(6));
                    out.addProperty("total_fee", s(p, "total_fee"));
                    return out;
                }
                case "transferTicket": {
                    JsonObject to = userBy("username", s(p, "username"));
                    JsonObject ticket = find("busTicket", "id", s(p, "ticket_id"));
                    if (to == null) {
                        return error("-1", "用户不存在");
                    }
                    if (ticket == null || !s(ticket, "userid").equals(s(user, "id"))) {
                        return error("-99", "数据不存在");
                    }
                    ticket.addProperty("userid", s(to, "id"));
                    return ok();
                }
                case "busQr": {
                    JsonObject out = ok();
                    merge(out, objects.get("CreateFreeQrcodeResponse"));
                    String code = "BUS" + s(p, "bc_id") + "-" + s(user, "id") + "-" + digits(8);
                    JsonObject qr = new JsonObject();
                    qr.addProperty("id", newId());
                    qr.addProperty("userid", s(user, "id"));
                    qr.addProperty("qrcode", code);
                    list("busQrcode").add(qr);
                    out.addProperty("freeQrcode", code);
                    out.addProperty("vipYlQrcode", code);
                    return out;
                }
                case "scanCheck": {
                    String code = s(p, "e_ticket");
                    return find("busTicket", "qrcode", code) != null || find("busQrcode", "qrcode", code) != null
                            ? ok() : error("-99", "无效的乘车码");
                }
                case "upgrade": {
                    // The data file's AppUpgradeResponse is the latest version: answered only when
                    // it is newer than the versionCode the app sends.
                    JsonObject out = ok();
                    JsonObject latest = objects.get("AppUpgradeResponse");
                    if (latest != null && Integer.parseInt(s(latest, "versionCode")) > Integer.parseInt(s(p, "versionCode"))) {
                        merge(out, latest);
                    }
                    return out;
                }
                case "bindEnterprise": {
                    // The access code names the enterprise; the answer is the user with its name.
                    JsonObject enterprise = find("enterprise", "id", s(p, "access_code"));
                    if (enterprise == null) {
                        return error("-99", "认证码错误");
                    }
                    user.addProperty("enterprise_name", s(enterprise, "enterprise_name"));
                    user.addProperty("true_name", s(p, "trueName"));
                    user.addProperty("usertype", "4");
                    return loginAnswer(user);
                }
                case "addAddress": {
                    // addr names the address's area from the province down, as the picker showed it
                    JsonObject out = op.save("address", false);
                    String addr = "";
                    for (JsonObject a = find("area", "id", s(p, "area_id")); a != null; a = find("area", "id", s(a, "area_parent_id"))) {
                        addr = s(a, "area_name") + " " + addr;
                    }
                    find("address", "id", s(out, "id")).addProperty("addr", addr);
                    return out;
                }
                case "joiners": {
                    // the people the caller enrolled before: the userinfoList of its enrolments
                    JsonArray people = new JsonArray();
                    for (JsonElement e : op.filtered(op.tokens.get(0))) {
                        if (e.getAsJsonObject().get("userinfoList") instanceof JsonArray) {
                            people.addAll(e.getAsJsonObject().getAsJsonArray("userinfoList"));
                        }
                    }
                    JsonObject out = ok();
                    out.add("activityUserHistoryList", people);
                    return out;
                }
                case "areas": {
                    // The areas under area_parent_id; an empty one asks for the provinces.
                    JsonArray children = new JsonArray();
                    for (JsonElement e : list("area")) {
                        if (s(e.getAsJsonObject(), "area_parent_id").equals(s(p, "area_parent_id"))) {
                            children.add(e.deepCopy());
                        }
                    }
                    JsonObject out = ok();
                    out.add("areaList", children);
                    return out;
                }
                case "setDefault": {
                    // A user has one default address.
                    JsonObject chosen = find("address", "id", s(p, "id"));
                    if (chosen == null) {
                        return error("-99", "数据不存在");
                    }
                    for (JsonElement e : list("address")) {
                        if (s(e.getAsJsonObject(), "userid").equals(s(user, "id"))) {
                            e.getAsJsonObject().addProperty("is_default", e == chosen ? "1" : "0");
                        }
                    }
                    return ok();
                }
                case "defaultAddress": {
                    // The caller's address marked default, else the first one saved; fields at the top.
                    JsonObject out = ok();
                    JsonObject found = null;
                    for (JsonElement e : list("address")) {
                        JsonObject a = e.getAsJsonObject();
                        if (s(a, "userid").equals(s(user, "id")) && (found == null || !s(found, "is_default").equals("1"))) {
                            found = a;
                        }
                    }
                    merge(out, found);
                    return out;
                }
                default:
                    throw new IllegalStateException("unknown action " + op.action);
            }
        }

        /**
         * True when the request is signed with the key the way the app signs it (PayUtils.signObject:
         * its sorted fields and the key, through DigestUtils, which keeps the text as it is).
         */
        private static boolean signedWith(JsonObject p, String key) {
            StringBuilder text = new StringBuilder();
            for (String k : new TreeSet<>(p.keySet())) {
                if (!s(p, k).isEmpty() && !Arrays.asList("sign", "key", "URL", "openKey", "serialVersionUID", "versionCode").contains(k)) {
                    text.append(k).append('=').append(s(p, k)).append('&');
                }
            }
            return !key.isEmpty() && s(p, "sign").equals(text.append("key=").append(key).toString().toUpperCase());
        }

        /** Adds n points to the user (n &lt; 0 takes them off), with a record in its points history. */
        private static void points(JsonObject user, long n, String desc) {
            user.addProperty("integral", String.valueOf(cents(s(user, "integral")) + n));
            JsonObject record = new JsonObject();
            record.addProperty("id", newId());
            record.addProperty("userid", s(user, "id"));
            record.addProperty("integral", String.valueOf(Math.abs(n)));
            record.addProperty("type", n < 0 ? "2" : "1");
            record.addProperty("integral_desc", desc);
            record.addProperty("create_time", now());
            JsonArray fresh = new JsonArray();
            fresh.add(record);
            fresh.addAll(list("pointRecord"));
            lists.put("pointRecord", fresh);
        }

        /** A whole number (a fee in fen, points, a count); an empty one is 0. */
        private static long cents(String fee) {
            return fee.isEmpty() ? 0 : Long.parseLong(fee);
        }

        /**
         * Takes fee fen from the payer's balance (yuan) and gives them to the payee, if any; each
         * holder's consume list (protime, proname, prodesc, propay) gets the record.
         * False when the balance is short.
         */
        private static boolean move(JsonObject payer, JsonObject payee, String fee, String name, String desc) {
            BigDecimal amount = new BigDecimal(cents(fee)).movePointLeft(2);
            BigDecimal left = new BigDecimal(s(payer, "balance").isEmpty() ? "0" : s(payer, "balance")).subtract(amount);
            if (left.signum() < 0) {
                return false;
            }
            payer.addProperty("balance", left.toPlainString());
            consume(payer, name, desc, "-" + amount.toPlainString());
            if (payee != null) {
                BigDecimal got = new BigDecimal(s(payee, "balance").isEmpty() ? "0" : s(payee, "balance")).add(amount);
                payee.addProperty("balance", got.toPlainString());
                consume(payee, s(payer, "nickname"), desc, "+" + amount.toPlainString());
            }
            return true;
        }

        private static void consume(JsonObject holder, String name, String desc, String pay) {
            JsonObject record = new JsonObject();
            record.addProperty("id", newId());
            record.addProperty("userid", s(holder, "id"));
            record.addProperty("protime", now());
            record.addProperty("proname", name);
            record.addProperty("prodesc", desc);
            record.addProperty("propay", pay);
            JsonArray fresh = new JsonArray();
            fresh.add(record);
            fresh.addAll(list("consume"));
            lists.put("consume", fresh);
        }

        /** What login, registration and profile changes answer: the user and its parks. */
        private static JsonObject loginAnswer(JsonObject user) {
            opened = digits(16);
            sessions.put(opened, s(user, "id"));
            JsonObject out = ok();
            merge(out, user);
            out.remove("paypassword");
            JsonArray parks = new JsonArray();
            for (JsonElement park : list("park")) {
                if (s(user, "parkscode").isEmpty() || s(park.getAsJsonObject(), "parkscode").equals(s(user, "parkscode"))) {
                    parks.add(park.deepCopy());
                }
            }
            out.add("parksList", parks);
            return out;
        }

        /** An uploaded attachment's id (or ids, comma-separated) stands for its URL on this server. */
        private static String fileUrl(String ids, String host) {
            List<String> urls = new ArrayList<>();
            for (String id : ids.split(",")) {
                if (!files.containsKey(id)) {
                    return ids;
                }
                urls.add(host + "/files/" + id);
            }
            return String.join(",", urls);
        }
    }

    /**
     * What each operation does, keyed by namespace (POST /mobile) or path (other POSTs; /pay is
     * dropped). "list" rows answer with f=entity (the entity's items that match the request, 10 a
     * page when pageNumber is sent; !f=entity lists them all), f:entity (one item picked by the id=param parameter, default
     * "id"; * merges it flat; "me" is the caller; f:entity! answers "数据不存在" without one), ^f=entity (each listed item's children, whose
     * pid is its id), @name (a data-file object merged flat) and k=value (see Op.value). k&lt;p links item field k to
     * parameter p (a filter when reading, a stored value when saving, the target when changing);
     * k=v sets a value (Op.value: $f the item's own field, e.g. $id its new id; [$f] its words as a list; entity.f[k=p] a
     * field of another item; me.f the caller's); ~k pages by a cursor: parameter k answers the
     * page of items whose k comes before it (older, in a newest-first list); "open" needs no logged-in caller; "mine" limits to the caller's items (mine=entity: to the items the caller has an
     * entity child of; mine?p: only when parameter p is "1"). save/pay/del/set/toggle/count/me
     * change items; the other actions are in Special.
     */
    private static final Map<String, String[]> OPS = new LinkedHashMap<>();

    private static final String[] TABLE = {
            // account and login
            "LoginRequest login", "RegisterRequest register", "VerifiCodeV4Request sendCode",
            "ValidateVerifiCodeRequest checkCode", "ForgetPasswordRequest forgetPwd",
            "UpdatePasswordRequest updatePwd", "ChangeParkRequest changePark", "PersonInfoRequest personInfo",
            "LogoutRequest ok", "ParksListRequest list parksList=park nearbyParksList=park",
            "/mobilev4/wgj/ssologin sso", "BindEnterpriseRequest bindEnterprise",
            "ValidateEnterpriseInfoRequest list *:enterprise id=access_code",
            "RemoveBindEnterpriseRequest me enterprise_name= usertype=2",
            "PersonPageRequest list personInfo:user id=userid ?isFollow=follow",
            "PersonFollowRequest list personFollowList=follow befollow_userid<userid",
            "SaveFollowRequest toggle follow flag=0 befollow_userid<befollow_userid pid<befollow_userid",
            "AppUpgradeRequest upgrade",
            // home screens
            "HomePageRequest list bannerList=banner headerList=module noticeList=notice activityList=activity newsList=news easyShopList=shopImage !moduleFunctionList=module @HomepageResponse",
            "HomePageV2Request list activityList=activity noticeList=notice newsList=news easyShopList=shopImage moduleFunctionList=module topAdList=banner overlyList=floor oneyuanList=oneYuanGoods @HomepageV2Response",
            "/mobilev4/homepage list topAdList=banner oneyuanList=oneYuanGoods easyShopList=shopImage noticeList=notice newsList=news newTopicList=topic myActivityList=activity overlyList=floor moduleFunctionList=module @HomepageV4Response",
            "/mobilev4/homepage/application list overlyList=appFloor ohList=serviceHall @AllApplicationResponse",
            "/mobilev4/homepage/easyshop list overlyList=shopFloor @EasyShopHomeResponse",
            "/mobilev4/homepage/square list bannerList=squareBanner hotTopicList=topic newTopicList=topic squareTypeList=squareType #comment_count=topicComment #follow_count=topicFollow ?is_follow=topicFollow",
            "/mobilev4/homepage/refresh list @InfoMsgCountRefreshResponse",
            "/mobilev4/launch/launchImage list @LaunchImageResponse",
            "/mobilev4/homepage/saveUserFunRelativeOverlying save recentFunction",
            "/mobilev4/homepage/getEnterpriseCost list detailCostList=billDetail detailList=billDetail count:billCount|yjxj,money,wyqs",
            "FindPageV2Request list bannerList=banner newsList=news noticeList=notice activityList=activity articleList=article",
            "HaveNewMsgRequest list @HaveNewMsgResponse",
            "/mobilev4/message list messageList=message", "NotificationListRequest list notificationList=message",
            // news, articles, activities
            "NewsListRequest list newsList=news noticeList=notice", "NoticeListRequest list noticeList=notice",
            "ZcfgListRequest list newsList=policy", "SaveNoticeViewCountRequest count news viewcount id=dataId",
            "ArticleListRequest list articleList=article", "ArticleTypeListRequest list articleTypeList=articleType",
            "ActivityListRequest list activityList=activity", "ActivityDetailRequest list *:activity",
            "MyActivityListRequest list activityList=activity mine=activityEnroll",
            "ActivityUserHistoryListRequest joiners activityEnroll mine",
            "ActivityEnrollRequest save activityEnroll pid<activeId",
            "ActivityCommentListRequest list commentList=activityComment pid<id",
            "ActivitySaveCommentRequest save activityComment pid<id img=$headerIcon commenttime=$createtime", "ActivityCommentDelRequest del activityComment",
            // square topics (v4) and the older topic calls
            "/mobilev4/homepage/getSquareTypeList list squareTypeList=squareType",
            "/mobilev4/homepage/topicListByType list topicList=topic #comment_count=topicComment #follow_count=topicFollow ?is_follow=topicFollow",
            "/mobilev4/homepage/myTopicList list topicList=topic mine #comment_count=topicComment #follow_count=topicFollow ?is_follow=topicFollow",
            "/mobilev4/homepage/saveTopic save topic url<shareUrl",
            "/mobilev4/homepage/delTopic del topic id=tid",
            "/mobilev4/homepage/topicDetail list topicDetail:topic topicPraiseList=topicPraise id=tid #comment_count=topicComment #follow_count=topicFollow ?is_follow=topicFollow",
            "/mobilev4/homepage/topicCommentList list topicCommentList=topicComment pid<tid ^replyList=topicReply",
            "/mobilev4/homepage/saveTopicComment save topicComment pid<tid",
            "/mobilev4/homepage/delTopicComment del topicComment id=commentid",
            "/mobilev4/homepage/saveTopicCommentReply save topicReply pid<commentid replyuserid=$userid replyusername=$username commentusername=topicComment.username[id=commentid]",
            "/mobilev4/homepage/delTopicCommentReply del topicReply id=rid",
            "/mobilev4/homepage/follow toggle topicFollow is_follow=1 pid<tid",
            "TopicListRequest list topicList=topic #praiseCount=topicPraise #commentCount=topicComment ?isPraise=topicPraise", "TopicDetailRequest list *:topic id=topicid topicPraiseList=topicPraise pid<topicid #praiseCount=topicPraise #commentCount=topicComment ?isPraise=topicPraise", "MyTopicListRequest list topicList=topic mine #praiseCount=topicPraise #commentCount=topicComment ?isPraise=topicPraise",
            "PersonTopicListRequest list topicList=topic userid<userid #praiseCount=topicPraise #commentCount=topicComment ?isPraise=topicPraise",
            "TopicSaveRequest save topic releaseuserid=$userid", "TopicDelRequest del topic/topicComment/topicReply",
            "TopicSaveCommentRequest save topicComment pid<topicid",
            "TopicSaveCommentReplyRequest save topicReply pid<commentid replyuserid=$userid replyusername=$username commentusername=topicComment.username[id=commentid]",
            "TopicPraiseRequest toggle topicPraise - pid<topicid",
            // enterprise services
            "AllTypeListRequest list typeList=type", "CostReportListRequest list costReportList=costReport",
            "CheckBillRequest list billInfo:bill!", "CheckBillDetailRequest list billDetailInfo:billDetail @CheckBillDetailResponse",
            "DocumentListRequest list docList=doc", "DocumentTypeListRequest list docTypeList=docType",
            "ExpertListRequest list expertList=expert", "ExpertDetailRequest list *:expert",
            "ExpertQuestionAnswerListRequest list expertQuestionAnswerList=expertAnswer",
            "ExpertQuestionAnswerRequest save expertAnswer answerList=[] img=$headerIcon leaveTimeStr=$createtime", "EvaluateSaveRequest evaluate evaluation",
            "OfficeHallServiceListRequest list ohsList=serviceHall",
            "OfficeHallServiceItemsListRequest list flowList=serviceItem",
            "ServiceGuideListRequest list serviceGuideList=serviceGuide",
            "ServiceProvidersListRequest list providerList=provider", "ServiceProvidersDetailRequest list *:provider",
            "ServiceProvidersDelRequest del providerComment",
            "ServiceProvidersCommentListRequest list commentList=providerComment pid<id",
            "ServiceProvidersSaveCommentRequest save providerComment pid<id img=$headerIcon commenttime=$createtime",
            "ProgressListRequest list progressList=progress mine",
            "ProgressDetailRequest list *:progress id=formid",
            "YellowPageListRequest list yellowPageTypeList=yellowPageType yellowPageList=yellowPage",
            "ContractViewListRequest list contractViewList=contract",
            "ContractViewDetailRequest list *:contract id=contractId itemList=contractItem houseList=house pid<contractId",
            "EnergyExpendListRequest list energyExpendList=energy",
            "NewOnlineAskRequest save ask", "OnlineAskListRequest list askList=ask mine",
            "OnlineAskDetailRequest list *:ask onlineReplyList=askReply pid<id #replyCount=askReply",
            "NewOnlineReplyRequest save askReply pid<oid",
            "ParkPropagandaListRequest list parkPropagandaList=propaganda mine #attCount=$att",
            "ParkPropagandaSaveRequest save propaganda",
            "ReleaseGoodsListRequest list releaseGoodsList=releaseGoods mine", "ReleaseGoodsSaveRequest save releaseGoods status=0",
            "NewVisitingAppointmentRequest save visiting status=0 orcode=$id",
            "VisitingAppointmentListRequest list visitingAppointmentList=visiting mine",
            "VisitingAppointmentDetailRequest list *:visiting",
            "ComplaintSaveRequest save complaint status=0", "ComplaintListRequest list complaintList=complaint mine",
            "ComplaintDelRequest del complaint",
            "LostAndFoundSaveRequest save lostFound", "LostAndFoundListRequest list lostAndFoundList=lostFound mine?ismy",
            "PropertyRepairListRequest list propertyRepairList=repair mine", "PropertyRepairDetailRequest list *:repair",
            "PropertyEvaluateRequest save repairEvaluation pid<propertyid",
            "/mobile/form/getFormJson list *:form id=form_id faceId=$id", "/mobile/form/getFormDataDetail list *:formReport id=dataId",
            "/mobile/form/reportHistory list list=formReport mine",
            "/mobile/form/saveForm form formReport form_id<faceId dataid=$id cid=$id createTime=$createtime",
            // resources (v1)
            "ResourcesHomePageRequest list placeList=place", "DaysListRequest list daysList=day",
            "ResTypeListRequest list typeList=resType", "ResListRequest list *:parkResource",
            "ParksResourcesListRequest list parksReourcesList=parkResource",
            "ParksResourcesReserveRequest save reservation status=0 title=parkResource.res_name[id=res_id] booktime=$createtime",
            "MyReserveListRequest list myresourceList=reservation mine",
            "CancelParksResourcesReserveRequest del reservation id=ydid",
            "ApartmentListRequest list apartmentList=apartment", "ApartmentDetailRequest list *:apartment",
            "ApartmentReserveRequest save reservation status=0 title=apartment.title[id=apartment_id] pre_book_person<book_name tel<book_phone booktime=$createtime",
            "EnterpriseResourcesListRequest list enterpriseReourcesList=enterpriseResource all=0",
            "EnterpriseResourcesDetailRequest list *:enterpriseResource",
            "EnterpriseResourcesSaveRequest save enterpriseResource pub_time=$createtime",
            "ResourcesAppealListRequest list reourcesAppealList=appeal all=0", "ResourcesAppealDetailRequest list *:appeal",
            "ResourcesAppealSaveRequest save appeal pub_time=$createtime publisher=$nickname tel=me.phone",
            // resources (v5)
            "/mobile/parkresource/getResourceList list resources=v5Resource",
            "/mobile/parkresource/getResourceDetail list *:v5Resource",
            "/mobile/parkresource/getApartmentInfo list *:v5Apartment",
            "/mobile/parkresource/getApartmentList list rooms=v5Room pid<id",
            "/mobile/parkresource/getMeetingRoomInfo list @ResourceV5MeetingRoomInfoResponse",
            "/mobile/parkresource/getMeetingRoomList list rooms=v5MeetingRoom",
            "/mobile/parkresource/getVenuesInfo list *:v5Venue id=venues_id",
            "/mobile/parkresource/getVenuesList list sites=v5Site pid<venues_id",
            "/mobile/parkresource/getVenuesType list types=v5VenueType",
            "/mobile/parkresource/getPayMethodByType list @ResourceV5PayTypeResponse",
            "/mobile/parkresource/saveOrder order v5Order status=0 status_code=0 venues_id<sourceId paytype<payType qty<nums orderno=$id orderdate=$createtime",
            "/mobile/parkresource/getOrderList list orders=v5Order mine status_code<type",
            "/mobile/parkresource/viewOrder list *:v5Order",
            "/mobile/parkresource/getOrderTypeList list types=v5OrderType",
            "/mobile/parkresource/saveComment saveEach v5Comment detail v5Order:orderid status_code=3",
            "/mobile/parkresource/viewComment list comments=v5Comment typelist=v5CommentType @ResourcrV5CommentListResponse",
            // shuttle bus
            "/mobilev4/wgj/bclist list lineList=busLine bannerList=busBanner @BCListResponse",
            "/mobilev4/wgj/bcLineList list bcDetail:busLine id=line_id",
            "/mobilev4/wgj/getTicketDate list ticketDateList=ticketDate discountList=discount @GetTicketDateResponse",
            "/mobilev4/wgj/getEnterpTicketDate list ticketDateList=ticketDate discountList=discount @GetTicketDateResponse",
            "/mobilev4/wgj/pay pay busOrder", "/mobilev4/wgj/enterppay pay busOrder",
            "/mobilev4/wgj/vippay save busTicket status=0 is_free=1",
            "/mobilev4/wgj/ticket_changes_pay pay busOrder",
            "/mobilev4/wgj/getChangeTicketInfo list *:busTicket id=ticket_id",
            "/mobilev4/wgj/newTicketList list ticketList=busTicket mine",
            "/mobilev4/wgj/orderList list orderList=busTicket mine",
            "/mobilev4/wgj/ticketList list ticketList=busTicket mine",
            "/mobilev4/wgj/cancelTicket set busTicket id<ticket_id status=2 refund_reason<refund_reason",
            "/mobilev4/wgj/transferTicket transferTicket",
            "/mobilev4/wgj/tripDemand save tripDemand", "/mobilev4/wgj/vote save busVote",
            "/mobilev4/wgj/createFreeQrcode busQr", "/mobilev4/wgj/createVipYlQrcode busQr",
            "/mobilev4/wgj/scan_code_check scanCheck",
            // park card (pays from the balance the data gives a holder), payments (never reported paid)
            "MemberCardInfoRequest list *:me @MemberCardInfoResponse", "/createMemberCard createCard",
            "/validatePaypassword checkPayPwd", "/updatePayPassword updatePayPwd",
            "SetPayPasswordRequest me paypassword<paypassword",
            "/forgotPaypassword forgetPayPwd",
            "/updateMaxPay me maxPay<maxpay max_pay<maxpay", "/getRandomPaynum payToken",
            "GenerateTokenRequest payToken", "/getAccessToken payToken",
            "/checkUsername checkUser", "/getHistoryUsers list listuser=transferUser mine",
            "/delHistoryUser del transferUser to_userid<to_userid",
            "/transferAccounts transfer", "/sellerinfo/paybyPwdRight cardPay", "/sellerinfo/paybyscan cardPay limit",
            "/sellerinfo/searchMyCardConsume list *:cardOrder mine",
            "/sellerinfo/getCosumeOfMine list datas=consume mine ~protime",
            "/sellerinfo/yftCosumeDetail list @ConsumeListHeaderResponse",
            "/sellerinfo/yqShoppingOrder pay shopOrder open",
            "GenerateOrderRequest pay rechargeOrder", "GetPrepayIdRequest pay rechargeOrder",
            "GenerateShopOrderRequest pay shopOrder", "GetShopPrepayIdRequest pay shopOrder",
            "CancelPayRequest set rechargeOrder out_trade_no<out_trade_no pay_status=2",
            "GenerateFlowOrderRequest pay flowOrder date=[$createtime] desc=flowPackage.desc[code=proKey] price=flowPackage.price[code=proKey]",
            "GetFlowPrepayIdRequest pay flowOrder date=[$createtime] desc=flowPackage.desc[code=proKey] price=flowPackage.price[code=proKey]",
            "FlowPackageListRequest list flowpackageList=flowPackage",
            "FlowRechargeListRequest list flowRechargeList=flowOrder mine",
            "/mobile/generalpay/getPayType list @CommonPayTypeResponse",
            "/mobile/generalpay/createPayOrder pay payOrder",
            "/rest/usersync/queryLockUser doorUser",
            // points mall
            "/mobilev2/integral/signIntegral signIn",
            "/mobilev2/integral/homePage list igList=pointGoods *:me @pointmall",
            "/mobilev2/integral/getIntegralGoodsDetail list *:pointGoods integral=me.integral",
            "/mobilev2/integral/integralShopOrdersList list ieList=pointOrder mine",
            "/mobilev2/integral/integralRecordList list ivList=pointRecord mine",
            "/mobilev2/integral/integralExchange exchange pointOrder status=0",
            "/mobilev2/integral/confirmDelivery set pointOrder status=3",
            "/mobilev2/integral/shareGetIntegral share",
            // one-yuan lottery and addresses
            "OneYuanHomePageRequest list topAdList=oneYuanAd newWinningList=winning hotList=oneYuanGoods announcedList=oneYuanGoods @OneYuanHomePageResponse",
            "OneYuanTypeListRequest list oytypeList=oneYuanType",
            "OneYuanGoodsListRequest list oygList=oneYuanGoods", "OneYuanGoodsDetailRequest list *:oneYuanGoods",
            "OneYuanGoodsPastListRequest list pastList=winning pid<id",
            "OneYuanGoodsRecordRequest list recordList=duobao pid<id",
            "OneYuanGoodsShowOrderListRequest list showOrderList=showOrder pid<id",
            "OneYuanDuoBaoRequest pay duobao pid<pid joinCount<num is_join_count<num title=oneYuanGoods.title[id=pid] imgs=oneYuanGoods.imgs[id=pid]",
            "OneYuanMyBuyingListRequest list buyingList=duobao mine",
            "OneYuanMyDuoBaoListRequest list myDuobaoList=duobao mine pid<pid",
            "OneYuanMyWinningListRequest list winningList=winning mine",
            "OneYuanWinningListRequest list winningList=winning",
            "MyWinningDetailRequest list *:winning id=wid mine",
            "SaveExchangeInfoRequest set winning id<id address_id<address_id exchange_info<exchange_info has_exchange=1",
            "OneYuanUpdateFlowingStatusRequest set duobao out_trade_no<orders_num",
            "AreaListRequest areas",
            "AddAddressRequest addAddress", "AddressListRequest list addressList=address mine",
            "DelAddressRequest del address", "SettingDefaultRequest setDefault",
            "DefaultAddressRequest defaultAddress",
    };

    static {
        for (String row : TABLE) {
            String[] t = row.split(" ");
            OPS.put(t[0], Arrays.copyOfRange(t, 1, t.length));
        }
    }
}
