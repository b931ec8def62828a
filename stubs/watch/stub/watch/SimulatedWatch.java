// The simulated watch (a stand-in for the device, which a test run can't have): its state and the
// small API tests use. It advertises as "Yhe <sn>" with the bound user id in its manufacturer data,
// takes the app's GATT links through Robolectric's Bluetooth shadows (WatchRadio), answers the
// app's msgpack frames from this state (WatchProtocol) and receives files over the transfer pipe
// (FilePipe). Health records added here are what the app's paged history reads get.
package stub.watch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SimulatedWatch {

    /** One alarm as the watch keeps it; days are the Monday..Sunday repeat flags. */
    public static class Alarm {
        public int id;
        public int open;
        public int hour;
        public int min;
        public int title;
        public int[] days = new int[7];
    }

    /** A message (call, SMS, app notification) the app showed on the watch. */
    public static class Message {
        public int type;
        public String title;
        public String text;
        public long time;
    }

    /** A file that came over the transfer pipe (firmware package or watch face). */
    public static class ReceivedFile {
        public String name;
        public String backupDir;
        public int flags;
        public long version;
        public byte[] data;
        /** Size and CRC-32 matched the header. */
        public boolean crcOk;
    }

    /** A stored health record: its time and its bytes as the app's history decoder reads them. */
    static class Record {
        final long time;
        final byte[] bytes;

        Record(long time, byte[] bytes) {
            this.time = time;
            this.bytes = bytes;
        }
    }

    public final String name;
    public final String sn;
    public final String address;
    final WatchRadio radio = new WatchRadio(this);
    final WatchProtocol protocol = new WatchProtocol(this);
    final FilePipe pipe = new FilePipe(this);

    int version;
    int battery;
    int boundUserId;
    long timeSet;
    int utcOffset;
    int stepGoal = 8000;
    int sleepMode;
    String password;
    final Map<Integer, Integer> switches = new LinkedHashMap<>();
    final Map<Integer, Integer> config = new TreeMap<>();
    /** The last value of every write the app made, by command name. */
    final Map<String, List<Object>> settings = new LinkedHashMap<>();
    final List<String> received = new ArrayList<>();
    final List<Alarm> alarms = new ArrayList<>();
    final TreeMap<Integer, String> faces = new TreeMap<>();
    int currentFace;
    final List<ReceivedFile> files = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    List<Object> weather;
    /** Stored records by the id of the history read that returns them. */
    final Map<Integer, List<Record>> history = new TreeMap<>();

    public SimulatedWatch(String name, String sn, int version, int battery) {
        this.name = name;
        this.sn = sn;
        this.version = version;
        this.battery = battery;
        int h = sn.hashCode();
        this.address = String.format("D0:5A:%02X:%02X:%02X:%02X", (h >> 24) & 0xff, (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff);
        faces.put(0, "Default");
    }

    /** "Yhe <sn>", the name the app's scan looks for. */
    public SimulatedWatch(String sn, int version, int battery) {
        this("Yhe " + sn, sn, version, battery);
    }

    /**
     * Puts the watch into the current Robolectric environment: the phone's Bluetooth is on, the
     * watch advertises to the app's LE scans and the app's connectGatt to its address reaches it.
     * Call it inside the test (after the application is created).
     */
    public SimulatedWatch install() {
        radio.install();
        return this;
    }

    /** The watch drops its links, as when it goes out of range; it keeps advertising. */
    public void disconnect() {
        radio.disconnectAll();
    }

    public boolean isConnected() {
        return radio.mainLink() != null;
    }

    // ---- what the app set ----

    public synchronized int version() {
        return version;
    }

    public synchronized int battery() {
        return battery;
    }

    public synchronized int boundUserId() {
        return boundUserId;
    }

    /** The time the app last set, in Unix seconds (0 when never set). */
    public synchronized long timeSet() {
        return timeSet;
    }

    /** The UTC offset the app last set, in seconds. */
    public synchronized int utcOffset() {
        return utcOffset;
    }

    public synchronized int stepGoal() {
        return stepGoal;
    }

    /** The password lock (the four characters the app sent), or null when the lock is off. */
    public synchronized String password() {
        return password;
    }

    /** Switch type -> 0/1, as write_switch set them. */
    public synchronized Map<Integer, Integer> switches() {
        return new LinkedHashMap<>(switches);
    }

    /** The value of the app's last write of this command (e.g. "write_user_profile"), or null. */
    public synchronized List<Object> setting(String command) {
        return settings.get(command);
    }

    /** The names of the commands the app sent, in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public synchronized List<Alarm> alarms() {
        return new ArrayList<>(alarms);
    }

    /** Installed watch faces: clock slot -> name. */
    public synchronized Map<Integer, String> faces() {
        return new TreeMap<>(faces);
    }

    public synchronized int currentFace() {
        return currentFace;
    }

    public synchronized List<ReceivedFile> receivedFiles() {
        return new ArrayList<>(files);
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    public synchronized Message lastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The last weather the app sent (write_weather_details), or null. */
    public synchronized List<Object> weather() {
        return weather;
    }

    // ---- what a test gives the watch ----

    public synchronized void setBattery(int battery) {
        this.battery = battery;
    }

    /** As if another phone had bound the watch (0 = not bound); it shows in the advertisement. */
    public synchronized void setBoundUserId(int userId) {
        this.boundUserId = userId;
    }

    public synchronized void addFace(int slot, String name) {
        faces.put(slot, name);
    }

    /** A value of read_watch_config (key 51: HRV connection state, 56: weather palette). */
    public synchronized void setConfig(int key, int value) {
        config.put(key, value);
    }

    /** The sleep mode the watch reports with its sleep session. */
    public synchronized void setSleepMode(int mode) {
        this.sleepMode = mode;
    }

    public synchronized void addSteps(long time, int steps, int target) {
        add(48, time, le(steps, 4), le(target, 4), le(time, 4));
    }

    /** Heart rate, served to both the history (hrm) and the continuous (hrmlx) reads. */
    public synchronized void addHeartRate(long time, int bpm) {
        add(55, time, le(bpm, 1), le(time, 4));
        add(50, time, le(bpm, 1), le(time, 4));
    }

    /** One sleep segment: its type, its duration (as the app stores it) and its start. */
    public synchronized void addSleep(long time, int type, int duration) {
        add(49, time, le(type, 1), le(duration, 2), le(time, 4));
    }

    public synchronized void addBloodOxygen(long time, int percent) {
        add(54, time, le(percent, 1), le(time, 4));
    }

    public synchronized void addBloodPressure(long time, int high, int low, int pulse) {
        add(52, time, le(high, 1), le(low, 1), le(pulse, 1), le(time, 4));
    }

    /** Calories of a day: base, walking and sport. */
    public synchronized void addCalories(long time, int base, int walk, int sport) {
        add(64, time, le(base, 2), le(walk, 2), le(sport, 2), le(time, 4));
    }

    public synchronized void addSport(long time, int type, int steps, int distance, int calories, int duration,
                                      int speed, int avgHeartRate, int maxHeartRate) {
        add(51, time, le(type, 1), le(steps, 4), le(distance, 2), le(calories, 2), le(duration, 2), le(speed, 2),
                le(avgHeartRate, 1), le(maxHeartRate, 1), le(time, 4));
    }

    /** HRV samples; the watch sends them as raw data when the app asks for its HRV history. */
    public synchronized void addHrv(long time, int value) {
        add(57, time, le(value, 1), le(time, 4));
    }

    // ---- what the watch tells the app (notifications) ----

    /** The user ended the call on the watch. */
    public void endCall() {
        protocol.notifyApp(110, 0);
    }

    /** The watch asks for the weather. */
    public void requestWeather() {
        protocol.notifyApp(107, 0);
    }

    /** Any notification {id: code}. */
    public void notifyApp(int id, int code) {
        protocol.notifyApp(id, code);
    }

    // ----

    List<Record> records(int id) {
        return history.getOrDefault(id, Collections.emptyList());
    }

    private void add(int id, long time, byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] bytes = new byte[n];
        n = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, bytes, n, p.length);
            n += p.length;
        }
        List<Record> list = history.computeIfAbsent(id, k -> new ArrayList<>());
        list.add(new Record(time, bytes));
        list.sort((a, b) -> Long.compare(a.time, b.time));
    }

    static byte[] le(long value, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (value >> (8 * i));
        }
        return b;
    }
}
