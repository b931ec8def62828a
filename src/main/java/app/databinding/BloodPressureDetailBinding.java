/*
 * Holds the views of the blood pressure detail layout, including two nested bindings for included
 * layouts. The constructor stores each view and registers each non-null included binding with
 * setContainedBinding, so this binding becomes its parent. The included layouts' own views stay
 * reachable through monthBinding and headerBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListBPTitleView;

public abstract class BloodPressureDetailBinding extends ViewDataBinding {
    public final DetailContentView detailContent;
    public final DetailListBPTitleView bpTitleView;
    public final DataMonthView monthView;
    public final CommTimeSelectBinding monthBinding;
    public final ImageTextPairBinding headerBinding;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView summaryText;

    /**
     * Views are assigned by name. The superclass receives only the root and the local field count.
     */
    public BloodPressureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, DetailContentView detailContent,
            DetailListBPTitleView bpTitleView, DataMonthView monthView, Guideline guideline, CommTimeSelectBinding monthBinding,
            ImageTextPairBinding headerBinding, TextView date, TextView dateText, TextView time, TextView timeText,
            TextView summaryText, View viewDataBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContent = detailContent;
        this.bpTitleView = bpTitleView;
        this.monthView = monthView;
        this.monthBinding = monthBinding;
        // mark this binding as the container of the included one
        if (monthBinding != null) {
            setContainedBinding(monthBinding);
        }
        this.headerBinding = headerBinding;
        // Each include is registered only when present. A null binding is still stored in its
        // field, but registration is skipped.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.dateText = dateText;
        this.timeText = timeText;
        this.summaryText = summaryText;
    }
}
