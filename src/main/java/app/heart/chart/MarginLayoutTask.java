/*
 * A Runnable that places one heart-rate point view on HRSingleActivity's chart once the axis views
 * have positions. The vertical offset maps the rate on a 60–140 scale onto the distance between
 * the rate axes. The horizontal offset maps the time since timestamp, over one 86400-unit day,
 * onto the width of the time axis. Both offsets are shifted back by 3dp. It then registers the
 * view by data id, wires clicks to show point info, and posts a TouchAreaExpander that widens the
 * tap area.
 */
package app.heart.chart;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppGlobals;

import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.heartrate.HRSingleActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 心率
 */

public class MarginLayoutTask implements Runnable {

    public final HRSingleActivity activity;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final HartRateSingleData data;
    public final long timestamp;
    public final View view;
    public final List list;

    public MarginLayoutTask(HRSingleActivity activity, ConstraintLayout.LayoutParams layoutParams, HartRateSingleData data, long timestamp, View view, List list) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.data = data;
        this.timestamp = timestamp;
        this.view = view;
        this.list = list;
    }

    @Override
    public void run() {
        // Axis positions are read here, so the task must run after the chart has been laid out.
        float height = Math.abs(HRSingleActivity.getBinding(activity).chartView.getBinding().rateAxisStart.getTop()
                - activity.binding.chartView.getBinding().rateAxisEnd.getTop());
        float width = Math.abs(activity.binding.chartView.getBinding().timeAxisEnd.getLeft() - activity.binding.chartView.getBinding().timeAxisStart.getLeft());

        // For example, rate 100 with a height of 400 gives (40/80)·400 = 200, minus 3dp. Rates
        // below 60 give negative margins.
        layoutParams.bottomMargin = Math.round(((data.getRate() - 60) / 80f) * height) - AutoSizeUtils.dp2px(AppGlobals.context, 3);
        // For example, a point 43200 after timestamp on a 600 px axis lands at 300, minus 3dp.
        layoutParams.leftMargin = Math.round((data.getDayTimestamp() - timestamp) / 86400f * width) - AutoSizeUtils.dp2px(AppGlobals.context, 3);
        activity.binding.chartView.addView(view, layoutParams);
        activity.pointViews.put(data.getId(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HRSingleActivity.showPointInfo(activity, v);
            }

        });
        // This is an identity check against the first list element, whose info is shown at once.
        // The list must not be empty.
        if (data == list.get(0)) {
            HRSingleActivity.showPointInfo(activity, view);
        }
        View targetView = view;
        int left = AutoSizeUtils.dp2px(AppGlobals.context, 3);
        if (targetView != null) {
            View parentView = (View) targetView.getParent();
            // Posting to the parent defers the expansion until the newly added view has been laid
            // out, so its hit rectangle reflects its position.
            parentView.post(new TouchAreaExpander(targetView, left, parentView));
        }
    }
}
