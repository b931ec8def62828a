/*
 * Builds the binding for the device detail layout as a CollapsingToolbarBinding. mapBindings
 * locates the root CoordinatorLayout and the twenty-five views listed in sViewsWithIds. The
 * private constructor casts each slot to its view type and passes it to the superclass. The other
 * methods run the usual dirty-flag cycle with a single invalidate-all bit. There are no variables
 * or observed fields, so executeBindings only clears that bit.
 */
package app.databinding;

import android.view.View;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class DeviceDetailBindingImpl extends CollapsingToolbarBinding  {

    /**
     * Maps each view id to a slot index, 1 to 25. Slot 0 is left for the root layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.cl_big_header, 3);
        sViewsWithIds.put(R.id.rl_header, 4);
        sViewsWithIds.put(R.id.iv_header, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_header_toolbar, 8);
        sViewsWithIds.put(R.id.tv_name_toolbar, 9);
        sViewsWithIds.put(R.id.sv_view, 10);
        sViewsWithIds.put(R.id.cl_content, 11);
        sViewsWithIds.put(R.id.cl_watch_dail, 12);
        sViewsWithIds.put(R.id.iv_watch_icon, 13);
        sViewsWithIds.put(R.id.tv_watch_title, 14);
        sViewsWithIds.put(R.id.tv_connect_state, 15);
        sViewsWithIds.put(R.id.tv_connect_split, 16);
        sViewsWithIds.put(R.id.bv_battery, 17);
        sViewsWithIds.put(R.id.tv_battery_value, 18);
        sViewsWithIds.put(R.id.iv_refresh, 19);
        sViewsWithIds.put(R.id.card_watch, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.tv_content, 22);
        sViewsWithIds.put(R.id.iv_watch_dial, 23);
        sViewsWithIds.put(R.id.gp_watch, 24);
        sViewsWithIds.put(R.id.rv_list, 25);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 array slots: the root plus the twenty-five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots; for example, bv_battery from
        // slot 17 is the second argument. Each cast throws ClassCastException if the layout gives
        // that id a different view type.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.health.yanhe.views.BatteryView) bindings[17]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the root view itself, so rootLayout and the root parameter are the same
        // CoordinatorLayout.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag, which was only needed to find the root.
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the library map the view back to its binding
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so the first scheduled rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only meaningful bit; it marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until the next executeBindings, and false after
            // that.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so any id is answered true and has no effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no local field id exists to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
