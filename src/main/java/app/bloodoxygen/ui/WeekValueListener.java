/*
 * When a day bar is picked, its range goes to the header: 93 and 97 give "93%-97%", and equal
 * values give one value such as "96%". The time label shows the entry's seconds timestamp,
 * multiplied by 1000 and formatted with rangePattern.
 */
package app.bloodoxygen.ui;

import app.databinding.DetailWeekBinding3;
import bloodoxygen.adapter.BloodOxygenBarAdapter;
import bloodoxygen.adapter.OxygenEntry;

import org.joda.time.DateTime;

public class WeekValueListener implements BloodOxygenBarAdapter.SelectListener {

    public final BloodOxygenWeekFragment fragment;

    public WeekValueListener(BloodOxygenWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(OxygenEntry entry, boolean hasData) {
        ((DetailWeekBinding3) this.fragment.binding).highNameText
            .setText(entry.minValue == entry.value ? entry.minValue + "%" : entry.minValue + "%-" + entry.value + "%");
        DateTime time = new DateTime(entry.timestamp * 1000L);
        ((DetailWeekBinding3) this.fragment.binding).commTimeSelect.timeText.setText(time.toString(this.fragment.rangePattern));
    }
}
