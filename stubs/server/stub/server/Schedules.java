// Stand-in for the app's server, schedules part: each account's schedules (times kept in seconds,
// as the app reads NewSchedule), the days of a month that have one, and the schedules of a day;
// a schedule with repeatDay "1,3,5" (Monday = 1) recurs on those weekdays from its first day.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Schedules {

    final Map<Integer, List<JsonObject>> byUser = new HashMap<>();
    int nextId = 1;

    void routes(Map<String, ApiServer.Route> m) {
        m.put("/yhe/schedule/create", r -> {
            JsonObject s = new JsonObject();
            s.addProperty("scheduleId", nextId++);
            s.addProperty("finish", false);
            fill(s, r);
            of(r.me().userId).add(s);
            JsonObject out = new JsonObject();
            out.addProperty("scheduleId", s.get("scheduleId").getAsInt());
            return out;
        });
        m.put("/yhe/schedule/edit", r -> {
            fill(find(r.me().userId, r.s("scheduleId")), r);
            return null;
        });
        m.put("/yhe/schedule/delete", r -> {
            of(r.me().userId).remove(find(r.me().userId, r.s("scheduleId")));
            return null;
        });
        m.put("/yhe/schedule/list/month", r -> {
            ZoneId zone = r.zone();
            LocalDate first = day(r.l("monthTime"), zone).withDayOfMonth(1);
            JsonArray days = new JsonArray();
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                if (!on(r.me().userId, d, zone).isEmpty()) {
                    days.add(d.atStartOfDay(zone).toEpochSecond());
                }
            }
            return days;
        });
        m.put("/yhe/schedule/list/day", r -> {
            String t = r.query.get("dayTime");
            return ApiServer.array(on(r.me().userId, day(t == null ? null : Long.parseLong(t), r.zone()), r.zone()));
        });
    }

    public List<JsonObject> of(int userId) {
        return byUser.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    JsonObject find(int userId, String id) throws ApiServer.Fail {
        for (JsonObject s : of(userId)) {
            if (s.get("scheduleId").getAsString().equals(id)) {
                return s;
            }
        }
        throw new ApiServer.Fail("1002", "No such schedule");
    }

    /** ScheduleCreate / NewSchedule: startDate and endDate come in milliseconds. */
    static void fill(JsonObject s, ApiServer.Req r) {
        for (String k : new String[]{"title", "note", "repeatDay"}) {
            s.addProperty(k, r.s(k) != null ? r.s(k) : s.has(k) ? s.get(k).getAsString() : "");
        }
        s.addProperty("allDay", r.l("allDay") != null ? r.l("allDay").intValue() : 0);
        s.addProperty("remind", r.l("remind") != null ? r.l("remind").intValue() : 0);
        if (r.l("startDate") != null) {
            s.addProperty("startTime", r.l("startDate") / 1000);
        }
        if (r.l("endDate") != null) {
            s.addProperty("endTime", r.l("endDate") / 1000);
        }
    }

    static LocalDate day(Long millis, ZoneId zone) {
        return Instant.ofEpochMilli(millis == null ? System.currentTimeMillis() : millis).atZone(zone).toLocalDate();
    }

    /** The schedules on a day, a repeating one moved to that day. */
    List<JsonObject> on(int userId, LocalDate d, ZoneId zone) {
        long dayStart = d.atStartOfDay(zone).toEpochSecond();
        long dayEnd = d.plusDays(1).atStartOfDay(zone).toEpochSecond() - 1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : of(userId)) {
            long start = s.get("startTime").getAsLong();
            long end = s.get("endTime").getAsLong();
            String repeat = s.get("repeatDay").getAsString();
            if (repeat.isEmpty()) {
                if (start <= dayEnd && end >= dayStart) {
                    out.add(s);
                }
            } else {
                LocalDate first = Instant.ofEpochSecond(start).atZone(zone).toLocalDate();
                if (!d.isBefore(first) && Arrays.asList(repeat.split(",")).contains(String.valueOf(d.getDayOfWeek().getValue()))) {
                    JsonObject copy = s.deepCopy();
                    long shift = (d.toEpochDay() - first.toEpochDay()) * 86400;
                    copy.addProperty("startTime", start + shift);
                    copy.addProperty("endTime", end + shift);
                    out.add(copy);
                }
            }
        }
        out.sort(Comparator.comparingLong(s -> s.get("startTime").getAsLong()));
        return out;
    }
}
