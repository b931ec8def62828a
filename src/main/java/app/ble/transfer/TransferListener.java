/*
 * Callbacks for a pipe's connection, progress, success, error codes and disconnection.
 */
package app.ble.transfer;

public interface TransferListener {
    void onConnected();
    void onError(int errorCode);
    void onProgress(int code, long bytes, long total);
    void onSuccess(Object obj);
    void onDisconnected();
}
