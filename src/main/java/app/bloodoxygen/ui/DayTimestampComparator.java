/*
 * Orders blood-oxygen beans newest first by day timestamp. Timestamps 100 and 200 give 200 − 100 =
 * 100, so the 200 bean sorts first.
 */
package app.bloodoxygen.ui;

import com.health.yanhe.fragments.DataBean.BloodOxygenBean;

import java.util.Comparator;

public class DayTimestampComparator implements Comparator {

    public DayTimestampComparator(BloodOxygenMonthFragment fragment) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        BloodOxygenBean o3 = (BloodOxygenBean) o1;
        BloodOxygenBean o4 = (BloodOxygenBean) o2;
        return (int) (o4.getDayTimestamp() - o3.getDayTimestamp());
    }
}
