/*
 * Builds a twelve-month step chart for the year starting at yearStartMillis. For each month it
 * averages the non-zero step values of that month's records, then scales the y-axis in thousands
 * from the largest monthly value. The last non-empty month is preselected, the yearly average over
 * non-empty months is shown, and empty-state views are toggled on whether any steps exist.
 * onCreateView inflates the layout and binds chart items to a StepMonthItemBinder that updates the
 * header on selection; loadData later supplies the entries.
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

import app.BaseYearFragment;
import app.bus.DbHelper;
import app.databinding.HeatDetailBaseBinding;
import app.step.chart.model.StepChartEntry;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class StepMonthFragment extends BaseYearFragment<HeatDetailBaseBinding> {

    @Override
    public void loadData() {
        ArrayList<SingleStep> tempArray = new ArrayList<>();
        SingleStep temp;

        DateTime dtFir = new DateTime(yearStartMillis);
        // dtFir is the first day and dtLast the last day of the starting month; each loop pass
        // shifts both by i months.
        dtFir = dtFir.dayOfMonth().withMinimumValue();

        DateTime dtLast = new DateTime(yearStartMillis);
        dtLast = dtLast.dayOfMonth().withMaximumValue();
        int count;
        float timestamp_count;
        for(int i = 0; i < 12; i++) {
            count = 0;
            temp = new SingleStep();
            long st = dtFir.plusMonths(i).withTimeAtStartOfDay().getMillis() / 1000;
            // When dtLast is the 31st, plusMonths clamps to a shorter month's last day, so a
            // 30-day month still ends on the 30th.
            long ed = dtLast.plusMonths(i).millisOfDay().withMaximumValue().getMillis() / 1000 ;
            List<SingleStep> beanList = DbHelper.queryDescFiltered(SingleStep.class,
                    SingleStepDao.Properties.DayTimestamp,
                    SingleStepDao.Properties.Type,
                    SingleStepDao.Properties.UserId,
                    st, ed);
            timestamp_count = 0;
            for (SingleStep step : beanList) {
                // Only non-zero records count toward the divisor; records of 6,000, 0 and 9,000
                // sum to 15,000 over 2, averaging 7,500.
                if (step.getCurrentStep() != 0) {
                    timestamp_count++;
                }
                count += step.getCurrentStep();
            }
            temp.setDayTimestamp(st);
            // A month whose records are all zero keeps 0 and skips the division, avoiding a zero
            // divisor.
            if (count!=0) {
                count = Math.round(count / timestamp_count);
            }
            temp.setCurrentStep(count);

            tempArray.add(temp);
        }

        int max = 0;
        for (int i = 0; i < tempArray.size(); i++) {
            max = Math.max(tempArray.get(i).getCurrentStep(), max);
        }
        // With a maximum of 7,500, k is 7,500 / 3,000 + 1 = 3, giving labels 0, 3k, 6k, 9k and an
        // entry weight of 4·1000·3 = 12,000.
        int k = max / 3000 + 1 ;
        binding.dataMonthView.setYunit(new String[]{"0", k + "k", k * 2 + "k", k * 3 + "k"});

        StepChartEntry selectedBean = null;
        List<StepChartEntry> beanList = new ArrayList<>(12);
        for (int m = 0; m < 12; m++) {
            StepChartEntry chartEntry = new StepChartEntry(tempArray.get(m).getCurrentStep(), 4*1000*k, tempArray.get(m).getDayTimestamp());
            beanList.add(chartEntry);
            if (tempArray.get(m).getCurrentStep() != 0) {
                // Overwritten on each non-zero month, so the last non-empty month ends up
                // selected.
                selectedBean = chartEntry;
            }
        }

        if (selectedBean != null) {
            selectedBean.selected = true;
        }
        // Falls back to the default string when every month is zero.
        binding.highValueText.setText(selectedBean == null ? getResources().getString(R.string.health_default_value) : selectedBean.step + "");

        binding.dataMonthView.setData(beanList);

        int sum = 0;
        int temp_cd = 0;
        for ( SingleStep bean:tempArray) {
            sum+=bean.getCurrentStep();
            if (bean.getCurrentStep()!=0) {
                temp_cd++;
            }
        }
        if (sum !=0) {
            // Averages over non-zero months only; 7,500 and 4,500 with ten empty months give
            // 6,000.
            int result = Math.round(sum/(float)temp_cd);
            binding.contentSingleView.setValue(result+"");
        } else {
            binding.contentSingleView.setValue( sum+"");
        }
        binding.heatEmptyInclude.dateText.setVisibility(sum != 0 ? View.VISIBLE : View.INVISIBLE);
        binding.timeSelectInclude.dataView.setVisibility(sum == 0 ? View.GONE : View.VISIBLE);
        binding.timeSelectInclude.emptyView.setVisibility(sum == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_step_month, container, false);
        initView();
        List<StepChartEntry> items = new ArrayList<>();
        RvItemBinder.SelectionListener monthSelectionListener = new StepMonthItemBinder(this);
        final RvItemBinder.Type type = RvItemBinder.Type.STEP;
        final int i = 2;
        RvItemBinder binder = new RvItemBinder(type, i, monthSelectionListener);
        // The list starts empty; loadData fills the chart through setData.
        binding.dataMonthView.bindItems(StepChartEntry.class, binder, items);
        return binding.getRoot();
    }
}
