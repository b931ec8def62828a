/*
 * Binds a ConstraintLayout holding four plain views and a time text to QuadViewBinding, with no
 * variables. mapBindings fills six slots, with the root layout in slot 0 and the ids in
 * sViewsWithIds in slots 1 to 5. The private constructor passes the text first, then slots 2 to 4,
 * then slot 1, keeps the root layout and tags the root view with this binding. The only dirty bit,
 * 0x1, comes from invalidateAll(), and a pass just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class TimeRangeBinding extends QuadViewBinding {

    public TimeRangeBinding(DataBindingComponent p_decorView, View p_root) {
        // Six slots: 0 is the root layout and 1 to 5 the ids in sViewsWithIds.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 6, null, sViewsWithIds));
    }

    private TimeRangeBinding(DataBindingComponent p_decorView, View p_root, Object[] p_bindings) {
        // Slot 5, tv_time, is the first argument and v_point in slot 1 the last, so the id table
        // and this order must change together.
        super(p_decorView, p_root, 0, (TextView) p_bindings[5], (View) p_bindings[2], (View) p_bindings[3],
                (View) p_bindings[4], (View) p_bindings[1]);
        rootLayout = (ConstraintLayout) p_bindings[0];
        rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        p_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view values are set, so a pass only clears the flags.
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
     * The call to invalidateAll() in the constructor replaces this start value with 0x1.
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
        sViewsWithIds.put(R.id.tv_time,5);
    }

}
