/*
 * Builds a FamilyDataBinding whose root includes two layouts, a summary binding and an empty-state
 * binding, plus three views found by id. The constructor maps slots, tags the root and invalidates
 * everything. invalidateAll, hasPendingBindings and executeBindings forward to the two included
 * bindings held by the superclass. onFieldChange turns a change in either local field into its own
 * dirty bit. This binding has no variables, so executeBindings only clears its flags and then runs
 * the included bindings.
 */
package app.databinding;

import android.view.View;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class FamilyHealthTripleBindingImpl extends FamilyDataBinding  {

    /**
     * Describes which layouts are included under which parent slot, so mapBindings can build their
     * bindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Under slot 0, the root, common_health_triple_content becomes slot 1 and
        // layout_health_empty becomes slot 2. Slots 3 to 5 come from sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"common_health_triple_content", "layout_health_empty"},
            new int[]{1, 2}, new int[]{R.layout.common_health_triple_content, R.layout.layout_health_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_calendar, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.data_view, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FamilyHealthTripleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the included bindings already built in slots 1 and 2, ready for the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FamilyHealthTripleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields, ids 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2
            , (app.databinding.SummaryBinding) bindings[1]
            , (com.health.yanhe.views.FamilyDataWeekView) bindings[5]
            , (app.databinding.EmptyHealthLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. The included bindings are invalidated separately
                // on the next lines.
                mDirtyFlags = 0x4L;
        }
        // Invalidation is passed down so both included layouts rebind fully, not just this one.
        sleepTimeLayout.invalidateAll();
        includeChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (sleepTimeLayout.hasPendingBindings()) {
            return true;
        }
        if (includeChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1 and field 1 sets bit 0x2. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout(fieldId);
            case 1 :
                return onChangeTripleContent(fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyLayout(int fieldId) {
        // 0 means any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the library a rebind is needed; for example, flags of
                    // 0x0 become 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTripleContent(int fieldId) {
        // 0 means any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Same pattern for the second local field; for example, flags of 0x1 become
                    // 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, since no views of this binding depend on
            // them.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work now, in this order, instead
        // of waiting for its own rebind.
        executeBindingsOn(sleepTimeLayout);
        executeBindingsOn(includeChart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeChart
        flag 1 (0x2L): sleepTimeLayout
        flag 2 (0x4L): invalidate all
        flag mapping end*/
}
