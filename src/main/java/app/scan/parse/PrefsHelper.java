/*
 * Reads typed values from a SharedPreferences instance obtained through d0.a with the package
 * name. The getter is chosen by the runtime type of the default value.
 */
package app.scan.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ble.BleManager;

import d.z.d0;

public class PrefsHelper {
    /**
     * This is set when the class loads, so BleManager's context must already be non-null before
     * the first use.
     */
    public static final String packageName = BleManager.getInstance().context.getPackageName();

    public static Object getPref(Context context, String key, Object defVal) {

        SharedPreferences sharedPref = d0.a(context, packageName);
        if (defVal instanceof String) {
            return sharedPref.getString(key, (String) defVal);
        } else if (defVal instanceof Integer) {
            return sharedPref.getInt(key, (Integer) defVal);
        } else if (defVal instanceof Boolean) {
            return sharedPref.getBoolean(key, (Boolean) defVal);
        } else if (defVal instanceof Float) {
            return sharedPref.getFloat(key, (Float) defVal);
        } else if (defVal instanceof Long) {
            return sharedPref.getLong(key, (Long) defVal);
        } else {
            // Any other default type, including null, returns null without reading.
            return null;
        }
    }

    public static boolean hasDeviceName() {
        String deviceName = (String) getPref(BleManager.getInstance().context, "deviceName", "");
        // The default is an empty string, so a missing key and a stored empty name both give
        // false.
        return !TextUtils.isEmpty(deviceName);
    }
}
