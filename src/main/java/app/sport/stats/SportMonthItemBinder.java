/*
 * Updates the month fragment's detail value and footer date from the chart bar whose selection
 * changed. It does so for both selecting and deselecting, because newValue is ignored. The entry
 * timestamp is in seconds and is multiplied by 1000 for DateTime.
 */
package app.sport.stats;

import com.health.yanhe.step.adapter.RvItemBinder;

import app.databinding.DetailContentBinding;
import app.step.chart.model.StepChartEntry;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;

import org.joda.time.DateTime;

public class SportMonthItemBinder implements RvItemBinder.SelectionListener {

    public final SportMonthFragment monthFragment;

    public SportMonthItemBinder(SportMonthFragment monthFragment){
        this.monthFragment = monthFragment;
    }

    @Override
    public void onSelectionChanged(StepChartEntry entry, boolean newValue) {
        DateTime dateTime = new DateTime(entry.timestamp * 1000L);
        ((DetailContentBinding) SportMonthFragment.getBinding(this.monthFragment)).tvDetailValue.setText(UnitConverterUtils.formatDistanceString("" + MiscUtils.formatTwoDecimal(entry.step / 1000.0)));
        this.monthFragment.binding.detailFooter.tvDate.setText(dateTime.toString(monthFragment.monthPattern));
    }
}
