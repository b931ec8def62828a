/*
 * Holds one watch's link state and turns requests into operations queued on its Connection.
 * connect builds a Connection and runs a ConnectRunnable on it on the calling thread; disconnect
 * drops the Connection, closes it and reports to the callbacks. enableNotify and write each queue
 * a BleOperation that issues one GATT request in onGattConnected and ends when Connection.complete
 * passes it the result. The scan callback connects again only while shouldReconnect is set, and
 * reports a scan timeout to each callback as ConnectException2(1003).
 */
package ble.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;

import com.pacewear.blecore.model.BluetoothLeDevice;

import app.ble.transfer.GattUuids;
import app.scan.callback.FilteredLeScanner;
import app.scan.callback.ScanCallback2;
import app.scan.model.DeviceStore;
import app.scan.parse.ResultCallback;
import ble.exception.ConnectException2;
import device.writer.DeviceWriter;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One watch and its GATT link: connect, notifications and writes, reported to the callbacks.
 */
public class BleDevice {

    /** Hears of the device beyond the callbacks; it declares nothing. */
    public interface Listener {
    }

    public final Context context;
    public final BluetoothDevice bluetoothDevice;
    public final Listener listener;
    /**
     * Copy-on-write, so a callback that adds or removes callbacks while being notified does not
     * break the loops here and in Connection.
     */
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    public final DeviceWriter writer;
    public BluetoothAdapter adapter;
    public FilteredLeScanner scanner;
    /** Set when a scan for this address should connect once it finds the watch. */
    public boolean shouldReconnect;
    /**
     * Written by disconnect, ConnectionHandler and Connection.lost; volatile so threads other than
     * the writer see the latest value.
     */
    public volatile boolean connected;
    /**
     * Null when no link exists; connect creates one only while this is null, and disconnect clears
     * it.
     */
    public Connection connection;
    /**
     * The BLE default ATT MTU; onMtuChanged replaces it only when negotiation succeeds.
     */
    public int mtu = 23;

    public BleDevice(Context context, BluetoothDevice bluetoothDevice, Listener listener) {
        this.context = context;
        this.bluetoothDevice = bluetoothDevice;
        this.listener = listener;
        this.writer = new DeviceWriter(this);
    }

    /** Results of the scan that looks for this address before connecting. */
    public final ScanCallback2 scanCallback = new ScanCallback2() {
        @Override
        public void onScanTimeout() {
            for (Callback callback : callbacks) {
                callback.onError(new ConnectException2(1003));
            }
        }

        @Override
        public void onDeviceFound(BluetoothLeDevice device) {
        }

        @Override
        public void onDevicesReady(DeviceStore store, byte[] manufacturerId) {
            // connect returns at once if a Connection already exists, so repeated scan results do
            // not open a second link.
            if (shouldReconnect) {
                connect();
            }
        }
    };

    public String getAddress() {
        return bluetoothDevice.getAddress();
    }

    public void connect() {
        if (connection != null) {
            return;
        }
        connection = new Connection(this);
        new ConnectRunnable(connection).run();
    }

    public void disconnect(int reason) {
        // Cleared first so a scan result arriving later does not connect again.
        shouldReconnect = false;
        Connection connection = this.connection;
        // The field is cleared before any callback runs, so a write made from onDisconnecting or
        // onDisconnected fails with "Not connected", and a connect made there builds a new
        // Connection.
        this.connection = null;
        if (connection == null) {
            return;
        }
        for (Callback callback : callbacks) {
            callback.onDisconnecting();
        }
        // close fails every pending operation with "Disconnected" before onDisconnected is
        // reported.
        connection.close();
        connected = false;
        for (Callback callback : callbacks) {
            callback.onDisconnected(reason);
        }
    }

    /** Turns on notifications of a characteristic (and its client configuration descriptor). */
    public void enableNotify(final UUID serviceUuid, final UUID characteristicUuid) {
        // Kept in a local so the queued operation keeps using this Connection even if disconnect
        // clears the field.
        final Connection connection = this.connection;
        if (connection == null) {
            return;
        }
        connection.enqueue(new BleOperation("notify " + characteristicUuid) {
            @Override
            public void onGattConnected(BluetoothGatt gatt) {
                BluetoothGattCharacteristic characteristic = connection.findCharacteristic(serviceUuid, characteristicUuid);
                if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
                    // Runtime exceptions thrown here are caught by Connection.runNext, which fails
                    // and finishes the operation so the queue moves on.
                    throw new IllegalStateException("no notification on " + characteristicUuid);
                }
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(GattUuids.clientConfigUuid));
                if (descriptor == null) {
                    throw new IllegalStateException("no client configuration on " + characteristicUuid);
                }
                // The descriptor write's result comes back through onDescriptorWrite as
                // complete(status, null).
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (!gatt.writeDescriptor(descriptor)) {
                    throw new IllegalStateException("descriptor write not started");
                }
            }

            @Override
            public boolean onDataReceived(byte[] data) {
                // True ends the operation on the first successful descriptor write.
                return true;
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    /** Writes one frame to a characteristic; the callback hears when the watch took it. */
    public void write(final UUID serviceUuid, final UUID characteristicUuid, final byte[] data, final ResultCallback callback, String name) {
        final Connection connection = this.connection;
        if (connection == null) {
            callback.onError(new IOException("Not connected"));
            return;
        }
        connection.enqueue(new BleOperation(name) {
            @Override
            @SuppressWarnings("deprecation")
            public void onGattConnected(BluetoothGatt gatt) {
                BluetoothGattCharacteristic characteristic = connection.findCharacteristic(serviceUuid, characteristicUuid);
                if (characteristic == null) {
                    throw new IllegalStateException("Couldn't find characteristic " + characteristicUuid);
                }
                characteristic.setValue(data);
                // The default type is write with response, so onCharacteristicWrite comes back
                // only after the watch acknowledged the frame.
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                if (!gatt.writeCharacteristic(characteristic)) {
                    throw new IllegalStateException("write not started");
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean onDataReceived(byte[] written) {
                // Returning true finishes the operation, which lets Connection start the next
                // queued one.
                callback.onSuccess(null);
                return true;
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onError(error);
            }
        });
    }
}
