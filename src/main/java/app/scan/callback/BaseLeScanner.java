/*
 * Receives raw LE scan callbacks and wraps each one in a BluetoothLeDevice. Filtering applies
 * while the FilteredLeScanner's found flag is unset: the device is tested against the address
 * filter first, then against the name filter. A match sets the flag and stops the scan through
 * BleManager. It then adds the device to the store and reports the store and the raw record bytes
 * through onDevicesReady.
 */
package app.scan.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pacewear.blecore.model.BluetoothLeDevice;

import app.scan.model.DeviceStore;

import ble.BleManager;

public abstract class BaseLeScanner implements BluetoothAdapter.LeScanCallback {
    public Handler handler = new Handler(Looper.myLooper());
    /**
     * StopScanTask clears this flag when the timed stop runs.
     */
    public boolean scanning;
    public ScanCallback2 callback;
    public DeviceStore store;


    /**
     * A null callback throws here, so callback is never null once construction succeeds.
     */
    public BaseLeScanner(final ScanCallback2 callback) {
        // main-looper handler; the instance is not kept
        new Handler(Looper.getMainLooper());
        this.scanning = false;
        this.callback = callback;
        if (this.callback == null) {
            throw new NullPointerException("this scanCallback is null!");
        }
        this.store = new DeviceStore();

    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        BluetoothLeDevice device2 = new BluetoothLeDevice(device, rssi, scanRecord);
        // After found becomes true, every later sighting skips filtering and is dropped.
        if (!((FilteredLeScanner) this).found.get()) {

            FilteredLeScanner scanner2 = (FilteredLeScanner) this;
            if (device2.getName() != null)
                Log.e(FilteredLeScanner.TAG, "onFilter" + device2.getName().trim());
            // The address test ignores case after trimming. The name test is a case-sensitive
            // substring check on the trimmed name, so filter "Watch" matches " My Watch 2 " but
            // not "watch".
            if (device2.getAddress() != null && scanner2.addressFilter != null &&
                    scanner2.addressFilter.equalsIgnoreCase(device2.getAddress().trim())) {
                scanner2.found.set(true);
                BleManager.getInstance().stopScan(scanner2);
                scanner2.store.addDevice(device2);
                scanner2.callback.onDevicesReady(scanner2.store, scanRecord);
            } else if (device2.getName() != null && scanner2.nameFilter != null &&
                    device2.getName().trim().contains(scanner2.nameFilter)) {
                scanner2.found.set(true);
                BleManager.getInstance().stopScan(scanner2);
                scanner2.store.addDevice(device2);
                scanner2.callback.onDevicesReady(scanner2.store, scanRecord);
            } else {
                // A device that matches neither filter is nulled, so the final step reports
                // nothing for it.
                device2 = null;
            }
        } else {
            device2 = null;
        }
        // 当device不为null且成功store，就把device返回出去
        if (device2 != null && store.addDevice(device2)) {
            // 回调到外层业务处理
            callback.onDeviceFound(device2);
        }
    }
}
