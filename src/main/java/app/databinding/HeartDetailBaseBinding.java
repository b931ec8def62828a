package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.HeartView;

/**
 * Abstract base for heart detail. groupToggle and imageTextItem are included bindings owned by
 * this one.
 */
public abstract class HeartDetailBaseBinding extends ViewDataBinding {
    @NonNull

   public final DetailContentView contentView;
    @NonNull

   public final HeartView heartView;
    @NonNull

   public final GroupToggleBinding groupToggle
;
    @NonNull

   public final ImageTextItemBinding imageTextItem
;
    @NonNull

   public final TextView tvTitle;

    public HeartDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,DetailContentView contentView
            ,HeartView heartView
            ,GroupToggleBinding groupToggle
            ,ImageTextItemBinding imageTextItem
            ,TextView tvHighValue
            ,TextView tvHighValueUnit
            ,View view
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.heartView = heartView;
        this.groupToggle = groupToggle;
        // Contained includes rebind and follow the lifecycle together with this binding.
        setContainedBinding(this.groupToggle);
        this.imageTextItem = imageTextItem;
        setContainedBinding(this.imageTextItem);
        // tvTitle holds the view passed as tvHighValue.
        this.tvTitle = tvHighValue;
    }
}
