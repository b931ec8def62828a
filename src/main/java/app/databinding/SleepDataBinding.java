/*
 * Binds a layout with several root views, made of a ConstraintLayout, six text views and two plain
 * views, to SummaryBinding without any data. mapBindings walks every root into nine slots and
 * places views by the ids in sViewsWithIds, and the private constructor casts them in the
 * superclass's order. Only the first root goes to the superclass, while setRootTag tags all of
 * them with this binding.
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
 * Has no variables. Dirty bit 0x1, set by invalidateAll() for one full pass, is its only state.
 */
public class SleepDataBinding extends SummaryBinding {

    public SleepDataBinding(DataBindingComponent p_decorView, View[] p_root) {
        // Nine slots: 0 is the ConstraintLayout, which has no id entry, and 1 to 8 come from
        // sViewsWithIds.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 9, null, sViewsWithIds));
    }

    private SleepDataBinding(DataBindingComponent p_decorView, View[] p_root, Object[] p_bindings) {
        // The superclass gets the text views from slots 8, 2, 5, 7, 6 and 3, then the views from
        // slots 1 and 4, so the id table and this list must change together.
        super(p_decorView, p_root[0], 0, (ConstraintLayout) p_bindings[0], (TextView) p_bindings[8],
                (TextView) p_bindings[2], (TextView) p_bindings[5], (TextView) p_bindings[7],
                (TextView) p_bindings[6], (TextView) p_bindings[3], (View) p_bindings[1], (View) p_bindings[4]);
        titleLayout.setTag(null);
        // Unlike a single-root binding, each root in the array is tagged, so the library finds
        // this binding from any of them.
        setRootTag(p_root);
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
        // No observable fields are registered, so every change report returns false.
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
     * All ones until the constructor's invalidateAll() sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public static final SparseIntArray sViewsWithIds;

    static {
        // v_first and v_second land in slots 1 and 4, which are the two plain views given to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_first,1);
        sViewsWithIds.put(R.id.tv_left,2);
        sViewsWithIds.put(R.id.tv_start,3);
        sViewsWithIds.put(R.id.v_second,4);
        sViewsWithIds.put(R.id.tv_middle,5);
        sViewsWithIds.put(R.id.tv_sleep_total,6);
        sViewsWithIds.put(R.id.tv_right,7);
        sViewsWithIds.put(R.id.tv_end,8);
    }

}
