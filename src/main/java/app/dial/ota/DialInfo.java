package app.dial.ota;

public class DialInfo {
    /** Version of the watch face file sent to the watch. */
    public static long version;
}
