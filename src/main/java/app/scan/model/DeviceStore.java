/*
 * Collects scanned devices keyed by address. It returns them as a list sorted by RSSI with the
 * strongest first, logging each entry on the way out.
 */
package app.scan.model;

import android.util.Log;

import com.pacewear.blecore.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceStore {

    /**
     * This map is public, and StopScanTask reads it directly to test for emptiness. HashMap keeps
     * no order, which is why getDevices sorts.
     */
    public final Map<String, BluetoothLeDevice> devices;

    public DeviceStore() {
        devices = new HashMap<>();
    }

    /**
     * Devices are keyed by device.getAddress(), and the first device per key is kept, so a later sighting
     * never updates its RSSI. Null returns false.
     */
    public boolean addDevice(BluetoothLeDevice device) {
        if (device == null) {
            return false;
        }

        // HashMap accepts a null key, so all devices without an address share one slot.
        if (!devices.containsKey(device.getAddress())) {
            devices.put(device.getAddress(), device);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Goes through getDevices, so printing the store also sorts and logs every device.
        return "BluetoothLeDeviceStore{" + "DeviceList=" + getDevices() + '}';
    }

    public List<BluetoothLeDevice> getDevices() {
        // Sorting a copy leaves the map itself untouched.
        List<BluetoothLeDevice> result = new ArrayList<>(devices.values());
        // strongest signal first
        Collections.sort(result, new Comparator<BluetoothLeDevice>() {
            @Override
            public int compare(BluetoothLeDevice lhs, BluetoothLeDevice rhs) {
                // The arguments are reversed for descending order. With lhs at -70 and rhs at -40
                // the result is positive, so the -40 device comes first.
                return Integer.compare(rhs.mCurrentRssi, lhs.mCurrentRssi);
            }
        });

        for (BluetoothLeDevice d : result) {
            Log.d("ScanRssiFilterDevice", "Found device: " + d.getAddress() + " " + d.mCurrentRssi);
        }
        return result;
    }
}
