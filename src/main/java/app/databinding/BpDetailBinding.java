/*
 * Binds a detail layout that shows no data of its own. The constructor maps a ten-slot view array
 * from the root. It passes the chart, list and content views and two included layout bindings to
 * DetailDayBaseBinding, and keeps the outer and inner ConstraintLayouts itself. Only dirty state
 * is tracked here: onFieldChange sets one of two bits when an included binding reports a change.
 * hasPendingBindings, invalidateAll and executeBindings each forward to both includes, so they
 * refresh together with this binding.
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
import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListTitleView;
import androidx.databinding.DataBindingUtil;

public class BpDetailBinding extends DetailDayBaseBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
            // The view in slot 1 (emptyLayout) hosts two included layouts whose bindings land in
            // slots 2 and 3. The tag names, slot numbers and layout ids are matched element by
            // element, so the three arrays must stay in the same order.
            sIncludes.setIncludes(1, 
            new String[] {"comm_no_tablayout_time_select", "layout_heart_empty"},
            new int[] {2, 3},
            new int[] {R.layout.comm_no_tablayout_time_select, R.layout.layout_heart_empty});
        // These views are found by resource id rather than by binding tag. Slots 4 to 9 here must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_high_value, 4);
        sViewsWithIds.put(R.id.tv_high_value_unit, 5);
        sViewsWithIds.put(R.id.bp_view, 6);
        sViewsWithIds.put(R.id.card_today, 7);
        sViewsWithIds.put(R.id.card_list, 8);
        sViewsWithIds.put(R.id.view, 9);
    }
    /**
     * Dirty bits: 0x1 for local field 0, 0x2 for local field 1 and 0x4 for a full invalidate. The
     * field starts as -1 (all bits set) until invalidateAll at the end of the constructor replaces
     * it with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull

   public final ConstraintLayout rootLayout;
    @NonNull

   public final ConstraintLayout emptyLayout;

    public BpDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills 10 slots. Slot 0 is the root,
        // 1 the include host, 2 and 3 the include bindings, and 4 to 9 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BpDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count and matches the two ids onFieldChange handles. Each cast
        // must agree with the inflated layout, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            ,(DataDayView) bindings[6]
            ,(DetailListTitleView) bindings[8]
            ,(DetailContentView) bindings[7]
            ,(GroupBinding2) bindings[3]
            ,(ImageTextItemBinding) bindings[2]
            ,(TextView) bindings[4]
            ,(TextView) bindings[5]
            ,(View) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view, leaving the view's tag
        // free.
        this.rootLayout.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[1];
        this.emptyLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil can look it up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so that every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    // local field 0 is the heart-empty include, 1 the time-select include
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A localFieldId other than 0 or 1 falls through and returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeContentInclude(fieldId);
            case 1 :
                return onChangeListTitleInclude(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change. The bit is set under the same lock executeBindings uses
     * to read and clear the flags, and returning true tells the caller a rebind is needed.
     */
    public final boolean onChangeContentInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Same as the handler above, but for local field 1 using bit 0x2; any other fieldId is
     * ignored.
     */
    public final boolean onChangeListTitleInclude(int fieldId) {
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
        // Once this binding's own flags are clear, pending work can only be inside the two
        // included bindings.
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
                // This assigns rather than ORs: the full-invalidate bit replaces any field bits
                // because everything is redone anyway.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well; otherwise they would not refresh during the
        // parent's full rebind.
        headerBar.invalidateAll();
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view in this layout reads the flags, so they are simply cleared before the two
            // included bindings are executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBar);
        executeBindingsOn(stateLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared here: the value is ignored and true is returned for every
            // id.
            return variableSet;
    }
}
