/*
 * Selection callback for the day chart adapter, holding the day fragment that created it.
 */
package app.bloodoxygen.ui;

import bloodoxygen.adapter.BloodOxygenDayAdapter;

public class DayChartListener implements BloodOxygenDayAdapter.DaySelectListener {

    public final DayOxygenFragment fragment;

    public DayChartListener(DayOxygenFragment fragment) {
        this.fragment = fragment;
    }
}
