/*
 * Collects two LinearLayouts, a divider and four TextViews from a layout with several top-level
 * views and passes them to LeftRightBindingBase. It binds no data: invalidateAll() sets a single
 * flag, executeBindings() clears it, and setVariable() and onFieldChange() change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class LeftRightBinding extends LeftRightBindingBase {

    public LeftRightBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Seven slots: 0 to 2 are the two LinearLayouts and the divider, found without an id
        // entry, and 3 to 6 are the TextViews listed in viewIndexMap.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, null, viewIndexMap));
    }

    // Receives the views found by mapBindings
    private LeftRightBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base receives slot 0, then 2, then 3 to 6, with slot 1, the divider, last.
        super(bindingComponent, roots[0], 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[1]
        );
        // Only the views at slots 0 to 2 are reset here; the id-mapped TextViews are left
        // untouched.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.divider.setTag(null);
        // Each view in roots gets this binding set as its tag.
        setRootTag(roots);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // The left text and its description take slots 3 and 4, and the right pair takes 5 and 6.
        viewIndexMap.put(R.id.tv_right_des, 6);
        viewIndexMap.put(R.id.tv_right, 5);
        viewIndexMap.put(R.id.tv_left_des, 4);
        viewIndexMap.put(R.id.tv_left, 3);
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
