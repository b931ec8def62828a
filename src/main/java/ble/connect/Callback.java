package ble.connect;

import ble.exception.ConnectException2;

import java.util.UUID;

/**
 * Connection events and GATT results; onNotify carries both UUIDs with the payload.
 */
public interface Callback {
    void onCharacteristicResult(int status, int value);

    void onConnected();

    void onConnecting();

    void onDisconnected();

    void onError(ConnectException2 connectException);

    void onMtuChanged(int mtu);

    void onNotify(UUID serviceUuid, UUID characteristicUuid, byte[] data);

    void onRssiRead(int rssi, int status);
}
