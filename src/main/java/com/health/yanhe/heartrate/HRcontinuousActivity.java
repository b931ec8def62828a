/*
 * Shows one day of continuous heart-rate samples in a HeartView, with a min-max and average
 * summary and the last nonzero reading in the header. loadData queries the day's samples, scans
 * them for the summary and passes buildEntries' minute-indexed points to the view. buildEntries
 * converts each sample's seconds into minutes from the start of the day. It adds zero-rate points
 * around gaps longer than 12 minutes. onPointSelected updates the header from a chosen point, and
 * onDateSelected reloads for a new day.
 */
package com.health.yanhe.heartrate;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.haibin.calendarview.Calendar;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HartRatesBean;
import com.health.yanhe.fragments.DataBean.HartRatesBeanDao;
import com.health.yanhe.fragments.DataBean.HeartEntry;
import com.health.yanhe.views.HeartView;

import app.BaseDayPickerFragment;
import app.DateSelectListener;
import app.bus.DbHelper;
import app.util.TimeSpanUtils;
import app.databinding.HeartDetailBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class HRcontinuousActivity extends BaseDayPickerFragment<HeartDetailBaseBinding> implements DateSelectListener, HeartView.TipListener {

    /**
     * One slot per minute of the day (1440). loadData sets every slot to -1, and buildEntries
     * writes the minute index into each slot it uses.
     */
    public int[] minuteValues = new int[24 * 60];
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_hr_rcontinuous, container, false);
        initView();
        binding.heartView.setVisibility(View.VISIBLE);
        binding.heartView.setTipListen(this);
        for (int i = 0; i < 24 * 60; i++) {
            minuteValues[i] = 0;
        }
        return binding.getRoot();
    }

    /**
     * Expects samples sorted by time and startTime in seconds. With startTime 0 and samples at
     * 1800 s and 1860 s, 1800 exceeds 720, so the result is (0,0), (29,0), (30,rate), then
     * (31,rate).
     */
    public List buildEntries(List<HartRatesBean> values,long startTime) {
        List<HeartEntry> list = new ArrayList<>();
        int minute = 0;
        if (!values.isEmpty()) {
            Log.e("continuous","continuous size="+values.size());
            for (int i=0;i<values.size();i++){
                if (i==0){//第一个点
                    minute=(int)((values.get(i).getDayTimestamp()-startTime)/60);
                    if ((values.get(0).getDayTimestamp() - startTime) > 12 * 60){//晚于起始时间12分钟以上
                        list.add(new HeartEntry(0, 0));
                        list.add(new HeartEntry(minute - 1, 0));
                        list.add(new HeartEntry(minute, values.get(0).getRate()));
                    }else {
                        list.add(new HeartEntry(0, values.get(0).getRate()));
                    }

                } if (i>0){//轨迹点path
                    // A gap over 12 minutes adds a zero point one minute after the previous sample
                    // and one before this one, then this sample: minutes 10 and 40 give (11,0),
                    // (39,0), (40,rate).
                    if (((values.get(i).getDayTimestamp())-values.get(i-1).getDayTimestamp())> 12 * 60){
                        minute=(int)((values.get(i-1).getDayTimestamp()-startTime)/60);
                        int minutex=(int)((values.get(i).getDayTimestamp()-startTime)/60);
                        minuteValues[minute + 1] = (minute + 1);
                        list.add(new HeartEntry(minuteValues[minute + 1], 0));
                        minuteValues[minutex - 1] = (minutex - 1);
                        list.add(new HeartEntry(minuteValues[minutex - 1], 0));
                        minuteValues[minutex] = minutex;
                        list.add(new HeartEntry(minuteValues[minutex], values.get(i).getRate()));

                    }else {
                        minute=(int)((values.get(i).getDayTimestamp()-startTime)/60);
                        minuteValues[minute] = minute;
                        list.add(new HeartEntry(minuteValues[minute], values.get(i).getRate()));
                    }
                }
            }
        }

        return list;
    }

    @Override
    public void loadData() {
        // This reset must come before buildEntries, which only overwrites the slots it reaches.
        for(int j=0;j<24*60;j++){
            minuteValues[j]=-1;
        }
        long startTime = this.selectedDate.withTimeAtStartOfDay().getMillis() / 1000;
        long endTime = this.selectedDate.millisOfDay().withMaximumValue().getMillis() / 1000;
        List<HartRatesBean> values = DbHelper.queryRangeAscSimple(HartRatesBean.class,
                HartRatesBeanDao.Properties.DayTimestamp, HartRatesBeanDao.Properties.UserId, startTime, endTime);
        if (binding.heartView==null){
            return;
        }
        binding.headerBar.timeText.setVisibility(values.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.stateLayout.dataLayout.setVisibility(values.isEmpty() ? View.GONE : View.VISIBLE);
        binding.stateLayout.emptyLayout.setVisibility(values.isEmpty() ? View.VISIBLE : View.GONE);
        // This header rate comes from the last sample for now; the scan below replaces it with the
        // last nonzero rate, or with the default text when every rate is zero.
        binding.rateText.setText(values.isEmpty() ? getResources().getString(R.string.health_default_value) : values.get(values.size() - 1).getRate() + "");
        int minRate=0;//最小心率
        int heartMax=0;//最大心率
        int heartNum=0;//有效心率点个数(非为0其他值)
        int heartSum=0;//有效心率点总和
        HartRatesBean valid=null;//最后一个非0点
        if (!values.isEmpty()) {
            for (HartRatesBean data : values) {
                if (data.getRate() > heartMax){
                    heartMax=data.getRate();
                }
                // Zero rates take part in the maximum check but not in min, count, sum or header
                // sample; minRate uses 0 to mean not yet set.
                if (data.getRate()>0){
                    heartNum++;
                    heartSum+=data.getRate();
                    if (minRate==0){
                        minRate=data.getRate();
                    }else if (data.getRate()<minRate){
                        minRate=data.getRate();
                    }
                    valid=data;
                }
            }
            if (valid!=null){
                binding.headerBar.timeText.setVisibility(View.VISIBLE);
                binding.rateText.setText(""+valid.getRate());
                binding.headerBar.timeText.setText(timeFormat.format(valid.getDayTimestamp()*1000L));
            }else {
                binding.rateText.setText(getResources().getString(R.string.health_default_value));
                binding.headerBar.timeText.setVisibility(View.INVISIBLE);
            }
            binding.heartView.setData(buildEntries(values, startTime));
        }else {
            binding.heartView.setData(buildEntries(values, startTime));
            binding.rateText.setText(getResources().getString(R.string.health_default_value));
        }
        // With no nonzero samples both minRate and heartMax stay 0, so 0 prints alone; rates 55
        // and 90 print 55-90.
        binding.detailContent.setLeftValue(minRate + (minRate == heartMax ? "" : "-" + heartMax));
        // heartNum guards the division, and heartSum is 0 when it is zero; rates 60 and 65 average
        // 62.5, which rounds to 63.
        if (heartNum !=0) {
            binding.detailContent.setRightValue(Math.round(((float) heartSum / (float) heartNum)) + "");
        }else {
            binding.detailContent.setRightValue(heartSum+"");
        }
    }

    @Override
    public void onPointSelected(String value, int minute) {
        binding.rateText.setText(value);
        binding.headerBar.timeText.setText(TimeSpanUtils.formatDuration(minute));
    }

    @Override
    public void onDateSelected(Calendar date) {
        selectedDate = new DateTime(date.getTimeInMillis());
        binding.headerBar.dateText.setText(selectedDate.toString(datePattern));
        loadData();
    }
}
