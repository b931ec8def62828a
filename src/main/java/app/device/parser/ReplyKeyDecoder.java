/*
 * Unwraps a reply that must be a map with exactly one entry whose key equals expectedKey,
 * returning that entry's value; a nil reply is returned unchanged.
 */
package app.device.parser;

import android.util.Log;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.HashMap;

import org.msgpack.value.Value;

import app.future.ResultDecoder;

public class ReplyKeyDecoder  implements ResultDecoder {

	public final String expectedKey;
	public final PaceDeviceProtocol protocol;

	public ReplyKeyDecoder(PaceDeviceProtocol protocol, String expectedKey) {
		this.protocol = protocol;
		this.expectedKey = expectedKey;
	}
	
	@Override
	public Object onResult(Object res) throws IOException  {

		Value value = (Value) res;
		
		if (value.isNilValue()) {
			return value;
		}

		HashMap<String, Value> jsonData = (HashMap) protocol.decodeMap(value);
		// An empty or multi-key map fails here, before any key is compared.
		if (jsonData.size() != 1) {
			throw new InvalidParameterException("Not exactly one key!");
		}

		String key = jsonData.keySet().iterator().next();

		// A different key is logged and then thrown, so callers never receive a value read for
		// another key.
		if (!expectedKey.equals(key)) {
			String errorMessage = "Got unexpected reply "+ key +" when reading " +expectedKey;
			Log.e("PaceDeviceProtocol", errorMessage);
			
			throw new RuntimeException(errorMessage);
		}

		 value = jsonData.get(key);
		 
		 return value;
	}

}
