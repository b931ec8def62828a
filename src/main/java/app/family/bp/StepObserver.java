/*
 * Turns a step reply into chart entries in two passes. The first pass finds whether any day has
 * steps and the largest count, which sets the y-axis scale. The second pass adds one entry per
 * day, scaled to that axis. For the last day it then shows the step count and a distance estimated
 * from the user's height. Failures show the empty group and default values.
 */
package app.family.bp;

import android.view.View;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.respond.StepRespond;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.step.chart.model.StepChartEntry;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;

import java.util.List;

public class StepObserver extends ResponseObserver {

    public final StepHealthFragment fragment;

    public StepObserver(StepHealthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {

        List<StepRespond> stepList =
                ((BasicResponse) response).getListData(StepRespond.class);

        boolean hasData = false;
        // Largest daily step count, which sets the axis scale; it stays 0 for an empty reply.
        int cMax = 0;
        for (StepRespond step : stepList) {

            if (step.getStep() != 0) {

                hasData = true;
            }
            cMax = Math.max(step.getStep(), cMax);
        }

        // 纵轴刻度单位，按最大步数取整
        int cur = cMax / 3000 + 1;
        // The label step is one more than the maximum divided by 3000, in whole thousands. For
        // example, a maximum of 7500 gives 7500/3000 = 2, so cur = 3 and the labels are 0, 3k, 6k,
        // 9k. An empty reply gives cur = 1.
        fragment.binding.familyWeekView.setYunit(new String[]{"0", cur + "k",
                cur * 2 + "k",
                cur * 3 + "k"});

        for (StepRespond step : stepList) {

            // Each entry gets cur * 4 * 1000 as its scale top; with cur = 3 that is 12000.
            fragment.items.add(new StepChartEntry(step.getStep(), cur * 4 * 1000,
                    step.getDayTimestamp()));
        }

        // 默认选中最后一项
        if (!stepList.isEmpty() && fragment.items.get(stepList.size() - 1).step != 0) {

            // The last day is selected only when it has steps, so an empty final day stays
            // unselected.
            fragment.items.get(stepList.size() - 1).selected = true;
        }

        fragment.binding.familyItemBinding.groupFirst.setVisibility(hasData ? View.VISIBLE : View.GONE);
        fragment.binding.familyItemBinding.groupSecond.setVisibility(hasData ? View.GONE : View.VISIBLE);

        if (hasData) {

            // Left value is the last day's step count, or the default text when it is zero.
            fragment.binding.doubleHealthView.setLeftValue((fragment.items.get(stepList.size() - 1).step == 0
                    ? fragment.getString(R.string.health_default_value)
                    : fragment.items.get(stepList.size() - 1).step + ""));

            if (fragment.items.get(stepList.size() - 1).step == 0) {

                fragment.binding.doubleHealthView.setRightValue(fragment.getString(R.string.health_default_value));
            } else {

                // 根据身高估算步长计算距离
                float distance;
                // Above 140 the stride is (height - 132) * 0.54. At 170 that is 38 * 0.54 = 20.52,
                // and 10000 steps give 205200 / 100000 = 2.052. At exactly 140 the formula would
                // give 8 * 0.54 = 4.32, the fixed stride used in the other branch, so the estimate
                // has no jump at the threshold.
                if (fragment.height > 140) {
                    distance = (fragment.height - 132) * 0.54f * fragment.items.get(stepList.size() - 1).step / 100000f;
                } else {
                    distance = fragment.items.get(stepList.size() - 1).step * 4.32f / 100000f;
                }
                // The raw distance goes through the unit converter and is then shown with two
                // decimals.
                fragment.binding.doubleHealthView.setRightValue(
                        MiscUtils.formatTwoDecimal(UnitConverterUtils.toDisplayDistance(distance)));
            }
        } else {

            fragment.binding.doubleHealthView.setLeftValue(fragment.getString(R.string.health_default_value));
            fragment.binding.doubleHealthView.setRightValue(fragment.getString(R.string.health_default_value));
        }
        if (fragment.items != null) {

            fragment.binding.familyWeekView.setData(fragment.items);
        }
        fragment.binding.familyWeekView.getBinding().recyclerView.scrollToPosition(stepList.size() - 1);
    }

    @Override
    public void onError(Throwable e) {
        // A failure hides the chart content and resets both values to the default text without
        // calling the base error handling.
        fragment.binding.familyItemBinding.groupFirst.setVisibility(View.GONE);
        fragment.binding.familyItemBinding.groupSecond.setVisibility(View.VISIBLE);
        fragment.binding.doubleHealthView.setLeftValue(fragment.getString(R.string.health_default_value));
        fragment.binding.doubleHealthView.setRightValue(fragment.getString(R.string.health_default_value));
    }

    @Override
    public void onComplete() {
    }
}
