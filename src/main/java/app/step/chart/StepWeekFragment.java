/*
 * Builds a seven-day step chart starting at weekStart, taking each day's step value from the first
 * record that queryLatestFiltered returns rather than averaging. The y-axis scale, the
 * preselection of the last non-zero day, and the average over non-zero days match the monthly
 * chart. onCreateView inflates the layout and registers a StepWeekItemBinder for selection;
 * entries arrive only through loadData.
 */
package app.step.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.SingleStepDao;
import com.health.yanhe.step.adapter.RvItemBinder;

import androidx.databinding.DataBindingUtil;

import app.BaseWeekRangeFragment;
import app.bus.DbHelper;
import app.databinding.WeekDetailBinding;
import app.step.chart.model.StepChartEntry;

import java.util.ArrayList;
import java.util.List;

public class StepWeekFragment extends BaseWeekRangeFragment<WeekDetailBinding> {

    @Override

    public void loadData() {
        ArrayList<SingleStep> tempArray = new ArrayList<>();
        SingleStep temp;
        long st;
        for (int i = 0;i < 7 ; i++) {
            temp = new SingleStep();
            st = weekStart.plusDays(i).withTimeAtStartOfDay().getMillis() / 1000;
            long ed = weekStart.plusDays(i).millisOfDay().withMaximumValue().getMillis() / 1000;
            // Each day window runs from its first to its last second; only the first result is
            // used as the day's value.
            List<SingleStep> beanList = DbHelper.queryLatestFiltered(SingleStep.class,
                    SingleStepDao.Properties.DayTimestamp,
                    SingleStepDao.Properties.Type,
                    SingleStepDao.Properties.UserId,
                    st, ed);
            // A day without records keeps whatever step value a new SingleStep holds.
            if (!beanList.isEmpty()){
                temp.setCurrentStep(beanList.get(0).getCurrentStep());
            }
                temp.setDayTimestamp(st);
                tempArray.add(temp);
        }

        int max = 0;
        for (int i = 0; i < tempArray.size(); i++) {
            max = Math.max(tempArray.get(i).getCurrentStep(), max);
        }

            // A maximum of 2,999 gives k = 1 and labels 0, 1k, 2k, 3k; 3,000 already gives k = 2.
            int k = max / 3000 + 1;
            binding.dataWeekView.setYunit(new String[]{"0", k + "k", k * 2 + "k", k * 3 + "k"});

            StepChartEntry selectedBean = null;
            List<StepChartEntry> beanList = new ArrayList<>(7);
            for (int day = 0; day < 7; day++) {
                StepChartEntry chartEntry = new StepChartEntry(tempArray.get(day).getCurrentStep(), 4*1000*k, tempArray.get(day).getDayTimestamp());
                beanList.add(chartEntry);
                if (tempArray.get(day).getCurrentStep() != 0) {
                    // Overwritten on each non-zero day, so the last day with steps is selected.
                    selectedBean = chartEntry;
                }
            }


            if (selectedBean != null) {
                selectedBean.selected = true;
            }
            binding.highValueText.setText(selectedBean == null ? getResources().getString(R.string.health_default_value) : selectedBean.step + "");

            binding.dataWeekView.setData(beanList);

            int sum = 0;
        // A float divisor keeps the division fractional; 4,000 and 5,000 with five empty days
        // average 4,500.
        float counts = 0;
            for (int i = 0; i < tempArray.size(); i++) {
                if (tempArray.get(i).getCurrentStep() != 0) {
                    counts++;
                }
                sum += tempArray.get(i).getCurrentStep();
            }

            int result;
            binding.heatEmptyInclude.dateText.setVisibility(sum != 0 ? View.VISIBLE : View.INVISIBLE);
            binding.timeSelectInclude.dataView.setVisibility(sum == 0 ? View.GONE : View.VISIBLE);
            binding.timeSelectInclude.emptyView.setVisibility(sum == 0 ? View.VISIBLE : View.GONE);
            // sum is non-zero only when some day is non-zero, so counts is at least 1 here.
            if (sum != 0) {
                result = Math.round(sum / (counts));
                binding.contentSingleView.setValue(result + "");
            } else {
                binding.contentSingleView.setValue(sum + "");
            }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_step_week, container, false);
        initView();
        List<StepChartEntry> items = new ArrayList<>();
        RvItemBinder.SelectionListener selectionListener = new StepWeekItemBinder(this);
        final RvItemBinder.Type type = RvItemBinder.Type.STEP;
        final int i = 1;
        RvItemBinder binder = new RvItemBinder(type, i, selectionListener);
        // Only registers the binder; no items are bound until loadData calls setData.
        binding.dataWeekView.registerBinder(StepChartEntry.class, binder);
        return binding.getRoot();
    }
}
