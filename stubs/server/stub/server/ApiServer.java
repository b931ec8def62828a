// Stand-in for the app's server (which can't be had): a small HTTP server on 127.0.0.1 that answers
// every path of app/bus/ApiService.java and app/network/api/AuthApi.java with the app's envelope
// {"code","msg","data"} ("1000" = ok, "401" = token expired), keeps its state while it runs and,
// with Health, takes the WebSocket uploads. The app reaches it through its KvStore keys
// debugUrl = http://127.0.0.1:8093/ and socketDebugUrl = ws://127.0.0.1:8099.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /** A reply other than "1000": code and msg go to the app as they are. */
    public static class Fail extends Exception {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply that is not the JSON envelope (protobuf, a file). */
    public static class Raw {
        final byte[] bytes;
        final String type;
        final int status;

        Raw(byte[] bytes, String type, int status) {
            this.bytes = bytes;
            this.type = type;
            this.status = status;
        }
    }

    interface Route {
        Object handle(Req r) throws Fail;
    }

    /** One request: path, query, headers, body (JSON when it parses as an object). */
    public class Req {
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Headers headers;
        public final byte[] body;
        public final JsonObject json;

        Req(HttpExchange ex, String path, byte[] body) {
            this.path = path;
            this.headers = ex.getRequestHeaders();
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                    }
                }
            }
            JsonObject j = null;
            String type = headers.getFirst("Content-Type");
            if (body.length > 0 && (type == null || !type.startsWith("multipart"))) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    j = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (RuntimeException ignored) {
                }
            }
            json = j != null ? j : new JsonObject();
        }

        /** A body field as text; null when absent or JSON null. */
        public String s(String key) {
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public Long l(String key) {
            String v = s(key);
            if (v == null || v.isEmpty()) {
                return null;
            }
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public String token() {
            String t = header("token");
            return t == null || t.isEmpty() ? header("auth-token") : t;
        }

        /** The signed-in account: "401" when its token has expired, "403" without a valid token. */
        public Accounts.Account me() throws Fail {
            return accounts.byToken(token());
        }

        public Accounts.Account meOrNull() {
            try {
                return me();
            } catch (Fail f) {
                return null;
            }
        }

        public ZoneId zone() {
            try {
                String id = header("timezoneId");
                return id == null ? ZoneId.systemDefault() : ZoneId.of(id);
            } catch (RuntimeException e) {
                return ZoneId.systemDefault();
            }
        }
    }

    public final int httpPort;
    public final int wsPort;
    public final Accounts accounts;
    public final Health health;
    public final Family family;
    public final Schedules schedules = new Schedules();
    public final Files files;
    public final Common common = new Common();
    final Map<String, Route> routes = new HashMap<>();
    HttpServer http;
    ExecutorService pool;

    public ApiServer() {
        this(8093, 8099);
    }

    public ApiServer(int httpPort, int wsPort) {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
        this.accounts = new Accounts(this);
        this.health = new Health(this, wsPort);
        this.family = new Family(this);
        this.files = new Files(this);
        accounts.routes(routes);
        family.routes(routes);
        schedules.routes(routes);
        files.routes(routes);
        common.routes(routes);
        routes.put("/yhe/health/data/load", r -> {
            Accounts.Account me = r.meOrNull();
            return me == null ? new Raw(new byte[0], "text/plain", 401)
                    : new Raw(health.history(me, r), "application/x-protobuf", 200);
        });
    }

    /** http://127.0.0.1:port, the host part of the file addresses it hands out. */
    public String base() {
        return "http://127.0.0.1:" + httpPort;
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        health.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
        health.stop();
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            lastHeaders = ex.getRequestHeaders();
            // OkHttp trims the blank that starts " /yhe/message/delete"; undo any escaped one too.
            String path = dec(ex.getRequestURI().getRawPath()).trim().replaceAll("^/+\\s*/?", "/");
            Object out;
            Route route = routes.get(path.startsWith("/stub/files/") ? "/stub/files/" : path);
            if (route == null) {
                out = new Raw(("no such path " + path).getBytes(StandardCharsets.UTF_8), "text/plain", 404);
            } else {
                synchronized (this) {
                    try {
                        out = route.handle(new Req(ex, path, body));
                    } catch (Fail f) {
                        out = f;
                    }
                }
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, raw.status, raw.type, raw.bytes);
            } else {
                JsonObject env = new JsonObject();
                if (out instanceof Fail) {
                    env.addProperty("code", ((Fail) out).code);
                    env.addProperty("msg", ((Fail) out).getMessage());
                    env.add("data", JsonNull.INSTANCE);
                } else {
                    env.addProperty("code", "1000");
                    env.addProperty("msg", "success");
                    env.add("data", out == null ? new JsonObject() : (JsonElement) out);
                }
                send(ex, 200, "application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- for tests ----

    /** The headers of the last request. */
    public volatile Headers lastHeaders;

    /** The last verification code sent to an e-mail address or phone number (with or without prefix). */
    public synchronized String lastCode(String address) {
        return accounts.lastCode(address);
    }

    /** The account of an e-mail address or phone number, or null. */
    public synchronized Accounts.Account account(String address) {
        return accounts.find(address);
    }

    public synchronized List<Accounts.Account> accounts() {
        return new java.util.ArrayList<>(accounts.all.values());
    }

    /** Makes every token of the account expired, so its next request gets "401". */
    public synchronized void expireTokens(String address) {
        accounts.expire(accounts.find(address));
    }

    public synchronized List<JsonObject> schedules(String address) {
        return schedules.of(accounts.find(address).userId);
    }

    public synchronized List<JsonObject> rows(String address, String bodyName) {
        return health.rows(accounts.find(address).userId, bodyName);
    }

    public synchronized List<JsonObject> weights(String address) {
        return new java.util.ArrayList<>(accounts.find(address).weights);
    }

    /** Whether the first account follows (sees the health of) the second. */
    public synchronized boolean follows(String follower, String followed) {
        return family.links.contains(accounts.find(follower).userId + ">" + accounts.find(followed).userId);
    }

    /** The messages the account has received, oldest first. */
    public synchronized List<Family.Message> messages(String address) {
        int to = accounts.find(address).userId;
        return family.messages.stream().filter(m -> m.to == to).collect(java.util.stream.Collectors.toList());
    }

    public synchronized List<Files.Feedback> feedback() {
        return new java.util.ArrayList<>(files.feedback);
    }

    /** The file served under /stub/files/ at this address (a dial, a firmware, an avatar), or null. */
    public synchronized byte[] file(String url) {
        return files.files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    public synchronized JsonObject addDial(String name) {
        return files.addDial(name);
    }

    public synchronized JsonObject addFirmware(String projectNumber, int version, boolean force) {
        return files.addFirmware(projectNumber, version, force);
    }

    public synchronized Common.Place setWeather(String location, double lon, double lat, int weatherType, int temp,
                                                int minTemp, int maxTemp) {
        return common.setWeather(location, lon, lat, weatherType, temp, minTemp, maxTemp);
    }

    public static void main(String[] args) throws Exception {
        int h = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        int w = args.length > 1 ? Integer.parseInt(args[1]) : 8099;
        ApiServer server = new ApiServer(h, w);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("server stand-in: HTTP " + server.base() + "/ , WebSocket ws://127.0.0.1:" + w
                + " ; codes sent: " + server.base() + "/stub/mailbox?to=<address>");
        new CountDownLatch(1).await();
    }
}
