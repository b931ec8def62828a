/*
 * Holds base, walk and sport values; toString prints them between fixed text Id=null and latest=0.
 */
package app.device.parser.model.record;

public class HeatRecord {
    public int base;
    public int walk;
    public int sport;

    @Override
    public String toString() {
        return "SingleHeatData{Id=" + null +
                ", Base=" + base +
                ", walk=" + walk +
                ", sport=" + sport +
                ", latest=0}";
    }
}
