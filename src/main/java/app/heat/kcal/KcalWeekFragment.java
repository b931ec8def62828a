/*
 * Builds a weekly calorie view of seven daily bars starting at weekStart. loadData takes one
 * summary record per day, sums the week's total, walking, exercise and base figures for the
 * headline and breakdown rows, scales the y axis from the largest day and preselects the last day
 * with data. onCreateView inflates the layout and registers a WeekItemBinder, which rewrites the
 * value and date label through bindingOf when a bar is selected.
 */
package app.heat.kcal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleHeatDataDao;
import com.health.yanhe.step.adapter.RvItemBinder;

import app.databinding.DetailListBinding4;
import app.BaseWeekRangeFragment;
import app.bus.DbHelper;
import app.step.chart.model.StepChartEntry;

import java.util.ArrayList;
import java.util.List;

public class KcalWeekFragment extends BaseWeekRangeFragment<DetailListBinding4> {

    public static ViewBinding bindingOf(KcalWeekFragment owner) {
        return owner.binding;
    }

    @Override
    public void loadData() {
        List<SingleHeatData> weekHeatList = new ArrayList<>();
        // One query per day of the week, each covering that day's seconds from its start to its
        // last millisecond.
        for (int j = 0;j<7;j++){
            List<SingleHeatData> heatList = DbHelper.queryDescFiltered(
                    SingleHeatData.class,
                    SingleHeatDataDao.Properties.DayTimestamp,
                    SingleHeatDataDao.Properties.Type,
                    SingleHeatDataDao.Properties.UserId,
                    weekStart.plusDays(j).withTimeAtStartOfDay().getMillis() / 1000,
                    weekStart.plusDays(j).millisOfDay().withMaximumValue().getMillis() / 1000);
            int out,walk,sport,base;
            // Only the first record the query returns is used per day; a day with none contributes
            // zeros.
            if (heatList.isEmpty()) {
                out=0;
                walk=0;
                sport=0;
                base=0;
            }else {
                out=heatList.get(0).getTotalHeat();
                walk=heatList.get(0).getWalk();
                sport=heatList.get(0).getSport();
                base=heatList.get(0).getBase();
            }
            // A new record is built for every day and stamped with the day's start in seconds, so
            // the chart always has seven dated bars, even on empty days.
            SingleHeatData rec = new SingleHeatData();
            rec.setBase(base);
            rec.setTotalHeat(out);
            rec.setSport(sport);
            rec.setDayTimestamp(weekStart.plusDays(j).withTimeAtStartOfDay().getMillis() / 1000);
            rec.setWalk(walk);
            weekHeatList.add(rec);
        }

        int weekTotal = 0;
        int weekSport = 0;
        int weekWalk = 0;
        int weekBase = 0;
        int maxValue = 0;
        for (int index = 0; index < weekHeatList.size(); index ++) {
        weekTotal = weekTotal + weekHeatList.get(index).getTotalHeat();
        weekSport = weekSport + weekHeatList.get(index).getSport();
        weekWalk = weekWalk + weekHeatList.get(index).getWalk();
        weekBase = weekBase + weekHeatList.get(index).getBase();
        // maxValue tracks the largest single-day total for the axis scaling below.
        maxValue =Math.max(weekHeatList.get(index).getTotalHeat(),maxValue);
        }

        // Example: a largest day of 4500 gives 4500/3000 = 1, plus 1, so unit 2, labels 0, 2k, 4k,
        // 6k and a bar ceiling of 4*unit*1000 = 8000.
        int unit = maxValue / 3000 + 1;
        binding.weekView.setYunit(new String[]{"0", unit + "k", 2 * unit + "k", 3 * unit + "k"});

        // A week total of 0 hides the range label and shows the empty layout.
        binding.timeSelectBinding.dayView.setVisibility(weekTotal==0? View.INVISIBLE:View.VISIBLE);
        binding.heatEmptyBinding.contentLayout.setVisibility(weekTotal==0?View.GONE:View.VISIBLE);
        binding.heatEmptyBinding.emptyLayout.setVisibility(weekTotal==0?View.VISIBLE:View.GONE);


        binding.detailContentView.setValue(weekTotal + "");
        binding.detailListView.getBinding().walkKcalText.setText(weekWalk + getString(R.string.kcals));
        binding.detailListView.getBinding().sportKcalText.setText(weekSport + getString(R.string.kcals));
        binding.detailListView.getBinding().baseKcalText.setText(weekBase + getString(R.string.kcals));
        binding.detailListView.getBinding().walkTitleText.setText(getString(R.string.weekly) +getString(R.string.amount_of_walking));
        binding.detailListView.getBinding().sportTitleText.setText(getString(R.string.weekly) +getString(R.string.amount_of_exercise));
        binding.detailListView.getBinding().baseTitleText.setText(getString(R.string.weekly) +getString(R.string.jichu_kcal));
        List<StepChartEntry> weekList = new ArrayList<>(7);
        StepChartEntry lastRecordStepChartEntry = null;
        for (int k = 0; k < 7; k++) {
            StepChartEntry stepChartEntry = new StepChartEntry(weekHeatList.get(k).getTotalHeat(), 4 * unit * 1000, weekHeatList.get(k).getDayTimestamp());
            weekList.add(stepChartEntry);
            // The last day with a nonzero total is preselected and its value shown in titleText,
            // or the default string when every day is zero.
            if (weekHeatList.get(k).getTotalHeat() != 0) {
                lastRecordStepChartEntry = stepChartEntry;
            }
        }
        if (lastRecordStepChartEntry != null) {
            lastRecordStepChartEntry.selected = true;
        }


        binding.titleText.setText(lastRecordStepChartEntry==null?getResources().getString(R.string.health_default_value) : lastRecordStepChartEntry.step + "");
        binding.weekView.setData(weekList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kcal_week, container, false);
        List<StepChartEntry> sportDetailLis = new ArrayList<>();
        // registerBinder gets no initial list here; loadData supplies the bars through setData.
        binding.weekView.registerBinder(
            StepChartEntry.class,
            new RvItemBinder(RvItemBinder.Type.HEAT,1,new WeekItemBinder(this)));

        initView();
        return binding.getRoot();
    }
}
