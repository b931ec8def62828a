/*
 * Binds a message row: the root ConstraintLayout is kept here as messageLayout, and five id-mapped
 * views are passed to PopListBindingBase. There are no variables or observed fields, so binding
 * work is limited to dirty-flag bookkeeping. The constructor schedules the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MessageItemBinding extends PopListBindingBase  {

    
    
    /**
     * Slots 1 to 5 are assigned by id; slot 0 is the root and has no entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_add, 1);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.v_line, 2);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.cl_message, 3);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_message, 4);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.v_red_tip, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout messageLayout;

    public MessageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the root and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets slot 3 (cl_message) first, then tv_add at 1, tv_message at 4, v_line at 2
        // and v_red_tip at 5. Moving an id to another slot must keep this order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the layout root itself, kept apart from the cl_message view at slot 3.
        this.messageLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.messageLayout.setTag(null);
        // The root is tagged with this binding so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind and overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id counts as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view changes.
            mDirtyFlags = 0;
        }
    }
    // bit 0: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
