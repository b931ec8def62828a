package app.device.ble.config;

import ble.uuid.BleUuids;

import java.util.UUID;

public class BleConstants {
    public static final UUID SERVICE_UUID = BleUuids.uuidDefault;
    /** Replies to a command are read from the characteristic it was written to. */
    public static final UUID READ_CHARACTERISTIC_UUID = BleUuids.uuidWrite;
    /** The largest MTU asked for; a page packed as a MessagePack bin 8 must still fit in it. */
    public static final int MAX_MTU = 247;
}
