package ble.connect;

import ble.exception.ConnectException2;

/**
 * Tells the device's callbacks how a connect ended.
 */
public class ConnectionHandler {
    public final Connection connection;

    public ConnectionHandler(Connection connection) {
        this.connection = connection;
    }

    public void onConnected() {
        connection.device.connected = true;
        for (Callback callback : connection.device.callbacks) {
            callback.onConnected();
        }
    }

    /** A connect that never got ready reports 1001. */
    public void onFailure(Throwable error) {
        connection.device.connected = false;
        for (Callback callback : connection.device.callbacks) {
            callback.onError(new ConnectException2(1001));
        }
    }
}
