/*
 * Binds a scrollable detail screen that includes two sub-layouts. sIncludes records the
 * comm_time_select and layout_empty includes under slot 1, sViewsWithIds places six more views,
 * and mapBindings fills a 10-slot array from both tables. The two included bindings are observed
 * as local fields 0 and 1. A change with field id 0 in either one ORs bit 0x1 or 0x2 into
 * dirtyFlags, while invalidateAll() sets 0x4 and forwards to both included bindings.
 * executeBindings() clears the flags and then runs includedTitle and includedContent, and
 * hasPendingBindings() asks them too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

import androidx.databinding.DataBindingComponent;

public class DetailContentBinding2 extends DataMonthDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(10) sizes the table to the binding array. setIncludes(1, ...) means both
        // includes sit inside the view in slot 1, and their bindings land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"comm_time_select", "layout_empty"},
            new int[] {2, 3},
            new int[] {R.layout.comm_time_select,
                R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_high_value, 4);
        sViewsWithIds.put(R.id.tv_high_name, 5);
        sViewsWithIds.put(R.id.data_view, 6);
        sViewsWithIds.put(R.id.card_content, 7);
        sViewsWithIds.put(R.id.card_list, 8);
        sViewsWithIds.put(R.id.view, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DetailContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // bindings holds the views and included bindings of the layout, indexed as mapped above
    private DetailContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 matches the two includes. Id 0 is the ImageTextPairBinding in slot
        // 2 and id 1 is the CommTimeSelectBinding in slot 3.
        super(bindingComponent, root, 2
           , (com.health.yanhe.views.DetailContentView) bindings[7]
           , (com.health.yanhe.views.DetailListTitleView) bindings[8]
           , (com.health.yanhe.views.DataMonthView) bindings[6]
           , (CommTimeSelectBinding) bindings[3]
           , (ImageTextPairBinding) bindings[2]
           , (android.widget.TextView) bindings[5]
           , (android.widget.TextView) bindings[4]
           , (android.view.View) bindings[9]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the parent of the two includes, so rootLayout is the ConstraintLayout that
        // holds them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
            // Runs includedTitle and then includedContent, even when this binding had no bits set.
            executeBindingsOn(includedTitle);
        executeBindingsOn(includedContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked only when this binding's own flags are zero. Either
        // one with pending work makes the result true.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits above the include bits 0x1 and 0x2. Both included bindings are also
                // invalidated before the rebind is scheduled.
                dirtyFlags = 0x4L;
        }
            includedTitle.invalidateAll();
        includedContent.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 casts the object to ImageTextPairBinding and case 1 casts it to
            // CommTimeSelectBinding, so an object of another type throws ClassCastException. Any
            // other local field id returns false.
            case 0 :
                // the cast checks the type of the changed binding
                ImageTextPairBinding commTimeSelectBinding = (ImageTextPairBinding) object;
                return onChangeCommTimeSelect(fieldId);
            case 1 :
                CommTimeSelectBinding layoutEmptyBinding = (CommTimeSelectBinding) object;
                return onChangeLayoutEmpty(fieldId);
        }
        return false;
    }
    public final boolean onChangeCommTimeSelect(int fieldId) {
        // Only field id 0 from the included binding marks bit 0x1. Other field ids return false
        // and leave the flags unchanged.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                        }
                    return true;
                }
        }
        return false;
    }
    public final boolean onChangeLayoutEmpty(int fieldId) {
        // Local field 1 follows the same rule with bit 0x2. For example, a change with field id 0
        // turns flags 0x0 into 0x2, and hasPendingBindings() then returns true.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                        }
                    return true;
                }
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
