/*
 * Shows seven daily distance bars for the week that starts at weekStart, and lists the days that
 * have any distance. loadData queries each day, scales the chart from the largest day, selects the
 * latest non-empty day and fills the total and selected-value views. Bar selection is handled by
 * SportWeekItemBinder, which reads this fragment's binding through getBinding.
 */
package app.sport.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.TodaySportDao;
import com.health.yanhe.step.adapter.RvItemBinder;

import androidx.viewbinding.ViewBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.DetailWeekBinding;
import app.BaseWeekRangeFragment;
import app.feedback.adapter.SportWeekAdapter;
import app.bus.DbHelper;
import app.step.chart.model.StepChartEntry;
import app.util.DeviceDataViewModel;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportWeekFragment extends BaseWeekRangeFragment<DetailWeekBinding> {

    public static ViewBinding getBinding(SportWeekFragment weekFragment) {
        return weekFragment.binding;
    }

    @Override
    public void loadData() {

        ArrayList<TodaySport> listData = new ArrayList<>();
        int max = 0;
        int activeNum = 0;
        for (int i = 0; i < 7; i++) {
            // Each day is queried in seconds, from the start of the day to its last millisecond.
            List<TodaySport> sports = DbHelper.queryDescFiltered(TodaySport.class,
                    TodaySportDao.Properties.DayTimestamp,
                    TodaySportDao.Properties.Type, TodaySportDao.Properties.UserId,
                    weekStart.plusDays(i).withTimeAtStartOfDay().getMillis() / 1000L,
                    weekStart.plusDays(i).millisOfDay().withMaximumValue().getMillis() / 1000L);

            // Only the distance of the first returned record is taken, not a sum. Days with a null
            // or empty result count as zero.
            int day_value = 0;
            if (sports != null && !sports.isEmpty()) {
                day_value = sports.get(0).getRunningDistance();
            }

            // A new record holding only the day's start timestamp and distance represents that day
            // in the chart and list.
            TodaySport todaySport = new TodaySport();
            todaySport.setDayTimestamp(weekStart.plusDays(i).withTimeAtStartOfDay().getMillis() / 1000L);
            todaySport.setRunningDistance(day_value);
            listData.add(todaySport);
        }

        for (int i = 0; i < listData.size(); i++) {
            max = Math.max(listData.get(i).getRunningDistance(), max);
            activeNum = activeNum + listData.get(i).getRunningDistance();
        }

        binding.timeSelectBinding.tvDate.setVisibility(max == 0 ? View.INVISIBLE: View.VISIBLE);
        binding.heatEmptyBinding.dataView.setVisibility(max == 0 ? View.GONE:View.VISIBLE);
        binding.heatEmptyBinding.noDataView.setVisibility(max == 0 ? View.VISIBLE:View.GONE);

        // As in the month view, the step is 3218 when dialIndex is 1 and 3000 otherwise. E.g. max
        // 4000 with step 3000 gives youSteps 2, labels 0, 2, 4 and 6, and a bar ceiling of 8000.
        int step = (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.getValue() == 1 ? 3218:3000);
        int youSteps = (max / step) + 1;
        binding.weekView.setYunit(new String[]{"0", "" + youSteps, "" + (youSteps * 2), "" + (youSteps * 3)});

        List<StepChartEntry> entries = new ArrayList<>(7);

        // 给它一个4个步长的上限
        StepChartEntry last_entry = null;
        // last_entry ends as the latest day with a nonzero distance, and only that bar starts
        // selected.
        for (int i = 0; i < 7; i++) {
            StepChartEntry step_entry = new StepChartEntry(listData.get(i).getRunningDistance(), youSteps * 4 * 1000, listData.get(i).getDayTimestamp());
            entries.add(step_entry);
            if (listData.get(i).getRunningDistance() != 0) {
                last_entry = step_entry;
            }
        }

        if (last_entry != null) {
            last_entry.selected = true;
        }

        // The content value is the week's total in kilometres. The high value shows the selected
        // day, or the placeholder when the whole week is zero.
        binding.contentView.setValue(UnitConverterUtils.formatDistanceString(MiscUtils.formatTwoDecimal(activeNum / 1000.0)));
        binding.highValueView.setText(last_entry == null ?  getResources().getString(R.string.health_default_value) : UnitConverterUtils.formatDistanceString("" + MiscUtils.formatTwoDecimal(last_entry.step / 1000.0)));
        binding.weekView.setData(entries);

        // Only days with a positive distance are listed, newest first via WeekTimestampComparator.
        ArrayList<TodaySport> sortData = new ArrayList<>();

        for (TodaySport todaySport: listData) {
            if (todaySport.getRunningDistance() > 0) {
                sortData.add(todaySport);
            }
        }

        Collections.sort(sortData, new WeekTimestampComparator(this));
        SportWeekAdapter adapter = new SportWeekAdapter(getContext(), sortData);
        adapter.displayMode = 1;
        binding.listTitleView.getBinding().recyclerView.setAdapter(adapter);
        adapter.listener = position -> {

        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sport_week, container, false);

        initView();
        List<StepChartEntry> scaleList = new ArrayList<>();
        // The binder is registered here, and the chart receives its entries later through setData
        // in loadData.
        binding.weekView.registerBinder(StepChartEntry.class, new RvItemBinder(RvItemBinder.Type.SPORT,1,new SportWeekItemBinder(this)));
        String unit = binding.weekView.title = UnitConverterUtils.getDistanceUnit();
        binding.weekView.binding.tvTitle.setText(unit);
        binding.contentView.setUnit(UnitConverterUtils.getDistanceUnit());
        binding.highUnitView.setText(UnitConverterUtils.getDistanceUnit());
        return binding.getRoot();
    }
}
