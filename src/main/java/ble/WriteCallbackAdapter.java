/*
 * Wraps a protocol ResultCallback as a WriteCallback, keeping only the callback from its two
 * constructor arguments.
 */
package ble;

import com.pacewear.protocal.IPaceProtocal;

import app.ble.core.connect.WriteCallback;

public class WriteCallbackAdapter implements WriteCallback {
    public final IPaceProtocal.ResultCallback callback;

    public WriteCallbackAdapter(IPaceProtocal.DataWriter writer, IPaceProtocal.ResultCallback callback) {
        this.callback = callback;
    }
}
