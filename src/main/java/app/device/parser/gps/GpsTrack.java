/*
 * Holds a list of points; toString reports only their count, 0 when the list is null.
 */
package app.device.parser.gps;

import java.util.List;


public class GpsTrack {
	public List<GpsPoint> points;
	@Override
	public String toString() {
		return new StringBuilder("count ").append(points==null?0:points.size()).toString();	
	}
}
