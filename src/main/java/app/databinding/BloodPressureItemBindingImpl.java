/*
 * Builds the concrete binding for a blood pressure list item. mapBindings finds the root and the
 * eight views listed in sViewsWithIds, and the private constructor passes them to
 * BloodPressureItemBinding in that class's parameter order. The constructor then tags the root
 * with this binding. With no variables or observed fields, the dirty-flag cycle tracks one
 * invalidate-all bit, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class BloodPressureItemBindingImpl extends BloodPressureItemBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * ids fill slots 1 to 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_point, 1);
        sViewsWithIds.put(R.id.v_high_connect, 2);
        sViewsWithIds.put(R.id.v_max_high, 3);
        sViewsWithIds.put(R.id.v_min_high, 4);
        sViewsWithIds.put(R.id.v_low_connect, 5);
        sViewsWithIds.put(R.id.v_max_low, 6);
        sViewsWithIds.put(R.id.v_min_low, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BloodPressureItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the array length: the root plus eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private BloodPressureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot numbers; for example,
        // tv_time from slot 8 is passed first. A local field count of 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (View) bindings[2]
            , (View) bindings[5]
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[4]
            , (View) bindings[7]
            , (View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Setting it makes hasPendingBindings true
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no local fields, so every change is reported
        // as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
