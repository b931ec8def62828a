package app.device.parser.gps;

import java.util.List;

import app.common.text.builder.StringBuilderUtils;

public class GpsTrack {
	public List<GpsPoint> points;
	@Override
	public String toString() {
		// Prints only the point count. A null list counts as 0.
		return StringBuilderUtils.startBuilder("count ").append(points==null?0:points.size()).toString();	
	}
}
