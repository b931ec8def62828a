/*
 * Binds a large layout of many grouped labels, images and progress views to the view fields of its
 * superclass. The static table gives each of 87 view ids a slot from 1 to 87, and mapBindings
 * fills an 88-slot array with the root in slot 0. The private constructor casts every slot and
 * passes it to the superclass. The layout has no variables or observed fields, so the dirty state
 * is a single bit that invalidateAll sets and executeBindings clears, with nothing else to
 * execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingUtil;

public class HomeOverviewBinding extends HealthFragmentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Slots are numbered in listing order with no gaps, so the highest, 87 for R.id.view,
        // fixes the array size at 88 in the public constructor. A new id needs a slot number not
        // used here, an array size above that number, and a cast at the matching position of the
        // super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title, 1);
        sViewsWithIds.put(R.id.home_iv_watch, 2);
        sViewsWithIds.put(R.id.state_group, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.home_battery, 5);
        sViewsWithIds.put(R.id.tv_batteryvalue, 6);
        sViewsWithIds.put(R.id.tv_connect_state, 7);
        sViewsWithIds.put(R.id.swiprefresh, 8);
        // The ids are listed in sections, each led by a cv_ id. Slot numbers keep rising across
        // sections, so listing order equals slot order, while the super call picks the slots out
        // in its own order.
        sViewsWithIds.put(R.id.cv_xy, 9);
        sViewsWithIds.put(R.id.tv_bp_title, 10);
        sViewsWithIds.put(R.id.icon_xueya, 11);
        sViewsWithIds.put(R.id.tv_high_bloodpressure, 12);
        sViewsWithIds.put(R.id.tv_split, 13);
        sViewsWithIds.put(R.id.tv_low_pressure, 14);
        sViewsWithIds.put(R.id.tv_bp_unit, 15);
        sViewsWithIds.put(R.id.bp_last_time, 16);
        sViewsWithIds.put(R.id.cv_bloodoxygen, 17);
        sViewsWithIds.put(R.id.textView2, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.tv_bo_no_content, 20);
        sViewsWithIds.put(R.id.bo_value, 21);
        sViewsWithIds.put(R.id.tv_bloodoxygen_time, 22);
        sViewsWithIds.put(R.id.ox_progress, 23);
        sViewsWithIds.put(R.id.cv_heartrate, 24);
        sViewsWithIds.put(R.id.tv_hart_rate_title, 25);
        sViewsWithIds.put(R.id.iv_image_hart, 26);
        sViewsWithIds.put(R.id.tv_heart_no_content, 27);
        sViewsWithIds.put(R.id.hart_value, 28);
        sViewsWithIds.put(R.id.tv_hart_time, 29);
        sViewsWithIds.put(R.id.xl_progress, 30);
        sViewsWithIds.put(R.id.cv_hrv, 31);
        sViewsWithIds.put(R.id.tv_harv, 32);
        sViewsWithIds.put(R.id.iv_hrv, 33);
        sViewsWithIds.put(R.id.tv_hrv_value, 34);
        sViewsWithIds.put(R.id.tv_health, 35);
        sViewsWithIds.put(R.id.tv_hrv_time, 36);
        sViewsWithIds.put(R.id.tv_hrv_title, 37);
        sViewsWithIds.put(R.id.ll_hrv, 38);
        sViewsWithIds.put(R.id.v_point, 39);
        sViewsWithIds.put(R.id.tv_hrv_no_content, 40);
        sViewsWithIds.put(R.id.g_hrv, 41);
        sViewsWithIds.put(R.id.cv_weight, 42);
        sViewsWithIds.put(R.id.tv_weight, 43);
        sViewsWithIds.put(R.id.iv_weight, 44);
        sViewsWithIds.put(R.id.tv_weight_value, 45);
        sViewsWithIds.put(R.id.tv_health_weight, 46);
        sViewsWithIds.put(R.id.tv_weight_time, 47);
        sViewsWithIds.put(R.id.tv_weight_title, 48);
        sViewsWithIds.put(R.id.ll_weight, 49);
        sViewsWithIds.put(R.id.v_weight_point, 50);
        sViewsWithIds.put(R.id.tv_weight_no_content, 51);
        sViewsWithIds.put(R.id.cv_todaysport, 52);
        sViewsWithIds.put(R.id.tv_sport_title, 53);
        sViewsWithIds.put(R.id.iv_image_sport, 54);
        sViewsWithIds.put(R.id.tv_sport_no_content, 55);
        sViewsWithIds.put(R.id.tv_sport_value, 56);
        sViewsWithIds.put(R.id.tv_sport_unit, 57);
        sViewsWithIds.put(R.id.tv_sport_time, 58);
        sViewsWithIds.put(R.id.cv_todaystep, 59);
        sViewsWithIds.put(R.id.tv_step_title, 60);
        sViewsWithIds.put(R.id.imageView3, 61);
        sViewsWithIds.put(R.id.walk_chart, 62);
        sViewsWithIds.put(R.id.tv_step_no_content, 63);
        sViewsWithIds.put(R.id.tv_targe_step, 64);
        sViewsWithIds.put(R.id.tv_targe_step_split, 65);
        sViewsWithIds.put(R.id.tv_targestep_num, 66);
        sViewsWithIds.put(R.id.tv_step_time, 67);
        sViewsWithIds.put(R.id.cv_todayheat, 68);
        sViewsWithIds.put(R.id.tv_heat_title, 69);
        sViewsWithIds.put(R.id.iv_image_heat, 70);
        sViewsWithIds.put(R.id.tv_heat_value, 71);
        sViewsWithIds.put(R.id.tv_heat_time, 72);
        sViewsWithIds.put(R.id.tv_heat_no_content, 73);
        sViewsWithIds.put(R.id.cv_sleep, 74);
        sViewsWithIds.put(R.id.tv_sleep, 75);
        sViewsWithIds.put(R.id.iv_sleep, 76);
        sViewsWithIds.put(R.id.tv_sleep_time_hour, 77);
        sViewsWithIds.put(R.id.tv_sleep_time_hour_unit, 78);
        sViewsWithIds.put(R.id.sleep_time_minute, 79);
        sViewsWithIds.put(R.id.sleep_time_minute_unit, 80);
        sViewsWithIds.put(R.id.cl_sleep_content, 81);
        sViewsWithIds.put(R.id.sleep_view, 82);
        sViewsWithIds.put(R.id.tv_sleep_start_time, 83);
        sViewsWithIds.put(R.id.tv_sleep_end_time, 84);
        sViewsWithIds.put(R.id.tv_sleep_no_content, 85);
        sViewsWithIds.put(R.id.tv_sleep_time, 86);
        sViewsWithIds.put(R.id.view, 87);
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor replaces it
     * with 0x1.
     */
    public long mDirtyFlags = -1L;

    public HomeOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 88 is the slot count: slot 0 for the root plus slots 1 to 87 from the table. No included
        // layouts are passed, so that argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, null, sViewsWithIds));
    }

    private HomeOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first is slot 21
        // (bo_value), the third is slot 0, the root ConstraintLayout, and the last two are slots
        // 62 and 30. Checked against the table, each slot from 0 to 87 appears exactly once among
        // the 88 casts. A cast naming the wrong type for a slot throws ClassCastException when the
        // binding is built, and a slot that mapBindings could not fill arrives as null.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[17]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[24]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[31]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[74]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[68]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[52]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[59]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[42]
                , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[41]
                , (android.widget.TextView) bindings[28]
                , (com.health.yanhe.views.BatteryView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[61]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[70]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[76]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[49]
                , (com.health.yanhe.views.HeatlhCircleProgress) bindings[23]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[80]
                , (com.health.yanhe.views.HealthScopeChartView) bindings[82]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[72]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[84]
                , (android.widget.TextView) bindings[85]
                , (android.widget.TextView) bindings[83]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[78]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[45]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[50]
                , (android.view.View) bindings[87]
                , (com.health.yanhe.views.HeatlhCircleProgress) bindings[62]
                , (com.health.yanhe.views.HeatlhCircleProgress) bindings[30]
        );
        // Only clTop has its tag cleared here. The root is then tagged with this binding under the
        // data binding id, so the binding can be looked up from the view.
        this.clTop.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind; because executeBindings only clears the
        // flag, that rebind changes no view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, pending state is this one flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no field can report a change and every call
        // returns false.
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
            // Clearing the flag is the whole rebind: there are no expressions to run, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
