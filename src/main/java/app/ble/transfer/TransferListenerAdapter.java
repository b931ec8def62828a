/*
 * Gives every TransferListener method an empty body so subclasses override only what they need,
 * and adds onTaskFinished, which subclasses must implement.
 */
package app.ble.transfer;

public abstract class TransferListenerAdapter implements TransferListener {

    public abstract void onTaskFinished(TransferTask p0);
    @Override public void onConnected() {}
    @Override public void onError(int errorCode) {}
    @Override public void onProgress(int code, long bytes, long total) {}
    @Override public void onSuccess(Object obj) {}

    @Override
    public void onDisconnected() {

    }
}
