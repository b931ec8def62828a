/*
 * Builds a SimpleConstraintBinding for a step item layout. The root ConstraintLayout and the
 * v_step view are taken from the slots mapBindings fills. There are no variables or observed
 * fields, so the dirty-flag cycle holds only an invalidate-all bit that executeBindings clears.
 */
package app.databinding;

import android.view.View;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class StepItemBindingImpl extends SimpleConstraintBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_step, 1);
    }

    public StepItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and v_step at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private StepItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the root layout and v_step in the superclass's parameter order, with 0 local
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (View) bindings[1]
            );
        // this.root is the superclass's handle on slot 0; the plain root on the next line is the
        // constructor parameter.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it marks a full rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id is answered true and nothing changes.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
