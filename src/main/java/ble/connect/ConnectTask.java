/*
 * Queued as the connect step: onStart opens GATT unless the link is ready, onGattConnected marks
 * the device connected through ConnectionHandler, and onFailure, reached through failAll, reports
 * error 1001.
 */
package ble.connect;

import android.bluetooth.BluetoothGatt;

/**
 * Opens the link; it ends when the link is ready or fails.
 */
public class ConnectTask extends BleOperation {
    public final ConnectionHandler handler;

    public ConnectTask(ConnectionHandler handler) {
        super("connect");
        this.handler = handler;
    }

    @Override
    public void onStart() {
        if (!handler.connection.ready) {
            handler.connection.connectGatt();
        }
    }

    @Override
    public void onGattConnected(BluetoothGatt bluetoothGatt) {
        handler.onConnected();
    }

    @Override
    public void onFailure(Throwable error) {
        handler.onFailure(error);
    }
}
