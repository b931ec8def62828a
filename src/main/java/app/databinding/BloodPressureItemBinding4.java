/*
 * Binds a blood pressure row layout. A static table maps five view ids to slots 1 to 5 of the
 * array that mapBindings fills, and the private constructor hands those views, plus the root in
 * slot 0, to TextRowBinding. The binding has no variables or observed fields, so its only state is
 * one dirty bit. invalidateAll() sets bit 0x1 and schedules a rebind, executeBindings() only
 * clears the bits, and hasPendingBindings() reports whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

import androidx.databinding.DataBindingComponent;

public class BloodPressureItemBinding4 extends TextRowBinding {

    /**
     * Id-to-slot table. The array size 6 passed to mapBindings covers slot 0 for the root plus
     * these five slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_high_bp, 1);
        sViewsWithIds.put(R.id.tv_pulse, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.bp_item_time, 4);
        sViewsWithIds.put(R.id.v_line, 5);
    }

    public BloodPressureItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings holds the views of the layout, indexed as mapped above
    private BloodPressureItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        );
        // this.root is the superclass field that holds slot 0, not the constructor parameter of
        // the same name. Its plain tag is cleared once mapping is done.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }

    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
