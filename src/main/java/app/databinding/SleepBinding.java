/*
 * Hands FourDividerBinding four plain views, v_point, v_deep, v_light and v_wake, found by id
 * under a ConstraintLayout kept as rootLayout. No data is bound: executeBindings() clears the flag
 * set by invalidateAll() without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class SleepBinding extends FourDividerBinding {

    public final ConstraintLayout rootLayout;

    public SleepBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: rootLayout at 0 and the four ids at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
    }

    // Receives the views found by mapBindings
    private SleepBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the base as 2, 3, 1, 4, that is v_deep, v_light, v_point and then v_wake, so
        // the base's parameter order differs from the map's.
        super(bindingComponent, view, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only rootLayout, the one slot without an id entry, has its tag cleared.
        this.rootLayout.setTag(null);
        // The binding is stored on view so the library can look it up later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.v_light, 3);
        viewIndexMap.put(R.id.v_point, 1);
        viewIndexMap.put(R.id.v_wake, 4);
        viewIndexMap.put(R.id.v_deep, 2);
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only schedules a pass, and executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id with true, though no variable exists.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
