/*
 * Binds the blood-pressure detail layout to a binding object. The public constructor has
 * mapBindings walk the root view into a 14-slot array, hands thirteen of those views and the two
 * included layout bindings to the superclass, and keeps the scroll root and content container
 * itself. One flag word tracks pending work: bit 0x1 for a change on local field 0, 0x2 for local
 * field 1, and 0x4 for a full invalidation. invalidateAll() cascades to both includes,
 * executeBindings() clears the flags and runs both includes, and hasPendingBindings() reports this
 * binding's or either include's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListBPTitleView;
import androidx.databinding.DataBindingComponent;

public class BloodPressureDetailBinding2 extends DetailDayBinding3 {
  /**
   * Slot 1 (the content container) holds two included layouts whose bindings are placed at indexes
   * 2 and 3; the size of 14 matches the count passed to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot, 4 through 13, in the bindings array; slots 0 and 1 are not
   * listed and are read by the constructor as the scroll root and content container.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, new String[] {"comm_time_select", "layout_empty"}, new int[] {2, 3}, new int[] {R.layout.comm_time_select, R.layout.layout_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl_line, 4);
    sViewsWithIds.put(R.id.tv_high_value, 5);
    sViewsWithIds.put(R.id.tv_high_name, 6);
    sViewsWithIds.put(R.id.tv_low_value, 7);
    sViewsWithIds.put(R.id.tv_low_name, 8);
    sViewsWithIds.put(R.id.data_view, 9);
    sViewsWithIds.put(R.id.card_content, 10);
    sViewsWithIds.put(R.id.tv_more_tip, 11);
    sViewsWithIds.put(R.id.card_list, 12);
    sViewsWithIds.put(R.id.view, 13);
  }

  /**
   * All bits stay set until invalidateAll() runs in the constructor.
   */
  public long mDirtyFlags = -1L;
  public final NestedScrollView scrollRoot;
  public final ConstraintLayout content;

  public BloodPressureDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 14-element array, and the private constructor casts each slot to its
    // expected type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private BloodPressureDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count, matching the two cases handled in onFieldChange; every
    // argument after it is a slot cast from the bindings array.
    super(bindingComponent, root, 2, (DetailContentView) bindings[10], (DetailListBPTitleView) bindings[12],
        (DataDayView) bindings[9], (Guideline) bindings[4], (CommTimeSelectBinding) bindings[3],
        (ImageTextPairBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8],
        (TextView) bindings[7], (TextView) bindings[11], (View) bindings[13]);
    this.scrollRoot = (NestedScrollView) bindings[0];
    // Clearing the tag drops the layout tag that mapBindings used to find this view.
    this.scrollRoot.setTag(null);
    this.content = (ConstraintLayout) bindings[1];
    this.content.setTag(null);
    // Tagging the root with the dataBinding id lets the library look this binding up again from
    // the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last because invalidateAll() touches the include bindings, which must already be set by
    // the super call.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any pending 0x1 or 0x2 bit. Both includes are invalidated before
        // requestRebind().
        mDirtyFlags = 0x4L;
    }
    chartBinding.invalidateAll();
    cardBinding.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 goes to the time-select handler and 1 to the empty handler; any other id
    // returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeTimeSelect(fieldId);
      case 1 :
        return onChangeEmpty(fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x2 and returns true; any other id leaves the flags alone and returns
   * false.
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
   * Same pattern as onChangeEmpty but sets bit 0x1, so the two sources stay distinguishable in
   * mDirtyFlags.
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
      // Cleared before executeBindingsOn() on the includes, so a change that lands meanwhile keeps its bit.
      mDirtyFlags = 0;
    }
    // Each include runs its own pending bindings after this binding's flags are cleared.
    executeBindingsOn(chartBinding);
    executeBindingsOn(cardBinding);
  }
  @Override
  public boolean hasPendingBindings() {
    // Checks its own flags first and then each include, returning true at the first pending one;
    // false only when all three are idle.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (chartBinding.hasPendingBindings()) {
        return true;
    }
    if (cardBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
