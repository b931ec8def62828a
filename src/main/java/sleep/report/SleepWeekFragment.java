/*
 * Shows one week of sleep day by day. loadData queries SleepDayData records for each of the seven
 * days from weekStart, folds each day into one summary, wraps the summaries as SleepItem bars,
 * selects the latest day with sleep and fills the averages. Duration averages divide by the days
 * with a nonzero total, and the quality average by the days with nonzero quality. A bar tap goes
 * to WeekSleepItemBinder, which reaches the binding through getBinding.
 */
package sleep.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.SleepDayData;
import com.health.yanhe.fragments.DataBean.SleepDayDataDao;

import androidx.viewbinding.ViewBinding;
import androidx.databinding.DataBindingUtil;

import app.BaseWeekRangeFragment;
import app.bus.DbHelper;
import app.common.AppGlobals;
import app.sleep.chart.SleepAdapter;
import app.sleep.chart.SleepItem;
import app.util.TimeSpanUtils;
import app.databinding.DataDetailListBinding;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SleepWeekFragment extends BaseWeekRangeFragment<DataDetailListBinding> {
    /**
     * Static accessor through which WeekSleepItemBinder writes to this fragment's binding.
     */
    public static ViewBinding getBinding(SleepWeekFragment sleepWeekFragment) {
        return sleepWeekFragment.binding;
    }

    @Override
    public void loadData() {
        List<SleepDayData> sleepForWeek = new ArrayList();
        int i;
        // one summary per day of the week, the quality taken from the last record of the day
        for (i = 0; i < 7; i++) {
            // Each day spans 00:00:00 to 23:59:59.999 in epoch seconds, with no noon offset,
            // unlike the day view.
            long startTime = weekStart.plusDays(i).withTimeAtStartOfDay().getMillis() / 1000;
            long endTime = weekStart.plusDays(i).millisOfDay().withMaximumValue().getMillis() / 1000;
            Class<SleepDayData> cls = SleepDayData.class;
            List<SleepDayData> queryDescFiltered = DbHelper.queryDescFiltered(cls, SleepDayDataDao.Properties.DayTimestamp, SleepDayDataDao.Properties.Type, SleepDayDataDao.Properties.UserId, startTime, endTime);
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            int i5 = 0;
            // i2, i3 and i4 sum deep, light and wake across the day's records; an empty result
            // leaves every field at 0.
            for (SleepDayData sleepDayData : queryDescFiltered) {
                i2 += sleepDayData.getDeepSleep();
                i3 += sleepDayData.getLightSleep();
                i4 += sleepDayData.getWake();
                i5 = sleepDayData.getQuality();
            }
            SleepDayData sleepDayData2 = new SleepDayData();
            sleepDayData2.setDeepSleep(i2);
            sleepDayData2.setLightSleep(i3);
            // The summary's day timestamp is the day's last second, which the header label and
            // WeekSleepItemBinder format with rangePattern.
            sleepDayData2.setDayTimestamp((long) endTime);
            sleepDayData2.setWake(i4);
            sleepDayData2.setQuality(i5);
            // Total is deep plus light, so a day with only wake counts as a day without sleep.
            sleepDayData2.setTotal(i2 + i3);
            sleepForWeek.add(sleepDayData2);
        }
        List<SleepItem> weeklyList = new ArrayList(7);
        i = 0;
        int deepSleep = 0;
        // sleepItem becomes the selected bar, and tvMoreTip shows that day's own total rather than
        // a weekly average.
        SleepItem sleepItem = null;
        int lightSleep = 0;
        int wake = 0;
        int Quality = 0;
        int sleepTime = 0;
        // sleepDay divides the duration averages: if the only two days with sleep hold 420 and 480
        // of deep plus light, the average is 900 / 2 = 450.
        int sleepDay = 0;
        int qualityDay = 0;
        while (i < 7) {
            deepSleep = deepSleep + ((SleepDayData) sleepForWeek.get(i)).getDeepSleep();
            lightSleep = lightSleep + ((SleepDayData) sleepForWeek.get(i)).getLightSleep();
            wake = wake + ((SleepDayData) sleepForWeek.get(i)).getWake();
            // Recomputed on every pass, so after the loop sleepTime holds the week's deep plus
            // light.
            sleepTime = deepSleep + lightSleep;
            Quality = Quality + ((SleepDayData) sleepForWeek.get(i)).getQuality();
            if (((SleepDayData) sleepForWeek.get(i)).getTotal() != 0) {
                sleepDay++;
            }
            // Any nonzero quality counts toward the quality average; qualities of 80, 0 and 90
            // give 170 / 2 = 85.
            if (((SleepDayData) sleepForWeek.get(i)).getQuality() != 0) {
                qualityDay++;
            }
            SleepItem sleepItem2 = new SleepItem((SleepDayData) sleepForWeek.get(i));
            weeklyList.add(sleepItem2);
            // The last day with a nonzero total ends up as the selected bar.
            if (((SleepDayData) sleepForWeek.get(i)).getTotal() != 0) {
                sleepItem = sleepItem2;
            }
            i++;
        }
        ((DataDetailListBinding) this.binding).includeEmpty.monthView.setVisibility(sleepItem == null ? View.INVISIBLE : View.VISIBLE);
        // With no day of sleep, nothing is selected and the header label stays INVISIBLE but keeps
        // its layout space.
        if (sleepItem != null) {
            sleepItem.selected = true;
            ((DataDetailListBinding) this.binding).includeEmpty.monthView.setText(new DateTime(sleepItem.sleepDay.getDayTimestamp() * 1000L).toString(this.rangePattern));
        }

        ((DataDetailListBinding) this.binding).includeTimeSelect.detailContent.setVisibility(sleepTime == 0 ? View.GONE : View.VISIBLE);
        ((DataDetailListBinding) this.binding).includeTimeSelect.detailList.setVisibility(sleepTime == 0 ? View.VISIBLE : View.GONE);
        ((DataDetailListBinding) this.binding).dataWeek.setData(weeklyList);

        ((DataDetailListBinding) this.binding).tvMoreTip.setText(sleepItem == null ? getResources().getString(R.string.health_default_value) : TimeSpanUtils.formatDayHourMinuteSpan(getContext(), sleepItem.sleepDay.getTotal()));
        ((DataDetailListBinding) this.binding).detailContent.setLeftValue(TimeSpanUtils.formatDurationSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) sleepTime) / ((float) sleepDay))));
        ((DataDetailListBinding) this.binding).detailContent.setRightValue(Quality == 0 ? AppGlobals.context.getString(R.string.health_default_value) : (Math.round(((float) Quality) / ((float) qualityDay)) + ""));
        ((DataDetailListBinding) this.binding).detailList.getBinding().deepSleepValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) deepSleep) / sleepDay)));
        ((DataDetailListBinding) this.binding).detailList.getBinding().lightSleepValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) lightSleep) / sleepDay)));
        ((DataDetailListBinding) this.binding).detailList.getBinding().wakeValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), sleepTime == 0 ? 0 : Math.round(((float) wake) / sleepDay)));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sleep_week, viewGroup, false);
        initView();
        // The binder ties SleepItem bars to SleepAdapter built from 1 with WeekSleepItemBinder but
        // supplies no items; loadData provides them through setData.
        new ArrayList();
        ((DataDetailListBinding) this.binding).dataWeek.registerBinder(SleepItem.class, new SleepAdapter(1, new WeekSleepItemBinder(this)));
        return ((DataDetailListBinding) this.binding).getRoot();
    }
}
