/*
 * Binds a layout with a point view and six connector views, and has no variables or observed
 * fields. The constructor only maps the views by id, and a binding pass just clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class ConnectLinesBindingImpl extends BpCharItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 come from these ids; slot 0 is read as the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_point, 1);
        sViewsWithIds.put(R.id.v_high_connect, 2);
        sViewsWithIds.put(R.id.v_max_high, 3);
        sViewsWithIds.put(R.id.v_min_high, 4);
        sViewsWithIds.put(R.id.v_low_connect, 5);
        sViewsWithIds.put(R.id.v_max_low, 6);
        sViewsWithIds.put(R.id.v_min_low, 7);
    }

    public long mDirtyFlags = -1L;

    public final ConstraintLayout root;

    public ConnectLinesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ConnectLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The views go to the base class in this order: high connect, low
        // connect, max high, max low, min high, min low, point.
        super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[5], (View) bindings[3], (View) bindings[6], (View) bindings[4], (View) bindings[7], (View) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The unqualified root is the constructor parameter, which shadows the field assigned just
        // above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does, so hasPendingBindings turns false after the first
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
