package app.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

/**
 * The phone's Bluetooth adapter: whether it is on, and turning it on.
 */
public class BluetoothUtil {

    /** False when the phone has no Bluetooth or it is off. */
    public static boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the adapter to turn on; false when there is none or it refuses. */
    @SuppressLint("MissingPermission")
    public static boolean enable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }
}
