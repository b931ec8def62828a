package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.FamilyDataWeekView;

public abstract class FamilyDataBinding extends ViewDataBinding  {


    public final FamilyDataWeekView dataWeekView;
    public final SummaryBinding includeBar;
    public final EmptyHealthLayoutBinding includeChart;

    /**
     * includeBar comes before dataWeekView in the argument list. ivChart and tvChart are accepted
     * but not stored.
     */
    public FamilyDataBinding(Object _bindingComponent, View _root, int _localFieldCount, SummaryBinding includeBar, FamilyDataWeekView dataWeekView, EmptyHealthLayoutBinding includeChart, AppCompatImageView ivChart, TextView tvChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBar = includeBar;
        if (this.includeBar != null) {
            this.includeBar.mContainingBinding = this;
        }

        this.dataWeekView = dataWeekView;

        this.includeChart = includeChart;
        // Both includes get the back reference, each guarded against null.
        if (this.includeChart != null) {
            this.includeChart.mContainingBinding = this;
        }

    }

}
