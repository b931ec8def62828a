/*
 * Binds a family health detail layout with one included sub-layout. sIncludes places
 * layout_family_health_empty inside the root at slot 1, sViewsWithIds maps four views to slots 2
 * to 5, and the constructor hands them to FamilyHealthDetailBinding. The include is observed as
 * local field 0, and a change with its field id 0 sets bit 0x1. invalidateAll() sets bit 0x2 and
 * also invalidates includedHeader, and executeBindings() clears the flags and runs includedHeader.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

import androidx.databinding.DataBindingComponent;

public class FamilyHealthBinding3 extends FamilyHealthDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(6) matches the array size given to mapBindings. setIncludes(0, ...)
        // means the include's parent is slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_family_health_empty"},
            new int[] {1},
            new int[] {R.layout.layout_family_health_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_calendar, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.data_view, 4);
        sViewsWithIds.put(R.id.card_content, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FamilyHealthBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // bindings holds the views and included bindings of the layout, indexed as mapped above
    private FamilyHealthBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single included binding field id 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.health.yanhe.views.FamilySingleHealthContentView) bindings[5]
            , (com.health.yanhe.views.FamilyDataWeekView) bindings[4]
            , (CardGroupBaseBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
            executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's hasPendingBindings() is asked only when this binding's own flags are zero.
        if (includedHeader.hasPendingBindings()) {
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
                // Bit 0x2 lies above the include bit 0x1, so both kinds of change fit in the same
                // long. After this call the flags equal 0x2 until a rebind clears them.
                dirtyFlags = 0x2L;
        }
            includedHeader.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false without touching the flags.
        switch (localFieldId) {
            case 0 :
                // the cast checks the type of the changed binding
                CardGroupBaseBinding familyEmptyBinding = (CardGroupBaseBinding) object;
                return onChangeFamilyEmpty(fieldId);
        }
        return false;
    }
    public final boolean onChangeFamilyEmpty(int fieldId) {
        switch (fieldId) {
            // Example: with flags at 0x0, a change with field id 0 makes them 0x1 and returns
            // true. Any other field id returns false.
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

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
