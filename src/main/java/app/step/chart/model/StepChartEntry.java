/*
 * One chart bar: step count, axis weight (4·1000·k in the step fragments), timestamp in seconds,
 * and a selected flag.
 */
package app.step.chart.model;

public class StepChartEntry {
    public float weight;

    public int step;

    public boolean selected;

    public long timestamp;

    public StepChartEntry(int step, float weight, long timestamp) {
        this.step = step;
        this.weight = weight;
        this.timestamp = timestamp;
    }
}
