/*
 * Holds no state; toString returns a fixed text with three zero values.
 */
package g.l.a.ui.listeners.heat;

public class HeatSingleValues {

    @Override
    public String toString() {
        return "HeatSingle{mValueFirst=0, mValueSecond=0, mValueThird=0}";
    }
}
