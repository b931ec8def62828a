/*
 * Binds a layout with a calendar icon, a time text, a week data view and a content view to
 * FamilyHealthBinding, with no variables and one included empty-state layout. The public
 * constructor maps six slots using sIncludes and sViewsWithIds, and the private one casts them for
 * the superclass and keeps the root layout. A pass clears this binding's flags and runs the
 * include's bindings, while invalidateAll() and hasPendingBindings() also forward to the include,
 * so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.FamilyDataWeekView;
import com.health.yanhe.views.FamilyDoubleHealthContentView;
import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits: 0x1 from a change in the empty-state include, 0x2 full rebind from invalidateAll().
 */
public class FamilyHealthBinding2 extends FamilyHealthBinding {

    public FamilyHealthBinding2(DataBindingComponent p_decorView, View p_root) {
        // Six slots: 0 is the root layout, 1 the include, and 2 to 5 the ids in sViewsWithIds.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 6, sIncludes, sViewsWithIds));
    }

    private FamilyHealthBinding2(DataBindingComponent p_decorView, View p_root, Object[] p_bindings) {
        // One local field, index 0, which onFieldChange(int, Object, int) routes to the empty-state include.
        super(p_decorView, p_root, 1, (FamilyDoubleHealthContentView) p_bindings[5],
                (FamilyDataWeekView) p_bindings[4], (CardGroupBaseBinding) p_bindings[1],
                (AppCompatImageView) p_bindings[2], (TextView) p_bindings[3]);
        rootLayout = (ConstraintLayout) p_bindings[0];
        rootLayout.setTag(null);
        p_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The include keeps its own flags, so this binding clears only its own before running
            // it.
            mDirtyFlags = 0;
        }
        // executeBindingsOn has the include run its pending bindings as part of this pass.
        executeBindingsOn(familyItemBinding);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the include makes this binding report pending as well.
        if (familyItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object p_obj, int fieldId) {
        // Only local field 0 exists; any other index returns false.
        switch (index) {
            case 0 :
                return onChangeFamilyEmpty(fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1 and returns true only for fieldId 0, the whole-object change id; the bit keeps
     * hasPendingBindings() true until the next pass.
     */
    public final boolean onChangeFamilyEmpty(int p_intValue0) {
        if (p_intValue0 == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any earlier bit. The include is reset too before this binding
            // asks for a rebind.
            mDirtyFlags = 0x2L;
        }
        familyItemBinding.invalidateAll();
        requestRebind();
    }

    /**
     * All ones until the constructor's invalidateAll() sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 0, the root ConstraintLayout, and lands in slot 1. Slot 1
        // is also the cast to CardGroupBaseBinding in the constructor.
        sIncludes.setIncludes(0, new String[] {"layout_family_health_empty"}, new int[] {1}, new int[] {R.layout.layout_family_health_empty});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 become the icon and the time text given to the superclass, and slots 4 and
        // 5 the week and content views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_calendar,2);
        sViewsWithIds.put(R.id.tv_time,3);
        sViewsWithIds.put(R.id.data_view,4);
        sViewsWithIds.put(R.id.card_content,5);
    }

}
