/*
 * Listener through which connection events reach the caller: raw state changes, connection phases,
 * disconnect reason, errors, notifications and RSSI reads.
 */
package ble.connect;

import ble.exception.ConnectException2;

import java.util.UUID;

public interface Callback {
    void onConnectionStateChange(int status, int newState);

    void onConnected();

    void onConnecting();

    void onDisconnecting();

    void onDisconnected(int reason);

    void onError(ConnectException2 connectException);

    void onNotify(UUID serviceUuid, UUID characteristicUuid, byte[] data);

    void onRssiRead(int rssi, int status);
}
