/*
 * Handles a bar selection in the yearly chart by showing the bar's calorie value and its month,
 * formatted with the owner's monthPattern, in KcalMonthFragment's views.
 */
package app.heat.kcal;

import com.health.yanhe.step.adapter.RvItemBinder;

import app.databinding.DataMonthBindingBase;
import app.step.chart.model.StepChartEntry;

import org.joda.time.DateTime;

public class MonthItemBinder implements RvItemBinder.SelectionListener {

    public final KcalMonthFragment owner;

    public MonthItemBinder(KcalMonthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectionChanged(StepChartEntry entry, boolean isSelected) {
        DataMonthBindingBase binding = (DataMonthBindingBase) KcalMonthFragment.bindingOf(owner);
        binding.dayTimeText.setText(entry.step + "");
        // The entry's timestamp is in seconds, the month's start as stored by loadData.
        DateTime currentHour = new DateTime(((long) entry.timestamp) * 1000);
        binding.timeSelectBinding.dayView.setText(currentHour.toString(owner.monthPattern));
    }
}
