/*
 * Sorts beans newest first by day timestamp. Comparing 300 with 100 gives 100 − 300 = −200, so the
 * 300 bean stays ahead.
 */
package app.bloodoxygen.ui;

import com.health.yanhe.fragments.DataBean.BloodOxygenBean;

import java.util.Comparator;

public class WeekTimestampComparator implements Comparator {

    public WeekTimestampComparator(BloodOxygenWeekFragment fragment) {
    }
    
    @Override
    public int compare(Object o1, Object o2) {
        BloodOxygenBean i1 = (BloodOxygenBean) o1;
        BloodOxygenBean i2 = (BloodOxygenBean) o2;
        return (int) (i2.getDayTimestamp() - i1.getDayTimestamp());
    }
}
