/*
 * Binds the home dashboard layout: mapBindings fills 37 slots, slot 0 being the SwipeRefreshLayout
 * root and slots 1 to 36 the views listed by id. The superclass receives every slot as a typed
 * view, while this class only tracks whether a rebind is pending. With no observed fields and no
 * variables, the flag word is set by invalidateAll() and cleared by executeBindings(), which binds
 * nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.BatteryView;
import com.health.yanhe.views.HealthScopeChartView;
import com.health.yanhe.views.HeatlhCircleProgress;
import androidx.databinding.DataBindingComponent;

public class HomeFragmentBinding extends HealthDashboardBinding {
  /**
   * Maps 36 view ids to slots 1 through 36; slot 0 is the root and is not listed.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_content, 1);
    sViewsWithIds.put(R.id.home_title, 2);
    sViewsWithIds.put(R.id.home_battery, 3);
    sViewsWithIds.put(R.id.tv_batteryvalue, 4);
    sViewsWithIds.put(R.id.home_iv_watch, 5);
    sViewsWithIds.put(R.id.tv_connect_state, 6);
    sViewsWithIds.put(R.id.v_top, 7);
    sViewsWithIds.put(R.id.cl_bp, 8);
    sViewsWithIds.put(R.id.iv_bp, 9);
    sViewsWithIds.put(R.id.tv_bp_title, 10);
    sViewsWithIds.put(R.id.tv_high_bp, 11);
    sViewsWithIds.put(R.id.tv_low_bp, 12);
    sViewsWithIds.put(R.id.tv_bp_time, 13);
    sViewsWithIds.put(R.id.cl_step, 14);
    sViewsWithIds.put(R.id.iv_step, 15);
    sViewsWithIds.put(R.id.tv_step_title, 16);
    sViewsWithIds.put(R.id.walk_chart, 17);
    sViewsWithIds.put(R.id.cl_sport, 18);
    sViewsWithIds.put(R.id.iv_sport, 19);
    sViewsWithIds.put(R.id.tv_sport_title, 20);
    sViewsWithIds.put(R.id.tv_sport_value, 21);
    sViewsWithIds.put(R.id.tv_unit, 22);
    sViewsWithIds.put(R.id.tv_sport_type, 23);
    sViewsWithIds.put(R.id.tv_sport_time, 24);
    sViewsWithIds.put(R.id.cl_heat, 25);
    sViewsWithIds.put(R.id.iv_heat, 26);
    sViewsWithIds.put(R.id.tv_heat_title, 27);
    sViewsWithIds.put(R.id.tv_heat_value, 28);
    sViewsWithIds.put(R.id.tv_heat_time, 29);
    sViewsWithIds.put(R.id.cl_sleep, 30);
    sViewsWithIds.put(R.id.iv_sleep, 31);
    sViewsWithIds.put(R.id.tv_sleep_title, 32);
    sViewsWithIds.put(R.id.tv_sleep_time, 33);
    sViewsWithIds.put(R.id.sleep_view, 34);
    sViewsWithIds.put(R.id.tv_sleep_start_time, 35);
    sViewsWithIds.put(R.id.tv_sleep_end_time, 36);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll() narrows the flags to 0x1.
   */
  public long mDirtyFlags = -1L;

  public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // The count of 37 is the 36 id slots plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
  }

  private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: for example the first is
    // slot 8 (cl_bp) and the second is slot 1 (cl_content). The 0 means no observed local fields.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[18],
        (ConstraintLayout) bindings[14], (BatteryView) bindings[3], (AppCompatImageView) bindings[5],
        (TextView) bindings[2], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[26],
        (AppCompatImageView) bindings[31], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[15],
        (HealthScopeChartView) bindings[34], (SwipeRefreshLayout) bindings[0], (TextView) bindings[4],
        (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[29],
        (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[11], (TextView) bindings[12],
        (TextView) bindings[36], (TextView) bindings[35], (TextView) bindings[33], (TextView) bindings[32],
        (TextView) bindings[24], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[21],
        (TextView) bindings[16], (TextView) bindings[22], (View) bindings[7], (HeatlhCircleProgress) bindings[17]);
    // Only the root's tag is cleared here, since slot 0 is the one view located by tag rather than
    // by id.
    this.refreshLayout.setTag(null);
    // Lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, so the flag word is exactly 0x1 after any invalidation.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Accepts any variable id and keeps nothing; the layout has no variables.
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so this only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // True only between an invalidateAll() and the next executeBindings().
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
