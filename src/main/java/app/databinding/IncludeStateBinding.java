/*
 * Binds a layout whose top level has several root views, which are passed in as an array.
 * mapBindings finds four views without an id table, and the constructor hands them to the
 * superclass, clears each view's tag and tags every root with this binding. Dirty tracking is a
 * single bit set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class IncludeStateBinding extends GroupToggleBinding {

    public long mDirtyFlags = -1L;

    public IncludeStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Four slots and no id table or includes, so all four views are located through the tags
        // that mapBindings reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private IncludeStateBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] serves as the single root for the superclass; the other roots are reached only
        // through setRootTag below. Slot 0 is the image, slot 1 the text, and slots 2 and 3 the
        // two groups.
        super(bindingComponent, root[0], 0
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.dataLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.ivIcon.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
