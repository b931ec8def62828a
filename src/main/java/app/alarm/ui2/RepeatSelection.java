/*
 * Checked state of one repeat option, flipped by RepeatCheckAdapter.
 */
package app.alarm.ui2;

public class RepeatSelection {
    public boolean checked;
}
