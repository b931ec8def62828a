/*
 * Builds an IntervalRecord from a MessagePack array whose element 0 is a header holding the
 * timestamp and, through a.a at index 1, the interval. Each later element is an array of a binary
 * chunk and an optional integer compression type; type 1 chunks go through inflatePayload, others
 * are read as stored. Bytes from every chunk are passed in order to a.c with one shared list, so
 * values from separate chunks end up in one sequence.
 */
package app.device.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.BinaryValue;
import org.msgpack.value.Value;

import g.c.a.a.a;
import app.future.ResultDecoder;
import app.device.parser.model.record.IntervalRecord;

public class TimedRecordDecoder
        implements ResultDecoder {

    public final PaceDeviceProtocol protocol;

    public TimedRecordDecoder(PaceDeviceProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public Object onResult(Object res) throws IOException {
        Value value = (Value) res;
        IntervalRecord timedChunk = new IntervalRecord();
        // A non-array reply throws here from the MessagePack value API; an empty array yields a
        // record with zero items.
        ArrayValue arrayValue = value.asArrayValue();
        ArrayList<Integer> timedData = new ArrayList<>();

        for (int i = 0; i < arrayValue.size(); ++i) {
            if (i == 0) {
                ArrayValue timeStamp = arrayValue.get(i).asArrayValue();

                timedChunk.timeStamp = timeStamp.get(0).asIntegerValue().asLong();
                timedChunk.interval = a.a(timeStamp, 1);
            } else {

                ArrayValue timestampedValuesArray = arrayValue.get(i).asArrayValue();
                if (timestampedValuesArray != null && timestampedValuesArray.size() > 0) {

                    int compressionType = 0;
                    // Example: [bin, 1] is inflated, while [bin] or [bin, "x"] keeps type 0 and is
                    // read raw.
                    if (timestampedValuesArray.size() > 1 && timestampedValuesArray.get(1).isIntegerValue()) {
                        compressionType = a.a(timestampedValuesArray, 1);
                    }

                    ByteBuffer buffer = null;
                    int size = 0;
                    BinaryValue ungzipped = timestampedValuesArray.get(0).asBinaryValue();
                    if (compressionType == 1) {
                        PaceDeviceProtocol.InflatedData inflated = PaceDeviceProtocol.inflatePayload(protocol, ungzipped);
                        if (inflated != null) {
                            buffer = inflated.buffer;
                            // For inflated chunks the length comes from the inflate result rather
                            // than from the binary value.
                            size = inflated.length;
                        }
                    } else {
                        buffer = ungzipped.asByteBuffer();
                        size = ungzipped.asByteArray().length;
                    }
                    if (buffer != null && size > 0) {
                        if (size > 0) {
                            // the helper returns the index of the next byte to read
                            int j = 0;
                            while (j < size) {
                                j = a.c(buffer.get(j) & 0x000000FF, timedData, j, 1);
                            }
                        }
                    }
                }
            }
        }

        timedChunk.itemCount = timedData.size();

        if (timedChunk.itemCount > 0) {

            // The boxed list is copied element by element into the int array, so itemCount equals
            // data.length whenever data is set.
            timedChunk.data = new int[timedChunk.itemCount];

            int i = 0;

            while (i < timedChunk.itemCount) {
                timedChunk.data[i] = timedData.get(i);
                i++;
            }

        }

        return timedChunk;
    }


}
