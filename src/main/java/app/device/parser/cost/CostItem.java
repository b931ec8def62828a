package app.device.parser.cost;

import app.common.text.builder.StringBuilderUtils;

public class CostItem {

	public int cost;
	public int type;
	
	public String toString(){
		// Passes " m" as the suffix for the cost value.
		return StringBuilderUtils.appendWithSuffix(StringBuilderUtils.startBuilder("type: ").append(type).append(", cost "), cost, " m");
	}
	
}
