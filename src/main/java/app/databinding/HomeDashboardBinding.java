/*
 * Binds the home dashboard layout. A static table maps each view resource id to a slot,
 * mapBindings fills a 55-slot array from the inflated root, and the private constructor casts each
 * slot and hands it by position to the HealthDetailBinding constructor. The binding has no
 * variables: invalidateAll schedules a pass whose executeBindings only clears the dirty flag,
 * setVariable accepts any id, and onFieldChange reports no change. Callers reach the views through
 * the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.BatteryView;
import com.health.yanhe.views.HealthScopeChartView;
import com.health.yanhe.views.HeatlhCircleProgress;
import androidx.databinding.DataBindingUtil;

public class HomeDashboardBinding extends HealthDetailBinding {

    /**
     * Filled once when the class loads and shared by every instance. Slots 1 to 54 listed here,
     * plus the root at slot 0, make up the 55 entries requested from mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Example: the view with id cl_content lands in slot 1, and views[1] is the third
        // ConstraintLayout passed to the superclass.
        VIEW_IDS.put(R.id.cl_content, 1);
        VIEW_IDS.put(R.id.home_title, 2);
        VIEW_IDS.put(R.id.home_battery, 3);
        VIEW_IDS.put(R.id.tv_batteryvalue, 4);
        VIEW_IDS.put(R.id.home_iv_watch, 5);
        VIEW_IDS.put(R.id.tv_connect_state, 6);
        VIEW_IDS.put(R.id.v_top, 7);
        VIEW_IDS.put(R.id.cl_bp, 8);
        VIEW_IDS.put(R.id.iv_bp, 9);
        VIEW_IDS.put(R.id.tv_bp_title, 10);
        VIEW_IDS.put(R.id.tv_high_bp, 11);
        VIEW_IDS.put(R.id.tv_low_bp, 12);
        VIEW_IDS.put(R.id.tv_bp_time, 13);
        VIEW_IDS.put(R.id.cl_bo, 14);
        VIEW_IDS.put(R.id.iv_bo, 15);
        VIEW_IDS.put(R.id.tv_bo_title, 16);
        VIEW_IDS.put(R.id.tv_bo_value, 17);
        VIEW_IDS.put(R.id.tv_bo_time, 18);
        VIEW_IDS.put(R.id.cl_heart, 19);
        VIEW_IDS.put(R.id.iv_heart, 20);
        VIEW_IDS.put(R.id.tv_heart_title, 21);
        VIEW_IDS.put(R.id.tv_heart_value, 22);
        VIEW_IDS.put(R.id.tv_heart_time, 23);
        VIEW_IDS.put(R.id.cl_step, 24);
        VIEW_IDS.put(R.id.iv_step, 25);
        VIEW_IDS.put(R.id.tv_step_title, 26);
        VIEW_IDS.put(R.id.walk_chart, 27);
        VIEW_IDS.put(R.id.cl_sport, 28);
        VIEW_IDS.put(R.id.iv_sport, 29);
        VIEW_IDS.put(R.id.tv_sport_title, 30);
        VIEW_IDS.put(R.id.tv_sport_value, 31);
        VIEW_IDS.put(R.id.tv_unit, 32);
        VIEW_IDS.put(R.id.tv_sport_type, 33);
        VIEW_IDS.put(R.id.tv_sport_time, 34);
        VIEW_IDS.put(R.id.cl_heat, 35);
        VIEW_IDS.put(R.id.iv_heat, 36);
        VIEW_IDS.put(R.id.tv_heat_title, 37);
        VIEW_IDS.put(R.id.tv_heat_value, 38);
        VIEW_IDS.put(R.id.tv_heat_time, 39);
        VIEW_IDS.put(R.id.cv_hrv, 40);
        VIEW_IDS.put(R.id.iv_hrv, 41);
        VIEW_IDS.put(R.id.tv_hrv_title, 42);
        VIEW_IDS.put(R.id.tv_hrv_value, 43);
        VIEW_IDS.put(R.id.tv_hrv_time, 44);
        VIEW_IDS.put(R.id.ll_hrv, 45);
        VIEW_IDS.put(R.id.v_point, 46);
        VIEW_IDS.put(R.id.g_hrv, 47);
        VIEW_IDS.put(R.id.cl_sleep, 48);
        VIEW_IDS.put(R.id.iv_sleep, 49);
        VIEW_IDS.put(R.id.tv_sleep_title, 50);
        VIEW_IDS.put(R.id.tv_sleep_time, 51);
        VIEW_IDS.put(R.id.sleep_view, 52);
        VIEW_IDS.put(R.id.tv_sleep_start_time, 53);
        VIEW_IDS.put(R.id.tv_sleep_end_time, 54);
    }


    public HomeDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // 55 is one more than the largest slot number, 54, so every view listed in VIEW_IDS has a
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, VIEW_IDS));
    }

    private HomeDashboardBinding(DataBindingComponent bindingComponent, View root2, Object[] views) {
        // Each slot must line up with the matching superclass parameter. views[0] is the root,
        // cast to SwipeRefreshLayout. views[8], the cl_bp layout, is the second argument, and
        // views[27], walk_chart, is the last one, cast to the circle progress type.
        super(bindingComponent, root2, 0
                , (ConstraintLayout) views[14]
                , (ConstraintLayout) views[8]
                , (ConstraintLayout) views[1]
                , (ConstraintLayout) views[19]
                , (ConstraintLayout) views[35]
                , (ConstraintLayout) views[48]
                , (ConstraintLayout) views[28]
                , (ConstraintLayout) views[24]
                , (ConstraintLayout) views[40]
                , (Group) views[47]
                , (BatteryView) views[3]
                , (AppCompatImageView) views[5]
                , (TextView) views[2]
                , (AppCompatImageView) views[15]
                , (AppCompatImageView) views[9]
                , (AppCompatImageView) views[20]
                , (AppCompatImageView) views[36]
                , (AppCompatImageView) views[41]
                , (AppCompatImageView) views[49]
                , (AppCompatImageView) views[29]
                , (AppCompatImageView) views[25]
                , (View) views[45]
                , (HealthScopeChartView) views[52]
                , (SwipeRefreshLayout) views[0]
                , (TextView) views[4]
                , (TextView) views[18]
                , (TextView) views[16]
                , (TextView) views[17]
                , (TextView) views[13]
                , (TextView) views[10]
                , (TextView) views[6]
                , (TextView) views[23]
                , (TextView) views[21]
                , (TextView) views[22]
                , (TextView) views[39]
                , (TextView) views[37]
                , (TextView) views[38]
                , (TextView) views[11]
                , (TextView) views[44]
                , (TextView) views[42]
                , (TextView) views[43]
                , (TextView) views[12]
                , (TextView) views[54]
                , (TextView) views[53]
                , (TextView) views[51]
                , (TextView) views[50]
                , (TextView) views[34]
                , (TextView) views[30]
                , (TextView) views[33]
                , (TextView) views[31]
                , (TextView) views[26]
                , (TextView) views[32]
                , (View) views[46]
                , (View) views[7]
                , (HeatlhCircleProgress) views[27]
        );
        this.refreshLayout.setTag(null);
        // Storing the binding under the library's dataBinding tag key lets the library return this
        // instance for the root view later.
        root2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so the scheduled pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. Any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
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
        // The layout has no variables; any id is reported as handled and the value is not kept.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flag only ends the pending state left by a
        // requested rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The all-ones starting value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
