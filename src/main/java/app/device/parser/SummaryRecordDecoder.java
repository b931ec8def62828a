/*
 * Maps the first three items of a reply array, each read through a.a, to the step, targetStep and
 * time fields of a new StepRecord; any further items are ignored.
 */
package app.device.parser;

import app.device.parser.model.record.StepRecord;
import app.future.ResultDecoder;
import g.c.a.a.a;

import java.io.IOException;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.Value;

public class SummaryRecordDecoder implements ResultDecoder<Value, StepRecord> {

    public SummaryRecordDecoder(PaceDeviceProtocol owner) {
        //nothing here
    }

    @Override
    public StepRecord onResult(Value result) throws IOException {

        // A reply that is not an array throws from asArrayValue.
        final ArrayValue list = result.asArrayValue();

        final StepRecord record = new StepRecord();
        record.step = a.a(list, 0);
        record.targetStep = a.a(list, 1);
        record.time = a.a(list, 2);

        return record;
    }
}
