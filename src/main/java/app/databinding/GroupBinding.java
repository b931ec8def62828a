/*
 * Hands EmptyHealthLayoutBinding two Groups, an image and a text view, gathered from a layout with
 * more than one top-level view. No variables or observed fields exist, so executeBindings() only
 * clears the flags. hasPendingBindings() is true from construction until that first pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GroupBinding extends EmptyHealthLayoutBinding {

    public GroupBinding(DataBindingComponent bindingComponent, View[] roots) {
        // With no include table and no id map, all four slots are found from binding tags.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, null));
    }

    // Receives the views found by mapBindings
    private GroupBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is used as the binding's root, so roots must hold at least one view.
        super(bindingComponent, roots[0], 0
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.contentGroup.setTag(null);
        this.emptyGroup.setTag(null);
        this.emptyIcon.setTag(null);
        this.emptyText.setTag(null);
        // Every root view, not only roots[0], is tagged with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only schedules a pass, and executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared to super, so every change report is declined.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
