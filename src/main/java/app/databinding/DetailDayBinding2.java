/*
 * Binds a detail screen whose NestedScrollView root holds a ConstraintLayout with two included
 * layouts and seven views found by id, all handed to the superclass. The two included bindings are
 * observed as local fields 0 and 1. A change that either reports with id 0 sets dirty bit 0x1
 * through onDayItemChanged or 0x2 through onWeekItemChanged, and invalidateAll() uses bit 0x4.
 * Invalidation, pending checks and execution all pass on to both includes, while executeBindings()
 * sets no values of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListView;
import androidx.databinding.DataBindingComponent;

public class DetailDayBinding2 extends DetailDayBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final NestedScrollView mboundView0;
    public final ConstraintLayout mboundView1;

    static {
        // Eleven slots: 0 is the root, 1 is the ConstraintLayout that holds the includes, 2 and 3
        // are the included bindings, and 4 to 10 are the views listed below by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"comm_time_select", "layout_heat_empty"}, new int[]{2, 3}, new int[]{R.layout.comm_time_select, R.layout.layout_heat_empty});
        sViewsWithIds = new SparseIntArray();
        DetailDayBinding2.sViewsWithIds.put(R.id.tv_high_value, 4);
        DetailDayBinding2.sViewsWithIds.put(R.id.tv_high_value_unit, 5);
        DetailDayBinding2.sViewsWithIds.put(R.id.tv_day_time, 6);
        DetailDayBinding2.sViewsWithIds.put(R.id.data_view, 7);
        DetailDayBinding2.sViewsWithIds.put(R.id.card_content, 8);
        DetailDayBinding2.sViewsWithIds.put(R.id.card_list, 9);
        DetailDayBinding2.sViewsWithIds.put(R.id.view, 10);
    }

    public DetailDayBinding2(DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, DetailDayBinding2.includedLayouts, DetailDayBinding2.sViewsWithIds));
    }

    private DetailDayBinding2(DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 matches the two included bindings whose changes reach onFieldChange(n, o, n2) as ids 0 and 1.
        super(dataBindingComponent, view, 2, (DetailContentSingleView)array[8], (DetailListView)array[9], (DataDayView)array[7], (StatusItemBinding)array[3], (ImageTextPairBinding)array[2], (TextView)array[6], (TextView)array[4], (TextView)array[5], (android.view.View)array[10]);
        // With all bits set, everything counts as dirty until invalidateAll() below replaces the
        // value with 4.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (NestedScrollView)array[0]).setTag(null);
        (this.mboundView1 = (ConstraintLayout)array[1]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The casts show that index 0 carries the StatusItemBinding from slot 3 and index 1 the
        // ImageTextPairBinding from slot 2. Any other index is ignored and returns false.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final ImageTextPairBinding timeSelectBinding = (ImageTextPairBinding)o;
                return this.onWeekItemChanged(n2);
            }
            case 0: {
                final StatusItemBinding heatEmptyBinding = (StatusItemBinding)o;
                return this.onDayItemChanged(n2);
            }
        }
    }

    public final boolean onDayItemChanged(final int n) {
        // Only id 0 counts. For example, a report with id 0 turns flags 0x0 into 0x1 and returns
        // true, so the library requests a rebind. A report with id 3 leaves the flags alone and
        // returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onWeekItemChanged(final int n) {
        // Same rule as onDayItemChanged(n), but for bit 0x2, so the two includes never share a
        // bit.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child bindings are checked outside the lock, and a pending change in either include
        // makes this binding report pending too.
        if (this.timeSelectBinding.hasPendingBindings()) {
            return true;
        }
        if (this.heatEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which neither include handler uses, and then fully invalidates
            // both includes before the one rebind request.
            this.mDirtyFlags = 4L;
        }
        this.timeSelectBinding.invalidateAll();
        this.heatEmptyBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(timeSelectBinding);
        executeBindingsOn(heatEmptyBinding);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Every id is reported as handled, and nothing is stored.
        return true;
    }
}
