package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final and is set once in the constructor. Callers must supply all of them at
 * construction.
 */
public abstract class StatusCardBinding extends ViewDataBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView minText;
    public final TextView maxText;
    public final TextView avgText;
    public final TextView lastText;

    public StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout topLayout,
            ConstraintLayout middleLayout, ConstraintLayout bottomLayout, AppCompatImageView iconView, TextView subtitle,
            TextView title, TextView value, TextView unit, TextView minLabel, TextView min, TextView maxLabel, TextView max,
            TextView avg, TextView last) {
        // Field assignment is not in parameter order, so values are matched by parameter name
        // rather than by position.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.iconView = iconView;
        this.titleText = subtitle;
        this.valueText = value;
        this.unitText = unit;
        this.minText = min;
        this.maxText = max;
        this.avgText = avg;
        this.lastText = last;
    }
}
