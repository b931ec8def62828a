package app.ble.core.config;

/**
 * BLE settings shared by the manager: how long a scan runs and how long a connect may take, in
 * milliseconds.
 */
public class BleConfig {
    private static final BleConfig INSTANCE = new BleConfig();

    public int scanTimeout = 10000;
    public int timeout = 10000;

    public static BleConfig get() {
        return INSTANCE;
    }
}
