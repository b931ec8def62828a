/*
 * Turns a reply array into a list holding each of its integer items as an int, in the original
 * order.
 */
package app.device.parser;

import app.future.ResultDecoder;

import java.io.IOException;
import java.util.ArrayList;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.IntegerValue;
import org.msgpack.value.Value;

public class IntegerListDecoder implements ResultDecoder<Value, ArrayList> {

    public IntegerListDecoder(PaceDeviceProtocol owner) {
        //nothing here
    }

    @Override
    public ArrayList onResult(Value result) throws IOException {
        final ArrayValue array = result.asArrayValue();
        final ArrayList intArray = new ArrayList();

        for (Value item : array) {
            // Non-integer items are skipped, so the list can be shorter than the array; asInt
            // throws if an integer does not fit in 32 bits.
            if (item instanceof IntegerValue) {
                int intVal = item.asIntegerValue().asInt();
                intArray.add(intVal);
            }
        }

        return intArray;
    }
}
