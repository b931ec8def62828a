/*
 * Keeps references to a detail screen's views: a content view, a detail list, a layout, a scope
 * chart, a pie chart and a title. It also stores two included sub-bindings and registers each one
 * that is present as contained in this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListView;
import com.health.yanhe.views.HealthScopeChartView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class DetailPieBinding extends ViewDataBinding {

    @NonNull
    public final DetailContentView detailContent;

    @NonNull
    public final DetailListView detailList;

    @NonNull
    public final QMUIConstraintLayout contentLayout;

    @NonNull
    public final HealthScopeChartView scopeChart;

    /**
     * Nullable: the constructor stores whatever it receives, including null, so callers must check
     * before use.
     */
    @Nullable
    public final GroupPairBinding detailBinding;

    @Nullable
    public final ImageTextPairBinding chartBinding;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments are matched by position. Views of the same type, such as the TextView parameters,
     * can be swapped without a compile error but would then fill the wrong field.
     */
    public DetailPieBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DetailContentView detailContent
            , DetailListView detailList
            , QMUIConstraintLayout contentLayout
            , HealthScopeChartView scopeChart
            , GroupPairBinding detailBinding
            , ImageTextPairBinding chartBinding
            , AppCompatImageView iconView
            , PieChart pieChart
            , TextView titleView
            , TextView titleTitleView
            , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContent = detailContent;
        this.detailList = detailList;
        this.contentLayout = contentLayout;
        this.scopeChart = scopeChart;
        this.detailBinding = detailBinding;
        // included bindings are attached to this one
        if (detailBinding != null) {
            // Registering makes this binding the container of the included one, so the included
            // binding's rebind requests pass through this binding. A null argument is stored but
            // not registered.
            setContainedBinding(detailBinding);
        }
        this.chartBinding = chartBinding;
        if (chartBinding != null) {
            setContainedBinding(chartBinding);
        }
        this.pieChart = pieChart;
        this.titleView = titleView;
    }
}
