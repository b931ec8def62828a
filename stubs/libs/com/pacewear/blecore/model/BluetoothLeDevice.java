// Stand-in for the watch maker's SDK (com.pacewear, not served): a scanned LE device with the
// signal strength and advertisement bytes of its sighting.
package com.pacewear.blecore.model;

import android.bluetooth.BluetoothDevice;

public class BluetoothLeDevice {
    public final BluetoothDevice mDevice;
    public int mCurrentRssi;
    public byte[] mScanRecord;

    public BluetoothLeDevice(BluetoothDevice device) {
        this.mDevice = device;
    }

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.mDevice = device;
        this.mCurrentRssi = rssi;
        this.mScanRecord = scanRecord;
    }

    public String getAddress() {
        return mDevice.getAddress();
    }

    public String getName() {
        return mDevice.getName();
    }

    @Override
    public String toString() {
        return "BluetoothLeDevice{" + getAddress() + ", rssi=" + mCurrentRssi + "}";
    }
}
