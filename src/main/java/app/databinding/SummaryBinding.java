/*
 * Abstract binding base for a summary layout. It holds a title layout, value, unit and label texts
 * and three time texts, taken from the views a subclass passes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SummaryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final android.widget.TextView unitView;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView startTimeText;
    @NonNull
    public final android.widget.TextView endTimeText;
    @NonNull
    public final android.widget.TextView totalTimeText;

    /**
     * Nine views are received; the first four stored fields take titleLayout, valueView, unitView
     * and labelView as passed.
     */
    public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , android.widget.TextView titleView
        , android.widget.TextView valueView
        , android.widget.TextView unitView
        , android.widget.TextView labelView
        , android.widget.TextView tipView
        , android.widget.TextView noteView
        , android.view.View dividerView
        , android.view.View pointView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.valueView = valueView;
        this.unitView = unitView;
        this.labelView = labelView;
        // The three time fields come from differently named parameters: noteView becomes
        // startTimeText, titleView becomes endTimeText and tipView becomes totalTimeText.
        this.startTimeText = noteView;
        this.endTimeText = titleView;
        this.totalTimeText = tipView;
    }

}
