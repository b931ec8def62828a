package device.writer;

import ble.connect.BleDevice;

import util.log.ApiClient;

public class DeviceWriter {
    public final BleDevice mDevice;
    /**
     * Starts false for every new writer.
     */
    public boolean ready = false;

    public DeviceWriter(BleDevice device) {
        // A null device still logs, as "null".
        ApiClient.log("DeviceWriter", "Initiate DeviceWriter, set Device " + device);
        this.mDevice = device;
    }
}
