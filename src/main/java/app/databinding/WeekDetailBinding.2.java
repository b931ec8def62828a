package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentSingleView;

/**
 * Abstract base for the week detail screen. Subclasses map the views and pass them in this order.
 */
public abstract class WeekDetailBinding extends ViewDataBinding {
    @NonNull

   public final DetailContentSingleView contentView;
    @NonNull

   public final DataWeekView weekView;
    @NonNull

   public final HeatEmptyBinding heatEmpty
;
    @NonNull

   public final TimeSelectBinding timeSelect
;
    @NonNull

   public final TextView titleText;

    public WeekDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,DetailContentSingleView contentView
            ,DataWeekView weekView
            ,HeatEmptyBinding heatEmpty
            ,TimeSelectBinding timeSelect
            ,TextView subtitleText
            ,TextView titleText
            ,TextView unitText
            ,View titleStyleIcon
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.weekView = weekView;
        this.heatEmpty = heatEmpty;
        // Registering heatEmpty and timeSelect as contained bindings makes them rebind and follow
        // the lifecycle with this parent.
        setContainedBinding(this.heatEmpty);
        this.timeSelect = timeSelect;
        setContainedBinding(this.timeSelect);
        this.titleText = titleText;
    }
}
