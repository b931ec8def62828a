/*
 * Shows one day's sport totals and that day's list of records. loadData queries the records whose
 * day timestamp falls within the selected date, sums distance, heat and steps into the public
 * totals, writes them into the header views and passes the same list to showRecordList.
 * onDateSelected moves selectedDate, clears the list at once and then calls loadData. Tapping a
 * list item opens SportDetailActivity with the whole list and the tapped position.
 */
package app.sport.stats;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.Calendar;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.TodaySportDao;
import com.health.yanhe.sport.SportDetailActivity;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import app.databinding.ListHeaderBinding;
import app.BaseDayPickerFragment;
import app.DateSelectListener;
import app.feedback.adapter.SportAdapter;
import app.bus.DbHelper;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SportDayFragment extends BaseDayPickerFragment<ListHeaderBinding> implements DateSelectListener {

    public int totalDistance = 0; //单位米
    public int totalSteps = 0;
    public int totalHeat = 0;

    @Override
    public void loadData() {
        // Both bounds are in seconds: the start of the selected day and its last millisecond, each
        // divided by 1000, so the range spans the whole day.
        long startDayInMillis = selectedDate.withTimeAtStartOfDay().getMillis() / 1000L;
        long endDayInMillis = selectedDate.millisOfDay().withMaximumValue().getMillis() / 1000L;

        Log.d("getDayOxyGenData", "startTime" + startDayInMillis);
        Log.d("getDayOxyGenData", "endTime" + endDayInMillis);
        // 查询数据库
        List<TodaySport> sports = DbHelper.queryRangeDesc(TodaySport.class,
                TodaySportDao.Properties.DayTimestamp, TodaySportDao.Properties.Type, TodaySportDao.Properties.UserId,
                startDayInMillis, endDayInMillis);
        // The totals are reset on every call because loadData runs again after each date change;
        // without the reset they would keep adding up across days.
        totalDistance = 0;
        totalHeat = 0;
        totalSteps = 0;
        if (!sports.isEmpty()) {
            for (TodaySport todaySport : sports) {
                totalDistance = totalDistance + todaySport.getRunningDistance();
                totalHeat = totalHeat + todaySport.getHeat();
                totalSteps = totalSteps + todaySport.getStepNum();
            }
        }

        // Distance is summed in metres and shown in kilometres, e.g. 2500 becomes 2.5 before
        // two-decimal formatting and unit conversion; a zero total shows the default placeholder
        // string instead.
        binding.tvDistance.setText(totalDistance / 1000. == 0.0 ? getResources().getString(R.string.health_default_value) : UnitConverterUtils.formatDistanceString(MiscUtils.formatTwoDecimal(totalDistance / 1000.)));
        binding.tvHeat.setText(totalHeat == 0 ? getResources().getString(R.string.health_default_value) : "" + totalHeat);
        binding.tvSteps.setText(totalSteps == 0 ? getResources().getString(R.string.health_default_value) : "" + totalSteps);
        // The choice between the data view and the no-data view depends on distance alone, so a
        // day with steps but no distance shows the no-data view.
        binding.stateLayout.dataView.setVisibility(totalDistance == 0 ? View.GONE : View.VISIBLE);
        binding.stateLayout.noDataView.setVisibility(totalDistance == 0 ? View.VISIBLE : View.GONE);

        showRecordList(sports);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sport_day, container, false);
        binding.headerIcon.setBackgroundResource(R.drawable.icon_record);
        initView();
        d0.a((com.qmuiteam.qmui.layout.IQMUILayout) binding.headerLayout);
        binding.tvDistanceUnit.setText(UnitConverterUtils.getDistanceUnit());
        return binding.getRoot();
    }

    /**
     * Each call builds a new layout manager and adapter over dataList, replacing whatever the list
     * view showed before.
     */
    public final void showRecordList(List<TodaySport> dataList) {
        // 设置RecyclerView的线性布局管理器
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 创建并设置RecyclerView的适配器
        SportAdapter adapter = new SportAdapter(getContext(), dataList);
        binding.listView.setAdapter(adapter);

        // 设置点击监听器
        adapter.listener = position -> {
            // 在这里处理条目点击事件
            Intent intent = new Intent(getContext(), SportDetailActivity.class);

            // The cast requires dataList to be an ArrayList at runtime; the whole list is passed
            // so the detail screen can start at the tapped position.
            intent.putParcelableArrayListExtra("listData", (ArrayList<TodaySport>) dataList);

            intent.putExtra("position", position);
            startActivity(intent);
        };
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        // The calendar value is in milliseconds; an empty list is shown first so the previous
        // day's records disappear before loadData fills the view again.
        selectedDate = new DateTime(calendar.getTimeInMillis());
        binding.emptyLayout.tvDate.setText(selectedDate.toString(datePattern));
        List<TodaySport> listData = new ArrayList<>();
        showRecordList(listData);
        loadData();
    }
}
