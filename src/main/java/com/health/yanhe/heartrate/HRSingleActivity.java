/*
 * Shows one day of single heart-rate readings for the filtered user as a list, a min-max and
 * average summary, a latest reading and one dot per reading on a chart. loadData is the main path,
 * and onDateSelected runs it again whenever the day changes. It removes the previous day's dots,
 * queries readings between the day's start and end in seconds, and fills the list and summary.
 * Each new dot is sized and anchored here. A MarginLayoutTask posted to the chart gets this
 * fragment, the reading and the whole list to place it. showPointInfo moves the tip onto a given
 * dot and shows that dot's reading.
 */
package com.health.yanhe.heartrate;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.Calendar;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.fragments.DataBean.HartRateSingleDataDao;

import app.BaseDayPickerFragment;
import app.DateSelectListener;
import app.bus.DbHelper;
import app.common.AppGlobals;
import app.family.bp.adapter.BpCharItem;
import app.family.bp.adapter.BpChartAdapter;
import app.heart.chart.MarginLayoutTask;
import app.databinding.DetailDayBaseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.DateTime;

public class HRSingleActivity extends BaseDayPickerFragment<DetailDayBaseBinding> implements DateSelectListener{

    /**
     * Chart dots keyed by a long value; loadData removes every view held here from the chart and
     * then empties the map before drawing a new day.
     */
    public HashMap<Long,View> pointViews=new HashMap<>();

    public static DetailDayBaseBinding getBinding(HRSingleActivity activity) {
        return activity.binding;
    }

    /**
     * A new adapter is built on each call instead of updating the old one, so the list always
     * reflects exactly the entries passed in.
     */
    public final void showRateList(List<HartRateSingleData> entries){
        EmptyAdapter emptyAdapter=new EmptyAdapter(getActivity(),entries);
        binding.recordCard.getBinding().recyclerView.setAdapter(emptyAdapter);
    }

    @Override
    public void loadData() {
        for (View value : pointViews.values()) {
            binding.chartView.removeView(value);
        }
        pointViews.clear();
        // 切换日期时隐藏选中点的提示
        binding.chartView.getBinding().pointTip.setVisibility(View.GONE);
        // Both bounds are in seconds to match stored timestamps; the end is the day's last
        // millisecond truncated, so a start of 0 gives an end of 86399.
        long startTime = selectedDate.withTimeAtStartOfDay().getMillis() / 1000;
        long endTime = selectedDate.millisOfDay().withMaximumValue().getMillis() / 1000;
        Log.d("getDayOxyGenData","startTime"+startTime);
        Log.d("getDayOxyGenData","endTime"+endTime);
        // Index 0 of this list supplies the header's rate and time below, and every entry in it
        // gets a chart dot.
        List<HartRateSingleData> datas = DbHelper.queryDescRange(HartRateSingleData.class,
                HartRateSingleDataDao.Properties.DayTimestamp, HartRateSingleDataDao.Properties.UserId, startTime, endTime);
        if (!datas.isEmpty()){
            showRateList(datas);
        }else {
            showRateList(new ArrayList<>());
        }
        int maxValue = 0;
        int minValue = 0;
        float avgValue = 0.0f;

        final Property DAY = HartRateSingleDataDao.Properties.DayTimestamp, VALUE = HartRateSingleDataDao.Properties.Rate, USERID = HartRateSingleDataDao.Properties.UserId;
        // A second query over the same range sorts by rate ascending, so the first and last
        // entries give the minimum and maximum without a scan.
        QueryBuilder<HartRateSingleData> qb = DbHelper.daoSession.queryBuilder(HartRateSingleData.class);
        qb.orderAsc(VALUE);
        qb.where(DAY.ge(startTime), DAY.le(endTime), USERID.eq(DbHelper.filterValue));
        List<HartRateSingleData> values = qb.list();
        binding.headerBar.timeText.setVisibility(values.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.stateLayout.dataLayout.setVisibility(values.isEmpty() ? View.GONE : View.VISIBLE);
        binding.stateLayout.emptyLayout.setVisibility(values.isEmpty() ? View.VISIBLE : View.GONE);
        if (values.isEmpty()) {
            binding.detailContent.setLeftValue(getResources().getString(R.string.health_default_value));
            binding.detailContent.setRightValue(getResources().getString(R.string.health_default_value));
        } else {
            minValue = values.get(0).getRate();
            maxValue = values.get(values.size() - 1).getRate();
            // When only one distinct value exists it prints alone: rates of 60 and 60 show 60,
            // while 58 and 72 show 58-72.
            binding.detailContent.setLeftValue(minValue == maxValue ? "" + minValue : minValue + "-" + maxValue);
            float sum = 0.0f;
            for (HartRateSingleData value : values) {
                sum += value.getRate();
            }
            // The mean is computed as a float and then rounded: rates 60 and 61 give 60.5, shown
            // as 61.
            avgValue = sum / values.size();
            binding.detailContent.setRightValue(String.valueOf(Math.round(avgValue)));
        }
        binding.rateText.setText(datas.isEmpty() ? getResources().getString(R.string.health_default_value) : String.valueOf(datas.get(0).getRate()));
        if (!datas.isEmpty()){
            DateTime dateTime = new DateTime(datas.get(0).getDayTimestamp() * 1000L);
            binding.headerBar.timeText.setText(dateTime.toString("HH:mm"));
        }
        for (HartRateSingleData data:datas){

            View view = new View(getActivity());
            view.setId(View.generateViewId());
            view.setTag(data);
            // Each dot is 6 dp square, converted by AutoSizeUtils, and constrained to the chart's
            // top and start anchors; post defers the task that sets its offset until after
            // loadData returns.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(AutoSizeUtils.dp2px(AppGlobals.context, 6.0F), AutoSizeUtils.dp2px(AppGlobals.context, 6.0F));
            view.setLayoutParams(layoutParams);
            view.setBackground(ContextCompat.getDrawable(AppGlobals.context, R.drawable.shape_circle_heart_point));
            layoutParams.bottomToBottom = binding.chartView.getBinding().topAnchor.getId();
            layoutParams.startToStart = binding.chartView.getBinding().startAnchor.getId();
            binding.chartView.post(new MarginLayoutTask(this, layoutParams, data,startTime, view, datas));
        }
        }


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_hr, container, false);
        initView();
        List items = new ArrayList<>();
        binding.chartView.bindItems(BpCharItem.class, new BpChartAdapter(0), items);
        return binding.getRoot();
    }

    /**
     * Centers the tip on the dot by constraining its start and end to the dot's id, which is why
     * loadData gives each dot a generated id; the dot's tag must hold its HartRateSingleData.
     */
    public static void showPointInfo(HRSingleActivity activity, View view) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.binding.chartView.getBinding().pointTip.getLayoutParams();
        layoutParams.startToStart = view.getId();
        layoutParams.endToEnd = view.getId();
        activity.binding.chartView.getBinding().pointTip.setLayoutParams(layoutParams);
        activity.binding.chartView.getBinding().pointTip.setVisibility(View.VISIBLE);
        HartRateSingleData data = (HartRateSingleData) view.getTag();
        DateTime dateTime = new DateTime(data.getDayTimestamp() * 1000L);
        activity.binding.rateText.setText(data.getRate() + "");
        activity.binding.headerBar.timeText.setText(dateTime.toString("HH:mm"));
    }

    @Override
    public void onDateSelected(Calendar date) {
        // selectedDate drives both range bounds in loadData, so it must be set before the reload.
        selectedDate = new DateTime(date.getTimeInMillis());
        binding.headerBar.dateText.setText(selectedDate.toString(datePattern));
        loadData();
    }
}
