/*
 * Shows a year of sport distance as twelve monthly bars and lists the months that have any
 * distance. loadData sums each month through SportHistoryLoader, scales the chart from the largest
 * month, selects the latest non-empty month and fills the total and selected-value views. Bar
 * selection is handled by SportMonthItemBinder, which reads this fragment's binding through
 * getBinding.
 */
package app.sport.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.step.adapter.RvItemBinder;

import androidx.viewbinding.ViewBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.DetailContentBinding;
import app.BaseYearFragment;
import app.feedback.adapter.SportWeekAdapter;
import app.step.chart.model.StepChartEntry;
import app.health.sync.SportHistoryLoader;
import app.util.DeviceDataViewModel;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class SportMonthFragment extends BaseYearFragment<DetailContentBinding> {

    public static ViewBinding getBinding(SportMonthFragment monthFragment) {
        return monthFragment.binding;
    }

    @Override
    public void loadData() {
        // Despite the names, these are the first and last day of the month that contains
        // yearStartMillis; each pass of the loop shifts both by i months and converts them to
        // seconds for the query.
        DateTime weekStart = new DateTime(yearStartMillis).dayOfMonth().withMinimumValue();
        DateTime weekEnd = new DateTime(yearStartMillis).dayOfMonth().withMaximumValue();

        ArrayList<TodaySport> listData = new ArrayList<>();
        int max = 0;
        int activeNum = 0;
        for (int i = 0; i < 12; i++) {
            TodaySport todaySport = SportHistoryLoader.sumDailySport(weekStart.plusMonths(i).withTimeAtStartOfDay().getMillis() / 1000L,
                    weekEnd.plusMonths(i).millisOfDay().withMaximumValue().getMillis() / 1000L);
            listData.add(todaySport);
        }

        for (int i = 0; i < listData.size(); i++) {
            max = Math.max(listData.get(i).getRunningDistance(), max);
            activeNum = activeNum + listData.get(i).getRunningDistance();
        }

        binding.detailFooter.tvDate.setVisibility(max == 0 ? View.INVISIBLE:View.VISIBLE);
        binding.detailHeader.dataView.setVisibility(max == 0 ? View.GONE:View.VISIBLE);
        binding.detailHeader.noDataView.setVisibility(max == 0 ? View.VISIBLE:View.GONE);

        // The step is 3218 when dialIndex is 1 and 3000 otherwise. youSteps is max divided by
        // step, rounded down, plus one; e.g. max 7000 with step 3000 gives 3, axis labels 0, 3, 6
        // and 9, and a bar ceiling of 3 * 4 * 1000 = 12000.
        int step = (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.getValue() == 1 ? 3218:3000);
        int youSteps = (max / step) + 1;
        binding.monthView.setYunit(new String[]{"0", "" + youSteps, "" + (youSteps * 2), "" + (youSteps * 3)});

        List<StepChartEntry> entries = new ArrayList<>(7);

        // 给它一个4个步长的上限
        StepChartEntry last_entry = null;
        // Every month gets a bar, including empty months. last_entry ends as the latest month with
        // a nonzero distance, and only that entry is marked selected.
        for (int i = 0; i < 12; i++) {
            StepChartEntry step_entry = new StepChartEntry(listData.get(i).getRunningDistance(), youSteps * 4 * 1000, listData.get(i).getDayTimestamp());
            entries.add(step_entry);
            if (listData.get(i).getRunningDistance() != 0) {
                last_entry = step_entry;
            }
        }
        if (last_entry != null) {
            last_entry.selected = true;
        }
        // The content value shows the year's total in kilometres. The detail value shows the
        // selected month, or the placeholder when every month is zero.
        binding.detailContentView.setValue(UnitConverterUtils.formatDistanceString(MiscUtils.formatTwoDecimal(activeNum / 1000.0)));
        binding.tvDetailValue.setText(last_entry == null ?  getResources().getString(R.string.health_default_value) : "" + UnitConverterUtils.formatDistanceString(MiscUtils.formatTwoDecimal(last_entry.step / 1000.0)));
        binding.monthView.setData(entries);

        // Only months with a positive distance go into the list, sorted newest first by
        // DayTimestampComparator.
        ArrayList<TodaySport> sortData = new ArrayList<>();

        for (TodaySport todaySport: listData) {
            if (todaySport.getRunningDistance() > 0) {
                sortData.add(todaySport);
            }
        }

        Collections.sort(sortData, new DayTimestampComparator(this));
        SportWeekAdapter adapter = new SportWeekAdapter(getContext(), sortData);
        adapter.displayMode = 0;
        binding.detailListTitle.getBinding().recyclerView.setAdapter(adapter);
        adapter.listener = position -> {

        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sport_month, container, false);

        initView();
        List<StepChartEntry> scaleList = new ArrayList<>();

        // The chart starts with an empty item list. SportMonthItemBinder updates the detail views
        // when a bar's selection changes.
        binding.monthView.bindItems( StepChartEntry.class, new RvItemBinder(RvItemBinder.Type.SPORT,2, new SportMonthItemBinder(this)), scaleList);
        String unit = binding.monthView.title = UnitConverterUtils.getDistanceUnit();
        binding.monthView.binding.tvUnit.setText(unit);
        binding.tvDetailUnit.setText(UnitConverterUtils.getDistanceUnit());
        binding.detailContentView.setUnit(UnitConverterUtils.getDistanceUnit());
        return binding.getRoot();
    }
}
