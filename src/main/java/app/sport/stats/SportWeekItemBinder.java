/*
 * Shows the selected bar's distance in kilometres and its date range in the week fragment. It acts
 * only when newValue is true, so a deselection leaves the views as they are. The entry timestamp
 * is in seconds and is converted to milliseconds.
 */
package app.sport.stats;

import com.health.yanhe.step.adapter.RvItemBinder;

import app.databinding.DetailWeekBinding;
import app.step.chart.model.StepChartEntry;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;

import org.joda.time.DateTime;

public class SportWeekItemBinder implements RvItemBinder.SelectionListener {

    public final SportWeekFragment weekFragment;

    public SportWeekItemBinder(SportWeekFragment weekFragment){
        this.weekFragment = weekFragment;
    }

    @Override
    public void onSelectionChanged(StepChartEntry entry, boolean newValue) {
        if (newValue) {
            DateTime dateTime = new DateTime(entry.timestamp * 1000L);
            ((DetailWeekBinding) SportWeekFragment.getBinding(this.weekFragment)).highValueView.setText(UnitConverterUtils.formatDistanceString("" + MiscUtils.formatTwoDecimal(entry.step / 1000.0)));
            this.weekFragment.binding.timeSelectBinding.tvDate.setText(dateTime.toString(weekFragment.rangePattern));
        }
    }

}
