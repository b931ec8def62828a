/*
 * Binds a small point layout: a root ConstraintLayout in slot 0 and one point view in slot 1, both
 * handed to AbstractRangeBinding. There are no variables. mDirtyFlags is set to 1 by invalidateAll
 * and reset to 0 by executeBindings, and any non-zero value makes hasPendingBindings return true.
 */
package app.databinding;

import android.view.View;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class PointViewBinding extends AbstractRangeBinding {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The single view id takes slot 1, so mapBindings is asked for 2 slots in all.
    sViewsWithIds.put(R.id.v_point, 1);
  }

  public PointViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private PointViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        );
    // rootLayout is a field of the base type, set from slot 0 by the super call. Its tag is
    // cleared here.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the initial -1 in mDirtyFlags with 1 and requests the first rebind.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, and nothing is kept.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * A value of 0 means nothing is pending. Any other value, including the initial -1, means a
   * rebind is due.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
