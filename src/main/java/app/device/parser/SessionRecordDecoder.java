/*
 * Builds a SessionRecord from a MessagePack array: element 0 is a header whose entries 0 and 2 are
 * the start and end times, with entry 1 passed to a.a for the mode. Each later element holds a
 * binary chunk and an optional integer compression type. Chunk bytes go one by one to a.c with a
 * shared list, which is finally copied into data.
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
import app.device.parser.model.record.SessionRecord;

public class SessionRecordDecoder implements ResultDecoder {

	public final PaceDeviceProtocol protocol;
	
	public SessionRecordDecoder(PaceDeviceProtocol protocol) {
		this.protocol = protocol;
	}

	@Override
	public Object onResult(Object res) throws IOException  {		

		Value value = (Value) res;

		SessionRecord timedChunk = new SessionRecord();
				
		ArrayValue arrayValue = value.asArrayValue();
		ArrayList<Integer> timedData = new ArrayList<>();

		for (int i = 0; i < arrayValue.size(); ++i) {
			if (i == 0) {
				ArrayValue timeStamp = arrayValue.get(i).asArrayValue();
				timedChunk.startTime = timeStamp.get(0).asIntegerValue().asLong();
				timedChunk.mode = a.a(timeStamp, 1);
				timedChunk.endTime = timeStamp.get(2).asIntegerValue().asLong();
			} else {

				ArrayValue timestampedValuesArray = arrayValue.get(i).asArrayValue();
				if (timestampedValuesArray != null && timestampedValuesArray.size() > 0) {

					int compressionType = 0;
					// The type stays 0 when the second entry is missing or not an integer; only 1
					// sends the chunk through inflatePayload.
					if(timestampedValuesArray.size()>1 && timestampedValuesArray.get(1).isIntegerValue()){
						compressionType = a.a(timestampedValuesArray, 1);
					}
					
					ByteBuffer buffer = null;
					int size = 0; 
					BinaryValue ungzipped = timestampedValuesArray.get(0).asBinaryValue();
					if(compressionType == 1) {
						PaceDeviceProtocol.InflatedData inflated = PaceDeviceProtocol.inflatePayload(protocol, ungzipped);
						// A failed inflate leaves buffer null, so this chunk adds nothing.
						if (inflated != null) {
							buffer = inflated.buffer;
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
								// get(j) reads by absolute index, leaving the buffer position
								// unchanged; the mask turns the signed byte into 0 to 255.
								j = a.c((int) (buffer.get(j) & 0x000000FF), timedData, j, 1);
							}
						}
					}
				}
			}
		}

		timedChunk.itemCount = timedData.size();

		// With no values, data stays null and itemCount stays 0.
		if (timedChunk.itemCount > 0) {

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
