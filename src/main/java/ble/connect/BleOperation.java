/*
 * Abstract base for one unit of BLE work: subclasses must handle a connected BluetoothGatt and a
 * failure, while the start, stop, cancel and data hooks default to doing nothing.
 */
package ble.connect;

import android.bluetooth.BluetoothGatt;

public abstract class BleOperation {
    public String tag;

    public BleOperation(String tag) {
        this.tag = tag;
    }

    public void onStart() {
    }

    public abstract void onGattConnected(BluetoothGatt bluetoothGatt);

    public abstract void onFailure(Throwable error);

    public boolean onDataReceived(byte[] data) {
        return false;
    }

    public void onStop() {
    }

    public void onCancel() {
    }
}
