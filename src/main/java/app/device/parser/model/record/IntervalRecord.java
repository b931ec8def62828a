/*
 * Holds a decoded timed series: start timestamp, interval, value count and values. toString prints
 * the header, then every value followed by a comma, e.g. [3,7,].
 */
package app.device.parser.model.record;


public class IntervalRecord {
	public long timeStamp;
	public int interval;
	public int itemCount;
	public int data[];

	public String toString(){
		StringBuilder b = new StringBuilder();

		b.append(new StringBuilder("timeStamp ").append(timeStamp).toString());
		b.append(", interval "+interval);
		b.append(", item_count "+itemCount);
		b.append(", data count"+(data==null?0:data.length));
		
		b.append(" [");
		if (data != null) {
			for (int i : data) {
				b.append(i+",");
			}
		}
		b.append("]");
		
		return b.toString();
	}
}
