/*
 * SleepDayFragment sorts a night's SleepDataBean records with this before it reads the first and
 * last record; the fragment argument is not stored.
 */
package sleep.report;

import com.health.yanhe.fragments.DataBean.SleepDataBean;

import java.util.Comparator;

// Orders sleep records by ascending day timestamp.
public class SleepDataComparator implements Comparator {
    public SleepDataComparator(SleepDayFragment fragment) {}

    @Override
    public int compare(Object o, Object o2) {
        return (int) (((SleepDataBean) o).getDayTimestamp() - ((SleepDataBean) o2).getDayTimestamp());
    }
}
