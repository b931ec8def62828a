/*
 * Holds the two groups, icon and text of the empty-state health layout.
 * FamilyHealthTripleBindingImpl and FamilyHealthWeekBindingImpl receive this binding as an
 * included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyHealthLayoutBinding extends ViewDataBinding {
    public final Group emptyGroup;
    public final Group contentGroup;
    public final AppCompatImageView emptyIcon;
    public final TextView emptyText;

    /**
     * Parameters arrive with the content group first, but each is assigned by name, so the field
     * order does not matter.
     */
    public EmptyHealthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Group contentGroup,
            Group emptyGroup, AppCompatImageView emptyIcon, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }
}
