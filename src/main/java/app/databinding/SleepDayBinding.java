/*
 * Binds the sleep day detail layout, whose content container includes a time-select layout and an
 * empty-state layout. The constructor hands both include bindings and the id-mapped views to the
 * superclass, keeping the scroll root and content container itself. One flag word tracks pending
 * work: 0x1 for a change on local field 0, 0x2 for local field 1, and 0x4 for full invalidation.
 * invalidateAll(), executeBindings() and hasPendingBindings() each reach the two includes as well
 * as this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListView;
import com.health.yanhe.views.HealthScopeChartView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class SleepDayBinding extends DetailPieBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns view ids to slots 4 through 12; slots 2 and 3 come from the includes, and slots 0 and
   * 1 are the scroll root and content.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized 13 like the mapBindings call below. Slot 1 holds two includes at bindings 2 and 3: the
    // comm_time_select one becomes the ImageTextPairBinding, the other the GroupPairBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[] {"comm_time_select", "layout_sleep_day_empty"}, new int[] {2, 3}, new int[] {R.layout.comm_time_select, R.layout.layout_sleep_day_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_high_value, 4);
    sViewsWithIds.put(R.id.data_view, 5);
    sViewsWithIds.put(R.id.card_content, 6);
    sViewsWithIds.put(R.id.card_pie, 7);
    sViewsWithIds.put(R.id.iv_pie, 8);
    sViewsWithIds.put(R.id.tv_pie_title, 9);
    sViewsWithIds.put(R.id.pc_pie, 10);
    sViewsWithIds.put(R.id.card_list, 11);
    sViewsWithIds.put(R.id.view, 12);
  }

  /**
   * All bits stay set until the constructor calls invalidateAll().
   */
  public long mDirtyFlags = -1L;
  public final NestedScrollView scrollRoot;
  public final ConstraintLayout content;

  public SleepDayBinding(DataBindingComponent bindingComponent, View root) {
    // The 13-slot array returned by mapBindings is cast slot by slot in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SleepDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, matching onFieldChange's cases 0 and 1; slot 3 becomes the
    // GroupPairBinding and slot 2 the ImageTextPairBinding.
    super(bindingComponent, root, 2, (DetailContentView) bindings[6], (DetailListView) bindings[11],
        (QMUIConstraintLayout) bindings[7], (HealthScopeChartView) bindings[5], (GroupPairBinding) bindings[3],
        (ImageTextPairBinding) bindings[2], (AppCompatImageView) bindings[8], (PieChart) bindings[10],
        (TextView) bindings[4], (TextView) bindings[9], (View) bindings[12]);
    this.scrollRoot = (NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.content = (ConstraintLayout) bindings[1];
    this.content.setTag(null);
    // Tagging the root lets the library return this binding for the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 replaces any pending 0x1 or 0x2, since a full invalidation covers them.
        mDirtyFlags = 0x4L;
    }
    // Both include bindings are invalidated before this binding requests its own rebind.
    detailBinding.invalidateAll();
    chartBinding.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes local field 0 to the time-select handler and 1 to the empty handler; other ids return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeTimeSelect(fieldId);
      case 1 :
        return onChangeEmpty(fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 sets bit 0x2 and returns true; any other fieldId returns false with the flags
   * unchanged.
   */
  public final boolean onChangeEmpty(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Mirrors onChangeEmpty with bit 0x1.
   */
  public final boolean onChangeTimeSelect(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared first, so a change arriving during executeBindingsOn() on the includes still leaves a bit set.
      mDirtyFlags = 0;
    }
    // Runs each include's pending bindings in turn after the flags are reset.
    executeBindingsOn(detailBinding);
    executeBindingsOn(chartBinding);
  }
  @Override
  public boolean hasPendingBindings() {
    // True if this binding has any flag set or if either include reports pending bindings; false
    // only when all three are idle.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (detailBinding.hasPendingBindings()) {
        return true;
    }
    if (chartBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
