/*
 * Fills a Stats object supplied by the caller from a paged reply. The first element is a header
 * holding the peak, the sample count and, when a fourth item is present, the number of values per
 * point. Each later element is a data block of little-endian doubles, raw or compressed.
 * Compressed blocks are inflated through PaceDeviceProtocol.inflatePayload with the stored
 * protocol object. The doubles of all blocks are appended to samples in order, which is the flat
 * form CurveSeriesDecoder groups into points.
 */
package app.device.parser;

import app.future.ResultDecoder;
import g.c.a.a.a;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.BinaryValue;
import org.msgpack.value.Value;

public class SeriesDecoder implements ResultDecoder<Value, PaceDeviceProtocol.Stats> {
    public final PaceDeviceProtocol loader;
    /**
     * Filled in place and returned by onResult; its samples list is never cleared here, so new
     * values add to what it already holds.
     */
    public final PaceDeviceProtocol.Stats series;

    public SeriesDecoder(PaceDeviceProtocol loader, PaceDeviceProtocol.Stats info) {
        this.loader = loader;
        this.series = info;
    }

    @Override
    public PaceDeviceProtocol.Stats onResult(Value result) throws IOException {
        final ArrayValue pageValue = result.asArrayValue();

        //代表当前CurveSeries的数据类型，默认为2： (latitude, longitude)
        series.total = 2;

        //处理所有页面
        for (int sample = 0; sample < pageValue.size(); ++sample) {
            // Element 0 is the header and every later element is a data block.
            if (sample == 0) {

                final ArrayValue day = pageValue.get(sample).asArrayValue();

                //maximum
                series.peak = (int) day.get(0).asIntegerValue().asLong();

                //sample count
                int count = a.a(day, 1);
                series.count = count;

                //motion
                @SuppressWarnings("unused")
                int motion = day.get(2).asIntegerValue().asInt();

                //type
                if (day.size() > 3) {
                    // The fourth header item sets the values per point; CurveSeriesDecoder treats
                    // any value other than 3 as 2.
                    int total = a.a(day, 3);
                    series.total = total;
                } else {
                    //没有类型字段时, 按2个字段计算
                    series.total = 2;
                }
            } else {
                final ArrayValue daySamples = pageValue.get(sample).asArrayValue();

                //一条记录应该有2个元素，第一个为压缩的数据，第二个表示是否压缩
                if (daySamples != null && daySamples.size() > 0) {
                    boolean compressed = false;

                    // A block is compressed only when its second item is an integer equal to 1;
                    // otherwise it is read raw.
                    if (daySamples.size() > 1) {
                        //判断第二个字段是否是压缩类型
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
                        // When inflation returns null, data stays null and the block contributes
                        // nothing.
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

                    if (data != null && size > 0) {

                        // Only whole 8-byte doubles are read; a 20-byte block gives 2 values and
                        // its last 4 bytes are ignored.
                        int count = size / 8;

                        if (count > 0) {
                            // The byte order must be set before reading; getDouble is relative, so
                            // each call moves 8 bytes on from the buffer's current position.
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            //double的长度是64位，占用8个字节
                            for (int index = 0; index < count; ++index) {
                                double sec = data.getDouble();
                                // Samples from every block go into one list, in block order.
                                series.samples.add(sec);
                            }

                        }
                    }

                }
            }
        }

        // The same Stats instance passed to the constructor.
        return series;
    }


}
