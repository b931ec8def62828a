/*
 * Maps the first three items of a reply array, each read through a.a, to the base, walk and sport
 * fields of a new HeatRecord; any further items are ignored.
 */
package app.device.parser;

import app.device.parser.model.record.HeatRecord;
import app.future.ResultDecoder;
import g.c.a.a.a;

import java.io.IOException;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.Value;

public class StatsRecordDecoder implements ResultDecoder<Value, HeatRecord> {
    public StatsRecordDecoder(PaceDeviceProtocol owner) {
        //nothing here
    }

    @Override
    public HeatRecord onResult(Value result) throws IOException {

        // A reply that is not an array throws from asArrayValue.
        final ArrayValue list = result.asArrayValue();
        final HeatRecord record = new HeatRecord();
        record.base = a.a(list, 0);
        record.walk = a.a(list, 1);
        record.sport = a.a(list, 2);

        return record;
    }
}
