/*
 * Supplies DetailListBinding with views from a scroll-view layout whose inner ConstraintLayout
 * holds two included layouts, and keeps those includes in step with this binding. Nothing is bound
 * from variables. Observed slots 0 and 1 set bits 0x1 and 0x2, invalidateAll() sets 0x4 and
 * invalidates both includes, and executeBindings() clears the flags and hands the work to
 * headerBinding and monthBinding. The object reports pending work while its own flags or either
 * include's flags are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListView;

public class DetailListBinding2 extends DetailListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root scroll view, 1 the ConstraintLayout that owns the includes at
        // slots 2 and 3, and 4 to 8 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"comm_time_select", "layout_empty"},
            new int[] {2, 3},
            new int[] { R.layout.comm_time_select,
                R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.card_content, 6);
        sViewsWithIds.put(R.id.data_view, 5);
        sViewsWithIds.put(R.id.card_list, 7);
        // tv_high_value at slot 4 is the single TextView passed to the base class.
        sViewsWithIds.put(R.id.tv_high_value, 4);
    }
    public final NestedScrollView mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DetailListBinding2(DataBindingComponent bindingComponent, View root) {
        // The returned array has 9 entries and is consumed by the private constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private DetailListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching cases 0 and 1 in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2
                , (DetailContentView) bindings[6]
                , (DetailListView) bindings[7]
                , (DataMonthView) bindings[5]
                , (CommTimeSelectBinding) bindings[3]
                , (ImageTextPairBinding) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[8]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets the library hand back this binding when asked for the one attached to root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer has set every bit, replacing that value with 0x4 and
        // invalidating both includes before a rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the includes are consulted only when those flags are
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (monthBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 schedules a full pass here, and both included bindings get invalidateAll() before requestRebind().
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        monthBinding.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and true returned, yet nothing is stored, since the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeSelectField(fieldId);
            case 1 :
                return onChangeEmptyLayoutField(fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyLayoutField(int fieldId) {
        // Bit 0x2 is set only for fieldId 0; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeSelectField(int fieldId) {
        // Slot 0 changes set bit 0x1 under the same fieldId 0 rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before executeBindingsOn() runs on the included bindings, so a change raised during
        // those calls is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(monthBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
