/*
 * Binds a ConstraintLayout holding four plain views to FourViewBinding, with no variables.
 * mapBindings fills five slots, with the root layout in slot 0 and the ids in sViewsWithIds in
 * slots 1 to 4. The private constructor passes the four views to the superclass in its own order,
 * keeps the root layout and tags the root view with this binding. Each pass only clears the flags,
 * since no view value is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a layout with no variables. Its only dirty bit is 0x1, which invalidateAll() sets to request one full
 * pass.
 */
public class PressureRangeBinding extends FourViewBinding {

    public PressureRangeBinding(DataBindingComponent p_decorView, View p_root) {
        // Five slots: 0 is the root layout, 1 to 4 the ids in sViewsWithIds.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 5, null, sViewsWithIds));
    }

    private PressureRangeBinding(DataBindingComponent p_decorView, View p_root, Object[] p_bindings) {
        // The superclass gets slots 2, 3, 4 and then 1, so v_point, which lands in slot 1, is
        // passed last.
        super(p_decorView, p_root, 0, (View) p_bindings[2], (View) p_bindings[3], (View) p_bindings[4],
                (View) p_bindings[1]);
        rootLayout = (ConstraintLayout) p_bindings[0];
        rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        p_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, only this binding's own flags decide.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object p_obj, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The constructor's call to invalidateAll() replaces this start value with 0x1, and executeBindings() clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here must match the cast for that slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_point,1);
        sViewsWithIds.put(R.id.v_high_connect,2);
        sViewsWithIds.put(R.id.v_max_high,3);
        sViewsWithIds.put(R.id.v_min_high,4);
    }
}
