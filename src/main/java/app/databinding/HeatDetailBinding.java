/*
 * Binds a heat detail screen. A NestedScrollView root in slot 0 holds a ConstraintLayout in slot
 * 1, which contains two included layouts and six views found by id. Each included binding is one
 * observed local field: field 0 sets dirty bit 0x1 and field 1 sets 0x2, both only on a change to
 * all properties. invalidateAll sets 0x4. hasPendingBindings and executeBindings cover both
 * included bindings, so the screen and its includes rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentSingleView;

public class HeatDetailBinding extends HeatDetailBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Ten slots. Both includes lie inside slot 1, and their bindings go to slots 2 and 3 in the
    // order listed.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
        new String[] {"comm_time_select", "layout_heat_empty"},
        new int[] {2, 3},
        new int[] {R.layout.comm_time_select, R.layout.layout_heat_empty});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_high_value, 4);
    sViewsWithIds.put(R.id.tv_high_value_unit, 5);
    sViewsWithIds.put(R.id.tv_day_time, 6);
    sViewsWithIds.put(R.id.data_view, 7);
    sViewsWithIds.put(R.id.card_content, 8);
    sViewsWithIds.put(R.id.view, 9);
  }

  public final NestedScrollView scrollRoot;
  public final ConstraintLayout contentRoot;
  /**
   * Starts at -1. The constructor's invalidateAll narrows it to 0x4.
   */
  public long dirtyFlags = -1L;

  public HeatDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HeatDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one observed field to each included binding. Slot 3 is cast
    // to StatusItemBinding and slot 2 to ImageTextPairBinding, so each slot must hold that type.
    super(bindingComponent, root, 2, (DetailContentSingleView) bindings[8], (DataMonthView) bindings[7], (StatusItemBinding) bindings[3], (ImageTextPairBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[9]
    );
    scrollRoot = (NestedScrollView) bindings[0];
    // Clears the tag on the scroll root once mapBindings has located it. The same is done for the
    // inner layout below.
    scrollRoot.setTag(null);
    contentRoot = (ConstraintLayout) bindings[1];
    contentRoot.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids other than 0 and 1 report no change. Each case casts the object to the type of that
    // field's included binding.
    switch (localFieldId) {
      case 0 :
        StatusItemBinding timeSelectBinding = (StatusItemBinding) object;
        return onTimeSelectChanged(fieldId);
      case 1 :
        ImageTextPairBinding heatEmptyBinding = (ImageTextPairBinding) object;
        return onHeatEmptyChanged(fieldId);
    }
    return false;
  }

  /**
   * Returns true and sets bit 0x1 only for field id 0. Any other field id leaves the flags
   * untouched and returns false.
   */
  public final boolean onTimeSelectChanged(int fieldId) {
    // field id 0 stands for "all properties changed"
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Behaves like onTimeSelectChanged but sets bit 0x2. For example, flags of 0x1 become 0x3.
   */
  public final boolean onHeatEmptyChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidate bit, separate from the per-include bits 0x1 and 0x2.
        dirtyFlags = 0x4L;
    }
    heatEmptyInclude.invalidateAll();
    timeSelectInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Both included bindings are checked after this binding's own flags, so a change pending in
    // either one keeps the screen pending.
    if (heatEmptyInclude.hasPendingBindings()) {
      return true;
    }
    if (timeSelectInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // The empty-state include executes before the time select include.
    executeBindingsOn(heatEmptyInclude);
    executeBindingsOn(timeSelectInclude);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
