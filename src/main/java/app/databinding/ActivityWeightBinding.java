/*
 * Binding for a weight screen that only finds views. mapBindings fills 33 slots, and the
 * constructor hands them to the base class in its parameter order. The root QMUIWindowInsetLayout2
 * is kept here. No observables are registered, so dirtyFlags holds a single bit. That bit is set
 * by invalidateAll, keeps hasPendingBindings true until the next pass, and is cleared by an
 * executeBindings that writes nothing. The screen's own code must fill every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.health.yanhe.doctor.R;
import com.health.yanhe.weight.widget.WeightLineCharView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class ActivityWeightBinding extends WeightActivityBinding {

  public static final SparseIntArray sViewIds;

  static {
    // Slots 1–32 come from view ids. Slot 0, the root, comes from its binding tag. The 33 passed
    // to mapBindings must stay one more than the highest slot here, or a lookup would fall outside
    // the array.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.topbar, 1);
    sViewIds.put(R.id.rl_refresh, 2);
    sViewIds.put(R.id.nest_scrollview, 3);
    sViewIds.put(R.id.tv_time, 4);
    sViewIds.put(R.id.tv_weight_value, 5);
    sViewIds.put(R.id.tv_unit, 6);
    sViewIds.put(R.id.tv_bmi, 7);
    sViewIds.put(R.id.tv_bmi_level, 8);
    sViewIds.put(R.id.sv_char, 9);
    sViewIds.put(R.id.line_char, 10);
    sViewIds.put(R.id.gl_center, 11);
    sViewIds.put(R.id.gl_start, 12);
    sViewIds.put(R.id.gl_end, 13);
    sViewIds.put(R.id.iv_no_data, 14);
    sViewIds.put(R.id.tv_empty_tip, 15);
    sViewIds.put(R.id.gp_empty, 16);
    sViewIds.put(R.id.gp_content, 17);
    sViewIds.put(R.id.gp_bmi, 18);
    sViewIds.put(R.id.tv_level_0, 19);
    sViewIds.put(R.id.tv_level_1, 20);
    sViewIds.put(R.id.tv_level_2, 21);
    sViewIds.put(R.id.ll_weight, 22);
    sViewIds.put(R.id.v_point, 23);
    sViewIds.put(R.id.ll_level, 24);
    sViewIds.put(R.id.tv_0, 25);
    sViewIds.put(R.id.tv_1, 26);
    sViewIds.put(R.id.tv_2, 27);
    sViewIds.put(R.id.tv_3, 28);
    sViewIds.put(R.id.tv_dsp, 29);
    sViewIds.put(R.id.cv_card, 30);
    sViewIds.put(R.id.tv_title, 31);
    sViewIds.put(R.id.bottom_nav, 32);
  }

  public final QMUIWindowInsetLayout2 rootView;

  public long dirtyFlags = -1;

  public ActivityWeightBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33,
      null, sViewIds));
  }
  private ActivityWeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange never receives a real slot. Arguments follow the base
    // constructor's parameter order, not slot order. For example, bindings[32], bottom_nav, comes
    // first as the BottomNavigationBar.
    super(bindingComponent, root, 0
      , (BottomNavigationBar) bindings[32]
      , (QMUIConstraintLayout) bindings[30]
      , (Guideline) bindings[11]
      , (Guideline) bindings[13]
      , (Guideline) bindings[12]
      , (Group) bindings[18]
      , (Group) bindings[17]
      , (Group) bindings[16]
      , (AppCompatImageView) bindings[14]
      , (WeightLineCharView) bindings[10]
      , (LinearLayout) bindings[24]
      , (View) bindings[22]
      , (NestedScrollView) bindings[3]
      , (SwipeRefreshLayout) bindings[2]
      , (HorizontalScrollView) bindings[9]
      , (QMUITopBarLayout) bindings[1]
      , (TextView) bindings[25]
      , (TextView) bindings[26]
      , (TextView) bindings[27]
      , (TextView) bindings[28]
      , (TextView) bindings[7]
      , (TextView) bindings[8]
      , (AppCompatTextView) bindings[29]
      , (TextView) bindings[15]
      , (TextView) bindings[19]
      , (TextView) bindings[20]
      , (TextView) bindings[21]
      , (TextView) bindings[4]
      , (TextView) bindings[31]
      , (TextView) bindings[6]
      , (TextView) bindings[5]
      , (View) bindings[23]
      );

     // Clears the root's binding tag and records this binding on root for
     // DataBindingUtil.getBinding. invalidateAll then schedules one pass.
     this.rootView = (QMUIWindowInsetLayout2) bindings[0];
    this.rootView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. It makes hasPendingBindings true until executeBindings clears
        // it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every variable id as set, though this class stores none.
    boolean variableSet = true;

    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so there is never a change to mark.
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, since no view here is written by the binding.
      this.dirtyFlags = 0;
    }
  }
}
