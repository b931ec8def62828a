/*
 * Concrete binding for the kcal detail layout, whose root is a MotionLayout. A static
 * SparseIntArray maps thirteen view ids to slots 1-13, and mapBindings fills a 14-slot array from
 * the inflated tree. The private constructor passes the views to ActivityFamilyHealthBinding and
 * keeps the root in rootLayout2. After that, the binding's state is one dirty-flag word:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class KcalDetailBindingImpl extends ActivityFamilyHealthBinding {
    /**
     * Built once in the static block and shared by all instances. Slot 0 is not listed; the
     * constructor reads the root MotionLayout from it.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts at -1, so every bit is set. The constructor's invalidateAll() call narrows it to 1, and executeBindings()
     * clears it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Root view, cast from slot 0.
     */
    public final MotionLayout rootLayout2;

    // Slot of each view in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        sparseIntArray.put(R.id.iv_kcal_more, 2);
        sparseIntArray.put(R.id.iv_message_tip, 3);
        sparseIntArray.put(R.id.iv_head, 4);
        sparseIntArray.put(R.id.tv_name, 5);
        sparseIntArray.put(R.id.sv_view, 6);
        sparseIntArray.put(R.id.cl_sub_view, 7);
        sparseIntArray.put(R.id.tv_height, 8);
        sparseIntArray.put(R.id.tv_weight, 9);
        sparseIntArray.put(R.id.tv_time, 10);
        sparseIntArray.put(R.id.tab_card, 11);
        sparseIntArray.put(R.id.kcal_tab, 12);
        sparseIntArray.put(R.id.kcal_vp, 13);
    }

    public KcalDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 14 slots cover the root plus the thirteen mapped ids. An id absent from the inflated
        // tree leaves its slot null, so the matching argument arrives null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private KcalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in a fixed order. For example, slot 7 (cl_sub_view) is passed first as a
        // ConstraintLayout, and slot 13 (kcal_vp) is passed as the NoScrollViewPager.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ImageView) bindings[1], (AppCompatImageView) bindings[4], (ImageView) bindings[2], (AppCompatImageView) bindings[3], (TabLayout) bindings[12], (NoScrollViewPager) bindings[13], (NestedScrollView) bindings[6], (QMUIConstraintLayout) bindings[11], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[9]);
        this.rootLayout2 = (MotionLayout) bindings[0];
        this.rootLayout2.setTag((Object) null);
        // The keyed dataBinding tag lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1 before requestRebind() runs, so hasPendingBindings() reports true right after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, false only after executeBindings() has cleared them all.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value under the lock. The rebind is requested afterwards,
            // outside the lock.
            this.dirtyFlags = 1L;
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
}
