/*
 * Turns a sleep reply into one chart item per day, and picks the content or empty group. For the
 * last day it fills in start time, end time and total. It appends to fragment.items, so it relies
 * on loadData having cleared that list. A failure shows the empty group and leaves the sleep-time
 * texts unchanged.
 */
package app.family.bp;

import android.view.View;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.respond.SleepRespond;
import com.health.yanhe.fragments.DataBean.SleepDayData;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.sleep.chart.SleepItem;
import app.util.TimeSpanUtils;

import java.util.List;

public class SleepObserver extends ResponseObserver {

    public final SleepFragment fragment;

    public SleepObserver(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {

        List<SleepRespond> sleepList =
                ((BasicResponse) response).getListData(SleepRespond.class);

        boolean hasData = false;
        for (SleepRespond sleep : sleepList) {

            SleepDayData sleepDay = new SleepDayData();
            sleepDay.setWake(sleep.getWake());
            sleepDay.setLightSleep(sleep.getLightSleep());
            sleepDay.setDeepSleep(sleep.getDeepSleep());
            // The total counts only deep and light sleep; wake time is left out. For example, 120
            // deep plus 300 light gives 420 even with 30 wake.
            sleepDay.setTotal(sleep.getDeepSleep() + sleep.getLightSleep());
            sleepDay.setStartTime(sleep.getStartTime());
            sleepDay.setEndTime(sleep.getEndTime());
            sleepDay.setDayTimestamp(sleep.getDayTimestamp());
            // A day counts as data only when its deep plus light total is non-zero; empty days are
            // still added as chart slots.
            if (sleepDay.getTotal() != 0) {

                hasData = true;
            }
            fragment.items.add(new SleepItem(sleepDay));
        }

        // 默认选中最后一项
        if (!sleepList.isEmpty() && fragment.items.get(sleepList.size() - 1).sleepDay.getTotal() != 0) {

            // The last day is selected only when it has sleep, so an empty final day is not
            // highlighted.
            fragment.items.get(sleepList.size() - 1).selected = true;
        }

        fragment.binding.includeChart.contentGroup.setVisibility(hasData ? View.VISIBLE : View.GONE);
        fragment.binding.includeChart.emptyGroup.setVisibility(hasData ? View.GONE : View.VISIBLE);

        if (hasData) {

            // A zero start time shows the default text. Otherwise the seconds are multiplied by
            // 1000L, in long arithmetic, into the milliseconds the formatter expects.
            fragment.binding.sleepTimeLayout.startTimeText.setText(fragment.items.get(sleepList.size() - 1).sleepDay.getStartTime() == 0
                    ? fragment.getString(R.string.health_default_value)
                    : fragment.dateFormat.format(fragment.items.get(sleepList.size() - 1).sleepDay.getStartTime() * 1000L));

            // The end time follows the same rule: zero shows the default text, otherwise seconds
            // become milliseconds for HH:mm.
            fragment.binding.sleepTimeLayout.endTimeText.setText(fragment.items.get(sleepList.size() - 1).sleepDay.getEndTime() == 0
                    ? fragment.getString(R.string.health_default_value)
                    : fragment.dateFormat.format(fragment.items.get(sleepList.size() - 1).sleepDay.getEndTime() * 1000L));

            // Total sleep for the last day, which may be zero even when earlier days have data;
            // zero shows the default text.
            int sleepNumber = fragment.items.get(sleepList.size() - 1).sleepDay.getTotal();
            fragment.binding.sleepTimeLayout.totalTimeText.setText(sleepNumber == 0 ?
                    fragment.getString(R.string.health_default_value)
                    : TimeSpanUtils.formatDurationSpan(fragment.getContext(), sleepNumber));
        }
        if (fragment.items != null) {

            fragment.binding.dataWeekView.setData(fragment.items);
        }
        // Scrolls to the most recent day, which is the one selected above.
        fragment.binding.dataWeekView.getBinding().recyclerView.scrollToPosition(sleepList.size() - 1);
    }

    @Override
    public void onError(Throwable e) {
        // Failures only switch to the empty group; the base error handling is not called here.
        fragment.binding.includeChart.contentGroup.setVisibility(View.GONE);
        fragment.binding.includeChart.emptyGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
