/*
 * When a month bar is picked, its range goes to the header: 92 and 98 give "92%-98%", and equal
 * values give one value such as "96%". The label shows the entry's month, with its seconds
 * timestamp multiplied by 1000 and formatted with monthPattern.
 */
package app.bloodoxygen.ui;

import app.databinding.DataMonthDetailBinding;
import bloodoxygen.adapter.BloodOxygenBarAdapter;
import bloodoxygen.adapter.OxygenEntry;

import org.joda.time.DateTime;

public class MonthValueListener implements BloodOxygenBarAdapter.SelectListener {

    public final BloodOxygenMonthFragment fragment;

    public MonthValueListener(BloodOxygenMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(OxygenEntry entry, boolean hasData) {
        ((DataMonthDetailBinding) fragment.binding).tvHighName
            .setText(entry.minValue == entry.value ? entry.minValue + "%" : entry.minValue + "%-" + entry.value + "%");
        DateTime time = new DateTime(entry.timestamp * 1000L);
        ((DataMonthDetailBinding) fragment.binding).includedTitle.timeText.setText(time.toString(fragment.monthPattern));
    }
}
