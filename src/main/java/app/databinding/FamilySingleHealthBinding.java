/*
 * Binds a family single-health card. The card holds an included empty-state layout, a calendar
 * icon, a time text, a week chart and a content view. mapBindings fills six slots from sIncludes
 * and sViewsWithIds, and the included layout's binding arrives in slot 1. Local field 0 is the
 * included binding. A full change there sets dirty bit 0x1, and invalidateAll sets 0x2.
 * hasPendingBindings and executeBindings also check the included binding, so the two are rebound
 * as a unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.FamilyDataWeekView;
import com.health.yanhe.views.FamilySingleHealthContentView;

public class FamilySingleHealthBinding extends FamilySingleHealthBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Six slots match the count given to mapBindings. The include lies inside slot 0, the root,
    // and its binding is written to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_family_health_empty"},
        new int[] {1},
        new int[] {R.layout.layout_family_health_empty});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_calendar, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.data_view, 4);
    sViewsWithIds.put(R.id.card_content, 5);
  }

  public final ConstraintLayout rootLayout;
  /**
   * Starts at -1. The constructor's invalidateAll replaces this with 0x2.
   */
  public long dirtyFlags = -1L;

  public FamilySingleHealthBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FamilySingleHealthBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 lets onFieldChange receive changes for local field 0.
    super(bindingComponent, root, 1, (FamilySingleHealthContentView) bindings[5], (FamilyDataWeekView) bindings[4], (CardGroupBaseBinding) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3]
    );
    // The root ConstraintLayout is slot 0. Its tag is cleared once mapBindings has found it.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled, and any other id reports no change. The cast means a
    // non-CardGroupBaseBinding object at id 0 throws ClassCastException.
    switch (localFieldId) {
      case 0 :
        CardGroupBaseBinding emptyLayoutBinding = (CardGroupBaseBinding) object;
        return onEmptyLayoutChanged(fieldId);
    }
    return false;
  }

  /**
   * Returns true only for field id 0, after OR-ing 0x1 into dirtyFlags. For example, flags of 0
   * become 1, so hasPendingBindings then returns true.
   */
  public final boolean onEmptyLayoutChanged(int fieldId) {
    // field id 0 stands for "all properties changed"
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidates the included binding as well, so one full rebind refreshes both.
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // If this binding has no dirty bits but the included layout still has pending changes, this
    // binding is still reported as pending.
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Clears its own flags first, then makes the included binding run its pending work at once.
    executeBindingsOn(emptyLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
