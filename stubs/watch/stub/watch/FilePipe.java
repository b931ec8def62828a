// The simulated watch (a stand-in for the device): the file transfer pipe (service 2760, the app
// writes RX 2761, the watch notifies TX 2762). Packets are [len lo, len hi, cmd, data..., crc32 LE]
// with len = data size + 4, cut into writes of up to 200 bytes. Commands: 1 header (file CRC-32 LE,
// size BE, target name and backup dir as 100-byte length-prefixed fields, version int64 BE, flags
// int32 BE: 0 firmware, else a watch face), 2 data, 3 data finish, 4 verify, 5 reset, 6 cancel.
// Each packet gets [len lo, len hi, cmd, status, ...] back (status 0 = ok; the header's reply
// carries the resume offset, always 0 here). After a good verify the watch installs the file: a
// firmware package sets its version (read from a first line "YHE-FW <project> <version>", as the
// server stand-in makes them, else the header's version), a watch face ("YHE-DIAL <id> <name>")
// goes into clock slot <id> and becomes current, reported by install progress (7) and finish (8).
package stub.watch;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;

class FilePipe {

    final SimulatedWatch watch;
    SimulatedWatch.ReceivedFile current;
    int expectedCrc;
    int expectedSize;
    ByteArrayOutputStream data;

    FilePipe(SimulatedWatch watch) {
        this.watch = watch;
    }

    void onChunk(WatchRadio.Link link, byte[] chunk) {
        synchronized (watch) {
            link.pending.write(chunk, 0, chunk.length);
            byte[] buf = link.pending.toByteArray();
            int at = 0;
            while (buf.length - at >= 3) {
                int len = (buf[at] & 0xff) | (buf[at + 1] & 0xff) << 8;
                if (buf.length - at < 3 + len) {
                    break;
                }
                packet(link, buf[at + 2] & 0xff, Arrays.copyOfRange(buf, at + 3, at + 3 + len - 4),
                        ByteBuffer.wrap(buf, at + 3 + len - 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt());
                at += 3 + len;
            }
            link.pending.reset();
            link.pending.write(buf, at, buf.length - at);
        }
    }

    void packet(WatchRadio.Link link, int cmd, byte[] payload, int crc) {
        if (crc != (payload.length == 0 ? 0 : crc32(payload))) {
            answer(link, cmd, 1);
            return;
        }
        switch (cmd) {
            case 1: {
                ByteBuffer h = ByteBuffer.wrap(payload);
                current = new SimulatedWatch.ReceivedFile();
                expectedCrc = Integer.reverseBytes(h.getInt());
                expectedSize = h.getInt();
                current.name = field(payload, 8);
                current.backupDir = field(payload, 108);
                h.position(208);
                current.version = h.getLong();
                current.flags = h.getInt();
                data = new ByteArrayOutputStream();
                answer(link, cmd, 0, 0, 0, 0, 0);
                break;
            }
            case 2:
            case 3:
                if (data == null) {
                    answer(link, cmd, 2);
                    return;
                }
                data.write(payload, 0, payload.length);
                answer(link, cmd, 0);
                break;
            case 4: {
                if (data == null) {
                    answer(link, cmd, 2);
                    return;
                }
                current.data = data.toByteArray();
                current.crcOk = current.data.length == expectedSize && crc32(current.data) == expectedCrc;
                watch.files.add(current);
                answer(link, cmd, current.crcOk ? 0 : 3);
                if (current.crcOk) {
                    install(link, current);
                }
                data = null;
                break;
            }
            case 6:
                data = null;
                answer(link, cmd, 0);
                break;
            default:
                answer(link, cmd, 0);
                break;
        }
    }

    void install(WatchRadio.Link link, SimulatedWatch.ReceivedFile file) {
        String[] head = firstLine(file.data).split(" ", 3);
        if (file.flags == 0) {
            if (head.length >= 3 && head[0].equals("YHE-FW")) {
                watch.version = Integer.parseInt(head[2]);
            } else if (file.version != 0) {
                watch.version = (int) file.version;
            }
            return;
        }
        int slot = -1;
        if (head.length >= 2 && head[0].equals("YHE-DIAL")) {
            slot = Integer.parseInt(head[1]);
        } else {
            for (int s = 0; s < 16 && slot < 0; s++) {
                slot = watch.faces.containsKey(s) ? -1 : s;
            }
        }
        watch.faces.put(slot, head.length >= 3 && head[0].equals("YHE-DIAL") ? head[2] : file.name);
        watch.currentFace = slot;
        answer(link, 7, 0, 100);
        answer(link, 8, 0);
    }

    /** [len lo, len hi, cmd, status, extra..., crc32 LE of status and extra] */
    void answer(WatchRadio.Link link, int cmd, int... statusAndExtra) {
        byte[] body = new byte[statusAndExtra.length];
        for (int k = 0; k < body.length; k++) {
            body[k] = (byte) statusAndExtra[k];
        }
        int crc = crc32(body);
        byte[] packet = new byte[3 + body.length + 4];
        packet[0] = (byte) (body.length + 4);
        packet[1] = (byte) ((body.length + 4) >> 8);
        packet[2] = (byte) cmd;
        System.arraycopy(body, 0, packet, 3, body.length);
        for (int k = 0; k < 4; k++) {
            packet[3 + body.length + k] = (byte) (crc >> (8 * k));
        }
        link.send(WatchRadio.PIPE_TX, packet);
    }

    static String field(byte[] b, int at) {
        int len = Math.min(b[at] & 0xff, 99);
        return new String(b, at + 1, len, StandardCharsets.UTF_8);
    }

    static String firstLine(byte[] b) {
        int end = 0;
        while (end < b.length && end < 100 && b[end] != '\n') {
            end++;
        }
        return new String(b, 0, end, StandardCharsets.ISO_8859_1);
    }

    static int crc32(byte[] b) {
        CRC32 crc = new CRC32();
        crc.update(b, 0, b.length);
        return (int) crc.getValue();
    }
}
