/*
 * Reacts to a tap on a month bar in SleepMonthFragment's chart. The tapped item's total sleep goes
 * into the fragment's dateText, and its month label replaces the header text. The binding is
 * reached through the fragment's static getBinding accessor.
 */
package sleep.report;

import app.sleep.chart.SleepAdapter;
import app.sleep.chart.SleepItem;
import app.util.TimeSpanUtils;
import app.databinding.DetailListBinding;

import org.joda.time.DateTime;

import org.joda.time.base.AbstractDateTime;

public class MonthSleepItemBinder implements SleepAdapter.ItemClickListener {
    public final SleepMonthFragment fragment;

    public MonthSleepItemBinder(SleepMonthFragment sleepMonthFragment) {
        this.fragment = sleepMonthFragment;
    }

    @Override
    public void onItemSelected(SleepItem sleepItem, boolean isSelected) {
        ((DetailListBinding) SleepMonthFragment.getBinding(this.fragment)).dateText.setText(TimeSpanUtils.formatDayHourMinuteSpan(this.fragment.getContext(), sleepItem.sleepDay.getTotal()));
        // The day timestamp is in seconds, so it is scaled to milliseconds for DateTime.
        AbstractDateTime dateTime = new DateTime(sleepItem.sleepDay.getDayTimestamp() * 1000);
        SleepMonthFragment sleepMonthFragment = this.fragment;
        ((DetailListBinding) sleepMonthFragment.binding).headerBinding.monthView.setText(dateTime.toString(sleepMonthFragment.monthPattern));
    }
}
