package app.device.parser.model.record;

import app.common.text.builder.StringBuilderUtils;

public class StepRecord {
	public int step;
	public int targetStep;
	public int time;
	
	public String toString() {
		// The label starts with SingleStep, not the class name.
		return StringBuilderUtils.appendAndClose(StringBuilderUtils.startBuilder("SingleStep{step=").append(step).append(", targetStep=").append(targetStep).append(", time="), time, '}');
	}
}
