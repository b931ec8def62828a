/*
 * Binds a ten-slot detail layout that nests two included layouts inside contentLayout and hands
 * the custom views, text views and includes to DataDayDetailBinding. The dirty word tracks three
 * bits: 0x1 and 0x2 for changes reported by the two includes and 0x4 for a full invalidate.
 * invalidateAll and executeBindings pass their work down to includedTitle and includedContent.
 * hasPendingBindings reports true if this binding or either include has work queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class DataDayDetailBinding2 extends DataDayDetailBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1, the contentLayout, hosts the includes, with comm_time_select in slot 2 and
        // layout_empty in slot 3; VIEW_IDS then maps the other views to slots 4 to 9, so ten slots
        // cover 0 through 9.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(1, 
            new String[] {"comm_time_select", "layout_empty"},
            new int[] {2, 3},
            new int[] {R.layout.comm_time_select,
                R.layout.layout_empty});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_high_value, 4);
        VIEW_IDS.put(R.id.tv_high_name, 5);
        VIEW_IDS.put(R.id.data_view, 6);
        VIEW_IDS.put(R.id.card_content, 7);
        VIEW_IDS.put(R.id.card_list, 8);
        VIEW_IDS.put(R.id.view, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public DataDayDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private DataDayDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two ids 0 and 1 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2
            , (com.health.yanhe.views.DetailContentView) bindings[7]
            , (com.health.yanhe.views.DetailListTitleView) bindings[8]
            , (com.health.yanhe.views.DataDayView) bindings[6]
            , (app.databinding.CommTimeSelectBinding) bindings[3]
            , (app.databinding.ImageTextPairBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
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
                // Assigns rather than ORs, so earlier include bits 0x1 and 0x2 are dropped and 0x4
                // alone marks everything dirty.
                mDirtyFlags = 0x4L;
        }
        // Both includes are marked before requestRebind, so they are already dirty when the
        // scheduled pass reaches them.
        includedTitle.invalidateAll();
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 goes to onChangeIncludedTitle and 1 to onChangeIncludedContent;
                // any other id returns false, meaning no rebind is needed.
                return onChangeIncludedTitle((app.databinding.ImageTextPairBinding) object, fieldId);
            case 1 :
                return onChangeIncludedContent((app.databinding.CommTimeSelectBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedTitle(app.databinding.ImageTextPairBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the include counts as a change; it sets bit 0x1, so flags at 0x4
            // become 0x5, and other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeIncludedContent(app.databinding.CommTimeSelectBinding ViewBinding, int fieldId) {
        switch (fieldId) {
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
            // Flags are cleared before the includes run, so a bit set by a change they report
            // during executeBindingsOn stays pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitle);
        executeBindingsOn(includedContent);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): includedContent
        flag 2 (0x4L): null
    flag mapping end*/
}
