/*
 * Reacts to a bar being selected in the day chart by showing that hour's calorie value and its
 * one-hour time span in the owning KcalDayFragment's views.
 */
package app.heat.kcal;

import com.health.yanhe.step.adapter.RvItemBinder;

import app.databinding.DetailDayBinding;
import app.step.chart.model.StepChartEntry;

import org.joda.time.DateTime;

public class HeatDayItemBinder implements RvItemBinder.SelectionListener {

    public final KcalDayFragment owner;

    public HeatDayItemBinder(KcalDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectionChanged(StepChartEntry entry, boolean isSelected) {
        DetailDayBinding binding = (DetailDayBinding) KcalDayFragment.bindingOf(owner);
        binding.tipView.setText(entry.step + "");
        // entry.timestamp holds seconds and is widened to long before scaling, so the millisecond
        // product is computed in long arithmetic.
        DateTime currentHour = new DateTime(((long) entry.timestamp) * 1000);
        binding.timeSelectBinding.dayView.setText(currentHour.toString(owner.timePattern) + "-" + currentHour.plusHours(1).toString(owner.timePattern));
    }
}
