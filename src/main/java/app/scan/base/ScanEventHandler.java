/*
 * Abstract lifecycle callbacks for a scan. Subclasses must implement all six hooks, and onResult
 * receives a ConnectException2.
 */
package app.scan.base;

import ble.exception.ConnectException2;

public abstract class ScanEventHandler implements ScanMarker {

    public abstract void onStart();

    public abstract void onProgress(int code, int progress);

    public abstract void onResult(ConnectException2 connectException2);

    public abstract void onStop();

    public abstract void onFinish();

    public abstract void onCancel();

}
