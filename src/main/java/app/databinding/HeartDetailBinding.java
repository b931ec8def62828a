/*
 * Binds the heart detail layout without any data expressions. The constructor maps nine slots from
 * the root: the chart, content, value and unit views and the two include bindings go to
 * HeartDetailBaseBinding, and the outer and inner ConstraintLayouts stay here. onFieldChange sets
 * a dirty bit per included binding. hasPendingBindings also asks both includes, and invalidateAll
 * and executeBindings forward to them, so the includes refresh in step with this binding.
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
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.HeartView;
import androidx.databinding.DataBindingUtil;

public class HeartDetailBinding extends HeartDetailBaseBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
            // Slot 1 (emptyLayout) hosts the two includes, whose bindings go to slots 2 and 3.
            // Slot 2 becomes headerBar and slot 3 becomes stateLayout in the constructor, so the
            // order here and there must agree.
            sIncludes.setIncludes(1, 
            new String[] {"comm_no_tablayout_time_select", "layout_lx_heart_empty"},
            new int[] {2, 3},
            new int[] {R.layout.comm_no_tablayout_time_select, R.layout.layout_lx_heart_empty});
        // Id-mapped views occupy slots 4 to 8, matching the casts passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_high_value, 4);
        sViewsWithIds.put(R.id.tv_high_value_unit, 5);
        sViewsWithIds.put(R.id.hr_view, 6);
        sViewsWithIds.put(R.id.card_today, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    /**
     * Dirty bits: 0x1 and 0x2 for local fields 0 and 1, and 0x4 for invalidateAll. The initial -1
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull

   public final ConstraintLayout rootLayout;
    @NonNull

   public final ConstraintLayout emptyLayout;

    public HeartDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root, include host, two include bindings and five views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeartDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange. A mismatched cast
        // here would throw ClassCastException during construction.
        super(bindingComponent, root, 2
            ,(DetailContentView) bindings[7]
            ,(HeartView) bindings[6]
            ,(GroupToggleBinding) bindings[3]
            ,(ImageTextItemBinding) bindings[2]
            ,(TextView) bindings[4]
            ,(TextView) bindings[5]
            ,(View) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the marker tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[1];
        this.emptyLayout.setTag(null);
        // Records this binding on the root so a later lookup from the view returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after all fields are assigned, so the scheduled rebind can use every view.
        invalidateAll();
    }

    // local field 0 is the heart-empty include, 1 the time-select include
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupToggle(fieldId);
            case 1 :
                return onChangeImageTextItem(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1; any other fieldId returns false. The lock pairs with the
     * copy-and-clear in executeBindings.
     */
    public final boolean onChangeGroupToggle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 uses bit 0x2, with the same fieldId 0 rule as the handler above.
     */
    public final boolean onChangeImageTextItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's own flags clear, pending work can only come from the two children.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than merges the field bits, since a full rebind covers them.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the scheduled pass refreshes them instead of
        // leaving them as they were.
        headerBar.invalidateAll();
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags guard no view updates here; clearing them and then executing both children
            // is all the pass does.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBar);
        executeBindingsOn(stateLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; the value is not stored because no variables exist.
            return variableSet;
    }
}
