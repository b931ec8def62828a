/*
 * Holds step, target and time; toString passes its builder, time and a closing brace to a.a.
 */
package app.device.parser.model.record;

import g.c.a.a.a;

public class StepRecord {
	public int step;
	public int targetStep;
	public int time;
	
	public String toString() {
		return a.a(new StringBuilder("SingleStep{step=").append(step).append(", targetStep=").append(targetStep).append(", time="), time, '}');
	}
}
