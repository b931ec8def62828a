/*
 * Reads the first two bytes of the binary payload in a reply array's first element as a
 * little-endian 16-bit number and returns the positions of its set bits.
 */
package app.device.parser;

import app.future.ResultDecoder;

import java.io.IOException;
import java.util.ArrayList;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.BinaryValue;
import org.msgpack.value.Value;

public class BitPositionDecoder implements ResultDecoder<Value, ArrayList> {
    public BitPositionDecoder(PaceDeviceProtocol loader) {

    }

    @Override
    public ArrayList onResult(Value result) throws IOException {
        final ArrayValue array = result.asArrayValue();
        final BinaryValue payload = array.get(0).asBinaryValue();
        final byte[] byteArray = payload.asByteArray();
        // Byte 0 is the low byte and byte 1 the high byte, so bytes 0x05, 0x01 give 261; a payload
        // shorter than two bytes throws here.
        final int intPositions = (byteArray[0] & 0xff) + ((byteArray[1] & 0xff) << 8);
        final String strPositions = Integer.toBinaryString(intPositions);
        final ArrayList positions = new ArrayList();

        for (int pos = 0; pos < strPositions.length(); ++pos) {
            final char bit = strPositions.charAt(pos);
            if (bit == '1') {
                // toBinaryString puts the highest set bit first, so index pos maps to bit length -
                // pos - 1; for 261 ("100000101") the list is 8, 2, 0, highest first.
                positions.add(strPositions.length() - pos - 1);
            }
        }

        return positions;
    }


}
