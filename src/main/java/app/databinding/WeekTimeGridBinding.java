/*
 * Binds a grid layout made of a ConstraintLayout root, thirteen plain views, two TextViews and a
 * RecyclerView, all found by id and passed to the superclass. The constructor maps seventeen slots
 * and tags the root. With no variables or observed fields, the dirty flag only marks one empty
 * pass: invalidateAll() sets it, including at the end of construction, and executeBindings()
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class WeekTimeGridBinding extends TimeGridBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        // The ids fill slots 1 to 16 in the listed order, and slot 0 is the root, which is found
        // without an id.
        WeekTimeGridBinding.sViewsWithIds.put(R.id.v_0, 1);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.v_1, 2);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.v_2, 3);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.v_3, 4);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.v_4, 5);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.vv_0, 6);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.vv_1, 7);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.vv_2, 8);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.vv_3, 9);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.vv_4, 10);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.vv_5, 11);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.vv_6, 12);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.vv_7, 13);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.tv_monday, 14);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.tv_x_time, 15);
        WeekTimeGridBinding.sViewsWithIds.put(R.id.rv_content, 16);
    }

    public WeekTimeGridBinding(DataBindingComponent dataBindingComponent, final View view) {
        // Seventeen slots with no includes, so the array covers the highest index, 16.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, WeekTimeGridBinding.sViewsWithIds));
    }

    private WeekTimeGridBinding(DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The superclass order is: the RecyclerView from slot 16, the TextViews from slots 14 and
        // 15, then slots 1 to 13 in ascending order, with the five v_ views before the eight vv_
        // views.
        super(dataBindingComponent, view, 0, (RecyclerView)array[16], (TextView)array[14], (TextView)array[15], (android.view.View)array[1], (android.view.View)array[2], (android.view.View)array[3], (android.view.View)array[4], (android.view.View)array[5], (android.view.View)array[6], (android.view.View)array[7], (android.view.View)array[8], (android.view.View)array[9], (android.view.View)array[10], (android.view.View)array[11], (android.view.View)array[12], (android.view.View)array[13]);
        // This is overwritten by invalidateAll() below, which leaves the flags at 1.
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
            // The pass binds nothing, and resetting the flag makes hasPendingBindings() report
            // false until the next invalidateAll().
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
        // requestRebind() schedules the pass instead of running it at once.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observed fields, so no outside change marks this binding dirty.
        return false;
    }
}
