/*
 * One decoded cost entry: a four-bit type and the cost held above it.
 */
package app.device.parser.cost;

import g.c.a.a.a;

public class CostItem {

	public int cost;
	public int type;
	
	public String toString(){
		return a.a(new StringBuilder("type: ").append(type).append(", cost "), cost, " m");
	}
	
}
