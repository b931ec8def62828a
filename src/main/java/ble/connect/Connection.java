/*
 * Runs one GATT request at a time for a BleDevice and tracks whether the link is ready. enqueue
 * adds an operation and runNext starts the head when nothing is current; a ConnectTask waits until
 * onReady, while other operations issue their request in onGattConnected and stay current until
 * complete or a failure ends them. finish clears current and posts runNext, so the next operation
 * starts on a later main-thread turn. GATT callbacks are re-posted to the main-thread handler;
 * service discovery and the MTU exchange lead to onReady, and a drop leads to lost, which fails
 * everything pending through failAll.
 */
package ble.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import app.device.ble.config.BleConstants;
import ble.BleManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * The GATT link of one BleDevice. Operations run one at a time, in the order they are queued:
 * each issues its GATT request in onGattConnected and ends with the request's result.
 */
public class Connection {
    /**
     * False on phones that mishandle a larger MTU; the link then keeps the default of 23.
     */
    public static boolean compatibleDevice = true;

    public final BleDevice device;
    public BluetoothGatt gatt;
    public boolean verbose;
    /**
     * True only after services are discovered and the MTU step is done; while false, runNext fails
     * any operation that is not a ConnectTask.
     */
    public boolean ready;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinkedList<BleOperation> operations = new LinkedList<>();
    public BleOperation current;

    public Connection(BleDevice device) {
        this.device = device;
    }

    public synchronized void enqueue(BleOperation operation) {
        operations.add(operation);
        runNext();
    }

    public BluetoothGattCharacteristic findCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGatt gatt = this.gatt;
        BluetoothGattService service = gatt == null ? null : gatt.getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    /**
     * Opens the GATT link; ConnectTask calls this when it starts. A link not ready within the
     * manager's connect timeout fails.
     */
    public void connectGatt() {
        // autoConnect false makes a direct attempt, and TRANSPORT_LE picks the LE transport for
        // dual-mode devices.
        final BluetoothGatt opened = device.bluetoothDevice.connectGatt(device.context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (opened == null) {
            failAll(new IOException("connectGatt failed"));
            return;
        }
        // An existing gatt is kept; onConnectionStateChange replaces it with the object that
        // actually connected.
        if (gatt == null) {
            gatt = opened;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timer does nothing once the link is ready or no ConnectTask is current, so a
                // connect that succeeded is not torn down.
                if (!ready && current instanceof ConnectTask) {
                    lost(opened, BluetoothGatt.GATT_FAILURE);
                }
            }
        }, BleManager.config.timeout);
    }

    /** Closes the link; pending operations fail. */
    public synchronized void close() {
        ready = false;
        BluetoothGatt gatt = this.gatt;
        this.gatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        failAll(new IOException("Disconnected"));
    }

    public synchronized void runNext() {
        if (current != null || operations.isEmpty()) {
            return;
        }
        BleOperation operation = operations.poll();
        current = operation;
        operation.onStart();
        if (operation instanceof ConnectTask) {
            // A ConnectTask on a ready link is completed on the next handler turn; otherwise it
            // stays current until onReady or lost.
            if (ready) {
                handler.post(() -> connected(operation));
            }
            return;
        }
        if (!ready) {
            operation.onFailure(new IOException("Not connected"));
            finish(operation);
            return;
        }
        try {
            operation.onGattConnected(gatt);
        } catch (RuntimeException e) {
            // Fails the operation only if it is still current, so one already ended by failAll or
            // finish is not failed twice.
            if (current == operation) {
                operation.onFailure(e);
                finish(operation);
            }
        }
    }

    public synchronized void finish(BleOperation operation) {
        // Ignores a finish for an operation that is no longer current, such as one already cleared
        // by failAll.
        if (current != operation) {
            return;
        }
        current = null;
        operation.onStop();
        // Posted rather than called, so the next operation does not start inside the callbacks of
        // the one that just ended.
        handler.post(new Runnable() {
            @Override
            public void run() {
                runNext();
            }
        });
    }

    /** The result of the current operation's request. */
    public synchronized void complete(int status, byte[] data) {
        BleOperation operation = current;
        // A ConnectTask ignores GATT results; it ends through onReady or lost.
        if (operation == null || operation instanceof ConnectTask) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            // For example, GATT_FAILURE (257) on a notify operation gives "notify <uuid> failed,
            // GATT status 257".
            operation.onFailure(new IOException(operation.tag + " failed, GATT status " + status));
            finish(operation);
        } else if (operation.onDataReceived(data)) {
            finish(operation);
        }
    }

    public synchronized void failAll(Throwable error) {
        // Copied and cleared before any onFailure runs, so an operation queued from a failure
        // callback is not failed with this batch.
        List<BleOperation> failed = new ArrayList<>(operations);
        operations.clear();
        if (current != null) {
            failed.add(0, current);
            // The current operation is failed first and is the only one given onStop; queued ones
            // never started.
            current.onStop();
            current = null;
        }
        for (BleOperation operation : failed) {
            operation.onFailure(error);
        }
    }

    public void onReady() {
        BleOperation operation;
        synchronized (this) {
            ready = true;
            // Only a waiting ConnectTask is completed here; otherwise runNext starts any queued
            // work.
            operation = current instanceof ConnectTask ? current : null;
        }
        if (operation != null) {
            connected(operation);
        } else {
            runNext();
        }
    }

    /** Outside the lock: the app's connect callbacks write to the watch from other threads too. */
    void connected(BleOperation operation) {
        operation.onGattConnected(gatt);
        finish(operation);
    }

    /** GATT results arrive on a binder thread; they are handled on the main thread. */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            handler.post(() -> {
                for (Callback callback : device.callbacks) {
                    callback.onConnectionStateChange(status, newState);
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Connection.this.gatt = gatt;
                    if (!gatt.discoverServices()) {
                        lost(gatt, status);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    lost(gatt, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            handler.post(() -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    lost(gatt, status);
                } else if (!compatibleDevice || !gatt.requestMtu(BleConstants.MAX_MTU)) {
                    onReady();
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, final int mtu, final int status) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    device.mtu = mtu;
                }
                if (!ready) {
                    onReady();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            // The value is taken now on the binder thread, since the characteristic object is
            // shared and the next write sets a new value on it.
            final byte[] value = characteristic.getValue();
            handler.post(() -> complete(status, value));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final byte[] value, final int status) {
            handler.post(() -> complete(status, value));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
            handler.post(() -> complete(status, null));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final byte[] value) {
            handler.post(() -> {
                for (Callback callback : device.callbacks) {
                    // Notifications bypass the queue and go straight to every callback.
                    callback.onNotify(characteristic.getService().getUuid(), characteristic.getUuid(), value);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }
    };

    /**
     * The link went down: a connect still under way fails with the status, a ready link reports
     * the disconnect.
     */
    public void lost(BluetoothGatt gatt, int status) {
        boolean wasReady;
        BleOperation connecting;
        synchronized (this) {
            wasReady = ready;
            connecting = current instanceof ConnectTask ? current : null;
            ready = false;
            gatt.close();
            // The field is cleared only if it still holds this gatt, so a late callback from an
            // old link does not drop a newer one.
            if (this.gatt == gatt) {
                this.gatt = null;
            }
        }
        device.connected = false;
        // A ConnectTask that is still current is failed here, which reports error 1001 through
        // ConnectionHandler.
        failAll(new IOException("Disconnected, GATT status " + status));
        // onDisconnected is reported only for a link that had become ready and had no connect
        // under way; a failed connect was already reported as an error just above.
        if (connecting == null && wasReady) {
            for (Callback callback : device.callbacks) {
                callback.onDisconnected(status);
            }
        }
    }
}
