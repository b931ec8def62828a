/*
 * Holds the views of a toggle layout, each set once in the constructor: two ConstraintLayout
 * Groups, one named for data and one named for empty state, plus an icon and a label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupToggleBinding extends ViewDataBinding {

    public final Group dataLayout;

    public final Group emptyLayout;

    public final AppCompatImageView ivIcon;

    public final TextView tvLabel;

    /**
     * No nested bindings are involved, so nothing is registered with setContainedBinding.
     */
    public GroupToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, Group dataLayout, Group emptyLayout, AppCompatImageView ivIcon, TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataLayout = dataLayout;
        this.emptyLayout = emptyLayout;
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }
}
