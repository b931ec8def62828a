// The simulated watch (a stand-in for the device): the command protocol on its main link. Each
// GATT write to 1981 is one msgpack frame: a map {id: value} (settings, bind, time), an array
// [id, args...] (reads and commands; a read's reply {id: value} is what the app then reads back
// from 1981), or a bin page of a rich write ([id, index, (count), payload...], joined and unpacked
// when the last page is in). History, alarm and config reads are paged: [id, 0, start, end] gets
// {id: [0, pageCount, header...]}, then [id, n] gets {id: [n, bin, 0]}. The watch's own messages
// go out as {id: value} notifications on 1982.
package stub.watch;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.value.Value;
import org.msgpack.value.ValueFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes each msgpack frame the app writes to the command characteristic, applies it to the
 * shared SimulatedWatch while holding that object's lock, and builds the packed {id: value} reply
 * or the notification. A rich write is split into pages by id. Its pages must arrive in index
 * order: a page out of order is logged and ignored, and only the last page lets the joined payload
 * be unpacked as one write. A paged read must begin with page 0, which cuts the data into 180-byte
 * pages held in pagedId and pages. A later [id, n] is served only while its id matches and n is in
 * range; otherwise the reply is just [n]. Any frame that fails to parse is logged as a bad frame,
 * and no reply is given.
 */
class WatchProtocol {

    /** The names of the commands the watch knows, for the test's log and settings. */
    static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        String table = "1 write_time,5 write_os_type,6 write_alltime,15 write_gmt_time,16 write_step_aim,"
                + "23 write_switch,24 write_pwd,31 write_delalarm,32 write_network,33 write_user_profile,"
                + "35 noti_clear_disk,48 read_steps_history,49 read_sleep_history,50 read_hrmlx_history,"
                + "51 read_sports_history,52 read_blood_pressure_history,54 read_blood_oxygen_history,"
                + "55 read_hrm_history,56 read_watch_config,57 read_hrv_history,58 read_battery,"
                + "59 read_sedentary_history,64 read_heat_history,65 read_devinfos,71 read_heat_single,"
                + "72 read_step_single,73 read_alarm_data,80 read_version,83 write_bind,87 read_watch_clock,"
                + "88 read_current_watch_clock,89 write_set_watch_clock,90 write_del_watch_clock,"
                + "240 write_weather_details,250 write_user_account,251 write_wifi_con,253 write_msgs,"
                + "254 write_alarmbatch";
        for (String entry : table.split(",")) {
            String[] kv = entry.split(" ");
            NAMES.put(Integer.parseInt(kv[0]), kv[1]);
        }
    }

    /** Bytes of history data per page (a page's reply stays well under the 512-byte read). */
    static final int PAGE_BYTES = 180;

    /** A rich write being received. */
    static class Rich {
        int count;
        int got;
        final ByteArrayOutputStream payload = new ByteArrayOutputStream();
    }

    final SimulatedWatch watch;
    final Map<Integer, Rich> rich = new HashMap<>();
    /** The pages of the paged read in progress. */
    int pagedId = -1;
    List<byte[]> pages = Collections.emptyList();

    WatchProtocol(SimulatedWatch watch) {
        this.watch = watch;
    }

    static String name(int id) {
        return NAMES.getOrDefault(id, "cmd_" + id);
    }

    /** One frame the app wrote; returns the reply to put on 1981, or null for none. */
    byte[] onFrame(WatchRadio.Link link, byte[] frame) {
        synchronized (watch) {
            try {
                Value value = MessagePack.newDefaultUnpacker(frame).unpackValue();
                if (value.isBinaryValue()) {
                    richPage(link, value.asBinaryValue().asByteArray());
                } else if (value.isMapValue()) {
                    for (Map.Entry<Value, Value> e : value.asMapValue().entrySet()) {
                        write(link, e.getKey().asIntegerValue().asInt(), e.getValue());
                    }
                } else if (value.isIntegerValue()) {
                    return request(link, value.asIntegerValue().asInt(), Collections.emptyList());
                } else if (value.isArrayValue()) {
                    List<Value> list = value.asArrayValue().list();
                    return request(link, list.get(0).asIntegerValue().asInt(), list.subList(1, list.size()));
                }
            } catch (IOException | RuntimeException e) {
                watch.received.add("bad frame: " + e);
            }
            return null;
        }
    }

    void richPage(WatchRadio.Link link, byte[] page) throws IOException {
        int id = page[0] & 0xff;
        int index = page[1] & 0xff;
        Rich r;
        int start;
        if (index == 0) {
            r = new Rich();
            r.count = page[2] & 0xff;
            rich.put(id, r);
            start = 3;
        } else {
            r = rich.get(id);
            start = 2;
            if (r == null || index != r.got) {
                watch.received.add("lost rich page " + id + "/" + index);
                return;
            }
        }
        r.payload.write(page, start, page.length - start);
        r.got++;
        if (r.got == r.count) {
            rich.remove(id);
            write(link, id, MessagePack.newDefaultUnpacker(r.payload.toByteArray()).unpackValue());
        }
    }

    /** A setting or a one-way command {id: value}. */
    void write(WatchRadio.Link link, int id, Value value) {
        String name = name(id);
        watch.received.add(name);
        List<Object> args = list(value);
        watch.settings.put(name, args);
        switch (id) {
            case 83: {
                int userId = i(args, 0);
                int result = 0;
                if (userId == 0 || watch.boundUserId == 0 || watch.boundUserId == userId) {
                    watch.boundUserId = userId;
                } else {
                    result = 1;
                }
                notify(link, 83, ValueFactory.newInteger(result));
                break;
            }
            case 6:
                watch.utcOffset = i(args, 1);
                watch.timeSet = l(args, 2);
                notify(link, 6, ValueFactory.newInteger(0));
                break;
            case 33:
                // the profile is taken
                notify(link, 33, ValueFactory.newInteger(0));
                break;
            case 1:
                watch.timeSet = l(args, 0);
                watch.utcOffset = i(args, 1);
                break;
            case 15:
                watch.utcOffset = i(args, 1);
                break;
            case 16:
                watch.stepGoal = i(args, 0);
                break;
            case 23:
                watch.switches.put(i(args, 0), i(args, 1));
                break;
            case 24: {
                byte[] pwd = (byte[]) args.get(0);
                boolean off = true;
                for (byte b : pwd) {
                    off &= b == 0;
                }
                watch.password = off ? null : new String(pwd, StandardCharsets.US_ASCII);
                break;
            }
            case 35:
                // the disk is cleared: the app may send its file
                notify(link, 35, ValueFactory.newInteger(0));
                break;
            case 254:
                alarm(args);
                break;
            case 253:
                message(args);
                break;
            case 240:
                watch.weather = args;
                notify(link, 240, ValueFactory.newInteger(0));
                break;
            default:
                break;
        }
    }

    /** [flag (1 save, 0 delete), id, open, hour, min, title, Monday..Sunday] */
    void alarm(List<Object> a) {
        int id = i(a, 1);
        watch.alarms.removeIf(x -> x.id == id);
        if (i(a, 0) == 1) {
            SimulatedWatch.Alarm alarm = new SimulatedWatch.Alarm();
            alarm.id = id;
            alarm.open = i(a, 2);
            alarm.hour = i(a, 3);
            alarm.min = i(a, 4);
            alarm.title = i(a, 5);
            for (int d = 0; d < 7; d++) {
                alarm.days[d] = i(a, 6 + d);
            }
            watch.alarms.add(alarm);
        }
    }

    /** [type, titleLen, title chars..., textLen, text chars..., unixSec] */
    void message(List<Object> a) {
        SimulatedWatch.Message m = new SimulatedWatch.Message();
        m.type = i(a, 0);
        int titleLen = i(a, 1);
        m.title = chars(a, 2, titleLen);
        int textLen = i(a, 2 + titleLen);
        m.text = chars(a, 3 + titleLen, textLen);
        m.time = l(a, 3 + titleLen + textLen);
        watch.messages.add(m);
    }

    /** A read or command [id, args...]; returns the packed reply {id: value}, or null. */
    byte[] request(WatchRadio.Link link, int id, List<Value> args) throws IOException {
        watch.received.add(name(id));
        switch (id) {
            case 58:
                return reply(id, ValueFactory.newInteger(watch.battery));
            case 80:
                return reply(id, ints(watch.version, 0, watch.battery));
            case 65:
                return reply(id, ValueFactory.newArray(ValueFactory.newString(watch.sn), ValueFactory.newInteger(watch.version)));
            case 71: {
                List<SimulatedWatch.Record> heat = watch.records(64);
                byte[] b = heat.isEmpty() ? new byte[6] : heat.get(heat.size() - 1).bytes;
                return reply(id, ints(u16(b, 0), u16(b, 2), u16(b, 4)));
            }
            case 72: {
                List<SimulatedWatch.Record> steps = watch.records(48);
                if (steps.isEmpty()) {
                    return reply(id, ints(0, watch.stepGoal, watch.timeSet));
                }
                SimulatedWatch.Record r = steps.get(steps.size() - 1);
                return reply(id, ints(u32(r.bytes, 0), watch.stepGoal, r.time));
            }
            case 87: {
                int mask = 0;
                for (int slot : watch.faces.keySet()) {
                    mask |= 1 << slot;
                }
                return reply(id, ValueFactory.newArray(ValueFactory.newBinary(new byte[]{(byte) mask, (byte) (mask >> 8)})));
            }
            case 88:
                return reply(id, ints(watch.currentFace));
            case 89:
                if (watch.faces.containsKey(args.get(0).asIntegerValue().asInt())) {
                    watch.currentFace = args.get(0).asIntegerValue().asInt();
                }
                return null;
            case 90:
                watch.faces.remove(args.get(0).asIntegerValue().asInt());
                if (!watch.faces.containsKey(watch.currentFace)) {
                    watch.currentFace = watch.faces.isEmpty() ? 0 : watch.faces.firstKey();
                }
                return null;
            case 57:
                for (SimulatedWatch.Record r : watch.records(57)) {
                    link.send(WatchRadio.HRV, r.bytes);
                }
                // all HRV data is sent
                notify(link, 57, ValueFactory.newInteger(0));
                return null;
            case 48: case 49: case 50: case 51: case 52: case 54: case 55: case 56: case 59: case 64: case 73:
                return paged(id, args);
            default:
                return null;
        }
    }

    byte[] paged(int id, List<Value> args) throws IOException {
        int n = args.isEmpty() ? 0 : args.get(0).asIntegerValue().asInt();
        if (n > 0) {
            if (id != pagedId || n > pages.size()) {
                return reply(id, ints(n));
            }
            return reply(id, ValueFactory.newArray(ValueFactory.newInteger(n),
                    ValueFactory.newBinary(pages.get(n - 1)), ValueFactory.newInteger(0)));
        }
        long start = args.size() > 1 ? args.get(1).asIntegerValue().asLong() : 0;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        List<Value> header = new ArrayList<>();
        if (id == 56) {
            data.write(watch.config.getOrDefault(args.get(1).asIntegerValue().asInt(), 0));
        } else if (id == 73) {
            for (SimulatedWatch.Alarm a : watch.alarms) {
                data.write(SimulatedWatch.le(a.id, 4), 0, 4);
                data.write(new byte[]{(byte) a.open, (byte) a.hour, (byte) a.min, (byte) a.title}, 0, 4);
                for (int d : a.days) {
                    data.write(d);
                }
            }
            header.add(ValueFactory.newInteger(watch.timeSet));
            header.add(ValueFactory.newInteger(0));
        } else {
            List<SimulatedWatch.Record> records = new ArrayList<>();
            for (SimulatedWatch.Record r : watch.records(id)) {
                if (r.time >= start) {
                    records.add(r);
                    data.write(r.bytes, 0, r.bytes.length);
                }
            }
            long first = records.isEmpty() ? start : records.get(0).time;
            header.add(ValueFactory.newInteger(first));
            if (id == 49) {
                header.add(ValueFactory.newInteger(watch.sleepMode));
                header.add(ValueFactory.newInteger(records.isEmpty() ? start : records.get(records.size() - 1).time));
            } else {
                header.add(ValueFactory.newInteger(60));
            }
        }
        byte[] all = data.toByteArray();
        pagedId = id;
        pages = new ArrayList<>();
        for (int at = 0; at < all.length; at += PAGE_BYTES) {
            pages.add(java.util.Arrays.copyOfRange(all, at, Math.min(all.length, at + PAGE_BYTES)));
        }
        List<Value> first = new ArrayList<>();
        first.add(ValueFactory.newInteger(0));
        first.add(ValueFactory.newInteger(pages.size()));
        first.addAll(header);
        return reply(id, ValueFactory.newArray(first));
    }

    /** A notification {id: value} to the app on its main link (none when not connected). */
    void notifyApp(int id, int code) {
        WatchRadio.Link link = watch.radio.mainLink();
        if (link != null) {
            notify(link, id, ValueFactory.newInteger(code));
        }
    }

    void notify(WatchRadio.Link link, int id, Value value) {
        try {
            link.send(WatchRadio.NOTIFY, reply(id, value));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] reply(int id, Value value) throws IOException {
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        packer.packValue(ValueFactory.newMap(ValueFactory.newInteger(id), value));
        return packer.toByteArray();
    }

    static Value ints(long... values) {
        List<Value> list = new ArrayList<>();
        for (long v : values) {
            list.add(ValueFactory.newInteger(v));
        }
        return ValueFactory.newArray(list);
    }

    static int u16(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    static long u32(byte[] b, int at) {
        return u16(b, at) | (long) u16(b, at + 2) << 16;
    }

    static int i(List<Object> list, int index) {
        return ((Number) list.get(index)).intValue();
    }

    static long l(List<Object> list, int index) {
        return ((Number) list.get(index)).longValue();
    }

    static String chars(List<Object> list, int from, int count) {
        StringBuilder sb = new StringBuilder();
        for (int k = from; k < from + count; k++) {
            int c = i(list, k);
            if (c != 0) {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    /** The value as plain Java, an array as its list, anything else as a one-element list. */
    static List<Object> list(Value value) {
        Object plain = plain(value);
        if (plain instanceof List) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) plain;
            return list;
        }
        List<Object> one = new ArrayList<>();
        one.add(plain);
        return one;
    }

    static Object plain(Value v) {
        switch (v.getValueType()) {
            case INTEGER:
                return v.asIntegerValue().isInIntRange() ? (Object) v.asIntegerValue().asInt() : (Object) v.asIntegerValue().asLong();
            case BOOLEAN:
                return v.asBooleanValue().getBoolean();
            case FLOAT:
                return v.asFloatValue().toDouble();
            case STRING:
                return v.asStringValue().asString();
            case BINARY:
                return v.asBinaryValue().asByteArray();
            case ARRAY: {
                List<Object> list = new ArrayList<>();
                for (Value item : v.asArrayValue()) {
                    list.add(plain(item));
                }
                return list;
            }
            case MAP: {
                Map<Object, Object> map = new LinkedHashMap<>();
                for (Map.Entry<Value, Value> e : v.asMapValue().entrySet()) {
                    map.put(plain(e.getKey()), plain(e.getValue()));
                }
                return map;
            }
            default:
                return null;
        }
    }
}
