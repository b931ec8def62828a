/*
 * Builds a yearly calorie view of twelve monthly bars starting from the month that holds
 * yearStartMillis. loadData sums each month's daily summary records into a HeatMonthData, adds
 * those twelve into year totals for the headline and breakdown rows, scales the y axis from the
 * largest month and preselects the last month with data. onCreateView inflates the layout and
 * binds a MonthItemBinder, so that tapping a bar rewrites the value and month label through
 * bindingOf.
 */
package app.heat.kcal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HeatMonthData;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleHeatDataDao;
import com.health.yanhe.step.adapter.RvItemBinder;

import app.databinding.DataMonthBindingBase;
import app.BaseYearFragment;
import app.bus.DbHelper;
import app.step.chart.model.StepChartEntry;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class KcalMonthFragment extends BaseYearFragment<DataMonthBindingBase>{

    public static ViewBinding bindingOf(KcalMonthFragment owner) {
        return owner.binding;
    }

    @Override
    public void loadData() {
        // monthStart is the first day of the month holding yearStartMillis and the other variable
        // is the last day of that same month; each iteration shifts both by i months to get that
        // month's seconds range.
        DateTime monthStart = new DateTime(yearStartMillis).dayOfMonth().withMinimumValue();
        DateTime yearEnd = new DateTime(yearStartMillis).dayOfMonth().withMaximumValue();
        List<HeatMonthData> yearHeatList = new ArrayList<>();
        for (int i = 0; i< 12; i++) {
            // Each month is one query over the summary records in its seconds range, and every
            // returned record is summed, not just the first.
            List<SingleHeatData> monthData = DbHelper.queryDescFiltered(
                SingleHeatData.class,
                SingleHeatDataDao.Properties.DayTimestamp,
                SingleHeatDataDao.Properties.Type,
                SingleHeatDataDao.Properties.UserId,
                monthStart.plusMonths(i).withTimeAtStartOfDay().getMillis() / 1000,
                yearEnd.plusMonths(i).millisOfDay().withMaximumValue().getMillis() / 1000);
            int monthTotal = 0;
            int  monthBase = 0;
            int  monthSport = 0;
            int  monthWalk = 0;
            int monthDays = 0;
            for (SingleHeatData singleHeatData : monthData) {
                // monthDays counts records with a nonzero total; a month whose count stays 0 is
                // charted as 0.
                if (singleHeatData.getTotalHeat() != 0) {
                    monthDays++;
                }
                monthTotal = monthTotal + singleHeatData.getTotalHeat();
                monthWalk = monthWalk + singleHeatData.getWalk();
                monthSport = monthSport + singleHeatData.getSport();
                monthBase = monthBase + singleHeatData.getBase();
            }
            HeatMonthData heatMonthData = new HeatMonthData();
            heatMonthData.setTotalHeat(monthTotal);
            heatMonthData.setWalk(monthWalk);
            heatMonthData.setSport(monthSport);
            heatMonthData.setBase(monthBase);
            heatMonthData.setDay(monthDays);
            // The month's start in seconds is narrowed to int for HeatMonthData.
            heatMonthData.setDayTimestamp((int) (monthStart.plusMonths(i).withTimeAtStartOfDay().getMillis() / 1000));
            yearHeatList.add(heatMonthData);
        }
        int yearTotalHeat = 0;
        int yearWalkHeat = 0;
        int yearSportHeat= 0;
        int yearBaseHeat = 0;
        // Year figures are plain sums of the twelve monthly sums, so they equal the sum of every
        // record read.
        for (int index = 0; index < yearHeatList.size(); index ++) {
            yearTotalHeat = yearTotalHeat + yearHeatList.get(index).getTotalHeat();
            yearWalkHeat = yearWalkHeat + yearHeatList.get(index).getWalk();
            yearSportHeat = yearSportHeat + yearHeatList.get(index).getSport();
            yearBaseHeat = yearBaseHeat + yearHeatList.get(index).getBase();
        }

        binding.detailSingleView.setValue(yearTotalHeat + "");
        binding.detailList.getBinding().walkKcalText.setText(yearWalkHeat + getString(R.string.kcals));
        binding.detailList.getBinding().sportKcalText.setText(yearSportHeat + getString(R.string.kcals));
        binding.detailList.getBinding().baseKcalText.setText(yearBaseHeat + getString(R.string.kcals));
        binding.detailList.getBinding().walkTitleText.setText(getString(R.string.yearly) +getString(R.string.amount_of_walking));
        binding.detailList.getBinding().sportTitleText.setText(getString(R.string.yearly) +getString(R.string.amount_of_exercise));
        binding.detailList.getBinding().baseTitleText.setText(getString(R.string.yearly) +getString(R.string.jichu_kcal));

        // A year total of 0 hides the month label and shows the empty layout instead of the chart
        // content.
        binding.timeSelectBinding.dayView.setVisibility(yearTotalHeat == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.heatEmptyBinding.contentLayout.setVisibility(yearTotalHeat==0? View.GONE:View.VISIBLE);
        binding.heatEmptyBinding.emptyLayout.setVisibility(yearTotalHeat==0? View.VISIBLE:View.GONE);
        int maxValue = 0;
        for (int j = 0; j < yearHeatList.size(); j++) {
            maxValue = Math.max(maxValue,yearHeatList.get(j).getDay() == 0 ? 0: Math.round(yearHeatList.get(j).getTotalHeat()));
        }
        // Example: a largest month of 7500 gives 7500/3000 = 2, plus 1, so unit 3, labels 0, 3k,
        // 6k, 9k and a bar ceiling of 4*unit*1000 = 12000.
        int unit = maxValue / 3000 + 1;
        binding.monthView.setYunit(new String[]{"0", unit + "k", 2 * unit + "k", 3 * unit + "k"});
        List<StepChartEntry> monthChart = new ArrayList<>(12);
        StepChartEntry lastRecordStepChartEntry = null;
        for (int j = 0; j < 12; j++) {
            int value = yearHeatList.get(j).getDay() == 0 ? 0: Math.round(yearHeatList.get(j).getTotalHeat());
            StepChartEntry stepChartEntry = new StepChartEntry(value, 4 * unit * 1000, yearHeatList.get(j).getDayTimestamp());
            monthChart.add(stepChartEntry);
            // The last month with a nonzero total is remembered and preselected; its value also
            // fills dayTimeText, which otherwise shows the default string.
            if (yearHeatList.get(j).getTotalHeat() != 0) {
                lastRecordStepChartEntry = stepChartEntry;
            }
        }
        if (lastRecordStepChartEntry != null) {
            lastRecordStepChartEntry.selected = true;
        }

        binding.dayTimeText.setText(lastRecordStepChartEntry==null?getResources().getString(R.string.health_default_value):lastRecordStepChartEntry.step + "");
        binding.monthView.setData(monthChart);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bars start empty; loadData fills them with setData, and MonthItemBinder reaches the
        // views back through bindingOf.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kcal_month, container, false);
        initView();
        List<StepChartEntry> sportDetailLis = new ArrayList<>();
        binding.monthView.bindItems(
                StepChartEntry.class,
                new RvItemBinder(RvItemBinder.Type.HEAT,2, new MonthItemBinder(this)),
                sportDetailLis);
        return binding.getRoot();
    }
}
