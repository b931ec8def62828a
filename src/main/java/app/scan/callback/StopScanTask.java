/*
 * Runnable that ends a scan. It clears the scanning flag and stops LE scanning on BleManager's
 * adapter if one exists. Then it reports the collected store, or a timeout when nothing was found.
 */
package app.scan.callback;

import com.pacewear.blecore.model.BluetoothLeDevice;

import ble.BleManager;

import java.util.Map;

public class StopScanTask implements Runnable {
    public final BaseLeScanner scanner;

    public StopScanTask(BaseLeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        this.scanner.scanning = false;
        // Without an adapter the stop call is skipped, but the callback below still fires.
        if (BleManager.getInstance().bluetoothAdapter != null) {
            BleManager.getInstance().bluetoothAdapter.stopLeScan(scanner);
        }

        // A non-empty store goes to onDevicesReady with no record bytes; an empty one triggers
        // onScanTimeout instead.
        Map<String, BluetoothLeDevice> devices = scanner.store.devices;
        if (devices != null && devices.size() > 0) {
            scanner.callback.onDevicesReady(scanner.store, null);
        } else {
            scanner.callback.onScanTimeout();
        }
    }
}
