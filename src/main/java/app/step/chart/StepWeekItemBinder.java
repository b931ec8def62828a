/*
 * On chart selection, shows the entry's step count and formats its timestamp, scaled from seconds
 * to milliseconds, with the fragment's rangePattern into the date text; the selected flag is
 * ignored.
 */
package app.step.chart;

import com.health.yanhe.step.adapter.RvItemBinder;

import app.step.chart.model.StepChartEntry;

import org.joda.time.DateTime;

public class StepWeekItemBinder implements RvItemBinder.SelectionListener{
    public final StepWeekFragment fragment;

    public StepWeekItemBinder(StepWeekFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(StepChartEntry data, boolean selected) {
        fragment.binding.highValueText.setText(data.step+ "");
        DateTime dateTime = new DateTime(data.timestamp * 1000);
        fragment.binding.heatEmptyInclude.dateText.setText(dateTime.toString(fragment.rangePattern));
    }
}
