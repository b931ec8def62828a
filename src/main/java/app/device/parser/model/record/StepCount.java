/*
 * Holds a single step value and nothing else.
 */
package app.device.parser.model.record;

public class StepCount {

	public int value;

}
