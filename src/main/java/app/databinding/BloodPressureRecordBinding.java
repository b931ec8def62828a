/*
 * Binds a blood pressure record card whose root is a QMUIConstraintLayout. Ten view ids map to
 * slots 1 to 10 of the array from mapBindings, and slot 0 holds the root. The constructor passes
 * the slots to ContentBinding in the order that constructor declares, not in slot order. No
 * variables or observed fields exist, so dirtyFlags is the only state: invalidateAll() sets 0x1
 * and schedules a rebind, and executeBindings() clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

import androidx.databinding.DataBindingComponent;

public class BloodPressureRecordBinding extends ContentBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_bp, 5);
        sViewsWithIds.put(R.id.tv_heart, 6);
        sViewsWithIds.put(R.id.tv_bo, 7);
        sViewsWithIds.put(R.id.tv_bp_value, 8);
        sViewsWithIds.put(R.id.tv_heart_value, 9);
        sViewsWithIds.put(R.id.tv_bo_value, 10);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootLayout;

    public BloodPressureRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers slot 0 for the root plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // bindings holds the views of the layout, indexed as mapped above
    private BloodPressureRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        );
        // rootLayout is kept in this class rather than in ContentBinding. Slot 0 is the root view
        // itself, so this cast throws if the layout root is not a QMUIConstraintLayout.
        this.rootLayout = (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root under the library's dataBinding tag id, so a lookup
        // from the root view returns this object.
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
        // Returns true for any id and stores nothing, so callers see success even for ids this
        // binding ignores.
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
