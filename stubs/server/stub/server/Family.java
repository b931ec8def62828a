// Stand-in for the app's server, family part: follow links (a follower sees the followed user's
// health), the messages between accounts (follow request 100 -> agreed 101 / refused 102 for the
// asked user, 104 / 105 back to the asker, 106 when access is taken back), remarks, user search
// and the family member's health by day.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Family {

    public static class Message {
        public int id;
        public int to;
        public int from;
        public String type;
        public long time;
        public boolean read;
    }

    static final Map<String, String> TEXT = Map.of("100", "asks to see your health data", "101", "you agreed",
            "102", "you refused", "104", "agreed to your request", "105", "refused your request",
            "106", "stopped sharing health data with you");

    final ApiServer server;
    /** "a>b": account a follows (sees the health of) account b. */
    public final Set<String> links = new LinkedHashSet<>();
    final Map<String, String> remarks = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    int nextMsg = 1;

    Family(ApiServer server) {
        this.server = server;
    }

    void routes(Map<String, ApiServer.Route> m) {
        m.put("/yhe/family/follow", r -> request(r.me(), user(r.s("followUser"))));
        m.put("/yhe/family/agree", r -> {
            Accounts.Account me = r.me();
            if (r.s("msgId") != null && !r.s("msgId").isEmpty()) {
                return answer(me, r.s("msgId"), "1".equals(r.s("status")));
            }
            if ("0".equals(r.s("status"))) {
                links.remove(me.userId + ">" + user(r.s("followUser")).userId);
                return null;
            }
            return request(me, user(r.s("followUser")));
        });
        m.put("/yhe/family/unfollow", r -> {
            links.remove(r.me().userId + ">" + user(r.s("followUser")).userId);
            return null;
        });
        m.put("/yhe/family/unauth", r -> {
            Accounts.Account follower = user(r.s("followUser"));
            if (links.remove(follower.userId + ">" + r.me().userId)) {
                message(follower.userId, r.me().userId, "106");
            }
            return null;
        });
        m.put("/yhe/family/myfollower", r -> {
            JsonArray a = new JsonArray();
            for (Accounts.Account other : server.accounts.all.values()) {
                if (links.contains(r.me().userId + ">" + other.userId)) {
                    a.add(info(other, r.me(), r.zone()));
                }
            }
            return a;
        });
        m.put("/yhe/family/followmes", r -> {
            JsonArray a = new JsonArray();
            for (Accounts.Account other : server.accounts.all.values()) {
                if (links.contains(other.userId + ">" + r.me().userId)) {
                    JsonObject o = info(other, r.me(), r.zone());
                    o.addProperty("bilateral", links.contains(r.me().userId + ">" + other.userId) ? "1" : "0");
                    a.add(o);
                }
            }
            return a;
        });
        m.put("/yhe/family/update/remarks", r -> {
            remarks.put(r.me().userId + ">" + user(r.s("userId")).userId, r.s("remarks"));
            return null;
        });
        m.put("/yhe/family/health/detail", r -> {
            Accounts.Account me = r.me();
            Accounts.Account who = user(r.s("userId"));
            if (who != me && !links.contains(me.userId + ">" + who.userId)) {
                throw new ApiServer.Fail("1009", "You can't see this user's data");
            }
            long now = System.currentTimeMillis();
            long from = r.l("startDayTime") != null ? r.l("startDayTime") : now - 6 * 86400_000L;
            long to = r.l("endDayTime") != null ? r.l("endDayTime") : now;
            return ApiServer.array(server.health.days(who.userId, r.s("name"), from, to, r.zone()));
        });
        m.put("/yhe/family/search", r -> {
            Accounts.Account me = r.me();
            String q = String.valueOf(r.query.get("q")).trim();
            JsonArray a = new JsonArray();
            for (Accounts.Account o : server.accounts.all.values()) {
                boolean hit = o == server.accounts.find(q) || o.nickName != null && !q.isEmpty() && o.nickName.contains(q);
                if (o != me && hit) {
                    JsonObject s = info(o, me, r.zone());
                    boolean asked = links.contains(me.userId + ">" + o.userId) || pending(me.userId, o.userId) != null;
                    s.addProperty("follow", asked ? 1 : 0);
                    a.add(s);
                }
            }
            return a;
        });
        m.put("/yhe/message/list", r -> {
            JsonArray a = new JsonArray();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message msg = messages.get(i);
                if (msg.to == r.me().userId) {
                    a.add(json(msg));
                    msg.read = true;
                }
            }
            return a;
        });
        m.put("/yhe/message/delete", r -> {
            int me = r.me().userId;
            messages.removeIf(msg -> msg.to == me && String.valueOf(msg.id).equals(r.s("msgId")));
            return null;
        });
    }

    Accounts.Account user(String id) throws ApiServer.Fail {
        Accounts.Account a = null;
        try {
            a = server.accounts.all.get((int) Double.parseDouble(String.valueOf(id)));
        } catch (NumberFormatException ignored) {
        }
        if (a == null) {
            throw new ApiServer.Fail("1002", "No such user");
        }
        return a;
    }

    Object request(Accounts.Account me, Accounts.Account who) throws ApiServer.Fail {
        if (who == me) {
            throw new ApiServer.Fail("1007", "You can't follow yourself");
        }
        if (links.contains(me.userId + ">" + who.userId)) {
            throw new ApiServer.Fail("1008", "You already follow this user");
        }
        if (pending(me.userId, who.userId) == null) {
            message(who.userId, me.userId, "100");
        }
        return null;
    }

    Object answer(Accounts.Account me, String msgId, boolean agree) throws ApiServer.Fail {
        for (Message msg : messages) {
            if (msg.to == me.userId && String.valueOf(msg.id).equals(msgId)) {
                if (!"100".equals(msg.type)) {
                    throw new ApiServer.Fail("1008", "This request was already answered");
                }
                msg.type = agree ? "101" : "102";
                if (agree) {
                    links.add(msg.from + ">" + me.userId);
                }
                message(msg.from, me.userId, agree ? "104" : "105");
                return null;
            }
        }
        throw new ApiServer.Fail("1002", "No such message");
    }

    Message pending(int from, int to) {
        for (Message msg : messages) {
            if (msg.from == from && msg.to == to && "100".equals(msg.type)) {
                return msg;
            }
        }
        return null;
    }

    void message(int to, int from, String type) {
        Message msg = new Message();
        msg.id = nextMsg++;
        msg.to = to;
        msg.from = from;
        msg.type = type;
        msg.time = System.currentTimeMillis();
        messages.add(msg);
    }

    /** Drops a closed account's links and messages. */
    void forget(int userId) {
        links.removeIf(l -> l.startsWith(userId + ">") || l.endsWith(">" + userId));
        messages.removeIf(msg -> msg.to == userId || msg.from == userId);
    }

    JsonObject json(Message msg) {
        Accounts.Account from = server.accounts.all.get(msg.from);
        JsonObject o = new JsonObject();
        o.addProperty("msgId", String.valueOf(msg.id));
        o.addProperty("msgType", msg.type);
        o.addProperty("message", TEXT.get(msg.type));
        o.addProperty("fromUser", String.valueOf(msg.from));
        o.addProperty("nickName", from == null ? null : from.nickName);
        o.addProperty("mobile", from == null ? null : from.mobile);
        o.addProperty("email", from == null ? null : from.email);
        o.addProperty("imgUrl", from == null ? null : from.headImgUrl);
        o.addProperty("msgTime", String.valueOf(msg.time));
        o.addProperty("readStatus", msg.read ? "1" : "0");
        return o;
    }

    /** FollowUserInfo / SearchInfoRespond: who the user is and their latest figures. */
    JsonObject info(Accounts.Account a, Accounts.Account me, ZoneId zone) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", a.userId);
        o.addProperty("nickName", a.nickName);
        o.addProperty("mobile", a.mobile);
        o.addProperty("email", a.email);
        o.addProperty("imgUrl", a.headImgUrl);
        o.addProperty("remarks", remarks.get(me.userId + ">" + a.userId));
        o.addProperty("follow", links.contains(me.userId + ">" + a.userId) ? 1 : 0);
        o.addProperty("unit", a.unit);
        o.addProperty("nweight", number(a.nweight));
        o.addProperty("nheight", number(a.nheight));
        o.addProperty("weight", number(a.nweight));
        o.addProperty("height", number(a.nheight));
        JsonObject bp = server.health.latest(a.userId, "BloodPressureForm", zone);
        JsonObject hr = server.health.latest(a.userId, "HeartRateForm", zone);
        JsonObject bo = server.health.latest(a.userId, "BloodOxForm", zone);
        JsonObject step = server.health.latest(a.userId, "StepForm", zone);
        JsonObject sleep = server.health.latest(a.userId, "SleepForm", zone);
        o.addProperty("highBp", Health.i(bp, "higth"));
        o.addProperty("lowBp", Health.i(bp, "low"));
        o.addProperty("hr", Health.i(hr, "hr"));
        o.addProperty("bo", Health.i(bo, "bo"));
        o.addProperty("step", Health.i(step, "step"));
        o.addProperty("sleep", Health.i(sleep, "total"));
        long day = 0;
        for (JsonObject d : new JsonObject[]{bp, hr, bo, step, sleep}) {
            day = Math.max(day, Health.l(d, "dayTimestamp"));
        }
        o.addProperty("dayTimestamp", day);
        return o;
    }

    static float number(String s) {
        try {
            return s == null ? 0 : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
