/*
 * Binds a scrolling detail layout that contains two included layouts, so that their rebinds follow
 * this one's. The static tables tell mapBindings where each view and include goes in an 11-slot
 * array. The constructor hands those slots to the superclass, clears tags and tags the root with
 * this binding. Changes reported by the includes set bits 0x1 and 0x2 in mDirtyFlags, and
 * invalidateAll sets 0x4. executeBindings clears the flags and then rebinds detailHeader and
 * detailFooter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.doctor.R;

public class DetailMonthBinding extends DetailContentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final ConstraintLayout contentLayout;

    static {
        sIncludes = new IncludedLayouts(11);
        // the two included layouts sit inside the view at index 1
        sIncludes.setIncludes(1
                , new String[]{"comm_time_select", "layout_heat_empty"}
                , new int[]{2, 3}
                , new int[]{R.layout.comm_time_select,
                R.layout.layout_heat_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_high_value, 4);
        sViewsWithIds.put(R.id.tv_high_value_unit, 5);
        sViewsWithIds.put(R.id.tv_day_time, 6);
        sViewsWithIds.put(R.id.data_view, 7);
        sViewsWithIds.put(R.id.card_content, 8);
        sViewsWithIds.put(R.id.card_list, 9);
        sViewsWithIds.put(R.id.view, 10);
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor narrows it
     * to 0x4.
     */
    public long mDirtyFlags = -1L;

    public DetailMonthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DetailMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids handled in onFieldChange: 0 for the status
        // include and 1 for the time-select include.
        super(bindingComponent, root, 2
                , (com.health.yanhe.views.DetailContentSingleView) bindings[8]
                , (com.health.yanhe.views.DetailListTitleView) bindings[9]
                , (com.health.yanhe.views.DataMonthView) bindings[7]
                , (StatusItemBinding) bindings[3]
                , (ImageTextPairBinding) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[10]
        );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (detailHeader.hasPendingBindings()) {
            return true;
        }
        if (detailFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x4 bit; the includes are marked through their own invalidateAll calls
            // below.
            mDirtyFlags = 0x4L;
        }
        detailHeader.invalidateAll();
        detailFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include: 0 sets bit 0x1, 1 sets bit 0x2, and any other id
        // returns false without touching the flags.
        switch (localFieldId) {
            case 0: {
                StatusItemBinding footer = (StatusItemBinding) object;
                return onChangeLayoutHeatEmpty(fieldId);
            }
            case 1: {
                ImageTextPairBinding header = (ImageTextPairBinding) object;
                return onChangeCommTimeSelect(fieldId);
            }
        }
        return false;
    }

    // field id 0 stands for a change of the whole included binding
    public final boolean onChangeLayoutHeatEmpty(int fieldId) {
        // Any other field id returns false, so the change does not mark this binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCommTimeSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change reported while they execute
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(detailHeader);
        executeBindingsOn(detailFooter);
    }
}
