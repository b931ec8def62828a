package app.scan.parse;

import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;

import d.z.d0;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 用于解析设备内的二进制数据
 */
public class ScanRecord {

    private static final String TAG = "ScanRecordUtil";

    public final List<ParcelUuid> serviceUuids;
    public final SparseArray<byte[]> manufacturerData;
    public final Map<ParcelUuid, byte[]> serviceData;
    public final int advertiseFlags;
    public final int txPowerLevel;
    public final String deviceName;

    public static int lastManufacturerId;

    private static final char[] kHexDigits =
            "0123456789ABCDEF".toCharArray();

    /**
     * Bluetooth base UUID; short UUIDs are added into the top 32 bits of its most significant
     * half.
     */
    public static final ParcelUuid BASE_UUID =
            ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

    public ScanRecord(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerData,
               Map<ParcelUuid, byte[]> serviceData, int advertiseFlags, int txPowerLevel,
               String localName, byte[] bytes) {
        this.serviceUuids = serviceUuids;
        this.manufacturerData = manufacturerData;
        this.serviceData = serviceData;
        this.deviceName = localName;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
    }

    /**
     * Parse scan record bytes to {@link ScanRecord}.
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        Log.e(TAG, "进入parseFromBytes");

        int currentPos = 0;
        // -1 here and Integer.MIN_VALUE for txPowerLevel mean the field was absent.
        int advertiseFlag = -1;
        List<ParcelUuid> serviceUuids = new ArrayList<ParcelUuid>();
        String localName = null;
        int manufacturerId = -1;
        byte[] manufacturerDataBytes = null;
        int txPowerLevel = Integer.MIN_VALUE;

        SparseArray<byte[]> manufacturerData = new SparseArray<byte[]>();
        Map<ParcelUuid, byte[]> serviceData = new ArrayMap<ParcelUuid, byte[]>();

        try {
            // Each field is [length][type][data], and length counts the type byte. For example, 02
            // 01 06 is length 2, type 1, and one data byte 0x06.
            while (currentPos < scanRecord.length) {
                // length is unsigned int.
                int length = scanRecord[currentPos++] & 0xFF;
                // A zero length marks the end of significant data, so trailing padding is not
                // parsed.
                if (length == 0) {
                    break;
                }
                // Note the length includes the length of the field type itself.
                int dataLength = length - 1;
                // fieldType is unsigned int.
                int fieldType = scanRecord[currentPos++] & 0xFF;
                switch (fieldType) {
                    case 1: // flags
                        // Only the first data byte is read.
                        advertiseFlag = scanRecord[currentPos] & 0xFF;
                        break;
                    case 2: // 16-bit service UUIDs, partial
                    case 3: { // 16-bit service UUIDs, complete
                        int remaining = dataLength;
                        int uuidPos = currentPos;
                        while (remaining > 0) {
                            byte[] uuidBytes = copyBytes(scanRecord, uuidPos, 2);
                            serviceUuids.add(parseUuid(Arrays.copyOf(uuidBytes, 16)));
                            remaining -= 2;
                            uuidPos += 2;
                        }
                        break;
                    }
                    case 4: // 32-bit service UUIDs, partial
                    case 5: { // 32-bit service UUIDs, complete
                        int remaining = dataLength;
                        int uuidPos = currentPos;
                        while (remaining > 0) {
                            byte[] uuidBytes = copyBytes(scanRecord, uuidPos, 4);
                            serviceUuids.add(parseUuid(Arrays.copyOf(uuidBytes, 32)));
                            remaining -= 4;
                            uuidPos += 4;
                        }
                        break;
                    }
                    case 8: // shortened local name
                    case 9: // complete local name
                        localName = new String(copyBytes(scanRecord, currentPos, dataLength));
                        break;
                    case 10: // tx power level
                        // Kept signed because there is no 0xFF mask, so a byte 0xC5 yields -59
                        // dBm.
                        txPowerLevel = scanRecord[currentPos];
                        break;
                    case 22: // service data
                        int serviceUuidLength = 2;
                        byte[] serviceDataUuidBytes = copyBytes(scanRecord, currentPos,
                                serviceUuidLength);
                        ParcelUuid serviceDataUuid = parseUuid(Arrays.copyOf(serviceDataUuidBytes, 16));
                        byte[] serviceDataArray = copyBytes(scanRecord,
                                currentPos + serviceUuidLength, dataLength - serviceUuidLength);
                        // A repeated UUID replaces the earlier entry. Data shorter than the
                        // 2-byte UUID copy throws and drops the whole record.
                        serviceData.put(serviceDataUuid, serviceDataArray);
                        break;
                    case 255: // manufacturer specific data
                        // The ID is little-endian: bytes 0x34 0x12 give 0x1234.
                        manufacturerId = ((scanRecord[currentPos + 1] & 0xFF) << 8) + (scanRecord[currentPos] & 0xFF);
                        // Static and shared by all parses. Each manufacturer field overwrites it,
                        // even if a later field makes this parse fail.
                        lastManufacturerId = manufacturerId;

                        byte[] mManufacturerDataBytes = copyBytes(scanRecord, currentPos + 2, dataLength - 2);
                        // last 4 bytes of the manufacturer data
                        manufacturerDataBytes = new byte[4];  // 每次都需要重新new，不然会覆盖原数据
                        // A payload under 4 bytes after the ID makes the copy throw, and the whole
                        // record falls back to the empty result.
                        System.arraycopy(mManufacturerDataBytes, mManufacturerDataBytes.length - 4,
                                manufacturerDataBytes, 0, manufacturerDataBytes.length);

                        Log.e(TAG, "manufacturerId = " + manufacturerId);
                        Log.e(TAG, "manufacturerDataBytes = " + d0.a(manufacturerDataBytes));
                        // A repeated ID replaces the earlier entry.
                        manufacturerData.put(manufacturerId, manufacturerDataBytes);
                        break;
                    default:
                        break;
                }
                // Data is read from currentPos without moving it; this step skips to the next
                // field.
                currentPos += dataLength;
            }

            // 解析后保存到结构体中
            if (serviceUuids.isEmpty()) {
                // Callers get null, not an empty list, when no UUIDs were found; manufacturerData
                // and serviceData stay empty but non-null.
                serviceUuids = null;
            }
            return new ScanRecord(serviceUuids, manufacturerData, serviceData,
                    advertiseFlag, txPowerLevel, localName, scanRecord);
        } catch (Exception e) {
            // Any length that runs past the array end lands here.
            Log.e(TAG, "unable to parse scan record: " + Arrays.toString(scanRecord));
            // As the record is invalid, ignore all the parsed results for this packet
            // and return an empty record with raw scanRecord bytes in results
            return new ScanRecord(null, null, null, -1, Integer.MIN_VALUE, null, scanRecord);
        }
    }

    @Override
    public String toString() {
        return "ScanRecord [mAdvertiseFlags=" + advertiseFlags
                + ", mServiceUuids=" + serviceUuids + ", mManufacturerSpecificData="
                + toString(manufacturerData) + ", mServiceData="
                + toString(serviceData) + ", mTxPowerLevel=" + txPowerLevel
                + ", mDeviceName=" + deviceName + "]";
    }

    /**
     * Parse UUID from bytes. The {@code uuidBytes} can represent a 16-bit, 32-bit or 128-bit UUID,
     * but the returned UUID is always in 128-bit format. Note UUID is little endian in Bluetooth.
     *
     * @param uuidBytes Byte representation of uuid.
     * @return {@link ParcelUuid} parsed from bytes.
     * @throws IllegalArgumentException if the {@code uuidBytes} cannot be parsed.
     */
    public static ParcelUuid parseUuid(byte[] uuidBytes) {
        if (uuidBytes == null) {
            throw new IllegalArgumentException("uuidBytes cannot be null");
        }
        // The accepted lengths are array lengths: 16, 32 or 128 bytes.
        int length = uuidBytes.length;
        if (length != 16 && length != 32 && length != 128) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }
        // Construct a 128 bit UUID.
        if (length == 128) {
            // Little-endian: bytes 0-7 form the low half and bytes 8-15 the high half.
            ByteBuffer buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
            long msb = buf.getLong(8);
            long lsb = buf.getLong(0);
            return new ParcelUuid(new UUID(msb, lsb));
        }
        // For 16 bit and 32 bit UUID we need to convert them to 128 bit value.
        // 128_bit_value = uuid * 2^96 + BASE_UUID
        long shortUuid;
        // Only the first two or four bytes are read, little-endian; the rest are ignored.
        if (length == 16) {
            shortUuid = uuidBytes[0] & 0xFF;
            shortUuid += (uuidBytes[1] & 0xFF) << 8;
        } else {
            shortUuid = uuidBytes[0] & 0xFF;
            shortUuid += (uuidBytes[1] & 0xFF) << 8;
            shortUuid += (uuidBytes[2] & 0xFF) << 16;
            shortUuid += (uuidBytes[3] & 0xFF) << 24;
        }
        // Example: bytes 0x34 0x12 give 0x1234, so msb becomes 0x0000123400001000 and the UUID is
        // 00001234-0000-1000-8000-00805f9b34fb.
        long msb = BASE_UUID.getUuid().getMostSignificantBits() + (shortUuid << 32);
        long lsb = BASE_UUID.getUuid().getLeastSignificantBits();
        return new ParcelUuid(new UUID(msb, lsb));
    }

    /**
     * Helper function to copy part of a byte array.
     */
    public static byte[] copyBytes(byte[] source, int start, int length) {
        // Throws if the range leaves source or length is negative; parseFromBytes relies on that
        // to reject bad records.
        byte[] copy = new byte[length];
        System.arraycopy(source, start, copy, 0, length);
        return copy;
    }

    // Helper function to represent array of bytes into string.
    private static String toString(SparseArray<byte[]> array) {
        // Null prints as "null" and an empty array as "{}".
        if (array == null) {
            return "null";
        }
        if (array.size() == 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append('{');
        for (int i = 0; i < array.size(); ++i) {
            buffer.append(array.keyAt(i)).append("=").append(Arrays.toString(array.valueAt(i)));
        }
        buffer.append('}');
        return buffer.toString();
    }

    // Helper function to represent array of bytes into string.
    private static String toString(Map<ParcelUuid, byte[]> map) {
        // Null prints as "null" and an empty map as "{}"; entries are comma-separated.
        if (map == null) {
            return "null";
        }
        if (map.isEmpty()) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append('{');
        Iterator<Map.Entry<ParcelUuid, byte[]>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<ParcelUuid, byte[]> entry = it.next();
            ParcelUuid uuid = entry.getKey();
            buffer.append(uuid).append("=").append(Arrays.toString(map.get(uuid)));
            if (it.hasNext()) {
                buffer.append(", ");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
