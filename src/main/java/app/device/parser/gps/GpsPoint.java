package app.device.parser.gps;

import app.common.text.builder.StringBuilderUtils;

public class GpsPoint {
	public double latitude;
	public double longitude;
	public double altitude;
	
	@Override
	public String toString() {
		// Output looks like "latitude 1.5,longitude 2.0,altitude 3.0", with no space after the
		// commas.
		String desc =StringBuilderUtils.startBuilder("latitude ").append(latitude).append(",").toString();
		desc += "longitude "+longitude+",";
		desc += "altitude "+altitude;
		return desc;
	}
	
}
