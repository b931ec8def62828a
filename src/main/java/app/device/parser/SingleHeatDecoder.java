/*
 * Turns a read_heat_single reply into a HeatRecord. It fills base, walk and sport, in that order,
 * from positions 0, 1 and 2 of the reply array, each through a.a.
 */
package app.device.parser;

import app.device.parser.model.record.HeatRecord;
import app.future.ResultDecoder;
import g.c.a.a.a;

import java.io.IOException;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.Value;

/**
 * Decodes the reply of read_heat_single, [base, walk, sport] in kilocalories, into a HeatRecord.
 */
public class SingleHeatDecoder implements ResultDecoder<Value, HeatRecord> {

    public SingleHeatDecoder(PaceDeviceProtocol owner) {
    }

    @Override
    public HeatRecord onResult(Value result) throws IOException {
        // asArrayValue throws when the reply is not a MessagePack array.
        final ArrayValue list = result.asArrayValue();
        final HeatRecord record = new HeatRecord();
        record.base = a.a(list, 0);
        record.walk = a.a(list, 1);
        record.sport = a.a(list, 2);
        return record;
    }
}
