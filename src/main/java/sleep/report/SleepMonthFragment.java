/*
 * Shows a year of sleep month by month. loadData asks SleepHistoryTask for one summary per month,
 * turns each into a SleepItem bar, marks the latest month with sleep as selected, and fills the
 * average fields. Duration averages divide by the months that have sleep, and the quality average
 * by the months with positive quality. Taps on a bar reach MonthSleepItemBinder, which reads the
 * binding through getBinding.
 */
package sleep.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.SleepDayData;

import androidx.viewbinding.ViewBinding;
import androidx.databinding.DataBindingUtil;

import app.BaseYearFragment;
import app.common.AppGlobals;
import app.sleep.chart.SleepAdapter;
import app.sleep.chart.SleepItem;
import app.health.sync.SleepHistoryTask;
import app.util.TimeSpanUtils;
import app.databinding.DetailListBinding;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SleepMonthFragment extends BaseYearFragment<DetailListBinding> {
    /**
     * Static accessor that MonthSleepItemBinder uses to reach this fragment's binding.
     */
    public static ViewBinding getBinding(SleepMonthFragment sleepMonthFragment) {
        return sleepMonthFragment.binding;
    }

    @Override
    public void loadData() {
        // Both bases fall in the month containing yearStartMillis, at its first and last day;
        // plusMonths on the last day clamps to a shorter month, so January 31 plus one month gives
        // the last day of February.
        DateTime startBase = new DateTime(yearStartMillis).dayOfMonth().withMinimumValue();
        DateTime endBase = new DateTime(yearStartMillis).dayOfMonth().withMaximumValue();
        List sleepForYear = new ArrayList();
        for (int i = 0; i < 12; i++) {
            // Each month's range runs from 00:00:00 of its first day to 23:59:59.999 of its last
            // day, passed as epoch seconds.
            sleepForYear.add(SleepHistoryTask.summarizeSleepDay(startBase.plusMonths(i).withTimeAtStartOfDay().getMillis() / (long) 1000, endBase.plusMonths(i).millisOfDay().withMaximumValue().getMillis() / (long) 1000));
        }
        List<SleepItem> monthlyList = new ArrayList(12);
        int deepSleep = 0;
        int lightSleep = 0;
        int wake = 0;
        int Quality = 0;
        int sleepTime = 0;
        // sleepDay counts months, not days, that have a nonzero total, and it divides every
        // duration average: months holding 400 and 500 of deep plus light average 900 / 2 = 450.
        int sleepDay = 0;
        // qualityDay counts months with quality above 0; qualities of 80 and 90 average 85, and a
        // zero quality sum shows the placeholder instead.
        int qualityDay = 0;
        SleepItem sleepItem = null;
        for (int i = 0; i < 12; i++) {
            deepSleep = deepSleep + ((SleepDayData) sleepForYear.get(i)).getDeepSleep();
            lightSleep = lightSleep + ((SleepDayData) sleepForYear.get(i)).getLightSleep();
            wake = wake + ((SleepDayData) sleepForYear.get(i)).getWake();
            // sleepTime is recomputed from the running totals on each pass, so after the loop it
            // is the year's deep plus light, with wake excluded.
            sleepTime = deepSleep + lightSleep;
            Quality = Quality + ((SleepDayData) sleepForYear.get(i)).getQuality();
            if (((SleepDayData) sleepForYear.get(i)).getTotal() != 0) {
                sleepDay += 1;
            }
            if (((SleepDayData) sleepForYear.get(i)).getQuality() > 0) {
                qualityDay += 1;
            }
            SleepItem sleepItem2 = new SleepItem((SleepDayData) sleepForYear.get(i));
            monthlyList.add(sleepItem2);
            // the last month with data is the one shown as selected
            if (((SleepDayData) sleepForYear.get(i)).getTotal() != 0) {
                sleepItem = sleepItem2;
            }
        }
        ((DetailListBinding) this.binding).headerBinding.monthView.setVisibility(sleepItem == null ? View.INVISIBLE : View.VISIBLE);
        // If no month has sleep, nothing is selected and the header label stays INVISIBLE but
        // keeps its space.
        if (sleepItem != null) {
            sleepItem.selected = true;
            ((DetailListBinding) this.binding).headerBinding.monthView.setText(new DateTime(sleepItem.sleepDay.getDayTimestamp() * 1000L).toString(this.monthPattern));
        }

        ((DetailListBinding) this.binding).monthBinding.detailContent.setVisibility(sleepTime == 0 ? View.GONE : View.VISIBLE);
        ((DetailListBinding) this.binding).monthBinding.detailList.setVisibility(sleepTime == 0 ? View.VISIBLE : View.GONE);
        ((DetailListBinding) this.binding).monthView.setData(monthlyList);
        ((DetailListBinding) this.binding).dateText.setText(sleepItem == null ? getResources().getString(R.string.health_default_value) : TimeSpanUtils.formatDayHourMinuteSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) sleepTime) / ((float) sleepDay))));
        ((DetailListBinding) this.binding).detailContent.setLeftValue(TimeSpanUtils.formatDurationSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) sleepTime) / ((float) sleepDay))));
        ((DetailListBinding) this.binding).detailContent.setRightValue(Quality == 0 ? AppGlobals.context.getString(R.string.health_default_value) : (Math.round(((float) Quality) / ((float) qualityDay)) + ""));
        ((DetailListBinding) this.binding).detailList.getBinding().deepSleepValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) deepSleep) / sleepDay)));
        ((DetailListBinding) this.binding).detailList.getBinding().lightSleepValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) lightSleep) / sleepDay)));
        ((DetailListBinding) this.binding).detailList.getBinding().wakeValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) wake) / sleepDay)));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sleep_month, viewGroup, false);
        initView();
        // The bar list starts empty, with SleepAdapter built from 2 and MonthSleepItemBinder as
        // the click listener; loadData replaces the items through setData.
        ArrayList list = new ArrayList<>();
        ((DetailListBinding) this.binding).monthView.bindItems(SleepItem.class, new SleepAdapter(2, new MonthSleepItemBinder(this)), list);
        return ((DetailListBinding) this.binding).getRoot();
    }
}
