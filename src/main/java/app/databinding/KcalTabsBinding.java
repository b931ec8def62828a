/*
 * Binds a layout rooted in a MotionLayout that holds a TabLayout, a pager, a NestedScrollView and
 * several image and text views. The views are handed to the superclass, and the root is kept here
 * as rootMotion. mapBindings fills a 14-slot array from the id table, and the constructor casts
 * each slot to its view type. No variables or observed fields exist, so invalidateAll only sets
 * bit 0x1 and requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.doctor.R;

public class KcalTabsBinding extends KcalDetailAbstractBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MotionLayout rootMotion;

    // view id -> index in the bindings array
    static {
        // Ids take slots 1 to 13 in listing order. Slot 0 is the MotionLayout root, so the array
        // needs 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_kcal_more, 2);
        sViewsWithIds.put(R.id.iv_message_tip, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.sv_view, 6);
        sViewsWithIds.put(R.id.cl_sub_view, 7);
        sViewsWithIds.put(R.id.tv_height, 8);
        sViewsWithIds.put(R.id.tv_weight, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tab_card, 11);
        sViewsWithIds.put(R.id.kcal_tab, 12);
        sViewsWithIds.put(R.id.kcal_vp, 13);
    }

    public long mDirtyFlags = -1L;

    public KcalTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private KcalTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 7 comes first, then slots 1, 4, 2
        // and 3. The tab layout in slot 12 comes right before the pager in slot 13.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[12]
                , (com.health.yanhe.views.NoScrollViewPager) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
        );
        // The root is kept in this class rather than the superclass. Its tag is cleared once
        // mapping is done, and the root view is then tagged with this binding for later lookup.
        this.rootMotion = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.rootMotion.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
