/*
 * Binds a layout of a ConstraintLayout, four text views and a plain view to TitleItemBindingBase
 * without any data. The public constructor has ViewDataBinding.mapBindings walk the root into six
 * slots, placing the views listed in sViewsWithIds by id. The private constructor casts each slot
 * to the type the superclass takes, tags the root with this binding and ends in invalidateAll(),
 * which queues one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

/**
 * Has no variables. executeBindings() sets no view values, and its only dirty bit is 0x1, which invalidateAll() sets.
 */
public class BloodPressureItemBinding2 extends TitleItemBindingBase {

    public BloodPressureItemBinding2(DataBindingComponent p_decorView, View p_root) {
        // Six slots: slot 0 is the ConstraintLayout and slots 1 to 5 come from sViewsWithIds, so a
        // new id needs a larger count here.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 6, null, sViewsWithIds));
    }

    private BloodPressureItemBinding2(DataBindingComponent p_decorView, View p_root, Object[] p_bindings) {
        super(p_decorView, p_root, 0, (TextView) p_bindings[4], (ConstraintLayout) p_bindings[0],
                (TextView) p_bindings[1], (TextView) p_bindings[2], (TextView) p_bindings[3], (View) p_bindings[5]);
        cardLayout.setTag(null);
        // Storing this binding under the library's dataBinding tag lets the library find the
        // binding again from its root view.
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
        synchronized (this) {
            // Only this binding's own flags count, since it has no includes.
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
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x1 before any
     * pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array the private constructor casts; slot 4 is the first
        // argument passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_high_bp,1);
        sViewsWithIds.put(R.id.tv_pulse,2);
        sViewsWithIds.put(R.id.tv_result,3);
        sViewsWithIds.put(R.id.bp_item_time,4);
        sViewsWithIds.put(R.id.v_line,5);
    }


}
