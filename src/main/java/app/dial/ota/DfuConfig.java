package app.dial.ota;

public class DfuConfig {
    /** Version of the firmware package sent to the watch. */
    public static long dfuVersion;
}
