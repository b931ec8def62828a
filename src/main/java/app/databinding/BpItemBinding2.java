/*
 * Binds a list item layout that has no variables. The constructor locates five views by id plus
 * the root card and hands them to TitleItemBindingBase. The remaining methods only keep a single
 * dirty bit so the library's rebind cycle can complete; nothing is ever written to the views from
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class BpItemBinding2 extends TitleItemBindingBase {
    /**
     * Maps view ids to slots 1 to 5 of the six-slot bindings array. Slot 0 is the root, which is
     * found by its tag instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 means a full invalidate is pending. The value is -1 until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.tv_high_bp, 1);
        sViewsWithIds.put(R.id.tv_pulse, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.bp_item_time, 4);
        sViewsWithIds.put(R.id.v_line, 5);
    }

    public BpItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // null is passed for the include table because this layout includes no other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BpItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            ,(TextView) bindings[4]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]
            ,(TextView) bindings[3]
            ,(View) bindings[5]
            );

        // Only the root carries a binding tag to clear; the id-mapped views were found without
        // tags.
        this.cardLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending bit.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
