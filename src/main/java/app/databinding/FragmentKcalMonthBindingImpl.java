/*
 * Rebinds a year calorie screen whose own views carry no bound data, so each pass only clears the
 * dirty bits and runs the two includes' bindings. invalidateAll and hasPendingBindings reach into
 * both includes because each keeps its own dirty state. onFieldChange turns a change from either
 * include into a bit that schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListView;

/**
 * Binding for fragment_kcal_month. It has no variables; its only work is passing rebinds on to
 * the time select and empty-state includes. Dirty bits: 0x1 the empty-state include changed, 0x2
 * the time select include changed, 0x4 full rebind.
 */
public class FragmentKcalMonthBindingImpl extends DataMonthBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots; the includes live inside slot 1, the ConstraintLayout, with the time
        // select binding stored in slot 2 and the empty-state binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"comm_time_select", "layout_heat_empty"}, new int[] {2, 3},
                new int[] {R.layout.comm_time_select, R.layout.layout_heat_empty});
        // Slots 4 through 10 are found by view id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_high_value, 4);
        sViewsWithIds.put(R.id.tv_high_value_unit, 5);
        sViewsWithIds.put(R.id.tv_day_time, 6);
        sViewsWithIds.put(R.id.data_view, 7);
        sViewsWithIds.put(R.id.card_content, 8);
        sViewsWithIds.put(R.id.card_list, 9);
        sViewsWithIds.put(R.id.view, 10);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentKcalMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentKcalMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the empty-state include and 1 the time select include.
        super(bindingComponent, root, 2, (DetailContentSingleView) bindings[8], (DetailListView) bindings[9],
                (DataMonthView) bindings[7], (StatusItemBinding) bindings[3], (ImageTextPairBinding) bindings[2],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[10]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the binding tags mapBindings used to find slots 0 and 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The includes are not reset by this binding's flags, so each one is invalidated directly.
        timeSelectBinding.invalidateAll();
        heatEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return timeSelectBinding.hasPendingBindings() || heatEmptyBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) from local field 0 or 1 counts. For example, (1,
        // include, 0) sets 0x2 and returns true, while (2, x, 0) or (0, include, 5) returns false.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs both includes on every pass, whatever bit caused it, so an include change needs no
        // case of its own here.
        executeBindingsOn(timeSelectBinding);
        executeBindingsOn(heatEmptyBinding);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
