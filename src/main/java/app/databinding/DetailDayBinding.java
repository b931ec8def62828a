/*
 * Holds typed references to the views of a detail layout with a day view, for a subclass that
 * finds those views and passes them in. The constructor keeps six of them as public fields and
 * links the two included-layout bindings to this binding as their container.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListView;

public abstract class DetailDayBinding extends ViewDataBinding {

    @NonNull
    public final DetailContentSingleView contentView;
    @NonNull
    public final DetailListView listView;
    @NonNull
    public final DataDayView dayView;
    @Nullable
    public final StatusItemBinding heatEmptyBinding;
    @Nullable
    public final ImageTextPairBinding timeSelectBinding;
    @NonNull
    public final TextView tipView;

    public DetailDayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DetailContentSingleView contentView
            , DetailListView listView
            , DataDayView dayView
            , StatusItemBinding heatEmptyBinding
            , ImageTextPairBinding timeSelectBinding
            , TextView tvDayTime
            , TextView tipView
            , TextView tvHighValueUnit
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.dayView = dayView;
        this.heatEmptyBinding = heatEmptyBinding;
        // setContainedBinding marks this binding as the parent of the included one, so the include
        // is run as part of this binding rather than on its own. The field is nullable, so the
        // include may be absent from the layout.
        setContainedBinding(this.heatEmptyBinding);
        this.timeSelectBinding = timeSelectBinding;
        setContainedBinding(this.timeSelectBinding);
        this.tipView = tipView;
    }
}
