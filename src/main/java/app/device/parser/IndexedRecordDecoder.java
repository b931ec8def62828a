/*
 * Decodes a paged reply into one IntervalRecord. The first element is a header that gives the
 * timestamp and interval. Each later element is a block of bytes, either raw or compressed, and
 * compressed blocks are inflated through PaceDeviceProtocol.inflatePayload using the stored
 * protocol object. The bytes of all blocks are fed, one at a time and in order, through the a.c
 * helper into one shared list. That list is then copied into the record's int array.
 */
package app.device.parser;

import app.device.parser.model.record.IntervalRecord;
import app.future.ResultDecoder;
import g.c.a.a.a;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.BinaryValue;
import org.msgpack.value.Value;

public class IndexedRecordDecoder implements ResultDecoder<Value, IntervalRecord> {

    public IndexedRecordDecoder(PaceDeviceProtocol loader) {
        this.loader = loader;
    }

    @Override
    public IntervalRecord onResult(Value result) throws IOException {
        final IntervalRecord record = new IntervalRecord();

        final ArrayValue pageValue = result.asArrayValue();
        final ArrayList<Integer> temp = new ArrayList<Integer>();

        // Element 0 is the header and every later element is a data block; a reply with only the
        // header yields itemCount 0.
        for (int sample = 0; sample < pageValue.size(); ++sample) {
            if (sample == 0) {
                final ArrayValue day = pageValue.get(sample).asArrayValue();
                record.timeStamp = day.get(0).asIntegerValue().asLong();
                record.interval = a.a(day, 1);
            } else {
                final ArrayValue daySamples = pageValue.get(sample).asArrayValue();

                if (daySamples != null && daySamples.size() > 0) {
                    boolean compressed = false;

                    // A block is compressed only when its second item is an integer equal to 1; a
                    // missing second item, a non-integer or any other number leaves it raw.
                    if (daySamples.size() > 1) {
                        if (daySamples.get(1).isIntegerValue()) {
                            int flag = a.a(daySamples, 1);
                            compressed = (flag == 1);
                        }
                    }

                    ByteBuffer data = null;
                    int size = 0;
                    final BinaryValue binary = daySamples.get(0).asBinaryValue();
                    if (compressed) {
                        //解压
                        final PaceDeviceProtocol.InflatedData inflated =
                                PaceDeviceProtocol.inflatePayload(loader, binary);
                        // When inflation returns null, data stays null and this block adds nothing
                        // to the list.
                        if (inflated != null) {
                            data = inflated.buffer;
                            size = inflated.length;
                        }
                    } else {
                        // Raw blocks are read straight from the binary value, with the byte count
                        // taken from its byte array.
                        data = binary.asByteBuffer();
                        size = binary.asByteArray().length;
                    }

                    // data.get(offset) is an absolute read, so the buffer's position is not moved
                    // while walking the block.
                    if (data != null && size > 0) {
                        //逐字节取无符号值加入列表, 由辅助方法返回下一个偏移
                        for (int offset = 0; offset < size; offset = a.c((int) data.get(offset) & 0xff, temp, offset, 1)) {
                        }
                    }
                }
            }
        }

        // itemCount covers the values from all blocks together; when there are none, data is left
        // unset rather than made an empty array.
        record.itemCount = temp.size();
        if (temp.size() > 0) {
            record.data = new int[temp.size()];

            for (int offset = 0; offset < record.data.length; ++offset) {
                Integer value = temp.get(offset);
                record.data[offset] = value.intValue();
            }
        }

        return record;
    }

    /**
     * Protocol object passed to inflatePayload when a compressed block is unpacked.
     */
    public final PaceDeviceProtocol loader;
}
