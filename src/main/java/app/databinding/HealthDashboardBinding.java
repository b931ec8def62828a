package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health.yanhe.views.BatteryView;
import com.health.yanhe.views.HealthScopeChartView;
import com.health.yanhe.views.HeatlhCircleProgress;

/**
 * Holds final references to a dashboard's views: a battery view, a watch icon, a scope chart, a
 * refresh layout, a circle progress view and many text views. The fields are public and final, so
 * callers read and update the views directly but can never replace them after construction. There
 * is no binding logic here, and subclasses supply the views.
 */
public abstract class HealthDashboardBinding extends ViewDataBinding {

    @NonNull
    public final BatteryView batteryView;

    @NonNull
    public final AppCompatImageView watchIcon;

    @NonNull
    public final HealthScopeChartView healthScopeChart;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView connectStateText;

    @NonNull
    public final TextView batteryText;

    @NonNull
    public final TextView stepText;

    /**
     * The high and low values live in separate text views, so callers update each one on its own.
     */
    @NonNull
    public final TextView bpHighText;

    @NonNull
    public final TextView bpLowText;

    @NonNull
    public final TextView boText;

    @NonNull
    public final TextView heartText;

    @NonNull
    public final TextView heartTimeText;

    @NonNull
    public final TextView sportText;

    @NonNull
    public final TextView sleepText;

    @NonNull
    public final TextView hrvText;

    @NonNull
    public final TextView heatText;

    @NonNull
    public final TextView sleepTimeText;

    @NonNull
    public final HeatlhCircleProgress circleProgress;

    public HealthDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout layout1
            , ConstraintLayout layout2
            , ConstraintLayout layout3
            , ConstraintLayout layout4
            , ConstraintLayout layout5
            , ConstraintLayout layout6
            , BatteryView batteryView
            , AppCompatImageView watchIcon
            , TextView label1
            , AppCompatImageView image1
            , AppCompatImageView image2
            , AppCompatImageView image3
            , AppCompatImageView image4
            , AppCompatImageView image5
            , HealthScopeChartView healthScopeChart
            , SwipeRefreshLayout refreshLayout
            , TextView titleText
            , TextView connectStateText
            , TextView label2
            , TextView batteryText
            , TextView stepText
            , TextView label3
            , TextView bpHighText
            , TextView bpLowText
            , TextView boText
            , TextView heartText
            , TextView heartTimeText
            , TextView sportText
            , TextView label4
            , TextView sleepText
            , TextView label5
            , TextView hrvText
            , TextView heatText
            , TextView label6
            , TextView sleepTimeText
            , View divider
            , HeatlhCircleProgress circleProgress
    ) {
        // localFieldCount tells ViewDataBinding how many observable local fields to track; the
        // assignments below happen after that setup.
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.watchIcon = watchIcon;
        this.healthScopeChart = healthScopeChart;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.connectStateText = connectStateText;
        this.batteryText = batteryText;
        this.stepText = stepText;
        this.bpHighText = bpHighText;
        this.bpLowText = bpLowText;
        this.boText = boText;
        this.heartText = heartText;
        this.heartTimeText = heartTimeText;
        this.sportText = sportText;
        this.sleepText = sleepText;
        this.hrvText = hrvText;
        this.heatText = heatText;
        this.sleepTimeText = sleepTimeText;
        this.circleProgress = circleProgress;
    }
}
