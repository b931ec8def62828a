/*
 * Passes StatusCardBinding three ConstraintLayouts, an icon and ten TextViews from a layout with
 * more than one top-level view. Slots 0 to 4 have no id entry, and five of their views have their
 * tags cleared; slots 5 to 13 come from viewIndexMap. No variables or observed fields exist, so
 * each pass only clears the flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class ThreeValueBinding extends StatusCardBinding {

    public ThreeValueBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Fourteen slots, 0 to 13, are filled from all roots in a single mapBindings call.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 14, null, viewIndexMap));
    }

    // Receives the views found by mapBindings
    private ThreeValueBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // After the three layouts and the icon, the base gets slots 6 and 7 (tv_first,
        // tv_first_unit), then 1, then 9 and 10, then 12 and 13, and last the titles at 5, 8 and
        // 11.
        super(bindingComponent, roots[0], 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
        );
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        // Tags every root view with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Each title sits just before its value and unit, for example tv_title_1 at 8, tv_second
        // at 9 and tv_second_unit at 10.
        viewIndexMap.put(R.id.tv_title_2, 11);
        viewIndexMap.put(R.id.tv_third_unit, 13);
        viewIndexMap.put(R.id.tv_first_unit, 7);
        viewIndexMap.put(R.id.tv_title_1, 8);
        viewIndexMap.put(R.id.tv_first, 6);
        viewIndexMap.put(R.id.tv_title_0, 5);
        viewIndexMap.put(R.id.tv_third, 12);
        viewIndexMap.put(R.id.tv_second_unit, 10);
        viewIndexMap.put(R.id.tv_second, 9);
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
            // Bit 0x1 only schedules a pass. executeBindings() clears it and binds nothing.
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though nothing is stored.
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
