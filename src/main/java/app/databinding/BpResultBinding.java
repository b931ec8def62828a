/*
 * Binds a blood pressure result row: a root card and five id-mapped views go to
 * TitleItemBindingBase. Without variables or observed fields, each rebind only clears the dirty
 * flags. Construction maps the views, tags the root and triggers a first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BpResultBinding extends TitleItemBindingBase  {

    
    
    /**
     * Gives view ids their slots 1 to 5; the root card takes slot 0 and has no entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_high_bp, 1);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_pulse, 2);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_result, 3);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.bp_item_time, 4);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.v_line, 5);
    }

    public BpResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds six entries: the root plus the five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BpResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 4 first, then the root at 0, then slots 1, 2, 3 and 5. A change
        // to the ids above must keep this order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.cardLayout.setTag(null);
        // This tag is how the library looks up the binding from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 overwrites the all-ones initial value and keeps the binding
                // pending until executeBindings runs.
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
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never reach this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass resets the flags and touches no view.
            mDirtyFlags = 0;
        }
    }
    // bit 0: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
