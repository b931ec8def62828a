// Stand-in for the watch maker's SDK (com.pacewear, not served): the CRC of transfer packets and
// files. The code gives no polynomial, so this is CRC-32 (java.util.zip, as the Ambiq OTA the
// transfer service speaks uses); getFileCrc gives its four bytes lowest first, the order in which
// sendPacket writes a packet's CRC.
package com.pacewear.crclibrary;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class CrcCalculator {

    public static int calculateCrc(int size, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, size);
        return (int) crc.getValue();
    }

    public static byte[] getFileCrc(String path) throws IOException {
        CRC32 crc = new CRC32();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                crc.update(buffer, 0, n);
            }
        }
        int value = (int) crc.getValue();
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
