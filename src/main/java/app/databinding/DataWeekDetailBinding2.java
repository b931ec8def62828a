/*
 * Binds a ten-slot week detail layout, nesting a comm_time_select and a layout_heat_empty include
 * inside contentLayout and handing the views to WeekDetailBinding. Three dirty bits are kept:
 * onChangeIncludedEmpty and onChangeIncludedTimeSelect set 0x1 and 0x2 for field id 0, and 0x4
 * marks a full invalidate. invalidateAll, hasPendingBindings and executeBindings each deal with
 * the own flags first and then forward to heatEmptyInclude and timeSelectInclude.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class DataWeekDetailBinding2 extends WeekDetailBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1, contentLayout, hosts the includes, with comm_time_select in slot 2 and
        // layout_heat_empty in slot 3; VIEW_IDS fills slots 4 to 9.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(1, 
            new String[] {"comm_time_select", "layout_heat_empty"},
            new int[] {2, 3},
            new int[] {R.layout.comm_time_select,
                R.layout.layout_heat_empty});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_high_value, 4);
        VIEW_IDS.put(R.id.tv_high_value_unit, 5);
        VIEW_IDS.put(R.id.tv_day_time, 6);
        // For example R.id.data_view goes to slot 7, which the private constructor casts to
        // DataWeekView.
        VIEW_IDS.put(R.id.data_view, 7);
        VIEW_IDS.put(R.id.card_content, 8);
        VIEW_IDS.put(R.id.view, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public DataWeekDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private DataWeekDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids onFieldChange handles; slot 3 is cast to
        // StatusItemBinding and slot 2 to ImageTextPairBinding.
        super(bindingComponent, root, 2
            , (com.health.yanhe.views.DetailContentSingleView) bindings[8]
            , (com.health.yanhe.views.DataWeekView) bindings[7]
            , (app.databinding.StatusItemBinding) bindings[3]
            , (app.databinding.ImageTextPairBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so pending include bits are replaced by 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        heatEmptyInclude.invalidateAll();
        timeSelectInclude.invalidateAll();
        // The includes are marked before requestRebind, so the scheduled pass finds them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (heatEmptyInclude.hasPendingBindings()) {
            return true;
        }
        if (timeSelectInclude.hasPendingBindings()) {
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
        // Local field 0 is timeSelectInclude and 1 is heatEmptyInclude. This is the reverse of the
        // order used in invalidateAll and executeBindings, and the flag bits follow the local
        // field ids.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedEmpty((app.databinding.StatusItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludedTimeSelect((app.databinding.ImageTextPairBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedEmpty(app.databinding.StatusItemBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a bit; with flags at 0x4 this gives 0x5, and any other id
            // returns false so no rebind is asked for.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeIncludedTimeSelect(app.databinding.ImageTextPairBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            // The same rule applies with bit 0x2; starting from 0x4, a field id 0 change gives
            // 0x6.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so bits set by change callbacks during this pass
            // survive into the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(heatEmptyInclude);
        executeBindingsOn(timeSelectInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeSelectInclude
        flag 1 (0x2L): heatEmptyInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
