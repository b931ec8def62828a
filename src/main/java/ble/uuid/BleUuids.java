/*
 * Table of BLE UUIDs: string constants, UUID fields parsed from them during class initialization,
 * aliases under other names, and four parallel three-entry arrays.
 */
package ble.uuid;

import java.util.UUID;

public class BleUuids {

    public static int count = 20;
    public static String base_uuid_str = "e0262760-08c2-11e1-9073-0e8ac72e1980";
    public static String uuid_service_str = "e0262760-08c2-11e1-9073-0e8ac72e1981";
    public static String uuid_notify_str = "e0262760-08c2-11e1-9073-0e8ac72e1982";
    /**
     * These 0000xxxx-0000-1000-8000-00805F9B34FB values follow the Bluetooth base UUID form for
     * 16-bit IDs; the other strings are custom 128-bit values.
     */
    public static String uuid_client_info_str = "000018A0-0000-1000-8000-00805F9B34FB";
    public static String uuid_char_read_str = "00002AA0-0000-1000-8000-00805F9B34FB";
    public static String uuid_char_write_str = "00002AA1-0000-1000-8000-00805F9B34FB";
    public static String uuid_char_notify_str = "00002AA2-0000-1000-8000-00805F9B34FB";

    public static String uuid_char_tx_str = "00002760-08c2-11e1-9073-0e8ac72e1001";
    public static String uuid_char_rx_str = "00002760-08c2-11e1-9073-0e8ac72e0001";
    public static String uuid_char_indication_str = "00002760-08c2-11e1-9073-0e8ac72e0002";
    /**
     * Parsed once during static initialization from the strings above, which are declared earlier
     * and so already set; reassigning a string field later leaves these UUIDs unchanged.
     */
    public static UUID base_uuid = UUID.fromString(base_uuid_str);


    public static UUID uuid_service = UUID.fromString(uuid_service_str);
    public static UUID uuid_notify = UUID.fromString(uuid_service_str);
    public static UUID uuid_client_info = UUID.fromString(uuid_notify_str);

    public static UUID uuid_char_notify = UUID.fromString(uuid_char_notify_str);

    /**
     * The watch's service, the characteristic commands are written to and replies read from, and
     * the two it notifies on (the second one carries raw HRV data).
     */
    public static UUID uuidDefault = base_uuid;
    /**
     * Each alias refers to the same UUID object as the field it copies, but reassigning either
     * field later does not update the other.
     */
    public static UUID uuidWrite = uuid_service;
    public static UUID uuidWriteC = uuid_client_info;
    public static UUID uuidWriteD = uuid_char_notify;


    /**
     * Each array holds its own parsed UUID instances, which still match the single fields because
     * UUID equality is by value; entry i in every array comes from the same UUID family.
     */
    public static UUID[] service_uuids = new UUID[]{
            UUID.fromString(base_uuid_str),
            UUID.fromString(uuid_client_info_str),
            UUID.fromString(uuid_char_tx_str)};

    public static UUID[] read_uuids = new UUID[]{
            UUID.fromString(uuid_service_str),
            UUID.fromString(uuid_char_read_str),
            UUID.fromString(uuid_char_rx_str)};

    public static UUID[] write_uuids = new UUID[]{
            UUID.fromString(uuid_service_str),
            UUID.fromString(uuid_char_read_str),
            UUID.fromString(uuid_char_rx_str)};

    public static UUID[] notify_uuids = new UUID[]{
            UUID.fromString(uuid_notify_str),
            UUID.fromString(uuid_char_write_str),
            UUID.fromString(uuid_char_indication_str)};
}
