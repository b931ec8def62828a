/*
 * Holds a week data view and two included bindings, and registers each included binding as a child
 * of this one when it is present.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.FamilyDataWeekView;

public abstract class FamilyDataBinding extends ViewDataBinding  {


    public final FamilyDataWeekView dataWeekView;
    public final SummaryBinding sleepTimeLayout;
    public final EmptyHealthLayoutBinding includeChart;

    /**
     * sleepTimeLayout comes before dataWeekView in the argument list. ivChart and tvChart are accepted
     * but not stored.
     */
    public FamilyDataBinding(Object _bindingComponent, View _root, int _localFieldCount, SummaryBinding sleepTimeLayout, FamilyDataWeekView dataWeekView, EmptyHealthLayoutBinding includeChart, AppCompatImageView ivChart, TextView tvChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sleepTimeLayout = sleepTimeLayout;
        // A null include stays a null field and is not registered, so callers must null-check
        // sleepTimeLayout and includeChart before use.
        if (this.sleepTimeLayout != null) {
            setContainedBinding(this.sleepTimeLayout);
        }

        this.dataWeekView = dataWeekView;

        this.includeChart = includeChart;
        if (this.includeChart != null) {
            setContainedBinding(this.includeChart);
        }

    }

}
