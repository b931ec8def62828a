/*
 * Binds a layout inside a NestedScrollView to DetailListBinding4, with no variables of its own and
 * two included layouts, a time selector and a heat empty state. The public constructor maps eleven
 * slots using sIncludes for the includes and sViewsWithIds for the other views; the private one
 * casts them for the superclass and keeps the scroll view and root layout. A pass clears this
 * binding's flags and runs both included bindings, and invalidateAll() and hasPendingBindings()
 * also reach into both includes, so the three bindings are reset and queried together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListView;
import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits: 0x1 the heat include changed, 0x2 the time selector include changed, 0x4 full rebind
 * from invalidateAll().
 */
public class DetailFragmentBinding  extends DetailListBinding4 {

    public DetailFragmentBinding(DataBindingComponent p_decorView, View p_root) {
        // Eleven slots: 0 is the scroll view, 1 the root layout, 2 and 3 the two includes, and 4
        // to 10 the ids in sViewsWithIds.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 11, sIncludes, sViewsWithIds));
    }

    private DetailFragmentBinding(DataBindingComponent p_decorView, View p_root, Object[] p_bindings) {
        // Two local fields: index 0 is the heat include and index 1 is the time selector, as
        // routed in onFieldChange(int, Object, int).
        super(p_decorView, p_root, 2, (DetailContentSingleView) p_bindings[8], (DetailListView) p_bindings[9],
                (DataWeekView) p_bindings[7], (StatusItemBinding) p_bindings[3],
                (ImageTextPairBinding) p_bindings[2], (TextView) p_bindings[6], (TextView) p_bindings[4],
                (TextView) p_bindings[5], (View) p_bindings[10]);
        scrollView = (NestedScrollView) p_bindings[0];
        scrollView.setTag(null);
        rootLayout = (ConstraintLayout) p_bindings[1];
        rootLayout.setTag(null);
        p_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since this binding sets no view values
            // itself.
            mDirtyFlags = 0;
        }
        // executeBindingsOn has each include run its pending bindings inside this pass, so the
        // includes refresh whenever this binding does.
        executeBindingsOn(timeSelectBinding);
        executeBindingsOn(heatEmptyBinding);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with work still queued makes this binding report pending too, so anything
        // waiting on it also waits for both includes.
        if (timeSelectBinding.hasPendingBindings()) {
            return true;
        }
        if (heatEmptyBinding.hasPendingBindings()) {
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
        // The index is the local field slot; any index other than 0 or 1 returns false and leaves
        // the flags alone.
        switch (index) {
            case 0 :
                return onChangeHeat(fieldId);
            case 1 :
                return onChangeTimeSelect(fieldId);
        }
        return false;
    }

    /**
     * Returns true and sets 0x1 only for fieldId 0, the id data binding uses for a change to the
     * whole object; the bit just keeps hasPendingBindings() true until the next pass clears it.
     */
    public final boolean onChangeHeat(int p_intValue0) {
        if (p_intValue0 == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeHeat, but for bit 0x2.
     */
    public final boolean onChangeTimeSelect(int p_intValue0) {
        if (p_intValue0 == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops the 0x1 and 0x2 bits, which no view here depends on.
            mDirtyFlags = 0x4L;
        }
        // Both includes are set to full rebind before requestRebind() runs on this binding.
        timeSelectBinding.invalidateAll();
        heatEmptyBinding.invalidateAll();
        requestRebind();
    }

    /**
     * All ones until the constructor's invalidateAll() sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final NestedScrollView scrollView;
    public final ConstraintLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Eleven matches the slot count given to mapBindings. Both includes sit inside slot 1, the
        // root layout, and land in slots 2 and 3 in the order of the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"comm_time_select","layout_heat_empty"}, new int[] {2,3}, new int[] {R.layout.comm_time_select,R.layout.layout_heat_empty});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        // card_content lands in slot 8, cast to DetailContentSingleView, and card_list in slot 9,
        // cast to DetailListView; changing a slot here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_high_value,4);
        sViewsWithIds.put(R.id.tv_high_value_unit,5);
        sViewsWithIds.put(R.id.tv_day_time,6);
        sViewsWithIds.put(R.id.data_view,7);
        sViewsWithIds.put(R.id.card_content,8);
        sViewsWithIds.put(R.id.card_list,9);
        sViewsWithIds.put(R.id.view,10);
    }

}
