// Stand-in for the app's server, accounts part: sign-up and sign-in by phone or e-mail code or
// password, the codes it sends (read back through lastCode or GET /stub/mailbox?to=), tokens with
// refresh, the profile (yhe/user/complete/info), weights and the bound watch.
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps accounts, verification codes, verified addresses and token sessions in memory. sendCode
 * stores a six-digit code under the address's key, and for phones also under prefix plus number;
 * check consumes it and marks the address verified, which register, and reset unless the caller is
 * signed in as that account, then consume, so the code check must come first. Addresses are
 * compared by key, which lower-cases e-mails and keeps a phone number's digits. A session ties a
 * random token to a user and expiry; byToken answers "403" for an unknown token and "401" once
 * expired, and refresh replaces the old session.
 */
public class Accounts {

    public static class Account {
        public final int userId;
        public String prefix;
        public String mobile;
        public String email;
        public String password;
        public String nickName;
        public String gender;
        public String birth;
        public String nheight;
        public String nweight;
        public String headImgUrl;
        public int unit;
        public int bpType;
        /** The bound watch (its SN / device name), its firmware version and battery. */
        public String watchId;
        public String watchVersion;
        public String electricity;
        public final List<JsonObject> weights = new ArrayList<>();

        Account(int userId) {
            this.userId = userId;
        }
    }

    static class Code {
        String code;
        String type;
        long time;
    }

    static class Session {
        int userId;
        String token;
        String refresh;
        long expires;
    }

    static final long CODE_LIFE = 10 * 60_000L;
    final ApiServer server;
    final Map<Integer, Account> all = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    /** Addresses that passed a code check, for the register or reset that follows. */
    final Set<String> verified = new HashSet<>();
    final Map<String, Session> sessions = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /** How long a token lives, in milliseconds. */
    public long tokenLife = 24 * 3600_000L;
    int nextUser = 10001;
    long nextWeight = 1;

    Accounts(ApiServer server) {
        this.server = server;
    }

    void routes(Map<String, ApiServer.Route> m) {
        m.put("/yhe/user/phone/sms", r -> sendCode(r.s("mobile"), r.s("prefix"), r.s("type"), true));
        m.put("/yhe/user/email/code", r -> sendCode(r.s("email"), null, r.s("type"), false));
        m.put("/yhe/user/phone/code/valid", this::phoneValid);
        m.put("/yhe/user/email/code/valid", this::emailValid);
        m.put("/yhe/user/email/register", this::register);
        m.put("/yhe/user/pwd/login", this::login);
        m.put("/yhe/user/password/reset", this::reset);
        m.put("/yhe/user/password/set", this::setPassword);
        m.put("/yhe/user/logout", r -> {
            sessions.remove(r.token());
            return null;
        });
        m.put("/yhe/user/close/account", r -> {
            Account a = r.me();
            all.remove(a.userId);
            expire(a);
            server.family.forget(a.userId);
            return null;
        });
        m.put("/yhe/user/info", r -> userBean(r.me(), null));
        m.put("/yhe/user/sync", r -> userBean(r.me(), null));
        m.put("/yhe/user/complete/info", this::complete);
        m.put("/yhe/user/weight/all", r -> {
            List<JsonObject> list = new ArrayList<>(r.me().weights);
            list.sort(Comparator.comparingLong((JsonObject w) -> w.get("ts").getAsLong()).reversed());
            return ApiServer.array(list);
        });
        m.put("/yhe/user/weight/remove", this::removeWeight);
        m.put("/yhe/device/bind", r -> {
            Account a = r.me();
            String watch = r.header("watch-id");
            a.watchId = watch == null || watch.isEmpty() ? a.watchId : watch;
            return null;
        });
        m.put("/yhe/device/unbind", r -> {
            r.me().watchId = null;
            return null;
        });
        m.put("/yhe/device/sync/watch/version", r -> {
            Account a = r.me();
            a.watchId = r.s("snNumber") != null ? r.s("snNumber") : a.watchId;
            a.watchVersion = r.s("version");
            a.electricity = r.s("electricity");
            return null;
        });
        m.put("/refresh_token", this::refresh);
        m.put("/stub/mailbox", r -> {
            Code c = codes.get(key(r.query.get("to")));
            if (c == null) {
                throw new ApiServer.Fail("1002", "No code was sent to " + r.query.get("to"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("to", r.query.get("to"));
            o.addProperty("code", c.code);
            o.addProperty("type", c.type);
            o.addProperty("time", c.time);
            return o;
        });
    }

    // ---- codes ----

    Object sendCode(String address, String prefix, String type, boolean phone) throws ApiServer.Fail {
        String k = key(address);
        if (k.isEmpty() || !phone && !k.matches("[^@\\s]+@[^@\\s]+")) {
            throw new ApiServer.Fail("1007", phone ? "Please enter a phone number" : "Please enter a valid e-mail address");
        }
        Account a = find(k);
        if (a == null && ("102".equals(type) || "103".equals(type) || "202".equals(type) || "203".equals(type))) {
            throw new ApiServer.Fail("1002", "Account not registered");
        }
        if (a != null && ("200".equals(type) || "101".equals(type) || "201".equals(type))) {
            throw new ApiServer.Fail("1006", phone ? "This phone number is already in use" : "This e-mail is already registered");
        }
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.type = type;
        c.time = System.currentTimeMillis();
        codes.put(k, c);
        if (prefix != null) {
            codes.put(key(prefix) + k, c);
        }
        System.out.println("[mailbox] code " + c.code + " (type " + type + ") sent to "
                + (prefix != null ? "+" + key(prefix) + " " : "") + k);
        return null;
    }

    /** Uses up the code sent to the address, or fails with "1005". */
    void check(String address, String code, String type) throws ApiServer.Fail {
        String k = key(address);
        Code c = codes.get(k);
        if (c == null || code == null || !c.code.equals(code.trim()) || !String.valueOf(type).equals(String.valueOf(c.type))
                || System.currentTimeMillis() - c.time > CODE_LIFE) {
            throw new ApiServer.Fail("1005", "Wrong verification code");
        }
        codes.values().removeIf(v -> v == c);
        verified.add(k);
    }

    Object phoneValid(ApiServer.Req r) throws ApiServer.Fail {
        String mobile = key(r.s("mobile"));
        String prefix = r.s("prefix") == null ? null : key(r.s("prefix"));
        String type = r.s("type");
        check(mobile, r.s("code"), type);
        if ("100".equals(type)) {
            Account a = find(mobile);
            if (a == null) {
                a = create();
                a.mobile = mobile;
                a.prefix = prefix;
            }
            verified.remove(mobile);
            return userBean(a, newSession(a));
        }
        if ("101".equals(type)) {
            Account me = r.me();
            me.mobile = mobile;
            me.prefix = prefix;
        }
        return null;
    }

    Object emailValid(ApiServer.Req r) throws ApiServer.Fail {
        String email = key(r.s("email"));
        check(email, r.s("code"), r.s("type"));
        Account me = r.meOrNull();
        if ("201".equals(r.s("type")) && me != null) {
            me.email = email;
        }
        return null;
    }

    // ---- sign-up, sign-in, passwords ----

    Object register(ApiServer.Req r) throws ApiServer.Fail {
        String email = key(r.s("email"));
        if (find(email) != null) {
            throw new ApiServer.Fail("1006", "This e-mail is already registered");
        }
        if (!verified.remove(email)) {
            throw new ApiServer.Fail("1005", "Please verify your e-mail first");
        }
        Account a = create();
        a.email = email;
        a.password = r.s("password");
        return userBean(a, newSession(a));
    }

    Object login(ApiServer.Req r) throws ApiServer.Fail {
        Account a = find(r.s("userName"));
        if (a == null) {
            throw new ApiServer.Fail("1002", "Account not registered");
        }
        if (a.password == null || !a.password.equals(r.s("password"))) {
            throw new ApiServer.Fail("1004", a.password == null ? "No password is set; sign in with a code"
                    : "Wrong password");
        }
        return userBean(a, newSession(a));
    }

    Object reset(ApiServer.Req r) throws ApiServer.Fail {
        // Without userName (the Mine tab's change of password) it is the signed-in account's.
        Account a = r.s("userName") == null ? r.meOrNull() : find(r.s("userName"));
        if (a == null) {
            throw new ApiServer.Fail("1002", "Account not registered");
        }
        if (!verified.remove(key(r.s("userName"))) && r.meOrNull() != a) {
            throw new ApiServer.Fail("1005", "Please verify your account first");
        }
        a.password = r.s("password");
        return null;
    }

    Object setPassword(ApiServer.Req r) throws ApiServer.Fail {
        Account me = r.me();
        String email = r.s("email");
        String mobile = r.s("mobile");
        for (String address : new String[]{email, mobile}) {
            Account other = address == null || address.isEmpty() ? null : find(address);
            if (other != null && other != me) {
                throw new ApiServer.Fail("1006", address + " is already in use");
            }
        }
        me.email = email == null || email.isEmpty() ? me.email : key(email);
        me.mobile = mobile == null || mobile.isEmpty() ? me.mobile : key(mobile);
        me.password = r.s("password");
        return null;
    }

    // ---- profile and weights ----

    Object complete(ApiServer.Req r) throws ApiServer.Fail {
        Account a = r.me();
        a.gender = r.s("gender") != null ? r.s("gender") : a.gender;
        a.birth = r.s("birth") != null ? r.s("birth") : a.birth;
        a.nheight = r.s("nheight") != null ? r.s("nheight") : a.nheight;
        a.nickName = r.s("nickName") != null ? r.s("nickName") : a.nickName;
        a.unit = r.l("unit") != null ? r.l("unit").intValue() : a.unit;
        a.bpType = r.l("bpType") != null ? r.l("bpType").intValue() : a.bpType;
        if (r.s("nweight") == null) {
            return null;
        }
        a.nweight = r.s("nweight");
        long ts = r.l("weightTs") != null && r.l("weightTs") > 0 ? r.l("weightTs") : System.currentTimeMillis() / 1000;
        JsonObject w = new JsonObject();
        long now = System.currentTimeMillis();
        w.addProperty("id", nextWeight++);
        w.addProperty("userId", a.userId);
        w.addProperty("nweight", Float.parseFloat(a.nweight));
        w.addProperty("ts", ts);
        w.addProperty("createTime", now);
        w.addProperty("lastModifyTime", now);
        w.addProperty("deleteFlag", 0);
        a.weights.add(w);
        JsonObject out = new JsonObject();
        out.addProperty("userWeightId", w.get("id").getAsLong());
        return out;
    }

    /** The last weight is kept: the reply's count 1 tells the app so. */
    Object removeWeight(ApiServer.Req r) throws ApiServer.Fail {
        Account a = r.me();
        JsonObject out = new JsonObject();
        out.addProperty("count", a.weights.size() <= 1 ? 1 : 0);
        if (a.weights.size() > 1) {
            a.weights.removeIf(w -> w.get("id").getAsLong() == r.l("id"));
            JsonObject last = a.weights.stream().max(Comparator.comparingLong(w -> w.get("ts").getAsLong())).get();
            a.nweight = last.get("nweight").getAsString();
        }
        return out;
    }

    // ---- tokens ----

    Session newSession(Account a) {
        Session s = new Session();
        s.userId = a.userId;
        s.token = hex(16);
        s.refresh = hex(16);
        s.expires = System.currentTimeMillis() + tokenLife;
        sessions.put(s.token, s);
        return s;
    }

    Account byToken(String token) throws ApiServer.Fail {
        Session s = token == null ? null : sessions.get(token);
        Account a = s == null ? null : all.get(s.userId);
        if (a == null) {
            throw new ApiServer.Fail("403", "Please sign in");
        }
        if (System.currentTimeMillis() > s.expires) {
            throw new ApiServer.Fail("401", "Token expired");
        }
        return a;
    }

    void expire(Account a) {
        for (Session s : sessions.values()) {
            if (a != null && s.userId == a.userId) {
                s.expires = 0;
            }
        }
    }

    /**
     * GET refresh_token: a new token for the refresh token (query or header) or for the expired
     * token sent; the fields come both flat (as RefreshTokenResponseBean reads them) and in data.
     */
    Object refresh(ApiServer.Req r) throws ApiServer.Fail {
        String refresh = r.query.getOrDefault("refresh_token", r.header("refresh_token"));
        Session old = null;
        for (Session s : sessions.values()) {
            if (s.refresh.equals(refresh) || s.token.equals(r.token())) {
                old = s;
            }
        }
        if (old == null || !all.containsKey(old.userId)) {
            throw new ApiServer.Fail("403", "Please sign in");
        }
        sessions.remove(old.token);
        Session s = newSession(all.get(old.userId));
        JsonObject data = new JsonObject();
        data.addProperty("token", s.token);
        data.addProperty("refresh_token", s.refresh);
        data.addProperty("secret", s.refresh);
        data.addProperty("expired", s.expires);
        JsonObject out = data.deepCopy();
        out.addProperty("code", "1000");
        out.addProperty("msg", "success");
        out.add("data", data);
        return new ApiServer.Raw(out.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8", 200);
    }

    // ---- lookups and shapes ----

    Account create() {
        Account a = new Account(nextUser++);
        all.put(a.userId, a);
        return a;
    }

    /** E-mail lower-cased; a phone number as its digits. */
    static String key(String address) {
        if (address == null) {
            return "";
        }
        String k = address.trim().toLowerCase();
        return k.contains("@") ? k : k.replaceAll("[^0-9]", "");
    }

    /** By e-mail, by phone number, or by prefix + phone number. */
    Account find(String address) {
        String k = key(address);
        for (Account a : all.values()) {
            boolean phone = k.equals(a.mobile) || a.mobile != null && k.equals(a.prefix + a.mobile);
            if (!k.isEmpty() && (k.equals(a.email) || phone)) {
                return a;
            }
        }
        return null;
    }

    String lastCode(String address) {
        Code c = codes.get(key(address));
        return c == null ? null : c.code;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static JsonObject user(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(a.userId));
        u.addProperty("nickName", a.nickName);
        u.addProperty("userName", a.email != null ? a.email : a.mobile);
        u.addProperty("mobile", a.mobile);
        u.addProperty("email", a.email);
        u.addProperty("prefix", a.prefix);
        u.addProperty("gender", a.gender);
        u.addProperty("birth", a.birth);
        u.addProperty("height", a.nheight);
        u.addProperty("weight", a.nweight);
        u.addProperty("nheight", a.nheight);
        u.addProperty("nweight", a.nweight);
        u.addProperty("bpType", a.bpType);
        u.addProperty("unit", a.unit);
        u.addProperty("haspwd", a.password != null);
        u.addProperty("headImgUrl", a.headImgUrl);
        return u;
    }

    /** The app's UserBean: token (at sign-in), userId, watchDeviceId, setPwd, user. */
    static JsonObject userBean(Account a, Session s) {
        JsonObject o = new JsonObject();
        if (s != null) {
            o.addProperty("token", s.token);
            o.addProperty("refresh_token", s.refresh);
            o.addProperty("refresh_secret", s.refresh);
            o.addProperty("expired", String.valueOf(s.expires));
        }
        o.addProperty("userId", String.valueOf(a.userId));
        o.addProperty("watchDeviceId", a.watchId);
        o.addProperty("setPwd", a.password != null);
        o.add("user", user(a));
        return o;
    }
}
