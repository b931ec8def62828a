/*
 * Connects the sleep chart adapter's listener to the SleepFragment that registered it.
 */
package app.family.bp;

import app.sleep.chart.FamilySleepAdapter;

/**
 * 睡眠数据
 */
public class SleepDataItemCallback implements FamilySleepAdapter.Listener {

    public final SleepFragment holder;

    public SleepDataItemCallback(SleepFragment sleepFragment) {
        this.holder = sleepFragment;
    }
}
