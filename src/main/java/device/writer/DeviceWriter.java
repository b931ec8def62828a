/*
 * Holds the BleDevice that writes target, passing a tag and the device description to d0.d on
 * construction; ready starts false.
 */
package device.writer;

import ble.connect.BleDevice;

import d.z.d0;

public class DeviceWriter {
    public final BleDevice device;
    /** When set, failed writes are logged. */
    public boolean debug;
    public boolean ready = false;

    public DeviceWriter(BleDevice device) {
        d0.d("DeviceWriter", "Initiate DeviceWriter, set Device " + device);
        this.device = device;
    }
}
