/*
 * Scan outcomes: one device found, a ready store with optional record bytes, or a timeout.
 */
package app.scan.callback;

import com.pacewear.blecore.model.BluetoothLeDevice;

import app.scan.model.DeviceStore;

public interface ScanCallback2 {
    void onScanTimeout();

    void onDeviceFound(BluetoothLeDevice device);

    void onDevicesReady(DeviceStore store, byte[] manufacturerId);
}
