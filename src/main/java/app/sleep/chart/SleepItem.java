/*
 * Pairs one day's sleep record with the selection flag that the chart binders read.
 */
package app.sleep.chart;

import com.health.yanhe.fragments.DataBean.SleepDayData;

public class SleepItem {
    public boolean selected;
    public SleepDayData sleepDay;

    public SleepItem(SleepDayData sleepDay) {
        this.sleepDay = sleepDay;
    }
}
