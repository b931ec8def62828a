/*
 * Passes an HrvView and a TextView, both found by id, to HrvBinding and keeps the root
 * ConstraintLayout as mboundView0. With no variables or observed fields, the binding keeps only a
 * flag word: invalidateAll() sets it, executeBindings() clears it, and no view is written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class HrvBinding2 extends HrvBinding {

    public final ConstraintLayout mboundView0;

    public HrvBinding2(DataBindingComponent bindingComponent, View root) {
        // viewIndexMap is static and filled when the class loads, so it is ready here although it
        // is declared further down.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    // Receives the views found by mapBindings
    private HrvBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is hrv_view and slot 2 is tv_zero, per viewIndexMap; changing either index means
        // changing both places.
        super(bindingComponent, root, 0
                , (com.health.yanhe.views.HrvView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root at slot 0 has its tag cleared; the two id-mapped views are left as they
        // are.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.tv_zero, 2);
        viewIndexMap.put(R.id.hrv_view, 1);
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only schedules a pass, and executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
