/*
 * Handles a tap on a day bar in SleepWeekFragment. The tapped day's total sleep goes into
 * tvMoreTip, and its date, formatted with rangePattern, goes into the header label. Both views are
 * reached through the fragment's static getBinding accessor or its binding field.
 */
package sleep.report;

import app.sleep.chart.SleepAdapter;
import app.sleep.chart.SleepItem;
import app.util.TimeSpanUtils;
import app.databinding.DataDetailListBinding;

import org.joda.time.DateTime;

import org.joda.time.base.AbstractDateTime;

public class WeekSleepItemBinder implements SleepAdapter.ItemClickListener {
    public final SleepWeekFragment fragment;

    public WeekSleepItemBinder(SleepWeekFragment sleepWeekFragment) {
        this.fragment = sleepWeekFragment;
    }

    @Override
    public void onItemSelected(SleepItem sleepItem, boolean isSelected) {
        ((DataDetailListBinding) SleepWeekFragment.getBinding(this.fragment)).tvMoreTip.setText(TimeSpanUtils.formatDayHourMinuteSpan(this.fragment.getContext(), sleepItem.sleepDay.getTotal()));
        // Day timestamps are epoch seconds, hence the scaling to milliseconds.
        AbstractDateTime dateTime = new DateTime(sleepItem.sleepDay.getDayTimestamp() * 1000);
        SleepWeekFragment sleepWeekFragment = this.fragment;
        ((DataDetailListBinding) sleepWeekFragment.binding).includeEmpty.monthView.setText(dateTime.toString(sleepWeekFragment.rangePattern));
    }
}
