/*
 * Finds the views of an indicator layout, four marker views and one text, and passes them to the
 * base class. It has no variables or expressions. dirtyFlags holds one bit, which is set by
 * invalidateAll and cleared by an executeBindings that writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class LayoutIndicatorBinding extends ItemBinding {

  public static final SparseIntArray sViewIds;

  static {
    // Slots 1–5 come from view ids. Slot 0, the ConstraintLayout root kept as rootLayout, comes
    // from its binding tag. The 6 passed to mapBindings must stay one more than the highest slot.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.v_0, 1);
    sViewIds.put(R.id.v_1, 2);
    sViewIds.put(R.id.v_2, 3);
    sViewIds.put(R.id.v_3, 4);
    sViewIds.put(R.id.tv_0, 5);
  }

  public long dirtyFlags = -1;

  public LayoutIndicatorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
  }
  private LayoutIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[5]
      , (View) bindings[1]
      , (View) bindings[2]
      , (View) bindings[3]
      , (View) bindings[4]
      );

    // Clears the root's binding tag and records this binding on root for
    // DataBindingUtil.getBinding, before scheduling the first pass.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Reports every variable id as set, though nothing is stored.
    boolean variableSet = true;

    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    // Only clears the flag; the marker views are changed by the caller's code, not here.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
