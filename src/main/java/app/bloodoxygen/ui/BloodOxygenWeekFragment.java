/*
 * Shows one week of blood-oxygen readings, all on the calling thread. A query over the whole week
 * drives the empty state and the lowest/highest header. Seven per-day queries build the bar chart,
 * with the latest day that has data preselected, and seven more per-day queries build the list
 * below. WeekValueListener, registered in onCreateView, rewrites the header when another bar is
 * picked, and the binding must exist before loadData runs.
 */
package app.bloodoxygen.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Collections2;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodOxygenBeanDao;

import d.z.d0;

import app.BaseWeekRangeFragment;
import app.bus.DbHelper;
import app.databinding.DetailWeekBinding3;
import app.feedback.adapter.BloodOxygenAdapter;
import bloodoxygen.adapter.BloodOxygenBarAdapter;
import bloodoxygen.adapter.OxygenEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.viewbinding.ViewBinding;
import androidx.databinding.DataBindingUtil;

public class BloodOxygenWeekFragment extends BaseWeekRangeFragment<DetailWeekBinding3> {
    @Override
    public void loadData() {
        // Bounds are seconds from midnight of weekStart to the final second of weekEnd, with the
        // milliseconds dropped by the division.
        long startTime = BloodOxygenWeekFragment.this.weekStart.withTimeAtStartOfDay().getMillis() / 1000;
        long endTime = BloodOxygenWeekFragment.this.weekEnd.millisOfDay().withMaximumValue().getMillis() / 1000;

        List<BloodOxygenBean> beans = DbHelper.queryAscRange(BloodOxygenBean.class, BloodOxygenBeanDao.Properties.DayTimestamp, BloodOxygenBeanDao.Properties.OxNum, BloodOxygenBeanDao.Properties.Type, BloodOxygenBeanDao.Properties.UserId, startTime, endTime);

        ((DetailWeekBinding3) binding).commTimeSelect.timeText.setVisibility(beans.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        ((DetailWeekBinding3) binding).layoutEmpty.dataView.setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
        ((DetailWeekBinding3) binding).layoutEmpty.emptyView.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);

        if (beans.isEmpty()) {
            ((DetailWeekBinding3) binding).detailContent.setLeftValue(getResources().getString(R.string.health_default_value));
            ((DetailWeekBinding3) binding).detailContent.setRightValue(getResources().getString(R.string.health_default_value));
        } else {
            // This relies on the query returning rows ascending, so the first row is the lowest
            // reading and the last the highest.
            int left = beans.get(0).getOxNum();
            int right = ((BloodOxygenBean) beans.get(beans.size() - 1)).getOxNum();

            ((DetailWeekBinding3) binding).detailContent.setLeftValue(left + "%");
            ((DetailWeekBinding3) binding).detailContent.setRightValue(right + "%");
        }

        OxygenEntry lastDayOxygenEntry = null;
        boolean hasData = !beans.isEmpty();
        ArrayList<OxygenEntry> entries = new ArrayList<>();

        // Per-day bar queries run only when the week has data; otherwise the chart receives an
        // empty list.
        if (hasData) {
            for (int i = 0; i < 7; i++) {
                //把一周的数据转换为7天查询
                long startTimestamp = weekStart.plusDays(i).withTimeAtStartOfDay().getMillis() / 1000;
                // Day i ends at 23:59:59.999 of the same date, so each bar covers exactly one
                // calendar day.
                long endTimestamp = weekStart.plusDays(i).millisOfDay().withMaximumValue().getMillis() / 1000;

                List<BloodOxygenBean> units = DbHelper.queryAscRange(BloodOxygenBean.class, BloodOxygenBeanDao.Properties.DayTimestamp, BloodOxygenBeanDao.Properties.OxNum, BloodOxygenBeanDao.Properties.Type, BloodOxygenBeanDao.Properties.UserId, startTimestamp, endTimestamp);

                if (units.isEmpty()) {
                    // A day without readings gets a zero bar with timestamp 0, so the seven slots
                    // stay in day order. Rows 93, 96, 97 give high 97 and low 93.
                    entries.add(new OxygenEntry(0, 0, 0L));
                } else {
                    int low = units.get(0).getOxNum();
                    int high = ((BloodOxygenBean) units.get(units.size() - 1)).getOxNum();

                    lastDayOxygenEntry = new OxygenEntry(high, low, startTimestamp);
                    entries.add(lastDayOxygenEntry);
                }
            }
        }

        // The last entry assigned is the latest day with data, and it is preselected. The header
        // then shows "93%-97%", a single value when low equals high, or the default string when
        // the week is empty.
        if (lastDayOxygenEntry != null) {
            lastDayOxygenEntry.selected = true;
        }

        ((DetailWeekBinding3) this.binding).highNameText
            .setText(lastDayOxygenEntry != null
                ? lastDayOxygenEntry.minValue == lastDayOxygenEntry.value
                ? lastDayOxygenEntry.value + "%" : lastDayOxygenEntry.minValue + "%-" + lastDayOxygenEntry.value + "%"
                : getResources().getString(R.string.health_default_value));
        ((DetailWeekBinding3) binding).weekView.setData(entries);

        List<BloodOxygenBean> beanList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            long startTimestamp = weekStart.plusDays(i).withTimeAtStartOfDay().getMillis() / 1000;
            long endTimestamp = weekStart.plusDays(i).millisOfDay().withMaximumValue().getMillis() / 1000;

            Log.d("getBoWeekData", "startTime" + startTimestamp);
            Log.d("getBoWeekData", "endTime" + endTimestamp);

            List<BloodOxygenBean> units = DbHelper.queryDescFiltered(BloodOxygenBean.class, BloodOxygenBeanDao.Properties.DayTimestamp, BloodOxygenBeanDao.Properties.Type, BloodOxygenBeanDao.Properties.UserId, startTimestamp, endTimestamp);
            // An empty day gets a placeholder bean with value 0, which the positive-value filter
            // below removes, so it never reaches the list.
            if (units.isEmpty()) {
                BloodOxygenBean weekBloodOxygenUnit = new BloodOxygenBean();
                weekBloodOxygenUnit.setDayTimestamp(startTimestamp);
                weekBloodOxygenUnit.setOxNum(0);
                beanList.add(weekBloodOxygenUnit);
            } else {
                beanList.addAll(units);
            }
        }

        // The list is sorted newest first, filtered to values above zero, and shown in mode 1.
        Collections.sort(beanList, new WeekTimestampComparator(this));
        List<BloodOxygenBean> list = new ArrayList<>(
            Collections2.filter(
            beanList, new WeekPositiveOxNumPredicate(this)));
        BloodOxygenAdapter bloodOxygenAdapter = new BloodOxygenAdapter(getContext(), list);
        bloodOxygenAdapter.selectedMode = 1;
        ((DetailWeekBinding3) binding).listTitle.getBinding().recyclerView.setAdapter(bloodOxygenAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_boweek, viewGroup, false);

        d0.a(((DetailWeekBinding3) binding).highValueText);

        // The bar adapter is registered in mode 1 for OxygenEntry items with a WeekValueListener,
        // before initView runs.
        ArrayList<OxygenEntry> entries = new ArrayList<>();
        ((DetailWeekBinding3) this.binding).weekView.registerBinder(
            OxygenEntry.class, new BloodOxygenBarAdapter(1, new WeekValueListener(this)));

        this.initView();
        return ((DetailWeekBinding3) binding).getRoot();
    }

    public static ViewBinding getBinding(BloodOxygenWeekFragment fragment) {
        return fragment.binding;
    }
}
