/*
 * Binds a layout made of several root views: two LinearLayouts kept as llLeft and llRight, a plain
 * view kept as mboundView0, and four TextViews found by id, all passed to the superclass. The
 * constructor maps every root into seven slots and tags each root with this binding. There are no
 * variables or observed fields, so the dirty flag only marks that one empty pass is due, and
 * executeBindings() just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class DoubleTextBinding extends DualLinearBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final View mboundView0;

    static {
        // Slots 3 to 6 come from these ids, while slots 0 to 2 are the tagged views cleared in the
        // constructor.
        DoubleTextBinding.sViewsWithIds.put(R.id.tv_left, 3);
        DoubleTextBinding.sViewsWithIds.put(R.id.tv_left_des, 4);
        DoubleTextBinding.sViewsWithIds.put(R.id.tv_right, 5);
        DoubleTextBinding.sViewsWithIds.put(R.id.tv_right_des, 6);
    }

    /**
     * Built from several root views, so array[0] is passed up as the root and the whole array goes
     * to setRootTag(array) rather than one view getting setTag.
     */
    public DoubleTextBinding(DataBindingComponent dataBindingComponent, final View[] array) {
        this(dataBindingComponent, array, ViewDataBinding.mapBindings(dataBindingComponent, array, 7, null, DoubleTextBinding.sViewsWithIds));
    }

    private DoubleTextBinding(DataBindingComponent dataBindingComponent, final View[] array, final Object[] array2) {
        // The first root serves as this binding's root view, and slots 0 and 2 become llLeft and
        // llRight.
        super(dataBindingComponent, array[0], 0, (LinearLayout)array2[0], (LinearLayout)array2[2], (TextView)array2[3], (TextView)array2[4], (TextView)array2[5], (TextView)array2[6]);
        // invalidateAll() below replaces this all-bits value with 1.
        this.mDirtyFlags = -1L;
        this.llLeft.setTag(null);
        this.llRight.setTag(null);
        (this.mboundView0 = (android.view.View)array2[1]).setTag(null);
        this.setRootTag(array);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No values are bound, so a pass only resets the flag that hasPendingBindings() reads.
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
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
