/*
 * Binds a legend layout whose ConstraintLayout root holds four plain views and a TextView, all
 * found by id and passed to the superclass. There are no variables or observed fields, so the
 * single dirty bit only tells the library that one empty pass is due after construction or
 * invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class SleepLegendBinding extends SectionStripBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        // Slots 1 to 5 come from these ids, and slot 0 is the root.
        SleepLegendBinding.sViewsWithIds.put(R.id.v_point, 1);
        SleepLegendBinding.sViewsWithIds.put(R.id.v_deep, 2);
        SleepLegendBinding.sViewsWithIds.put(R.id.v_light, 3);
        SleepLegendBinding.sViewsWithIds.put(R.id.v_wake, 4);
        SleepLegendBinding.sViewsWithIds.put(R.id.tv_time, 5);
    }

    public SleepLegendBinding(DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, SleepLegendBinding.sViewsWithIds));
    }

    private SleepLegendBinding(DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The arguments follow the superclass order, not slot order: slot 5 comes first, then
        // slots 2, 3, 1 and 4.
        super(dataBindingComponent, view, 0, (TextView)array[5], (android.view.View)array[2], (android.view.View)array[3], (android.view.View)array[1], (android.view.View)array[4]);
        // invalidateAll() below replaces this with 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag(null);
        // The root's plain tag was cleared just above, and the root now carries this binding under
        // the dataBinding key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and hasPendingBindings() then reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Nothing is stored, and every id is accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
