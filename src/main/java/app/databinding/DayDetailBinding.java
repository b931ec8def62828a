/*
 * Binds the day detail screen, whose root scroll view holds an inner layout with two included
 * layouts and six id-mapped views. It has no variables. Its work is to keep the two included
 * bindings in step with it: it invalidates, checks and executes them together with its own flags.
 * It also observes each include as a local field, so a change inside one marks this binding dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public class DayDetailBinding extends DataDayBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // The list is sized to the ten slots. Includes are registered under slot 1, the inner
        // layout that holds them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Names, slots and layout ids pair by position: comm_time_select goes to slot 2 and
        // layout_heat_empty to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"comm_time_select", "layout_heat_empty"},
            new int[] {2, 3},
            new int[] {com.health.yanhe.doctor.R.layout.comm_time_select, com.health.yanhe.doctor.R.layout.layout_heat_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_high_value, 4);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_high_value_unit, 5);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_day_time, 6);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.data_view, 7);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.card_content, 8);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.view, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DayDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots are the scroll view at 0, the inner layout at 1, the two includes at 2 and
        // 3, and the six ids at 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DayDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 and 1, are reserved for the includes. Slot 3, the layout_heat_empty
        // include, is passed as a StatusItemBinding, and slot 2, the comm_time_select include, as
        // an ImageTextPairBinding.
        super(bindingComponent, root, 2
            , (com.health.yanhe.views.DetailContentSingleView) bindings[8]
            , (com.health.yanhe.views.DataDayView) bindings[7]
            , (app.databinding.StatusItemBinding) bindings[3]
            , (app.databinding.ImageTextPairBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full rebind of this binding.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so a full rebind reaches them.
        heatEmptyBinding.invalidateAll();
        timeSelectBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags: pending work in either include counts as pending
        // here.
        if (heatEmptyBinding.hasPendingBindings()) {
            return true;
        }
        if (timeSelectBinding.hasPendingBindings()) {
            return true;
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
        // Any other local field id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeatEmpty(fieldId);
            case 1 :
                return onChangeTimeSelect(fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    public final boolean onChangeHeatEmpty(int fieldId) {
        // Other field ids set no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(heatEmptyBinding);
        executeBindingsOn(timeSelectBinding);
    }
    // bit 0: heatEmpty, bit 1: timeSelect, bit 2: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
