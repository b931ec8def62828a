/*
 * Turns each value of an IntervalRecord into a CostItem, returning an empty list, never null, when
 * the record has no items or no data.
 */
package app.device.parser;

import java.io.IOException;
import java.util.ArrayList;

import app.future.ResultDecoder;
import app.device.parser.cost.CostItem;
import app.device.parser.model.record.IntervalRecord;

public class CostListDecoder implements ResultDecoder {
	
	public CostListDecoder(PaceDeviceProtocol protocol) {
	}

	@Override
	public Object onResult(Object res) throws IOException {
		

		IntervalRecord recordList = (IntervalRecord) res;

		ArrayList<CostItem> costList = new ArrayList<>();

		if (recordList.itemCount > 0 && recordList.data!=null) {
			for (int data : recordList.data) {
				// low 4 bits hold the type, the bits above hold the cost
				data = data &0x0000FFFF;
				// Example: 0x12345 masks to 0x2345, giving cost 0x234 (564) and type 5; the
				// subtraction equals masking the low four bits.
				int cost = data>>4;
				int type = data - (cost <<4);
				CostItem costItem = new CostItem();
				costItem.type = type;
				costItem.cost =  cost;
				costList.add(costItem);
			}
		}

		return costList;
	}


}
