/*
 * Consumes a reply without producing a value; a non-list reply still throws ClassCastException at
 * the cast, while a null reply passes.
 */
package app.device.parser;

import java.io.IOException;
import java.util.List;

import app.future.ResultDecoder;

public class NullDecoder implements ResultDecoder {
	
	public NullDecoder(PaceDeviceProtocol protocol) {
	}

	@Override
	public Object onResult(Object res) throws IOException {

		// always return null
		@SuppressWarnings("unused")
		List<String> jsonData=(List<String>)res;
		return null;
	}

}
