// Stand-in for the app's server, health part: the WebSocket the app uploads its watch rows to
// ({"cmd":108,"name":"WS...Body","value":[rows],"extraParams":{"series":..}}, the connection
// signed in by its "token" header), the rows it keeps per account, the history it returns for
// /yhe/health/data/load as protobuf HealthHistory (raw rows plus daily totals), and the per-day
// figures and latest values the family screens read.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanhe.server.protobuf.HealthOuterClass;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Health {

    final ApiServer server;
    final int port;
    final Map<Integer, Map<String, List<JsonObject>>> rows = new HashMap<>();
    /** Pings the app has sent on its connections. */
    public volatile int pings;
    WebSocketServer ws;

    Health(ApiServer server, int port) {
        this.server = server;
        this.port = port;
    }

    void start() {
        CountDownLatch started = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String token = handshake.getFieldValue("token");
                synchronized (server) {
                    try {
                        String t = token.isEmpty() ? handshake.getFieldValue("auth-token") : token;
                        conn.setAttachment(server.accounts.byToken(t).userId);
                    } catch (ApiServer.Fail f) {
                        conn.close(CloseFrame.POLICY_VALIDATION, f.code + " " + f.getMessage());
                    }
                }
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                Integer userId = conn.getAttachment();
                if (userId != null) {
                    conn.send(take(userId, message));
                }
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onWebsocketPing(WebSocket conn, Framedata f) {
                pings++;
                super.onWebsocketPing(conn, f);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                ex.printStackTrace();
                started.countDown();
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        ws.setReuseAddr(true);
        ws.start();
        try {
            started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void stop() {
        if (ws != null) {
            try {
                ws.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ws = null;
        }
    }

    /** Keeps the rows of an upload (cmd 108), each once; answers with how many it holds now. */
    String take(int userId, String message) {
        synchronized (server) {
            JsonObject in = JsonParser.parseString(message).getAsJsonObject();
            JsonObject ack = new JsonObject();
            ack.addProperty("cmd", in.has("cmd") ? in.get("cmd").getAsInt() : 0);
            if (ack.get("cmd").getAsInt() == 108 && in.has("name") && in.has("value")) {
                String name = in.get("name").getAsString();
                List<JsonObject> list = rows(userId, name);
                JsonObject extra = in.has("extraParams") ? in.getAsJsonObject("extraParams") : new JsonObject();
                for (JsonElement e : in.getAsJsonArray("value")) {
                    JsonObject row = e.getAsJsonObject();
                    if (extra.has("series") && !row.has("series")) {
                        row.add("series", extra.get("series"));
                    }
                    if (!list.contains(row)) {
                        list.add(row);
                    }
                }
                ack.addProperty("name", name);
                ack.addProperty("count", list.size());
            }
            ack.addProperty("code", "1000");
            return ack.toString();
        }
    }

    public List<JsonObject> rows(int userId, String bodyName) {
        return rows.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(bodyName, k -> new ArrayList<>());
    }

    // ---- history (protobuf) ----

    static final Map<String, String> BODY = Map.of("HeartRateForm", "WSHeartRateBody", "HrvForm", "WSHrvBody",
            "HeatForm", "WSHeatBody", "BloodOxForm", "WSBloodOxBody", "SportForm", "WSSportBody",
            "BloodPressureForm", "WSBloodPressureBody", "StepForm", "WSStepBody", "SleepForm", "WSSleepBody");

    byte[] history(Accounts.Account me, ApiServer.Req r) {
        long from = r.l("startDayTime") == null ? 0 : sec(r.l("startDayTime"));
        long to = r.l("endDayTime") == null ? Long.MAX_VALUE : sec(r.l("endDayTime"));
        String form = String.valueOf(r.s("name"));
        String body = BODY.getOrDefault(form, form);
        Map<Long, List<JsonObject>> days = byDay(me.userId, body, Math.min(from, to), Math.max(from, to), r.zone());
        HealthOuterClass.Raw.Builder raw = HealthOuterClass.Raw.newBuilder();
        HealthOuterClass.Daily.Builder daily = HealthOuterClass.Daily.newBuilder();
        days.forEach((day, list) -> {
            for (JsonObject o : list) {
                long ts = sec(l(o, "dayTimestamp"));
                switch (form) {
                    case "HeartRateForm":
                        raw.addHeartRate(HealthOuterClass.HeartRate.newBuilder().setDayTimestamp(ts).setRate(i(o, "rate"))
                                .setSeries(i(o, "series")));
                        break;
                    case "HrvForm":
                        HealthOuterClass.Hrv.Builder h = HealthOuterClass.Hrv.newBuilder().setDayTimestamp(ts)
                                .setStartTime(l(o, "startTime")).setEndTime(l(o, "endTime")).setGrade(i(o, "grade"));
                        for (long v : numbers(o, "hrvs")) {
                            h.addHrvs((int) v);
                        }
                        numbers(o, "times").forEach(h::addTimes);
                        raw.addHrv(h);
                        break;
                    case "HeatForm":
                        raw.addHeat(heat(o, ts, i(o, "latest")));
                        break;
                    case "BloodOxForm":
                        raw.addBloodOx(HealthOuterClass.BloodOx.newBuilder().setDayTimestamp(ts).setOxNum(i(o, "oxNum")));
                        break;
                    case "SportForm":
                        raw.addSport(sport(o, ts));
                        break;
                    case "BloodPressureForm":
                        raw.addBloodPressure(HealthOuterClass.BloodPressure.newBuilder().setDayTimestamp(ts)
                                .setHighPressure(i(o, "highPressure")).setLowPressure(i(o, "lowPressure")).setPulse(i(o, "pulse")));
                        break;
                    case "StepForm":
                        raw.addStep(HealthOuterClass.Step.newBuilder().setDayTimestamp(ts).setCurrentStep(i(o, "currentStep"))
                                .setTargetStep(i(o, "targetStep")).setLatest(i(o, "latest")));
                        break;
                    case "SleepForm":
                        raw.addSleep(HealthOuterClass.SleepBlock.newBuilder().setDayTimestamp(ts).setStartTime(l(o, "startTime"))
                                .setEndTime(l(o, "endTime")).setDuration(i(o, "duration")).setQuality(i(o, "quality"))
                                .setTypeValue(i(o, "sleepType")));
                        break;
                    default:
                }
            }
            JsonObject d = day(form, list);
            switch (form) {
                case "HeatForm":
                    daily.addHeat(heat(d, day, 1));
                    break;
                case "BloodOxForm":
                    daily.addBloodOx(HealthOuterClass.BloodOx.newBuilder().setDayTimestamp(day).setOxNum(i(d, "bo")));
                    break;
                case "SportForm":
                    daily.addSport(sport(d, day));
                    break;
                case "BloodPressureForm":
                    daily.addBloodPressure(HealthOuterClass.BloodPressure.newBuilder().setDayTimestamp(day)
                            .setHighPressure(i(d, "higth")).setLowPressure(i(d, "low")).setPulse(i(d, "hr")));
                    break;
                case "StepForm":
                    daily.addStep(HealthOuterClass.Step.newBuilder().setDayTimestamp(day).setCurrentStep(i(d, "step"))
                            .setTargetStep(i(d, "targetStep")).setLatest(1));
                    break;
                case "SleepForm":
                    daily.addSleep(HealthOuterClass.SleepDay.newBuilder().setDayTimestamp(day).setDeepSleep(i(d, "deepSleep"))
                            .setLightSleep(i(d, "lightSleep")).setWake(i(d, "wake")).setTotal(i(d, "total"))
                            .setQuality(i(d, "quality")));
                    break;
                default:
            }
        });
        return HealthOuterClass.HealthHistory.newBuilder().setRaw(raw).setDaily(daily).build().toByteArray();
    }

    static HealthOuterClass.Heat.Builder heat(JsonObject o, long ts, int latest) {
        return HealthOuterClass.Heat.newBuilder().setDayTimestamp(ts).setWalk(i(o, "walk")).setSport(i(o, "sport"))
                .setBase(i(o, "base")).setTotalHeat(i(o, "totalHeat")).setLatest(latest);
    }

    static HealthOuterClass.Sport.Builder sport(JsonObject o, long ts) {
        return HealthOuterClass.Sport.newBuilder().setDayTimestamp(ts).setSportType(i(o, "sportType")).setStepNum(i(o, "stepNum"))
                .setRunningDistance(i(o, "runningDistance")).setHeat(i(o, "heat")).setDuration(i(o, "duration"))
                .setSpeed(i(o, "speed")).setAverageHeartRate(i(o, "average_heart_rate")).setMaxnumHeartRate(i(o, "maxnum_heart_rate"));
    }

    // ---- per day (family screens, daily totals) ----

    /** The rows of a kind whose day lies in [from, to] (seconds), by the start of their day. */
    Map<Long, List<JsonObject>> byDay(int userId, String body, long from, long to, ZoneId zone) {
        Map<Long, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject o : rows(userId, body)) {
            long ts = sec(l(o, "dayTimestamp"));
            if (ts >= from && ts <= to) {
                long day = Instant.ofEpochSecond(ts).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
                days.computeIfAbsent(day, k -> new ArrayList<>()).add(o);
            }
        }
        return days;
    }

    /** The figures of one day of a form, under the names the family screens read. */
    static JsonObject day(String form, List<JsonObject> list) {
        JsonObject d = new JsonObject();
        switch (form) {
            case "BloodPressureForm":
                stats(d, list, "highPressure", "maxHigh", "minHigh", "higth");
                stats(d, list, "lowPressure", "maxLow", "minLow", "low");
                stats(d, list, "pulse", null, null, "hr");
                break;
            case "HeartRateForm":
                stats(d, list, "rate", "maxHr", "minHr", "hr");
                break;
            case "BloodOxForm":
                stats(d, list, "oxNum", "maxBo", "minBo", "bo");
                break;
            case "StepForm":
                stats(d, list, "currentStep", "step", null, null);
                stats(d, list, "targetStep", "targetStep", null, null);
                break;
            case "HeatForm":
                for (String k : new String[]{"walk", "sport", "base", "totalHeat"}) {
                    stats(d, list, k, k, null, null);
                }
                break;
            case "SportForm":
                for (String k : new String[]{"stepNum", "runningDistance", "heat", "duration"}) {
                    d.addProperty(k, list.stream().mapToLong(o -> l(o, k)).sum());
                }
                break;
            case "SleepForm":
                String[] kinds = {"deepSleep", "lightSleep", "wake"};
                for (int t = 0; t < kinds.length; t++) {
                    final int type = t;
                    d.addProperty(kinds[t], list.stream().filter(o -> i(o, "sleepType") == type)
                            .mapToLong(o -> l(o, "duration")).sum());
                }
                d.addProperty("total", d.get("deepSleep").getAsLong() + d.get("lightSleep").getAsLong());
                d.addProperty("startTime", list.stream().mapToLong(o -> l(o, "startTime")).min().orElse(0));
                d.addProperty("endTime", list.stream().mapToLong(o -> l(o, "endTime")).max().orElse(0));
                stats(d, list, "quality", null, null, "quality");
                break;
            default:
        }
        return d;
    }

    static void stats(JsonObject d, List<JsonObject> list, String field, String max, String min, String avg) {
        if (max != null) {
            d.addProperty(max, list.stream().mapToLong(o -> l(o, field)).max().orElse(0));
        }
        if (min != null) {
            d.addProperty(min, list.stream().mapToLong(o -> l(o, field)).min().orElse(0));
        }
        if (avg != null) {
            d.addProperty(avg, Math.round(list.stream().mapToLong(o -> l(o, field)).average().orElse(0)));
        }
    }

    /** One entry per day from the first to the last day (zeros where nothing was uploaded). */
    List<JsonObject> days(int userId, String form, long fromMs, long toMs, ZoneId zone) {
        LocalDate first = Instant.ofEpochSecond(sec(Math.min(fromMs, toMs))).atZone(zone).toLocalDate();
        LocalDate last = Instant.ofEpochSecond(sec(Math.max(fromMs, toMs))).atZone(zone).toLocalDate();
        Map<Long, List<JsonObject>> byDay = byDay(userId, BODY.getOrDefault(form, form), first.atStartOfDay(zone).toEpochSecond(),
                last.plusDays(1).atStartOfDay(zone).toEpochSecond() - 1, zone);
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = first; !d.isAfter(last) && out.size() < 400; d = d.plusDays(1)) {
            long day = d.atStartOfDay(zone).toEpochSecond();
            JsonObject o = day(form, byDay.getOrDefault(day, new ArrayList<>()));
            o.addProperty("dayTimestamp", day);
            out.add(o);
        }
        return out;
    }

    /** The latest day of a form that has rows, as day(); empty when none. */
    JsonObject latest(int userId, String form, ZoneId zone) {
        Map<Long, List<JsonObject>> byDay = byDay(userId, BODY.get(form), 0, Long.MAX_VALUE, zone);
        if (byDay.isEmpty()) {
            return new JsonObject();
        }
        long day = ((TreeMap<Long, List<JsonObject>>) byDay).lastKey();
        JsonObject o = day(form, byDay.get(day));
        o.addProperty("dayTimestamp", day);
        return o;
    }

    // ---- values ----

    /** Seconds, also when given milliseconds. */
    static long sec(long v) {
        return v > 100_000_000_000L ? v / 1000 : v;
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : (long) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    /** "[45, 52, 60]" (how the app keeps HRV values and times) as numbers. */
    static List<Long> numbers(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o.get(k);
        String text = e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        Matcher m = Pattern.compile("-?\\d+").matcher(text);
        while (m.find()) {
            out.add(Long.parseLong(m.group()));
        }
        return out;
    }
}
