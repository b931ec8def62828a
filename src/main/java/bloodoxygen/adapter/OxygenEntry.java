/*
 * Carries one column's readings for the bar and family adapters: value is the upper reading and
 * minValue the lower, and 0 means the reading is absent.
 */
package bloodoxygen.adapter;

public class OxygenEntry {

    public boolean selected;
    public int value;
    public int minValue;
    /**
     * In seconds; the family adapter multiplies it by 1000 to format the date.
     */
    public Long timestamp;


    public OxygenEntry(int value, int minValue, long timestamp) {
        this.value = value;
        this.minValue = minValue;
        this.timestamp = timestamp;
    }
}
