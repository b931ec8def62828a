/*
 * Shows one night of sleep for a selected date. loadData reads the SleepDataBean records in a
 * noon-to-noon window, then fills a timeline of colored segments, a pie chart of deep, wake and
 * light shares, and text fields for sleep time and quality. The selected date is the shared state:
 * initView defaults it to yesterday, the arrow buttons move it through changeDate, and the
 * calendar picker sets it through onDateSelected. Each of those paths updates the date label and
 * calls loadData. onCreateView must run first, since it inflates the binding that all these
 * methods write to and sets up the pie chart's look once.
 */
package sleep.report;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.haibin.calendarview.Calendar;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.SleepDataBean;
import com.health.yanhe.fragments.DataBean.SleepDataBeanDao;
import com.health.yanhe.views.data.BaseData;
import com.health.yanhe.views.data.SleepScopeData;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import app.BaseDayPickerFragment;
import app.DateSelectListener;
import app.bus.DbHelper;
import app.util.TimeSpanUtils;
import app.core.ContextProvider;
import app.databinding.DetailPieBinding;
import com.qmuiteam.qmui.layout.IQMUILayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class SleepDayFragment extends BaseDayPickerFragment<DetailPieBinding> implements DateSelectListener {

    @Override
    public void onDateSelected(Calendar calendar) {
        this.selectedDate = new DateTime(calendar.getTimeInMillis());
        binding.chartBinding.monthBinding.setText(selectedDate.toString(datePattern));
        loadData();
    }

    @Override
    public void loadData() {
        long SleepEndTime;
        long SleepStartTime;
        // The window starts at noon of the selected day, in epoch seconds; for a selected date of
        // the 10th it runs from the 10th at 12:00:00 to the 11th at 11:59:59, so a night crossing
        // midnight falls in one window.
        SleepStartTime = selectedDate.withTimeAtStartOfDay().plusHours(12).getMillis() / 1000;
        // millisOfDay().withMaximumValue() is 23:59:59.999 of the selected day; adding 12 hours
        // gives 11:59:59.999 the next morning, and the division truncates it to whole seconds.
        SleepEndTime = selectedDate.millisOfDay().withMaximumValue().plusHours(12).getMillis() / 1000;
        List<SleepDataBean> sleepDataBeanList= DbHelper.queryDescRange(SleepDataBean.class, SleepDataBeanDao.Properties.DayTimestamp,
                        SleepDataBeanDao.Properties.UserId,SleepStartTime,SleepEndTime);

        // An empty night hides detailContent, shows detailList and makes the range label INVISIBLE
        // so it keeps its space; a night with records does the opposite.
        binding.detailBinding.detailContent.setVisibility(sleepDataBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.detailBinding.detailList.setVisibility(sleepDataBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.chartBinding.monthView.setVisibility(sleepDataBeanList.isEmpty() ? View.INVISIBLE: View.VISIBLE);

        if (!sleepDataBeanList.isEmpty()) {
            SleepScopeData data = new SleepScopeData();
            ArrayList indexList = new ArrayList<>(2);
            ArrayList values = new ArrayList<>(sleepDataBeanList.size());
            // The x-axis labels are the start and end clock times of the last record in the list
            // as the query returned it, before the sort below.
            Date date = new Date(((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getStartTime() * 1000);
            // SimpleDateFormat uses the device's default time zone, so these labels are local
            // clock times.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            indexList.add(sdf.format(date));
            date = new Date(((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getEndTime() * 1000);
            indexList.add(sdf.format(date));

            // Duration totals per sleep type: type 0 counts as deep, 1 as light and 2 as wake, and
            // a record of any other type adds neither duration nor a segment.
            int deepSleep = 0, lightSleep = 0, wake = 0;
            // After sorting, index 0 holds the earliest day timestamp and the last index the
            // latest; the segment widths and the quality read below depend on this order.
            Collections.sort(sleepDataBeanList, new SleepDataComparator(this));//按日期时间戳升序重排
            // each segment's width is its duration as a share of the whole sleep span in minutes
            for (int i = 0; i < sleepDataBeanList.size(); i++) {
                // Each segment stores a color (level), a band height (high) and a width (low);
                // deep sleep draws the lowest band, one third high.
                if (sleepDataBeanList.get(i).getSleepType() == 0) {
                    deepSleep = (int) (deepSleep + sleepDataBeanList.get(i).getDuration());
                    SleepScopeData.Range range = new SleepScopeData.Range();
                    range.level = 0xFFAD7FFF;
                    range.high = 0.33333333f;
                    // Example: a duration of 90 against a last record whose end minus start is
                    // 28800 seconds gives 90 / (28800 / 60) = 90 / 480 = 0.1875.
                    range.low = sleepDataBeanList.get(i).getDuration() * 1.f / ((((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getEndTime() - ((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getStartTime()) / 60.0f);
                    values.add(range);
                }
                if (sleepDataBeanList.get(i).getSleepType() == 1) {
                    lightSleep = (int) (lightSleep + sleepDataBeanList.get(i).getDuration());
                    SleepScopeData.Range range = new SleepScopeData.Range();
                    range.level = 0xFFD9C8FE;
                    // Light sleep draws the middle band, two thirds high, in the same color the
                    // pie uses for light sleep.
                    range.high = 0.66666667f;
                    range.low = sleepDataBeanList.get(i).getDuration() * 1.f / ((((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getEndTime() - ((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getStartTime()) / 60.0f);
                    values.add(range);
                }
                if (sleepDataBeanList.get(i).getSleepType() == 2) {
                    wake = (int) (wake + sleepDataBeanList.get(i).getDuration());
                    SleepScopeData.Range range = new SleepScopeData.Range();
                    range.level = 0xFFFFEC92;
                    // Wake draws the full-height band, in the same color as the wake pie slice.
                    range.high = 1.00000000f;
                    range.low = sleepDataBeanList.get(i).getDuration() * 1.f / ((((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getEndTime() - ((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getStartTime()) / 60.0f);
                    values.add(range);
                }
            }
            // The range label joins the last record's start and end clock times with a dash, for
            // example 23:10-07:05.
            binding.chartBinding.monthView.setText(new SimpleDateFormat("HH:mm").format(new Date(((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getStartTime() * 1000)) + "-" + new SimpleDateFormat("HH:mm").format(new Date(((SleepDataBean) sleepDataBeanList.get(sleepDataBeanList.size() - 1)).getEndTime() * 1000)));
            // Sleep time counts deep plus light only; wake is left out here and in the title.
            binding.detailContent.setLeftValue(TimeSpanUtils.formatDurationSpan(getContext(), deepSleep + lightSleep));
            // Quality comes from the earliest record after the sort; a quality of 0 shows the
            // placeholder string instead of a number.
            binding.detailContent.setRightValue(((SleepDataBean) sleepDataBeanList.get(0)).getQuality() == 0 ? getString(R.string.health_default_value) : (((SleepDataBean) sleepDataBeanList.get(0)).getQuality() + ""));
            binding.titleView.setText(TimeSpanUtils.formatDurationSpan(getContext(), deepSleep + lightSleep));

            binding.detailList.getBinding().deepSleepValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), deepSleep));
            binding.detailList.getBinding().lightSleepValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), lightSleep));
            binding.detailList.getBinding().wakeValue.setText(TimeSpanUtils.formatHourMinuteSpan(getContext(), wake));
            // The pie's denominator includes wake, so the three slices sum to 1; deep 120, light
            // 300 and wake 60 give 0.25, 0.625 and 0.125.
            float totalSleep = (float) (deepSleep + lightSleep) + wake;
            //饼状图
            {
                ArrayList<PieEntry> list = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();

                // Slices go in the order deep, wake, light, and each color is appended in the same
                // order, so colors[i] pairs with list[i].
                list.add(new PieEntry(deepSleep / totalSleep));
                colors.add(0xFFAD7FFF);

                list.add(new PieEntry(wake / totalSleep));
                colors.add(0xFFFFEC92);

                list.add(new PieEntry(lightSleep / totalSleep));
                colors.add(0xFFD9C8FE);

                PieDataSet dataSet = new PieDataSet(list, "");

                dataSet.setSliceSpace(5f);
                dataSet.setColors(colors);
                dataSet.setValueLinePart1OffsetPercentage(104f);
                dataSet.setValueLinePart1Length(0.6f);
                dataSet.setValueLinePart2Length(0.8f);
                dataSet.setValueLineColor(0xFFD8D8D8);
                dataSet.setValueTextSize(12f);
                dataSet.setValueTextColor(0xFF666666);
                dataSet.setUseValueColorForLine(false);
                // Value labels sit outside the slices on two-part leader lines drawn in a fixed
                // gray, not in the slice color.
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                PieData pieData = new PieData(dataSet);
                // The formatter is bound to the chart, which has percent mode on, so the labels
                // show each share as a percentage rather than as the raw fraction.
                PercentFormatter drawer = new PercentFormatter(binding.pieChart);
                pieData.setValueFormatter(drawer);
                pieData.setValueTextSize(12f);

                pieData.setValueTextColor(0xFF666666);
                binding.pieChart.setData(pieData);

                // highlight the first slice (with no data set, all highlights are undone)
                Chart chart = binding.pieChart;
                chart.highlightValue(0f, 0, true);

                binding.pieChart.invalidate();

            }
            // The scope chart gets the two clock-time labels as x values and the ordered segments
            // as y values.
            data.mXValue = indexList;
            data.mYValue = values;
            binding.scopeChart.setData(data);
        } else {
            // With no records, only the title falls back to the placeholder; the pie and scope
            // charts are not reset here.
            binding.titleView.setText(R.string.health_default_value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflation must come before initView, which looks up the date label and arrow buttons in
        // the binding's root.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sleep_day, viewGroup, false);
        initView();
        d0.a((IQMUILayout) ((DetailPieBinding) this.binding).contentLayout);

        //pieChart
        {
            ((DetailPieBinding) this.binding).pieChart.setUsePercentValues(true);
            ((DetailPieBinding) this.binding).pieChart.getDescription().setEnabled(false);
            ((DetailPieBinding) this.binding).pieChart.setDragDecelerationFrictionCoef(0.95f);
            //中间文字
            ((DetailPieBinding) this.binding).pieChart.setCenterText(new SpannableString(ContextProvider.getContext().getString(R.string.sleep_pie) + "\n" + "100%"));
            ((DetailPieBinding) this.binding).pieChart.setCenterTextColor(0xFF666666);

            ((DetailPieBinding) this.binding).pieChart.setExtraLeftOffset(0);
            ((DetailPieBinding) this.binding).pieChart.setExtraTopOffset(22f * 2);
            ((DetailPieBinding) this.binding).pieChart.setExtraRightOffset(0);
            ((DetailPieBinding) this.binding).pieChart.setExtraBottomOffset(11f * 2);

            ((DetailPieBinding) this.binding).pieChart.setDrawHoleEnabled(true);
            ((DetailPieBinding) this.binding).pieChart.setHoleColor(Color.WHITE);

            //在圆中的透明区域设置环的颜色
            ((DetailPieBinding) this.binding).pieChart.setTransparentCircleColor(Color.WHITE);
            ((DetailPieBinding) this.binding).pieChart.setTransparentCircleAlpha(110);

            ((DetailPieBinding) this.binding).pieChart.setHoleRadius(73f);
            ((DetailPieBinding) this.binding).pieChart.setTransparentCircleRadius(87f);
            ((DetailPieBinding) this.binding).pieChart.setDrawCenterText(true);

            ((DetailPieBinding) this.binding).pieChart.setRotationAngle(-90);

            ((DetailPieBinding) this.binding).pieChart.setRotationEnabled(false);
            ((DetailPieBinding) this.binding).pieChart.setHighlightPerTapEnabled(true);

            // animate the chart's Y phase from 0 to 1 over 1400 ms
            Chart chart = ((DetailPieBinding) this.binding).pieChart;
            chart.animateY(1400);

            // The legend is configured and then disabled, so its alignment and orientation take
            // effect only while it is enabled.
            Legend legend = ((DetailPieBinding) this.binding).pieChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setDrawInside(false);
            legend.setEnabled(false);
        }
        return ((DetailPieBinding) this.binding).getRoot();
    }

    @Override
    public void initView() {
        // A date already set, for example by an earlier pick, is kept; on first use the default is
        // yesterday, not today.
        if (selectedDate == null) {
            selectedDate = new DateTime().minusDays(1);
        }
        ((TextView) ((DetailPieBinding) this.binding).getRoot().findViewById(R.id.tv_selected_date)).setText(selectedDate.toString(datePattern));
        ((DetailPieBinding) this.binding).getRoot().findViewById(R.id.icon_calendar_chooes_left).setOnClickListener(view -> changeDate(-1));
        ((DetailPieBinding) this.binding).getRoot().findViewById(R.id.icon_calendar_chooes_right).setOnClickListener(view -> changeDate(1));
    }

    @Override
    public void changeDate(int i) {
        // The null guard falls back to today, unlike initView's yesterday, before shifting by i
        // days; -1 moves back one day and 1 moves forward.
        if (selectedDate == null) {
            selectedDate = new DateTime();
        }
        selectedDate = selectedDate.plusDays(i);
        ((TextView) ((DetailPieBinding) this.binding).getRoot().findViewById(R.id.tv_selected_date)).setText(selectedDate.toString(datePattern));
        // Reloads the night for the new date, after the label has already been updated.
        loadData();
    }
}
