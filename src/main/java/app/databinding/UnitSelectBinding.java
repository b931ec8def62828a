/*
 * Binds a unit-selection row: mapBindings fills four slots, a title text view, an icon and a line
 * view passed to the superclass, plus the ConstraintLayout root kept here. With no observed fields
 * or variables, the flag word only marks that invalidateAll() ran and is cleared by
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class UnitSelectBinding extends IconTextViewBinding {
  /**
   * Slots 1 to 3 are found by id; slot 0, the root, is not listed.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_unit_title, 1);
    sViewsWithIds.put(R.id.iv_unit_select, 2);
    sViewsWithIds.put(R.id.v_line, 3);
  }

  public long mDirtyFlags = -1L;
  /**
   * Root ConstraintLayout taken from slot 0.
   */
  public final ConstraintLayout rootLayout;

  public UnitSelectBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three views mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private UnitSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields, so onFieldChange never receives a change.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Root tag lets the library map the view back to this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set. executeBindings() clears it, and hasPendingBindings checks only this value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Accepts any variable id and stores nothing.
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is no binding work, so resetting the flags is enough.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
