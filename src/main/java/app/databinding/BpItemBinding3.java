/*
 * Binds a six-slot item layout. VIEW_IDS maps five view ids to slots 1 to 5, and mapBindings fills
 * the array with the root in slot 0. The private constructor then hands those views to
 * TitleItemBindingBase. With no variables or observed fields, the dirty word is the only state:
 * invalidateAll sets it and asks for a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class BpItemBinding3 extends TitleItemBindingBase {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot numbers are indexes into the array mapBindings returns; for example R.id.v_line
        // lands in slot 5, which the private constructor passes as the last View argument.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_high_bp, 1);
        VIEW_IDS.put(R.id.tv_pulse, 2);
        VIEW_IDS.put(R.id.tv_result, 3);
        VIEW_IDS.put(R.id.bp_item_time, 4);
        VIEW_IDS.put(R.id.v_line, 5);
    }

    public BpItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the largest slot, 5, plus one, because slot 0 holds the root; null means no
        // included layouts are nested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private BpItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.cardLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, so this brings it down to
        // 0x1 and schedules the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
