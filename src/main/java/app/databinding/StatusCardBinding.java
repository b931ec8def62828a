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
    // Names the screens use for the view above.
    public final TextView walkKcalText;
    public final TextView deepSleepValue;
    public final TextView valueText;
    public final TextView unitText;
    // Names the screens use for the view above.
    public final TextView sportKcalText;
    public final TextView lightSleepValue;
    public final TextView minText;
    // Names the screens use for the view above.
    public final TextView baseKcalText;
    public final TextView wakeValue;
    public final TextView maxText;
    // Another name the screens use for the view above.
    public final TextView walkTitleText;
    public final TextView avgText;
    // Another name the screens use for the view above.
    public final TextView sportTitleText;
    public final TextView lastText;
    // Another name the screens use for the view above.
    public final TextView baseTitleText;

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
        this.walkKcalText = this.titleText;
        this.deepSleepValue = this.titleText;
        this.valueText = value;
        this.unitText = unit;
        this.sportKcalText = this.unitText;
        this.lightSleepValue = this.unitText;
        this.minText = min;
        this.baseKcalText = this.minText;
        this.wakeValue = this.minText;
        this.maxText = max;
        this.walkTitleText = this.maxText;
        this.avgText = avg;
        this.sportTitleText = this.avgText;
        this.lastText = last;
        this.baseTitleText = this.lastText;
    }
}
