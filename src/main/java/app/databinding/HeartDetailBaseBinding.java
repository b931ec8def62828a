/*
 * Holds the views shared by heart detail bindings: a content view, a chart view, two included
 * bindings registered as children, and the value text. HeartDetailBinding supplies all of these
 * from its mapped slot array. The unit text and the extra view are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.HeartView;

/**
 * Abstract base for heart detail. stateLayout and headerBar are included bindings owned by
 * this one.
 */
public abstract class HeartDetailBaseBinding extends ViewDataBinding {
    @NonNull

   public final DetailContentView detailContent;
    @NonNull

   public final HeartView heartView;
    @NonNull

   public final GroupToggleBinding stateLayout
;
    @NonNull

   public final ImageTextItemBinding headerBar
;
    @NonNull

   public final TextView rateText;

    public HeartDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,DetailContentView detailContent
            ,HeartView heartView
            ,GroupToggleBinding stateLayout
            ,ImageTextItemBinding headerBar
            ,TextView tvHighValue
            ,TextView tvHighValueUnit
            ,View view
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContent = detailContent;
        this.heartView = heartView;
        this.stateLayout = stateLayout;
        // Makes stateLayout a child binding, so its pending rebinds are executed from this
        // binding's pass.
        setContainedBinding(this.stateLayout);
        this.headerBar = headerBar;
        // Makes headerBar a child as well; both children are the ones HeartDetailBinding forwards
        // invalidate and execute calls to.
        setContainedBinding(this.headerBar);
        // rateText holds the view passed as tvHighValue.
        this.rateText = tvHighValue;
    }
}
