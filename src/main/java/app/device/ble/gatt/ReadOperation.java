/*
 * Wraps a single characteristic read as a BLE operation. Once the link is up it starts the read.
 * The bytes or the failure that follow go to the callback held in readCallback.
 */
package app.device.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.device.ReadCallback;
import ble.connect.BleOperation;

/**
 * Reads one characteristic and hands the value to the read callback.
 */
public class ReadOperation extends BleOperation {
    public final BluetoothGattCharacteristic characteristic;
    public final ReadCallback readCallback;

    public ReadOperation(BluetoothGattCharacteristic characteristic, ReadCallback readCallback, String tag) {
        super(tag);
        this.characteristic = characteristic;
        this.readCallback = readCallback;
    }

    @Override
    public void onGattConnected(BluetoothGatt bluetoothGatt) {
        // readCharacteristic returns false when the read could not be started. Throwing here
        // reports that at once rather than waiting for data that will not come.
        if (!bluetoothGatt.readCharacteristic(characteristic)) {
            throw new IllegalStateException("read not started");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onDataReceived(byte[] data) {
        readCallback.callback.onResult(data);
        return true;
    }

    @Override
    public void onFailure(Throwable error) {
        readCallback.callback.onError(error);
    }
}
