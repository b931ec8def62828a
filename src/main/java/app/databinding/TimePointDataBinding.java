/*
 * Binds a time point item. A table assigns slots 1 to 5 to the point, high connect, max high, min
 * high and time views, and mapBindings fills a six-slot array with the root at 0. The constructor
 * passes the slots to TimePointBinding and keeps the root as rootLayout. With no variables, a
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.doctor.R;

public class TimePointDataBinding extends TimePointBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Example: v_point gets slot 1, and views[1] is the last superclass argument, so it
        // becomes pointView.
        VIEW_IDS.put(R.id.v_point, 1);
        VIEW_IDS.put(R.id.v_high_connect, 2);
        VIEW_IDS.put(R.id.v_max_high, 3);
        VIEW_IDS.put(R.id.v_min_high, 4);
        VIEW_IDS.put(R.id.tv_time, 5);
    }


    public TimePointDataBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private TimePointDataBinding(DataBindingComponent bindingComponent, View root2, Object[] views) {
        super(bindingComponent, root2, 0
                , (TextView) views[5]
                , (View) views[2]
                , (View) views[3]
                , (View) views[4]
                , (View) views[1]
        );
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // Storing the binding on the root lets the library return it from that view.
        root2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts all-ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final ConstraintLayout rootLayout;
}
