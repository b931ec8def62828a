package app.ble.transfer;

/**
 * Hears how a file transfer goes: progress in percent and bytes, success, or an error code.
 */
public interface TransferObserver {
    void onProgress(int progress, long curSize, long maxSize);

    void onSuccess(Object content);

    void onError(int code);
}
