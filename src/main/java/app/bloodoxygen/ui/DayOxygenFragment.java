/*
 * Shows one day of blood-oxygen readings for selectedDate, all on the calling thread. loadData
 * fills the record list newest first, sets the time label from the latest record, fills the
 * lowest/highest header, and builds a 24-bar hourly chart with the latest hour that has data
 * preselected. onDateSelected switches the day, empties the list and reloads. DayChartListener
 * links the chart adapter back to this fragment.
 */
package app.bloodoxygen.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.haibin.calendarview.Calendar;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodOxygenBeanDao;

import d.z.d0;

import app.BaseDayPickerFragment;
import app.DateSelectListener;
import app.bus.DbHelper;
import app.databinding.DataDayDetailBinding;
import app.feedback.adapter.BloodOxygenAdapter;
import bloodoxygen.adapter.BloodOxygenDayAdapter;
import bloodoxygen.adapter.DayOxygenItem;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import androidx.viewbinding.ViewBinding;
import androidx.databinding.DataBindingUtil;

public class DayOxygenFragment extends BaseDayPickerFragment<DataDayDetailBinding> implements DateSelectListener {

    /**
     * Each call replaces the list adapter. Mode 0 is the value this day screen uses.
     */
    public final void populateAdapter(List<BloodOxygenBean> beanList) {
        BloodOxygenAdapter bloodOxygenAdapter = new BloodOxygenAdapter(getContext(), beanList);
        bloodOxygenAdapter.selectedMode = 0;

        binding.titleView.getBinding().recyclerView.setAdapter(bloodOxygenAdapter);
    }

    @Override
    public void loadData() {
        long startTime = selectedDate.withTimeAtStartOfDay().getMillis() / 1000;
        long endTime = selectedDate.millisOfDay().withMaximumValue().getMillis() / 1000;

        Log.d("getDayOxyGenData", "startTime" + startTime);
        Log.d("getDayOxyGenData", "endTime" + endTime);

        // Descending rows feed the list, so the first row is treated as the newest. Its timestamp,
        // in seconds and hence multiplied by 1000, gives the label: a reading at 07:45 shows
        // "07:45".
        List<BloodOxygenBean> unitList = DbHelper.queryRangeDesc(BloodOxygenBean.class, BloodOxygenBeanDao.Properties.DayTimestamp, BloodOxygenBeanDao.Properties.Type, BloodOxygenBeanDao.Properties.UserId, startTime, endTime);


        populateAdapter(unitList);

        if (!unitList.isEmpty()) {
            DateTime time = new DateTime(unitList.get(0).getDayTimestamp() * 1000L);
            ((DataDayDetailBinding) binding).includedTitle.timeText.setText(time.toString("HH:mm"));
        }

        // A second, ascending query drives the empty state, with the first row as the lowest value
        // and the last as the highest.
        List<BloodOxygenBean> beans = DbHelper.queryAscRange(BloodOxygenBean.class, BloodOxygenBeanDao.Properties.DayTimestamp, BloodOxygenBeanDao.Properties.OxNum, BloodOxygenBeanDao.Properties.Type, BloodOxygenBeanDao.Properties.UserId, startTime, endTime);

        ((DataDayDetailBinding) binding).includedTitle.timeText.setVisibility(beans.isEmpty() ? View.INVISIBLE
                : View.VISIBLE);
        ((DataDayDetailBinding) binding).includedContent.dataView.setVisibility(beans.isEmpty() ? View.GONE
                : View.VISIBLE);
        ((DataDayDetailBinding) binding).includedContent.emptyView.setVisibility(beans.isEmpty() ? View.VISIBLE
                : View.GONE);

        if (beans.isEmpty()) {
            ((DataDayDetailBinding) binding).contentView
                .setLeftValue(getResources().getString(R.string.health_default_value));
            ((DataDayDetailBinding) binding).contentView
                .setRightValue(getResources().getString(R.string.health_default_value));
        } else {
            int left = beans.get(0).getOxNum();
            int right = beans.get(beans.size() - 1).getOxNum();
            ((DataDayDetailBinding) binding).contentView.setLeftValue(left + "%");
            ((DataDayDetailBinding) binding).contentView.setRightValue(right + "%");
        }

        ArrayList<DayOxygenItem> list = new ArrayList<>();
        DayOxygenItem selectDayOxygenItem = null;
        boolean hasData = !beans.isEmpty();

        // The high-name text is reset to the default only in the empty case.
        if (!hasData) {
            ((DataDayDetailBinding) binding).tvHighName.setText(R.string.health_default_value);
        }

        if (hasData) {
            for (int i = 0; i < 24; i++) {
                //把1天的数据转换为24小时查询
                long startTimestamp = selectedDate.withTimeAtStartOfDay().plusHours(i).getMillis() / 1000;
                long endTimestamp = selectedDate.withTimeAtStartOfDay().plusHours(i + 1).getMillis() / 1000;

                List<BloodOxygenBean> units = DbHelper.queryRangeAsc(BloodOxygenBean.class, BloodOxygenBeanDao.Properties.DayTimestamp, BloodOxygenBeanDao.Properties.OxNum, BloodOxygenBeanDao.Properties.Type, BloodOxygenBeanDao.Properties.UserId, startTimestamp, endTimestamp);

                if (units.isEmpty()) {
                    // An empty hour gets an item with null records and timestamp 0. The last hour
                    // with data overwrites selectDayOxygenItem, so that hour is the one
                    // preselected.
                    list.add(new DayOxygenItem(null, 0L));
                } else {
                    selectDayOxygenItem = new DayOxygenItem(units, startTimestamp);
                    list.add(selectDayOxygenItem);
                }
            }
        }

        if (selectDayOxygenItem != null) {
            selectDayOxygenItem.selected = true;
        }

        ((DataDayDetailBinding) binding).chartView.setData(list);
    }

    @Override
    public void onDateSelected(Calendar selectedDate) {
        // The Calendar's millis become the new selectedDate, and the date label is formatted with
        // datePattern.
        this.selectedDate = new DateTime(selectedDate.getTimeInMillis());
        ((DataDayDetailBinding) binding).includedTitle.dateText.setText(this.selectedDate.toString(datePattern));

        List<BloodOxygenBean> unitList = new ArrayList<>();
        // The list is emptied with a fresh adapter before loadData refills it for the new day.
        populateAdapter(unitList);

        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_boday, viewGroup, false);

        this.initView();
        d0.a(((DataDayDetailBinding) binding).tvHighValue);

        // The chart starts empty with a mode-0 day adapter and a DayChartListener, and loadData
        // fills it through setData.
        ArrayList<DayOxygenItem> list = new ArrayList<>();
        ((DataDayDetailBinding) binding).chartView.bindItems(
            DayOxygenItem.class, new BloodOxygenDayAdapter(0, new DayChartListener(this)), list);

        return ((DataDayDetailBinding) binding).getRoot();
    }

    public static ViewBinding bindingOf(DayOxygenFragment fragment) {
        return fragment.binding;
    }
}
