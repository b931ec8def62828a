/*
 * Holds GATT UUID strings as mutable static fields; the static block labels the three OTA ones in
 * deviceNames when the class loads.
 */
package app.ble.transfer;

import java.util.HashMap;

public class GattUuids {
    public static HashMap<String, String> deviceNames = new HashMap<>();
    public static String clientConfigUuid = "00002902-0000-1000-8000-00805f9b34fb";
    public static String heartRateUuid = "00002a37-0000-1000-8000-00805f9b34fb";
    public static String otaRxUuid = "00002761-0000-1000-8000-00805F9B34FB";
    public static String otaServiceUuid = "00002760-0000-1000-8000-00805F9B34FB";
    public static String otaTxUuid = "00002762-0000-1000-8000-00805F9B34FB";

    static {
        // Keys are compared by exact string, so lookups must use the same upper-case hex as these
        // fields.
        GattUuids.deviceNames.put(GattUuids.otaServiceUuid, "AmbiqMicro OTA Service");
        GattUuids.deviceNames.put(GattUuids.otaRxUuid, "AmbiqMicro OTA RX");
        GattUuids.deviceNames.put(GattUuids.otaTxUuid, "AmbiqMicro OTA TX");
    }

}
