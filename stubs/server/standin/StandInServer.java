// Stand-in for the app's back end (the real server is not rebuilt): a small HTTP server on this
// machine, at the app's `host` setting (127.0.0.1:8089). Every app request is a POST to the path of
// a string resource, signed by BaseApplication's interceptor; the answer is the app's envelope
// {code, message, data, cur_time, isLogin}. State is kept in memory; seed data comes from the JSON
// files in seed/ beside this file.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8089;
    /** The app signs with this key (BaseApplication's interceptor). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private static StandInServer running;

    /** An endpoint: takes the call, returns the envelope's data or throws ApiError. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    /** One request as the endpoints see it. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        /** The signed-in user, or null. */
        public final State.User user;
        /** The bytes of a multipart "file" part, or null. */
        public final byte[] file;

        Call(String path, Map<String, String> params, Map<String, String> headers, State.User user, byte[] file) {
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.user = user;
            this.file = file;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public State.User requireUser() throws ApiError {
            if (user == null) throw new ApiError("TOKEN_EXPIRE", "请先登录");
            return user;
        }
    }

    /** An answer with another code than SUCCESS. */
    public static class ApiError extends Exception {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final State state = new State();
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    /** Starts the server once per process (later calls return the running one). */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            StandInServer server = new StandInServer();
            Endpoints.registerAll(server);
            server.http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
            server.http.createContext("/", server::serve);
            server.http.setExecutor(Executors.newFixedThreadPool(4));
            server.http.start();
            running = server;
        }
        return running;
    }

    /** Stops the server; the next start() begins with fresh state. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static synchronized StandInServer get() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on http://" + HOST + ":" + PORT + "/");
    }

    /** A user signed in with the given phone, as after a phone login; its LoginInfo as JSON. */
    public String signInForTest(String phone) {
        State.User user = state.userByPhone(phone);
        if (user == null) user = state.addUser(phone);
        state.signIn(user);
        return gson.toJson(state.loginInfo(user));
    }

    Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public String url(String path) {
        return "http://" + HOST + ":" + PORT + "/" + path;
    }

    public void log(String line) {
        log.add(line);
    }

    /** Log lines since the last call. */
    public List<String> takeLog() {
        synchronized (log) {
            List<String> lines = new ArrayList<>(log);
            log.clear();
            return lines;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            String token = headers.get("token");
            State.User user = state.userByToken(token);
            Map<String, Object> envelope = new LinkedHashMap<>();
            Endpoint endpoint = endpoints.get(path);
            if (!signed(headers, token)) {
                fail(envelope, "SIGN_ERROR", "签名错误");
            } else if (endpoint == null) {
                fail(envelope, "NOT_FOUND", "接口不存在: " + path);
            } else {
                Map<String, String> params = query(ex.getRequestURI().getRawQuery());
                byte[] body = readAll(ex.getRequestBody());
                byte[] file = null;
                String type = headers.get("content-type");
                if (type != null && type.startsWith("multipart/")) {
                    file = multipartFile(body, type);
                } else if (body.length > 0) {
                    JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                        }
                    }
                }
                try {
                    Object data;
                    synchronized (state) {
                        data = endpoint.handle(new Call(path, params, headers, user, file));
                    }
                    envelope.put("code", "SUCCESS");
                    envelope.put("message", "");
                    envelope.put("data", data);
                } catch (ApiError e) {
                    fail(envelope, e.code, e.getMessage());
                }
            }
            envelope.put("cur_time", System.currentTimeMillis() / 1000);
            envelope.put("isLogin", state.userByToken(token) != null ? 1 : 0);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("server error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void fail(Map<String, Object> envelope, String code, String message) {
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", null);
    }

    /** The interceptor's signature: md5(time + key), or md5(token + time + token[0..10] + key). */
    static boolean signed(Map<String, String> headers, String token) {
        String time = headers.get("time-stamp");
        String sign = headers.get("sign");
        if (time == null || sign == null) return false;
        String before = time + SIGN_KEY;
        if (token != null && !token.isEmpty()) {
            if (token.length() < 10) return false;
            before = token + time + token.substring(0, 10) + SIGN_KEY;
        }
        return md5(before).equalsIgnoreCase(sign);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET: img/... is an uploaded picture or a placeholder, files/... a file the server holds. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", image(path));
        } else {
            byte[] file = state.files.containsKey(path) ? state.files.get(path) : AdEndpoints.placeholderFile(path);
            if (file != null) {
                send(ex, 200, "application/octet-stream", file);
            } else {
                send(ex, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The content of the first part of a multipart body. */
    private static byte[] multipartFile(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary));
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 0 || end < 0) return new byte[0];
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A seed file from seed/ beside this class, parsed. */
    static JsonElement seed(String name) {
        InputStream in = StandInServer.class.getResourceAsStream("seed/" + name);
        if (in == null) throw new IllegalStateException("no seed file " + name);
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** One page of a list, in the app's GsonObject shape {hasNextPage, list}. */
    static JsonObject page(List<JsonObject> items, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + pageSize); i++) list.add(items.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("hasNextPage", from + pageSize < items.size());
        page.add("list", list);
        return page;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        Gson g = new Gson();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], g.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    /**
     * An image: an uploaded file as it was sent, else the placeholder picture. A size suffix of the
     * image service ("...png@80w") gives the same file.
     */
    private byte[] image(String path) {
        synchronized (state) {
            byte[] uploaded = state.files.get(path.split("@")[0]);
            if (uploaded != null) return uploaded;
        }
        return Placeholder.png(path);
    }
}
