/*
 * Holds the readings for one day-chart column, its start timestamp in seconds, and the selected
 * flag that BloodOxygenDayAdapter reads on bind.
 */
package bloodoxygen.adapter;

import com.health.yanhe.fragments.DataBean.BloodOxygenBean;

import java.util.List;

public class DayOxygenItem {

    public boolean selected;
    public long timestamp;
    public List<BloodOxygenBean> values;


    public DayOxygenItem(List<BloodOxygenBean> values, long timestamp) {
        this.values = values;
        this.timestamp = timestamp;
    }
}
