package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentSingleView;

/**
 * Abstract base for the step week screen (fragment_step_week). Subclasses map the views and pass
 * them in this order. The step week screen reads the empty-state include as timeSelectInclude and
 * the time select include as heatEmptyInclude.
 */
public abstract class WeekDetailBinding extends ViewDataBinding {
    @NonNull
    public final DetailContentSingleView contentSingleView;
    @NonNull
    public final DataWeekView dataWeekView;
    @NonNull
    public final StatusItemBinding timeSelectInclude;
    @NonNull
    public final ImageTextPairBinding heatEmptyInclude;
    @NonNull
    public final TextView highValueText;

    public WeekDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,DetailContentSingleView contentView
            ,DataWeekView weekView
            ,StatusItemBinding heatEmpty
            ,ImageTextPairBinding timeSelect
            ,TextView subtitleText
            ,TextView titleText
            ,TextView unitText
            ,View titleStyleIcon
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentSingleView = contentView;
        this.dataWeekView = weekView;
        this.timeSelectInclude = heatEmpty;
        // Registering both includes as contained bindings makes them rebind and follow the
        // lifecycle with this parent.
        setContainedBinding(this.timeSelectInclude);
        this.heatEmptyInclude = timeSelect;
        setContainedBinding(this.heatEmptyInclude);
        this.highValueText = titleText;
    }
}
