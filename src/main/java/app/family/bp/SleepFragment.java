/*
 * Shows a followed user's sleep history as a day chart, with start, end and total time for the
 * latest day. onCreateView inflates the layout, reads the user id, registers the chart adapter
 * over items and calls initDates. loadData clears items and requests the date window.
 * SleepObserver fills items and the sleep-time texts from the reply. It looks items up by reply
 * position, so the list must be empty when a reply arrives.
 */
package app.family.bp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.request.UserDataRequest;
import com.health.yanhe.fragments.DataBean.SleepDataBean;

import d.z.d0;

import app.BaseDateFragment;
import app.databinding.FamilyDataBinding;
import app.formmap.FormNameMap;
import app.sleep.chart.FamilySleepAdapter;
import app.sleep.chart.SleepItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠数据
 */
public class SleepFragment extends BaseDateFragment<FamilyDataBinding> {

    public List<SleepItem> items;
    /**
     * Formats times as 24-hour hours and minutes for SleepObserver, which turns second timestamps
     * into milliseconds first.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sleep_health_data, container, false);

        // position carries the user id read from the arguments and is sent as the request's user
        // id.
        position = getArguments().getInt("userId");
        items = new ArrayList<>();
        binding.dataWeekView.register(SleepItem.class, new
                FamilySleepAdapter(1, new SleepDataItemCallback(this)), items);
        initDates();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

        long startDate = startMillis, endDate = endMillis;
        // Emptying the list before the request blanks the chart and lines up item indices with the
        // coming reply.
        items.clear();
        binding.dataWeekView.setData(items);
        UserDataRequest request = new UserDataRequest();
        request.setUserId(position);
        // The request names its data kind through the name FormNameMap holds for SleepDataBean.
        request.setName(FormNameMap.formNames.get(SleepDataBean.class));
        request.setStartDayTime(startDate);
        request.setEndDayTime(endDate);

        d0.a().getUserData(request)
                .compose(d0.a(this, true))
                .subscribe(new SleepObserver(this));
    }
}
