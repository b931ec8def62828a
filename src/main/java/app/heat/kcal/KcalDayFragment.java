/*
 * Shows one selected day's calories as a total, a walking, exercise and base breakdown, and a
 * 24-bar hourly chart. loadData reads the day's summary record and its history records, appends
 * the unrecorded remainder when the day is today, then passes the list to showTotals for the
 * figures and to fillHourlyChart for the chart. onCreateView inflates the layout and registers a
 * HeatDayItemBinder, which reaches the views through bindingOf when a bar is selected.
 * onDateSelected stores the new date and reloads once the binding exists.
 */
package app.heat.kcal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HistoryHeatData;
import com.health.yanhe.fragments.DataBean.HistoryHeatDataDao;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleHeatDataDao;
import com.health.yanhe.step.adapter.RvItemBinder;

import app.databinding.DetailDayBinding;
import app.BaseDayPickerFragment;
import app.DateSelectListener;
import app.bus.DbHelper;
import app.step.chart.model.StepChartEntry;
import app.util.TimeSpanUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/*
    1.查询当天记录
    2.查询当天的历史记录
    3.第一与第二求差
    4.第三+第二得到今日当前累计
 */
public class KcalDayFragment extends BaseDayPickerFragment<DetailDayBinding> implements DateSelectListener {

    /**
     * Daily summary values copied from the first SingleHeatData the query returns, or zero when
     * there is none; loadData sets them at each call before it reads them.
     */
    public float todayHeat;
    public int baseKcal,sportKcal,walkKcal;
    /**
     * Seconds timestamp of that summary record; it is reused as the timestamp of the appended
     * remainder record, so the remainder is charted in that record's hour.
     */
    public long dayTimestamp;

    public static ViewBinding bindingOf(KcalDayFragment owner) {
        return owner.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kcal_day, container, false);
        initView();
        List<StepChartEntry> hourlyChart = new ArrayList<>();
        binding.dayView.bindItems(StepChartEntry.class,
                new RvItemBinder(RvItemBinder.Type.HEAT,0,new HeatDayItemBinder(this)),
                hourlyChart);
        return binding.getRoot();
    }
    @Override
    public void loadData() {
        // Both bounds are seconds: the start of the selected day and its last millisecond, each
        // divided by 1000.
        List<SingleHeatData> todayData = DbHelper.queryLatestUploaded(SingleHeatData.class,
                SingleHeatDataDao.Properties.DayTimestamp,
                SingleHeatDataDao.Properties.Type,
                SingleHeatDataDao.Properties.Latest,
                SingleHeatDataDao.Properties.UserId,
                selectedDate.withTimeAtStartOfDay().getMillis() / 1000,
                selectedDate.millisOfDay().withMaximumValue().getMillis() / 1000);
        // No summary for the day: every field is zeroed so values from a previously selected date
        // do not carry into this one.
        if (todayData.isEmpty()) {
            todayHeat = 0;
            baseKcal = 0;
            sportKcal = 0;
            walkKcal = 0;
            dayTimestamp = 0;
        }else {
            todayHeat = todayData.get(0).getTotalHeat();
            baseKcal = todayData.get(0).getBase();
            sportKcal = todayData.get(0).getSport();
            walkKcal = todayData.get(0).getWalk();
            dayTimestamp = todayData.get(0).getDayTimestamp();
        }
        // History records for the same seconds range; they are summed below and each is placed in
        // the chart hour of its own timestamp.
        List<HistoryHeatData> calDay = DbHelper.queryRangeAscSimple(
                HistoryHeatData.class,
                HistoryHeatDataDao.Properties.DayTimestamp,
                HistoryHeatDataDao.Properties.UserId,
                selectedDate.withTimeAtStartOfDay().getMillis() / 1000,
                selectedDate.millisOfDay().withMaximumValue().getMillis() / 1000);

        if (!calDay.isEmpty()){
            int calDayTotal, calDayBase,calDaySport,calDayWalk;
            calDayTotal = 0;
            calDayBase = 0;
            calDaySport = 0;
            calDayWalk = 0;
            for (HistoryHeatData calData : calDay) {
                calDayTotal = calDayTotal + calData.getTotalHeat();
                calDayWalk = calDayWalk + calData.getWalk();
                calDaySport = calDaySport + calData.getSport();
                calDayBase = calDayBase + calData.getBase();
            }
            // Only for today, and only when the summary total is ahead of the history sum, the
            // difference is appended as one extra record; for example a summary of 500 and a
            // history sum of 420 give a record of 80. Other dates use the history records as they
            // are.
            if (TimeSpanUtils.isSameDay(selectedDate.getMillis(),System.currentTimeMillis()) && todayHeat > calDayTotal) {
                HistoryHeatData rec = new HistoryHeatData();
                // todayHeat is a float, so the total difference is truncated toward zero when cast
                // to int.
                rec.setTotalHeat((int) (todayHeat -calDayTotal));
                rec.setBase(baseKcal - calDayBase);
                rec.setWalk(walkKcal-calDayWalk);
                rec.setSport(sportKcal -calDaySport);
                rec.setDayTimestamp(dayTimestamp);
                calDay.add(rec);
            }
            showTotals(calDay);
            fillHourlyChart(calDay);
        }else {
            // No history for the day: today falls back to the summary alone as a single record,
            // while any other date shows zeros and an empty chart.
            if (TimeSpanUtils.isSameDay(selectedDate.getMillis(),System.currentTimeMillis())){
                if (todayHeat>0) {
                    HistoryHeatData rec = new HistoryHeatData();
                    rec.setTotalHeat((int) (todayHeat - 0));
                    rec.setBase(baseKcal);
                    rec.setWalk(walkKcal);
                    rec.setSport(sportKcal);
                    rec.setDayTimestamp(dayTimestamp);
                    calDay.add(rec);
                    showTotals(calDay);
                    fillHourlyChart(calDay);
                }
                else {
                    showKcalValues("0","0","0","0");
                    fillHourlyChart(new ArrayList<>());
                }
            }
            else {
                showKcalValues("0","0","0","0");
                fillHourlyChart(new ArrayList<>());
            }
        }
    }

    /**
     * Sums the four components over every record, including an appended remainder, and passes them
     * in the total, walk, sport, base order that showKcalValues expects.
     */
    public final void showTotals(List<HistoryHeatData> calDay) {
       int calTotal,calBase,calWalk,calSport;
       calTotal = 0;
       calBase = 0;
       calWalk = 0;
       calSport = 0;
       for (HistoryHeatData calDatum : calDay) {
           calTotal = calTotal + calDatum.getTotalHeat();
           calWalk = calWalk + calDatum.getWalk();
           calSport = calSport + calDatum.getSport();
           calBase = calBase + calDatum.getBase();
       }
        showKcalValues(calTotal+"",calWalk+"",calSport+"",calBase+"");
    }

    public void fillHourlyChart(List<HistoryHeatData> calDay) {
        binding.timeSelectBinding.dayView.setVisibility(calDay.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.heatEmptyBinding.contentLayout.setVisibility(calDay.isEmpty()?View.GONE:View.VISIBLE);
        binding.heatEmptyBinding.emptyLayout.setVisibility(calDay.isEmpty()?View.VISIBLE:View.GONE);
        Map<Integer,HistoryHeatData> hourData = new HashMap<>(24);
        int maxValue = 0;
        HistoryHeatData lastValue = null;
        // For each hour the whole list is scanned and the first record whose local hour matches
        // wins; a later record in the same hour, such as a remainder stamped with an hour that
        // already has history, counts in the totals but not in the chart.
        for (int hour = 0; hour < 24; hour ++) {
            boolean isCurrentHourExist = false;
            for (HistoryHeatData stepDatum : calDay) {
                Calendar cd = Calendar.getInstance();
                // Timestamps are seconds; Calendar.getInstance uses the device's default time
                // zone, so hour matching follows local time.
                cd.setTime(new Date(stepDatum.getDayTimestamp() * 1000L));
                if (cd.get(Calendar.HOUR_OF_DAY) == hour) {
                    hourData.put(hour,stepDatum);
                    isCurrentHourExist = true;
                    maxValue = Math.max(maxValue,stepDatum.getTotalHeat());
                    // Because hours are visited in ascending order, lastValue ends as the record
                    // of the latest hour that has one.
                    lastValue = stepDatum;
                    break;
                }
            }
            // Hours without a record get a placeholder with total 0, so hourData.get never returns
            // null in the loop below.
            if (!isCurrentHourExist) {
                HistoryHeatData stepDatum = new HistoryHeatData();
                stepDatum.setTotalHeat(0);
                hourData.put(hour,stepDatum);
            }
        }
        // Integer division happens before the float conversion: a maximum of 650 gives 650/300 =
        // 2, plus 1, so unit 3.0, axis labels 0, 0.3k, 0.6k, 0.9k and a bar ceiling of unit*400 =
        // 1200.
        float unit = maxValue / 300 + 1;
        binding.dayView.setYunit(new String[]{"0", unit/10 + "k", 2*unit/10 + "k", 3*unit/10 + "k"});
        List<StepChartEntry> hourlyChart = new ArrayList<>(24);
        StepChartEntry lastRecordStepChartEntry = null;
        for (int i = 0; i < 24; i++) {
            StepChartEntry now = new StepChartEntry(hourData.get(i).getTotalHeat(), unit * 4*100, hourData.get(i).getDayTimestamp());
            if(now.step != 0) {
                lastRecordStepChartEntry = now;
            }
            hourlyChart.add(now);
        }
        if (lastRecordStepChartEntry != null) {
            lastRecordStepChartEntry.selected = true;
        }
        binding.dayView.setData(hourlyChart);
        // The tip shows the latest matched record's total even if that total is zero, and the
        // default string only when no record matched any hour.
        binding.tipView.setText(lastValue==null? getResources().getString(R.string.health_default_value) :lastValue.getTotalHeat()+"");

    }

    public final void showKcalValues(String totalKcal, String walkingKcal, String sportKcal,String baseKcal) {
        binding.contentView.setValue(totalKcal);
        binding.listView.getBinding().walkKcalText.setText(walkingKcal + getString(R.string.kcals));
        binding.listView.getBinding().sportKcalText.setText(sportKcal + getString(R.string.kcals));
        binding.listView.getBinding().baseKcalText.setText(baseKcal + getString(R.string.kcals));
    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar) {
        // selectedDate is stored before the binding check, so the chosen date is kept even when
        // the view does not exist yet and nothing is reloaded.
        selectedDate = new DateTime(calendar.getTimeInMillis());
        if (binding == null) {
            return;
        }
        binding.timeSelectBinding.dateView.setText(selectedDate.toString(datePattern));
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
