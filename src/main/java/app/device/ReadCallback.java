package app.device;

import com.pacewear.protocal.IPaceProtocal;

/**
 * Carries a read's result callback; the device it reads from is not kept.
 */
public class ReadCallback {
    public final IPaceProtocal.Callback callback;

    public ReadCallback(IPaceProtocal.BleDevice device, IPaceProtocal.Callback callback) {
        this.callback = callback;
    }
}
