/*
 * Concrete binding over a layout whose only mapped view is the root itself, a TextView passed up
 * as deleteText. With no variables or observed fields, its dirty flag only marks that one empty
 * pass is due after construction or invalidateAll().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class SingleTextBinding extends PopDialDelBinding {
    public long mDirtyFlags;

    public SingleTextBinding(DataBindingComponent dataBindingComponent, final View view) {
        // One slot, no includes and no id table, so slot 0 is the root and the root view must be a
        // TextView or this cast fails.
        super(dataBindingComponent, view, 0, (TextView)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // invalidateAll() below overwrites this with 1.
        this.mDirtyFlags = -1L;
        // deleteText is the root, so its plain tag is cleared before the dataBinding key is set on
        // the same view.
        this.deleteText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, and the pass only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any id is accepted, and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
