/*
 * Sorts sport records newest first by day timestamp in descending order; the fragment passed to
 * the constructor is not used.
 */
package app.sport.stats;

import com.health.yanhe.fragments.DataBean.TodaySport;

import java.util.Comparator;

public class WeekTimestampComparator implements Comparator {

    public WeekTimestampComparator(SportWeekFragment weekFragment) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        TodaySport item1 = (TodaySport) o1;
        TodaySport item2 = (TodaySport) o2;
        return (int) (item2.getDayTimestamp() - item1.getDayTimestamp());
    }
}
