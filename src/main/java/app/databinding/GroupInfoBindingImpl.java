/*
 * Concrete binding for the group info layout, which may have several root views. It finds the nine
 * views through ViewDataBinding.mapBindings, passes them to GroupInfoBinding, and keeps one
 * dirty-flag word. invalidateAll sets the word and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero. No variables or observable fields are
 * bound, so a rebind only clears the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class GroupInfoBindingImpl extends GroupInfoBinding {

    /**
     * Starts at -1, which sets every bit. The constructor lowers it to 1 through invalidateAll().
     */
    public long dirtyFlags = -1L;

    public GroupInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings gets 9 slots and no include or id table, so each view reaches its slot
        // through the binding tag that the layout gave it, not through its id.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, null, null));
    }

    private GroupInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from field order. For example, slot 0 holds ivArrow, slot 1 holds
        // tvSubvalue and slot 8 holds group.
        super(bindingComponent, roots[0], 0, (Group) bindings[8], (ImageView) bindings[7], (AppCompatImageView) bindings[0], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // Every view's tag is cleared after it reaches its field and before setRootTag(roots) and invalidateAll() run.
        this.group.setTag((Object) null);
        this.ivIcon.setTag((Object) null);
        this.ivArrow.setTag((Object) null);
        this.tvTitle.setTag((Object) null);
        this.tvTargetValue.setTag((Object) null);
        this.tvSubtitle.setTag((Object) null);
        this.tvSubvalue.setTag((Object) null);
        this.tvNote.setTag((Object) null);
        this.tvNote2.setTag((Object) null);
        // setRootTag stores this binding on each root view, so the binding can be looked up from
        // any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 before requestRebind() runs, so hasPendingBindings() is true until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
