/*
 * Shows a year of blood-oxygen readings month by month. loadData reads the database on an IO
 * thread and posts the results to the main thread in stages: first the lowest/highest header and
 * empty state through updateSummary, then a twelve-bar chart with its latest month that has data
 * preselected and labelled, and last, as the Single's success value, twelve monthly summaries that
 * updateMonthList sorts and filters into the list. MonthValueListener rewrites the same header
 * when another bar is picked. onCreateView must inflate the binding before loadData runs, because
 * every stage writes through it.
 */
package app.bloodoxygen.ui;

import android.app.Activity;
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

import app.BaseYearFragment;
import app.bus.DbHelper;
import app.databinding.DataMonthDetailBinding;
import app.feedback.adapter.BloodOxygenAdapter;
import app.health.sync.BloodOxygenSyncTask;
import bloodoxygen.adapter.BloodOxygenBarAdapter;
import bloodoxygen.adapter.OxygenEntry;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import androidx.viewbinding.ViewBinding;
import androidx.databinding.DataBindingUtil;

public class BloodOxygenMonthFragment extends BaseYearFragment<DataMonthDetailBinding> {

    /**
     * The beans are sorted in place, newest first, and then only those with an oxygen value above
     * zero are kept, so months without readings drop out. For example, March 0, February 96 and
     * January 94 leave February, then January. The list uses mode 2 here, while the week screen
     * sets 1 and the day screen 0.
     */
    public static void updateMonthList(BloodOxygenMonthFragment fragment, final List<BloodOxygenBean> beans) {
        Collections.sort(beans, new DayTimestampComparator(fragment));

        List<BloodOxygenBean> result = new ArrayList<>(
                Collections2.filter(beans, new PositiveOxNumPredicate(fragment)));

        BloodOxygenAdapter bloodOxygenAdapter = new BloodOxygenAdapter(fragment.getContext(), result);
        bloodOxygenAdapter.selectedMode = 2;
        ((DataMonthDetailBinding) fragment.binding).titleView.getBinding().recyclerView.setAdapter(bloodOxygenAdapter);
    }

    /**
     * The time label becomes INVISIBLE rather than GONE, so its space stays reserved, while the
     * data and empty panels swap with GONE. With data, left takes the first bean and right the
     * last, which relies on the query returning rows in ascending order.
     */
    public static void updateSummary(BloodOxygenMonthFragment fragment, List<BloodOxygenBean> beans) {
        ((DataMonthDetailBinding) fragment.binding).includedTitle.timeText.setVisibility(beans.isEmpty() ? View.INVISIBLE
            : View.VISIBLE);
        ((DataMonthDetailBinding) fragment.binding).includedContent.dataView.setVisibility(beans.isEmpty() ? View.GONE
            : View.VISIBLE);
        ((DataMonthDetailBinding) fragment.binding).includedContent.emptyView.setVisibility(beans.isEmpty()
            ? View.VISIBLE : View.GONE);

        if (beans.isEmpty()) {
            ((DataMonthDetailBinding) fragment.binding).contentView
                .setLeftValue(fragment.getResources().getString(R.string.health_default_value));
            ((DataMonthDetailBinding) fragment.binding).contentView
                .setRightValue(fragment.getResources().getString(R.string.health_default_value));
        } else {
            ((DataMonthDetailBinding) fragment.binding).contentView
                .setLeftValue(beans.get(0).getOxNum() + "%");
            ((DataMonthDetailBinding) fragment.binding).contentView
                .setRightValue(beans.get(beans.size() - 1).getOxNum() + "%");
        }
    }

    @Override
    public void loadData() {
        // The database work sits inside Single.create so that it runs on Schedulers.io(). Each
        // view change inside it is posted with runOnUiThread, because views may only be touched on
        // the main thread.
        Single.create(new SingleOnSubscribe<List<BloodOxygenBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<BloodOxygenBean>> emitter) throws Exception {
                // firstMonth is the first day of the month that holds yearStartMillis, and lastDay
                // is that month's last day. Both are shifted by i months below to bound each
                // month.
                DateTime firstMonth = new DateTime(getStartMillis(
                    BloodOxygenMonthFragment.this)).dayOfMonth().withMinimumValue();
                DateTime lastDay = new DateTime(yearStartMillis).dayOfMonth().withMaximumValue();
                DateTime lastDate = new DateTime(yearEndMillis).dayOfMonth().withMaximumValue();

                // Bounds are in seconds, like every timestamp here. The end is the final
                // millisecond of the last day in yearEndMillis's month, and the division truncates
                // it to whole seconds.
                long startTime = firstMonth.withTimeAtStartOfDay().getMillis() / 1000;
                long endTime = lastDate.millisOfDay().withMaximumValue().getMillis() / 1000;

                final List<BloodOxygenBean> beans = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    long monthStart = firstMonth.plusMonths(i).withTimeAtStartOfDay().getMillis() / 1000;
                    long monthEnd = lastDay.plusMonths(i).millisOfDay().withMaximumValue().getMillis() / 1000;

                    Log.d("getBoMonthData", "startTime" + monthStart);
                    Log.d("getBoMonthData", "endTime" + monthEnd);

                    // One summary bean is built per month for the list. Month i runs from midnight
                    // of the shifted first day to the end of the shifted last day.
                    beans.add(BloodOxygenSyncTask.dailySummary(monthStart, monthEnd));
                }

                // One query over the whole span decides the empty state and whether the twelve
                // per-month queries are needed at all.
                final List<BloodOxygenBean> list = DbHelper.queryAscRange(
                        BloodOxygenBean.class,
                        BloodOxygenBeanDao.Properties.DayTimestamp,
                        BloodOxygenBeanDao.Properties.OxNum,
                        BloodOxygenBeanDao.Properties.Type,
                        BloodOxygenBeanDao.Properties.UserId,
                        startTime,
                        endTime);

                // If the fragment is detached, the subscribe body returns without onSuccess, so
                // the Single never emits and updateMonthList is skipped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BloodOxygenMonthFragment.updateSummary(
                            BloodOxygenMonthFragment.this, list);
                    }
                });

                OxygenEntry lastSelectedMonthData = null;

                boolean hasData = !list.isEmpty();
                final List<OxygenEntry> monthEntries = new ArrayList<>();
                if (hasData) {
                    for (int i = 0; i < 12; i++) {
                        long monthStart = firstMonth.plusMonths(i).withTimeAtStartOfDay().getMillis() / 1000;
                        long monthEnd = lastDay.plusMonths(i).millisOfDay().withMaximumValue().getMillis() / 1000;

                        List<BloodOxygenBean> monthBeans = DbHelper.queryAscRange(
                            BloodOxygenBean.class, 
                            BloodOxygenBeanDao.Properties.DayTimestamp,
                            BloodOxygenBeanDao.Properties.OxNum,
                            BloodOxygenBeanDao.Properties.Type,
                            BloodOxygenBeanDao.Properties.UserId,
                            monthStart, monthEnd);

                        // A month without readings gets a zero bar with timestamp 0, so each month
                        // keeps its slot. Otherwise the first row counts as the lowest and the
                        // last as the highest: rows 92, 95, 98 give low 92 and high 98.
                        if (monthBeans.isEmpty()) {
                            monthEntries.add(new OxygenEntry(0, 0, 0L));
                        } else {
                            int lowest = monthBeans.get(0).getOxNum();
                            int highest = ((BloodOxygenBean) monthBeans.get(monthBeans.size() - 1)).getOxNum();
                            lastSelectedMonthData = new OxygenEntry(highest, lowest, monthStart);
                            monthEntries.add(lastSelectedMonthData);
                        }
                    }
                }

                // Each month with data overwrites lastSelectedMonthData, so the bar marked
                // selected is the latest such month.
                if (lastSelectedMonthData != null) {
                    lastSelectedMonthData.selected = true;
                }

                final DateTime lastSelected;
                if (lastSelectedMonthData != null) {
                    // Entry timestamps are in seconds, so they are multiplied by 1000 to get the
                    // Joda milliseconds used to format the month label.
                    lastSelected = new DateTime(lastSelectedMonthData.timestamp * 1000L);
                    activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String monthText = lastSelected.toString(
                                BloodOxygenMonthFragment.this.monthPattern);
                            ((DataMonthDetailBinding) BloodOxygenMonthFragment.getChartBinding(
                                BloodOxygenMonthFragment.this))
                                .includedTitle.timeText.setText(monthText);
                        }
                    });
                }

                // The entry is copied into a final local so the Runnable can capture it. The
                // activity is fetched again because the fragment may have detached since the last
                // check.
                final OxygenEntry finalLastSelectedMonthData = lastSelectedMonthData;
                activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The header shows one value when low equals high (96 and 96 give "96%"), a range
                // otherwise (92 and 98 give "92%-98%"), and the default string when no month had
                // data.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((DataMonthDetailBinding) BloodOxygenMonthFragment.getSummaryBinding(
                            BloodOxygenMonthFragment.this)).tvHighName
                            .setText(finalLastSelectedMonthData != null
                                ? finalLastSelectedMonthData.minValue == finalLastSelectedMonthData.value
                                ? finalLastSelectedMonthData.value + "%"
                                : finalLastSelectedMonthData.minValue + "%-" + finalLastSelectedMonthData.value + "%"
                                : BloodOxygenMonthFragment.this.getResources().getString(
                                    R.string.health_default_value));
                        ((DataMonthDetailBinding) BloodOxygenMonthFragment.this.binding).monthView
                            .setData(monthEntries);
                    }
                });
                // The twelve summaries go to the main thread through observeOn, where the consumer
                // hands them to updateMonthList.
                emitter.onSuccess(beans);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        List<BloodOxygenBean> beans = (List<BloodOxygenBean>) o;
                        BloodOxygenMonthFragment.updateMonthList(
                            BloodOxygenMonthFragment.this, beans);
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_bomonth, viewGroup, false);

        this.initView();
        d0.a(((DataMonthDetailBinding) binding).tvHighValue);

        // The chart starts empty with a mode-2 bar adapter and a MonthValueListener, and loadData
        // later supplies its items through setData.
        ArrayList<OxygenEntry> monthEntries = new ArrayList<>();
        ((DataMonthDetailBinding) binding).monthView.bindItems(
            OxygenEntry.class,
            new BloodOxygenBarAdapter(2, new MonthValueListener(this)),
            monthEntries);

        return ((DataMonthDetailBinding) binding).getRoot();
    }

    /**
     * getBinding, getSummaryBinding and getChartBinding all return the same binding object.
     */
    public static ViewBinding getBinding(BloodOxygenMonthFragment blood) {
        return blood.binding;
    }

    public static ViewBinding getSummaryBinding(BloodOxygenMonthFragment blood) {
        return blood.binding;
    }

    public static long getStartMillis(BloodOxygenMonthFragment blood) {
        return blood.yearStartMillis;
    }

    public static ViewBinding getChartBinding(BloodOxygenMonthFragment blood) {
        return blood.binding;
    }
}
