/*
 * Holds typed references to the views of a detail layout with a week view, for a subclass that
 * finds and passes them. The constructor keeps seven of the views it is given as public fields and
 * links the two included-layout bindings to this one as their container.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListTitleView;

public abstract class DetailWeekBinding extends ViewDataBinding {

    @NonNull
    public final DetailContentSingleView contentView;
    @NonNull
    public final DetailListTitleView listTitleView;
    @NonNull
    public final DataWeekView weekView;
    @Nullable
    public final StatusItemBinding heatEmptyBinding;
    @Nullable
    public final ImageTextPairBinding timeSelectBinding;
    @NonNull
    public final TextView highValueView;
    @NonNull
    public final TextView highUnitView;

    public DetailWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DetailContentSingleView contentView
            , DetailListTitleView listTitleView
            , DataWeekView weekView
            , StatusItemBinding heatEmptyBinding
            , ImageTextPairBinding timeSelectBinding
            , TextView tvDayTime
            , TextView highValueView
            , TextView highUnitView
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listTitleView = listTitleView;
        this.weekView = weekView;
        this.heatEmptyBinding = heatEmptyBinding;
        // Each include is linked right after its field is set, so it is tied to this binding
        // before any subclass constructor code runs.
        setContainedBinding(this.heatEmptyBinding);
        this.timeSelectBinding = timeSelectBinding;
        setContainedBinding(this.timeSelectBinding);
        this.highValueView = highValueView;
        this.highUnitView = highUnitView;
    }
}
