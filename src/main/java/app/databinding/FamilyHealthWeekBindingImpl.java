/*
 * Builds a FamilyDoubleHealthBinding whose root includes the empty-state layout, plus four views
 * found by id. It follows the same cycle as the triple variant, but with one included binding,
 * headerInclude, which invalidateAll, hasPendingBindings and executeBindings forward to. Local
 * field 0 sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings clears both before
 * running the included binding.
 */
package app.databinding;

import android.view.View;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class FamilyHealthWeekBindingImpl extends FamilyDoubleHealthBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 6 matches the mapBindings slot count. Only layout_health_empty is
        // included, under root slot 0, and it fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_health_empty"},
            new int[]{1}, new int[]{R.layout.layout_health_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 5, after the included binding in slot 1.
        sViewsWithIds.put(R.id.iv_calendar, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.data_view, 4);
        sViewsWithIds.put(R.id.card_content, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FamilyHealthWeekBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, one include and four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FamilyHealthWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, id 0, which onFieldChange passes to onChangeEmptyLayout.
        super(bindingComponent, root, 1
            , (com.health.yanhe.views.FamilyDoubleHealthContentView) bindings[5]
            , (com.health.yanhe.views.FamilyDataWeekView) bindings[4]
            , (app.databinding.EmptyHealthLayoutBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidate-all. Bit 0x1 is left for changes from the included layout.
                mDirtyFlags = 0x2L;
        }
        // Forces the included binding to rebind fully along with this one.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags, so either source of pending work returns
        // true.
        if (headerInclude.hasPendingBindings()) {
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
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyLayout(int fieldId) {
        // 0 means any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // A change in the included binding sets 0x1; for example, 0x0 becomes 0x1, and
                    // 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits; no view of this binding reads them.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work immediately after this binding's own.
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): invalidate all
        flag mapping end*/
}
