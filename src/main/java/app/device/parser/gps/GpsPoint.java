/*
 * Holds one position; toString gives text like "latitude 1.5,longitude 2.0,altitude 3.0", with no
 * space after commas.
 */
package app.device.parser.gps;


public class GpsPoint {
	public double latitude;
	public double longitude;
	public double altitude;
	
	@Override
	public String toString() {
		String desc =new StringBuilder("latitude ").append(latitude).append(",").toString();
		desc += "longitude "+longitude+",";
		desc += "altitude "+altitude;
		return desc;
	}
	
}
