/*
 * Holds a decoded session: start and end times, mode, value count and values. toString omits mode
 * and prints every value followed by a comma, giving [] when data is null.
 */
package app.device.parser.model.record;


public class SessionRecord {
	
	public long startTime;
	public int mode;
	public long endTime;
	public int itemCount;
	public int data[];

	public String toString(){
		StringBuilder b = new StringBuilder();

		b.append(new StringBuilder("startTime ").append(startTime).toString());
		b.append(", endTime "+endTime);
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
