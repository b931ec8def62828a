/*
 * Binds a seventeen-slot device screen whose root, a CoustmMotionLayout, sits in slot 0 and is
 * kept as motionLayout. VIEW_IDS maps sixteen ids to slots 1 to 16 for the DeviceDashboardBinding
 * constructor. It has no variables, includes or observed fields, so the dirty word holds only bit
 * 0x1. invalidateAll sets that bit and requests a rebind, and executeBindings clears it without
 * updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class WatchDialBinding extends DeviceDashboardBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Each id here is found by mapBindings and placed at its slot; R.id.bv_battery, for
        // example, goes to slot 11 and is passed first, cast to BatteryView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sv_view, 1);
        VIEW_IDS.put(R.id.cl_content, 2);
        VIEW_IDS.put(R.id.rl_header, 3);
        VIEW_IDS.put(R.id.iv_header, 4);
        VIEW_IDS.put(R.id.tv_name, 5);
        VIEW_IDS.put(R.id.cl_watch_dail, 6);
        VIEW_IDS.put(R.id.iv_watch_icon, 7);
        VIEW_IDS.put(R.id.tv_watch_title, 8);
        VIEW_IDS.put(R.id.tv_connect_state, 9);
        VIEW_IDS.put(R.id.tv_connect_split, 10);
        VIEW_IDS.put(R.id.bv_battery, 11);
        VIEW_IDS.put(R.id.card_watch, 12);
        VIEW_IDS.put(R.id.tv_title, 13);
        VIEW_IDS.put(R.id.tv_content, 14);
        VIEW_IDS.put(R.id.iv_watch_dial, 15);
        VIEW_IDS.put(R.id.rv_list, 16);
    }
    // views
    @NonNull
    public final com.health.yanhe.views.CoustmMotionLayout motionLayout;

    public WatchDialBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover the root in slot 0 plus slots 1 to 16; null INCLUDES means no
        // layout is nested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }
    private WatchDialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's positional order, not slot order, so slot 1, the
        // NestedScrollView, is passed tenth.
        super(bindingComponent, root, 0
            , (com.health.yanhe.views.BatteryView) bindings[11]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.motionLayout = (com.health.yanhe.views.CoustmMotionLayout) bindings[0];
        this.motionLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones before this body runs, so
        // invalidateAll brings it down to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set although nothing is kept, so the result never signals that
        // the id was unknown.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
