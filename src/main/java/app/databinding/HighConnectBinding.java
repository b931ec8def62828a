/*
 * Binds a layout of four plain marker views inside a root ConstraintLayout and passes them to
 * EmptyViewsBindingBase. It has no variables or observed fields, so a rebind only clears its dirty
 * flags. Construction maps the views, tags the root with this binding and triggers a first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HighConnectBinding extends EmptyViewsBindingBase  {

    
    
    /**
     * Assigns slots 1 to 4 by view id; the root at slot 0 is not listed.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.v_point, 1);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.v_high_connect, 2);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.v_max_high, 3);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.v_min_high, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HighConnectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HighConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is slot 2 (v_high_connect), then 3 and 4, with slot 1 (v_point) last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tag lets the binding be looked up from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone replaces the all-ones start value and keeps hasPendingBindings true
                // until executeBindings runs.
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
        // Returns true for any id; nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written; the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
