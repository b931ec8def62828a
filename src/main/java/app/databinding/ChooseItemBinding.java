/*
 * Base for a row that shows one BpStandard. It holds an icon and a title view, plus two mutable
 * public variables that a subclass writes in its setters and reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import bp.model.BpStandard;

public abstract class ChooseItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read during executeBindings; it may be null.
     */
    public View.OnClickListener mClickHandler;

    /**
     * Also set through the subclass setter; a null item makes the row fall back to default values.
     */
    public BpStandard mItem;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView titleView;

    public ChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView icon
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
    }

}
