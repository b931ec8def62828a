/*
 * Handles a bar selection in the week chart by showing that day's calorie value in titleText and
 * its date, formatted with the owner's rangePattern, in the range label.
 */
package app.heat.kcal;

import com.health.yanhe.step.adapter.RvItemBinder;

import app.databinding.DetailListBinding4;
import app.step.chart.model.StepChartEntry;

import org.joda.time.DateTime;

public class WeekItemBinder implements RvItemBinder.SelectionListener {

    public final KcalWeekFragment owner;

    public WeekItemBinder(KcalWeekFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectionChanged(StepChartEntry entry, boolean isSelected) {
        DetailListBinding4 binding = (DetailListBinding4) KcalWeekFragment.bindingOf(owner);
        binding.titleText.setText(entry.step + "");
        // The entry's timestamp is the day's start in seconds, widened to long before scaling to
        // milliseconds.
        DateTime currentHour = new DateTime(((long) entry.timestamp) * 1000);
        binding.timeSelectBinding.dayView.setText(currentHour.toString(owner.rangePattern));
    }
}
