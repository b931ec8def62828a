/*
 * Binds the activity_hrv views for a twenty-six-slot layout. INCLUDES nests
 * comm_no_tablayout_time_select in slot 3 under contentLayout and hrv_view in slot 4 under
 * layoutRoot, and VIEW_IDS maps the other ids to slots 5 to 25. The private constructor hands the
 * mapped views to HrvActivityBinding by position. A three-bit dirty word tracks a full invalidate
 * (0x4) and changes reported by commTimeLayout (0x1) and hrvLayout (0x2). invalidateAll,
 * hasPendingBindings and executeBindings handle the own flags first and then forward to both
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class HrvDetailBinding extends HrvActivityBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Twenty-six slots: 0 is rootLayout, 1 is contentLayout, 2 is layoutRoot, 3 and 4 are the
        // includes, and 5 to 25 come from VIEW_IDS.
        INCLUDES = new IncludedLayouts(26);
        INCLUDES.setIncludes(1, 
            new String[] {"comm_no_tablayout_time_select"},
            new int[] {3},
            new int[] {R.layout.comm_no_tablayout_time_select});
        INCLUDES.setIncludes(2, 
            new String[] {"hrv_view"},
            new int[] {4},
            new int[] {R.layout.hrv_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_back, 5);
        VIEW_IDS.put(R.id.tv_hartrate_name, 6);
        VIEW_IDS.put(R.id.iv_kcal_more, 7);
        VIEW_IDS.put(R.id.tv_high_value, 8);
        VIEW_IDS.put(R.id.tv_high_value_unit, 9);
        VIEW_IDS.put(R.id.hr_view, 10);
        VIEW_IDS.put(R.id.tv_hrv_health_title, 11);
        VIEW_IDS.put(R.id.tv_hrv_value, 12);
        VIEW_IDS.put(R.id.ll_hrv, 13);
        VIEW_IDS.put(R.id.v_point, 14);
        VIEW_IDS.put(R.id.tv_tag_0, 15);
        VIEW_IDS.put(R.id.tv_tag_50, 16);
        VIEW_IDS.put(R.id.tv_tag_100, 17);
        VIEW_IDS.put(R.id.iv_icon, 18);
        VIEW_IDS.put(R.id.tv_scatter_title, 19);
        VIEW_IDS.put(R.id.tv_scatter_reference_title, 20);
        // For example R.id.recyelerview maps to slot 21, which the constructor casts to
        // RecyclerView and passes as recyclerView.
        VIEW_IDS.put(R.id.recyelerview, 21);
        VIEW_IDS.put(R.id.iv_no_data, 22);
        VIEW_IDS.put(R.id.tv_empty_tip, 23);
        VIEW_IDS.put(R.id.gp_empty, 24);
        VIEW_IDS.put(R.id.view, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public HrvDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 26-entry array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }
    private HrvDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets the local field count, one per include; slot 3 becomes commTimeLayout and
        // slot 4 becomes hrvLayout.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (com.health.yanhe.views.HeartView) bindings[10]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (app.databinding.ImageTextItemBinding) bindings[3]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (app.databinding.HrvBinding) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[25]
            );
        // layoutRoot is filled by the superclass constructor from slot 2, so its tag can only be
        // cleared after super returns.
        this.layoutRoot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any pending 0x1 or 0x2 bit is replaced, leaving 0x4 as the
                // single marker that everything must be rebound.
                mDirtyFlags = 0x4L;
        }
        commTimeLayout.invalidateAll();
        hrvLayout.invalidateAll();
        // requestRebind comes last, so both includes are already dirty when the scheduled pass
        // calls executeBindingsOn on them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flags are zero; commTimeLayout is asked before hrvLayout, and
        // the first true ends the check.
        if (commTimeLayout.hasPendingBindings()) {
            return true;
        }
        if (hrvLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, yet nothing is stored and no flag changes, so the
        // call never triggers a rebind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is commTimeLayout and sets bit 0x1. Local field 1 is hrvLayout and sets
        // bit 0x2. A time-select change after construction leaves 0x4 | 0x1 = 0x5.
        switch (localFieldId) {
            case 0 :
                return onChangeNoTabTimeSelect((app.databinding.ImageTextItemBinding) object, fieldId);
            case 1 :
                return onChangeHrvLayout((app.databinding.HrvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoTabTimeSelect(app.databinding.ImageTextItemBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeHrvLayout(app.databinding.HrvBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of hrvLayout sets 0x2; with flags at 0x4 the result is 0x6, and
            // other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a bit set by a change reported during
            // executeBindingsOn stays for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commTimeLayout);
        executeBindingsOn(hrvLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commTimeLayout
        flag 1 (0x2L): hrvLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
